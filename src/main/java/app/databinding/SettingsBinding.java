/*
 * Binds the settings screen, whose one bound view is a FragmentContainerView handed to the base as
 * container. A SettingsActivityViewModel is accepted under variable id 4 but neither stored nor
 * read, and nothing is observed, so the dirty flags only say whether a pass is pending.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import com.torrinex.blue.expense.R;
import com.torrinex.blue.settings.SettingsActivityViewModel;

public class SettingsBinding extends FragmentContainerBinding {

    public long mDirtyFlags = -1L;

    public SettingsBinding(@androidx.annotation.NonNull DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, null, null));
    }

    private SettingsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 0: nothing is observed, and onFieldChange returns false for any call.
        super(
            bindingComponent,
            root,
            0,
            (FragmentContainerView) bindings[0],
            1);

        this.container.setTag(null);

        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (4 == variableId) {
            // The cast throws ClassCastException for a wrong type; the value is then dropped.
            SettingsActivityViewModel viewModel = (SettingsActivityViewModel) variable;
        } else {
            variableSet = false;
        }
        return variableSet;
    }


    @Override
    public void executeBindings() {
        // the layout binds no expressions, so only the dirty flags are cleared
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets the single 0x2 bit so hasPendingBindings reports true until executeBindings
                // clears it.
                mDirtyFlags = 0x2L;
        }
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
