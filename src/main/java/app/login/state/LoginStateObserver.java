/*
 * Observer for the login activity, with its behaviour picked by kind. Kind 0 reacts to a
 * LoginState. On Idle it waits for the dialog-state LiveData to emit before navigating, or
 * navigates right away when there is none. On LoginFailed it records the error, dismisses the
 * dialog and shows the cause's message in a snackbar. Any other kind ignores the event it receives
 * and navigates after login.
 */
package app.login.state;

import android.view.View;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;

import com.google.android.material.snackbar.Snackbar;
import com.torrinex.blue.login.LoginActivity;

import app.common.UniqueEvent;

import app.crashreport.CrashReporter;

import app.databinding.NavHostBinding;

import checks.Preconditions;

import kotlin.NoWhenBranchMatchedException;

import kotlin.Unit;

public final class LoginStateObserver implements Observer {

    public final LoginActivity activity;

    /**
     * 0 handles login states; every other value, as used for the dialog-state observer, just
     * navigates.
     */
    public final int kind;

    public LoginStateObserver(LoginActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onChanged(Object object) {
        switch (kind) {
            case 0: {
                LoginActivity activityZero = this.activity;
                LoginState state = (LoginState)object;
                Preconditions.checkNotNullParameter(activityZero, "this$0");
                boolean isIdle = Preconditions.areEqual(state, LoginState.Idle.INSTANCE);
                // Stays null unless a branch below produced something. In the Idle case that is a
                // registered observer; in the failure case it is an error message.
                Object value = null;
                String errorMessage = null;
                if (isIdle) {
                    LiveData dialogState = activityZero.getDialogState();
                    if (dialogState != null) {
                        // Navigation is deferred: each emission of the dialog state reaches the
                        // kind-1 observer, which calls navigateAfterLogin.
                        dialogState.observe(activityZero, new LoginStateObserver(activityZero, 1));
                        value = Unit.INSTANCE;
                    }
                    if (value == null) {
                        activityZero.navigateAfterLogin();
                    }
                } else {
                    // Any state other than Idle or LoginFailed, including null, throws
                    // NoWhenBranchMatchedException.
                    if (!(state instanceof LoginState.LoginFailed)) {
                        throw new NoWhenBranchMatchedException();
                    }
                    Throwable loginFailedThrowable = ((LoginState.LoginFailed)state).getThrowable();
                    CrashReporter crashReporter = activityZero.crashReporter;
                    // A crashReporter that is still null is reported as an uninitialized-property
                    // access.
                    if (crashReporter != null) {
                        crashReporter.recordException(loginFailedThrowable);
                        activityZero.dismissDialog();
                        View rootView = ((NavHostBinding)activityZero.getBinding()).getRoot();
                        // The snackbar text comes from the failure's cause, not the failure
                        // itself. If there is no cause, or its message is null, value stays null
                        // and no snackbar is shown.
                        Throwable errorThrowable = loginFailedThrowable.getCause();
                        if (errorThrowable != null) {
                            errorMessage = errorThrowable.getMessage();
                            value = errorMessage;
                        }
                        if (rootView != null && value != null) {
                            // A duration of 0 is Snackbar.LENGTH_LONG.
                            Snackbar.make(rootView, errorMessage, 0).show();
                        }
                    } else {
                        Preconditions.throwUninitializedPropertyAccessException("crashReporter");
                        throw null;
                    }
                }
                return;
            }
            default: {
                LoginActivity activityZero = this.activity;
                UniqueEvent event = (UniqueEvent)object;
                Preconditions.checkNotNullParameter(activityZero, "this$0");
                // The event's contents are not read; any emission triggers navigation.
                activityZero.navigateAfterLogin();
                return;
            }
        }
    }
}
