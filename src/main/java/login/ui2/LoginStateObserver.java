/*
 * One Observer class serves two login streams, picked by the type given at construction. Type 0
 * takes a UniqueEvent carrying a LoginAction. Cancel notifies the login callback, and Submit
 * toggles the password field between hidden and visible text and swaps the eye icon.
 * ChangePassword reports an analytics click and opens ForgotPassFragment with the integration id.
 * Any other type takes a UniqueEvent whose value is a Boolean and shows the content fragment when
 * it is true.
 */
package login.ui2;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.TypedValue;
import android.widget.EditText;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;

import app.analytics.EventSink;
import app.analytics.UiEvent;
import app.common.UniqueEvent;
import app.databinding.MainLoginBindingBase;
import com.torrinex.blue.expense.R;
import forgotpass.ui.ForgotPassFragment;
import kotlin.NoWhenBranchMatchedException;
import login.ui.BaseLoginFragment;
import checks.Preconditions;

public final class LoginStateObserver implements Observer {

    /**
     * 0 selects the LoginAction branch; any other value selects the Boolean success branch.
     */
    public final int type;
    public final LoginFragment fragment;

    @Override
    public final void onChanged(Object value) {
        switch (this.type) {
            case 0: {
                LoginFragment loginFragment = fragment;
                UniqueEvent event = (UniqueEvent) value;
                Preconditions.checkNotNullParameter(loginFragment, "this$0");
                // Cast unchecked, so a value that is not a LoginAction throws ClassCastException
                // here.
                LoginAction action = (LoginAction) event.value;
                if (Preconditions.areEqual(action, LoginAction.Cancel.INSTANCE)) {
                    loginFragment.notifyLoginCallback();
                } else if (Preconditions.areEqual(action, LoginAction.Submit.INSTANCE)) {
                    int inputType = ((MainLoginBindingBase) loginFragment.getBinding()).passwordField.getInputType();
                    EditText passwordField = ((MainLoginBindingBase) loginFragment.getBinding()).passwordField;
                    Preconditions.checkNotNullExpressionValue(passwordField, "binding.passwordField");
                    // 524288: visible text without suggestions, 129: hidden password text
                    passwordField.setInputType(inputType == 524288 ? 129 : 524288);
                    // Puts the caret back at the end of the text after the input type changes.
                    passwordField.setSelection(passwordField.getText().length());
                    Drawable drawable;
                    // The icon is chosen from the type before the flip: a field that was visible
                    // (524288) and is now hidden gets blue_ic_eye_on, otherwise blue_ic_eye_off.
                    if (inputType == 524288) {
                        Resources resources = loginFragment.getResources();
                        drawable = resources.getDrawable(R.drawable.blue_ic_eye_on, null);
                    } else {
                        Resources resources = loginFragment.getResources();
                        drawable = resources.getDrawable(R.drawable.blue_ic_eye_off, null);
                    }

                    ((MainLoginBindingBase) loginFragment.getBinding()).logoView.setImageDrawable(drawable);
                } else {
                    // Any LoginAction other than Cancel, Submit or ChangePassword throws, so a new
                    // action kind needs its own branch here.
                    if (!(action instanceof LoginAction.ChangePassword)) {
                        throw new NoWhenBranchMatchedException();
                    }

                    int integrationId = ((LoginAction.ChangePassword) action).getIntegrationId();
                    EventSink eventSink = loginFragment.getNavigator();
                    // With no navigator, the analytics event is skipped but the forgot-password
                    // screen still opens.
                    if (eventSink != null) {
                        eventSink.handleEvent(new UiEvent.GenericEvent("click_forgot_pass_link"));
                    }

                    Bundle arguments = new Bundle();
                    // ForgotPassFragment receives the integration id through its arguments under
                    // the key INTEGRATION_ID.
                    arguments.putInt("INTEGRATION_ID", integrationId);
                    Fragment forgotPassFragment = new ForgotPassFragment();
                    forgotPassFragment.setArguments(arguments);
                    // The new fragment and the content_holder container id are handed to
                    // setResultTarget.
                    loginFragment.setResultTarget(forgotPassFragment, R.id.content_holder);
                }
                return;
            }
            default: {
                BaseLoginFragment<?, ?> loginFragment = fragment;
                UniqueEvent event = (UniqueEvent) value;
                Preconditions.checkNotNullParameter(loginFragment, "this$0");
                Preconditions.checkNotNullParameter(event, "$dstr$success");
                // Unboxing a null value would throw NullPointerException. A false value leaves the
                // screen unchanged.
                if ((Boolean) event.value) {
                    loginFragment.showContentFragment();
                }
                return;
            }
        }
    }

    public LoginStateObserver(LoginFragment fragment, int type) {
        this.type = type;
        this.fragment = fragment;
    }
}
