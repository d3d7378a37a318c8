package app.login.state;

import android.content.Context;

import callback.InjectCallback;

import com.torrinex.blue.login.LoginActivity;

public class LoginInjectListener implements InjectCallback {

    public final BaseLoginActivity activity;

    public LoginInjectListener(BaseLoginActivity loginActivity) {
        activity = loginActivity;
    }

    @Override
    public void inject(Context context) {
        // The injected flag makes injection run only once, even if the context-available callback
        // fires again.
        if (!activity.injected) {
            activity.injected = true;
            ((LoginActivityInjector)activity.generatedComponent()).inject((LoginActivity) activity);
        }
    }
}
