/*
 * Handles inbound-email events for an InboundEmailDialogFragment, with kind choosing the branch in
 * onChanged. Kind 0 expects an EmailAddress and shows its address in the fragment. Every other
 * kind expects an Integer error resource, shows it in a FeedbackDialog and then closes the
 * fragment's dialog.
 */
package app.ui.inboundemail;

import android.app.Dialog;
import android.content.Context;

import androidx.lifecycle.Observer;

import app.email.EmailAddress;
import checks.Preconditions;
import ui.dialog.feedback.FeedbackDialog;

/**
 * Wrapper class for handling in-line observeing for active inbound email events
 */
public final class PreferenceEventObserver implements Observer {
    public final int kind;
    public final InboundEmailDialogFragment fragment;

    @Override
    public final void onChanged(Object value) {
        switch (kind) {
            case 0:
                InboundEmailDialogFragment fragment = this.fragment;
                // The value is cast without a check, so an observer of kind 0 needs to be attached
                // to a source of EmailAddress values.
                EmailAddress emailAddress = (EmailAddress) value;
                int NO_RESULT = InboundEmailDialogFragment.NO_RESULT;
                Preconditions.checkNotNullParameter(fragment, "this$0");
                fragment.showInboundEmail(emailAddress.getEmailAddress());
                return;
            default:
                InboundEmailDialogFragment fragment2 = this.fragment;
                // Unboxing the value means a null Integer here throws a NullPointerException.
                int intValue = (Integer) value;
                int NO_RESULT2 = InboundEmailDialogFragment.NO_RESULT;
                Preconditions.checkNotNullParameter(fragment2, "this$0");
                Context context = fragment2.getContext();
                // Without a context the error is not shown, but the dialog below is still
                // dismissed.
                if (context != null) {
                    new FeedbackDialog(context).showErrorResource(intValue);
                }
                // Dismissal happens whether or not the error was shown; with no dialog nothing
                // more happens.
                Dialog dialog = fragment2.getDialog();
                if (dialog != null) {
                    dialog.dismiss();
                    return;
                }
                return;
        }
    }

    public PreferenceEventObserver(InboundEmailDialogFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }
}
