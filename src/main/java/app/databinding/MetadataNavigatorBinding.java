/*
 * Hosts a single FragmentContainerView as the layout's root, with no observed fields and no values
 * written into views. setVariable accepts the viewModel id but keeps nothing, so executeBindings
 * only clears the dirty bits that invalidateAll sets.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import com.torrinex.blue.expense.R;
import com.torrinex.blue.metadata.MetadataNavigatorViewModel;

public class MetadataNavigatorBinding extends FragmentHostBinding {

    public long dirtyFlags = -1L;

    public MetadataNavigatorBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0
,             (FragmentContainerView) ViewDataBinding.mapBindings(bindingComponent, root, 1, null, null)[0]);
        this.fragmentContainer.setTag(null);

        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 4 is the id of the viewModel variable
        if (4 == variableId) {
            // The cast throws ClassCastException for an object of the wrong type, but the value is
            // not stored, so setting it changes no view.
            MetadataNavigatorViewModel viewModel = (MetadataNavigatorViewModel) variable;
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            this.dirtyFlags = 0;
        }

    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {

        synchronized(this) {
            // Bit 0x2 keeps hasPendingBindings true until the next executeBindings clears it.
            this.dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, @Nullable Object object, int flag) {
        // No observables are registered, so no change ever requests a rebind.
        return false;
    }
}
