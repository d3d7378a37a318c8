/*
 * LiveData observer for AuthenticationNavigationActivity whose kind picks the handler: kind 0
 * shows a message from an Integer, and any other kind takes an authentication Pair and watches the
 * activity's dialog state for the result.
 */
package app.auth;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;

import com.torrinex.blue.authentication.AuthenticationNavigationActivity;

import kotlin.Pair;

public final class AuthenticationNavigationObserver implements Observer {
    public final int kind;
    public final AuthenticationNavigationActivity activity;

    public AuthenticationNavigationObserver(AuthenticationNavigationActivity authenticationNavigationActivity, int i) {
        this.kind = i;
        this.activity = authenticationNavigationActivity;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        switch (this.kind) {
            case 0:
                this.activity.showMessage((Integer) obj);
                return;
            default: {
                Pair authenticationData = (Pair) obj;
                LiveData data = this.activity.getDialogState();
                // With no dialog state nothing is observed; otherwise the new observer is bound to
                // the activity's lifecycle.
                if (data != null) {
                    data.observe(this.activity, new AuthenticationResultObserver(authenticationData, this.activity));
                }
                return;
            }
        }
    }
}
