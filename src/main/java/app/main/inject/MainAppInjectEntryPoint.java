/*
 * Declares the component method that injects a MainAppActivity's members.
 */
package app.main.inject;

import com.torrinex.blue.main.MainAppActivity;

public interface MainAppInjectEntryPoint {

    void inject(MainAppActivity activity);
}
