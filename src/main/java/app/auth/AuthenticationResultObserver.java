/*
 * Finishes the authentication screen once a dialog-state event reports true, returning a result
 * that depends on the authentication type held in the Pair's second element.
 */
package app.auth;

import android.content.Intent;

import androidx.lifecycle.Observer;

import com.torrinex.blue.authentication.AuthenticationNavigationActivity;
import com.torrinex.blue.authentication.AuthenticationType;

import app.connect.model.ConnectSession;

import app.common.UniqueEvent;

import kotlin.Pair;

public final class AuthenticationResultObserver implements Observer {
    public final Pair authenticationData;
    public final AuthenticationNavigationActivity activity;

    public AuthenticationResultObserver(Pair currencyData, AuthenticationNavigationActivity authenticationNavigationActivity) {
        this.authenticationData = currencyData;
        this.activity = authenticationNavigationActivity;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        UniqueEvent event = (UniqueEvent) obj;
        if ((Boolean) event.value) {
            // False events, and types other than AUTO_SWITCH and RE_LOGIN, leave the activity
            // open.
            Object type = this.authenticationData.getSecond();
            if (type == AuthenticationType.AUTO_SWITCH) {
                // For AUTO_SWITCH the Pair's first element must be a ConnectSession.
                String companyGuid = ((ConnectSession) this.authenticationData.getFirst()).getSelectedCompanyId();
                // A null selected company id is sent as the string "-1".
                String result = companyGuid == null ? "-1" : companyGuid;
                Intent intent = new Intent();
                intent.putExtra("EXTRA_COMPANY_GUID", result);
                // -1 is Activity.RESULT_OK, so the caller sees success along with the company
                // extra.
                this.activity.setResult(-1, intent);
                this.activity.finishAfterTransition();
            } else if (type == AuthenticationType.RE_LOGIN) {
                this.activity.setResult(-1, new Intent());
                this.activity.finishAfterTransition();
            }
        }
    }
}
