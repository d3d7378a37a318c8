/*
 * Injects a BaseLoginActivity, which must be a LoginActivity, the first time its context becomes
 * available.
 */
package app.login.state;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.torrinex.blue.login.LoginActivity;

public class LoginInjectListener implements OnContextAvailableListener {

    public final BaseLoginActivity activity;

    public LoginInjectListener(BaseLoginActivity loginActivity) {
        activity = loginActivity;
    }

    @Override
    public void onContextAvailable(Context context) {
        // Setting the flag before injecting keeps later callbacks from injecting the same activity
        // again.
        if (!activity.injected) {
            activity.injected = true;
            ((LoginActivityInjector)activity.generatedComponent()).inject((LoginActivity) activity);
        }
    }
}
