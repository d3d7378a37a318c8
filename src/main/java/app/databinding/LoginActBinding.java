/*
 * Concrete binding for a layout whose root is a fragment container. It accepts a LoginActViewModel
 * variable but binds nothing to views. Its binding pass therefore only clears the dirty flags, and
 * no observable changes are tracked.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import com.torrinex.blue.expense.R;
import com.torrinex.blue.login.LoginActViewModel;

public class LoginActBinding extends NavHostBinding {
    public long mDirtyFlags = -1L;
    
    public LoginActBinding(final DataBindingComponent component, final View view) {
        // Maps one slot, and index 0 is the root, used as the fragment container. Local field
        // count 0 means there are no observables to register.
        super(component, view, 0, (FragmentContainerView) ViewDataBinding.mapBindings(component, view, 1, null, null)[0]);
        this.fragmentContainer.setTag(null);
        view.setTag(R.id.dataBinding, this);
        this.invalidateAll();
    }
    
    @Override
    public boolean setVariable(final int n, final Object o) {
        boolean b;
        // Id 4 is accepted after a cast to LoginActViewModel, so a value of another type throws
        // ClassCastException. Other ids return false.
        if (4 == n) {
            final LoginActViewModel viewModel = (LoginActViewModel) o;
            b = true;
        }
        else {
            b = false;
        }
        return b;
    }
    
    @Override
    public void executeBindings() {
        // Nothing depends on variables, so the pass just clears the pending flags.
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }
    
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }
    
    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Any nonzero value makes hasPendingBindings report true until executeBindings clears
            // it.
            this.mDirtyFlags = 2L;
        }
        this.requestRebind();
    }
    
    @Override
    public boolean onFieldChange(final int n, final Object o, final int n2) {
        return false;
    }
}
