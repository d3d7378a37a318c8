/*
 * Handles login-screen events for an AlreDexLoginFragment, with kind choosing the branch in
 * onChanged. Each value arrives as a UniqueEvent whose value field is cast directly: a login state
 * for kind 0 and a Boolean for the other kinds. Kind 0 opens the country picker, kind 1 shows the
 * content fragment and every other kind notifies the login callback.
 */
package alredex.login;

import androidx.lifecycle.Observer;

import app.analytics.EventSink;
import app.analytics.UiEvent;
import app.common.UniqueEvent;
import app.databinding.AlreDexLoginBindingBase;
import checks.Preconditions;
import kotlin.NoWhenBranchMatchedException;
import login.ui.BaseLoginFragment;

/**
 * Wrapper class for inline observing login events
 */
public final class CountrySelectObserver implements Observer {
    public final int kind;
    public final AlreDexLoginFragment fragment;

    @Override
    public final void onChanged(Object loginStateUniqueEvent) {
        switch (kind) {
            case 0:
                AlreDexLoginFragment fragment = this.fragment;
                Preconditions.checkNotNullParameter(fragment, "this$0");
                // Only the default login state is accepted; any other state throws
                // NoWhenBranchMatchedException before an event is sent or the picker opens.
                if (!Preconditions.areEqual((Object) ((LoginStateBase) ((UniqueEvent) loginStateUniqueEvent).value), (Object) LoginStateBase.LoginStateDefault.INSTANCE)) {
                    throw new NoWhenBranchMatchedException();
                }
                EventSink eventSink = fragment.getNavigator();
                if (eventSink != null) {
                    eventSink.handleEvent(new UiEvent.GenericEvent("click_country_select_button"));
                }
                // The picker starts from the current labelField text, and its result goes to a
                // CountryResultHandler built on the same fragment.
                fragment.getNavigator2().showResultPicker(fragment.requireActivity(), ((AlreDexLoginBindingBase) fragment.getBinding()).labelField.getText().toString(), new CountryResultHandler(fragment));
                return;
            case 1:
                BaseLoginFragment fragment2 = this.fragment;
                if (((Boolean) ((UniqueEvent) loginStateUniqueEvent).value).booleanValue()) {
                    fragment2.showContentFragment();
                }
                return;
            // Covers kind 2 and every other value besides 0 and 1; a false value does nothing.
            default:
                BaseLoginFragment fragment3 = this.fragment;
                if (((Boolean) ((UniqueEvent) loginStateUniqueEvent).value).booleanValue()) {
                    fragment3.notifyLoginCallback();
                }
                return;
        }
    }

    public CountrySelectObserver(AlreDexLoginFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }
}
