/*
 * Binds the authentication navigation layout, whose single mapped view is the fragment container,
 * and binds nothing from its view model. invalidateAll sets dirtyFlags to 2 and executeBindings
 * clears it, so hasPendingBindings is true only between a refresh request and the next pass.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import com.torrinex.blue.authentication.AuthenticationNavigationViewModel;
import com.torrinex.blue.expense.R;

public class AuthenticationNavigationBinding extends FragmentContainerBinding {
    /**
     * Starts at -1. The constructor's invalidateAll then replaces it with 2.
     */
    public long dirtyFlags = -1;

    public AuthenticationNavigationBinding(DataBindingComponent bindingComponent, View view) {
        // mapBindings returns a one-slot array, and slot 0 is the fragment container.
        super(bindingComponent, view, 0, (FragmentContainerView) ViewDataBinding.mapBindings(bindingComponent, view, 1, null, null)[0], 0);
        this.container.setTag(null);
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean setVariable(int variableId, Object obj) {
        // Any id other than 4 returns false, which tells the caller the variable was not applied.
        // For id 4 the result is true even though nothing is stored.
        if (4 != variableId) {
            return false;
        }
        // The view model is not bound; the cast only checks its type.
        AuthenticationNavigationViewModel viewModel = (AuthenticationNavigationViewModel) obj;
        return true;
    }

    @Override // androidx.databinding.ViewDataBinding
    public void executeBindings() {
        synchronized (this) {
            // There is nothing to bind, so a pass only clears the pending state.
            this.dirtyFlags = 0L;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean onFieldChange(int localFieldId, Object obj, int fieldId) {
        // No observable fields are ever registered, so no change can arrive here.
        return false;
    }
}
