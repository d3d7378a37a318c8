/*
 * Reacts to the keyboard's Done action by asking the login ViewModel to show its idle state. It
 * always returns false, so the event is not consumed.
 */
package login.ui2;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import checks.Preconditions;

/**
 * Handles the action when the "Done" button of the soft keyboard has been clicked.
 */
public final class SubmitEditorActionListener implements TextView.OnEditorActionListener {
    public final LoginFragment fragment;

    @Override
    public final boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        Preconditions.checkNotNullParameter(fragment, "this$0");
        // Every other action id is ignored.
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            fragment.getViewModel().showIdle();
        }

        return false;
    }

    public SubmitEditorActionListener(LoginFragment fragment) {
        this.fragment = fragment;

    }
}
