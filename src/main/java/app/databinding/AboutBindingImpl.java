/*
 * Binds an about screen whose layout holds one FragmentContainerView and no data. setVariable
 * accepts an AboutActivityViewModel under id 4 but keeps nothing, and executeBindings only clears
 * the dirty flags. The constructor maps the single view, passes it to the base class as the
 * container, and calls invalidateAll so that a first, empty binding pass is scheduled.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.fragment.app.FragmentContainerView;

import com.torrinex.blue.about.AboutActivityViewModel;

public class AboutBindingImpl extends FragmentContainerBinding {

    public long mDirtyFlags = -1L;

    public AboutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a one-slot array from the inflated tree, and the private constructor
        // casts slot 0 to FragmentContainerView.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, null, null));
    }

    private AboutBindingImpl(DataBindingComponent bindingComponent,
                             View root,
                             Object[] bindings) {
        super(bindingComponent, root, 0, (FragmentContainerView) bindings[0]
                , 2)
        ;
        this.container.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (4 == variableId) {
            // the layout binds nothing from this variable, it is only type-checked
            AboutActivityViewModel AboutState = (AboutActivityViewModel) variable;
        } else {
            variableSet = false;
        }
        // Any id other than 4 returns false, which tells the caller that this layout has no such
        // variable. A non-null value of another type under id 4 throws ClassCastException.
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This sets the flag rather than ORing it in, so hasPendingBindings reports true until
            // the scheduled executeBindings pass resets it to 0.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }
}
