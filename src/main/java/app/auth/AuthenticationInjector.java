/*
 * Entry point the activity component is cast to when injecting the authentication screen.
 */
package app.auth;

import com.torrinex.blue.authentication.AuthenticationNavigationActivity;

public interface AuthenticationInjector {
    void inject(AuthenticationNavigationActivity authenticationNavigationActivity);
}
