/*
 * Injection contract that LoginInjectListener casts the activity's generated component to.
 */
package app.login.state;

import com.torrinex.blue.login.LoginActivity;

public interface LoginActivityInjector {
    void inject(LoginActivity activity);
}
