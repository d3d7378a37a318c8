/*
 * Injects a HiltAuthenticationActivity as an AuthenticationNavigationActivity once its context
 * becomes available, using the activity's shared injected flag so later callbacks do nothing.
 */
package app.auth;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.torrinex.blue.authentication.AuthenticationNavigationActivity;

public class AuthenticationInjectionListener implements OnContextAvailableListener {
    
    public final HiltAuthenticationActivity activity;

    public AuthenticationInjectionListener(HiltAuthenticationActivity hiltAuthenticationActivity) {
        this.activity = hiltAuthenticationActivity;
    }

    @Override
    public void onContextAvailable(Context context) {
        if (!this.activity.injected) {
            // Set first so a repeated callback skips injection.
            this.activity.injected = true;
            ((AuthenticationInjector) this.activity.generatedComponent()).inject((AuthenticationNavigationActivity) this.activity);
        }
    }
}
