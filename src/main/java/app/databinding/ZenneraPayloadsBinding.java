/*
 * Binds a payloads screen made of a coordinator root, a scroll view, a data layout and a confirm
 * floating action button, all handed to the base class. No observables are registered.
 * executeBindings writes nothing to the views and only clears the dirty flags, so the pending
 * state that invalidateAll sets ends with the next pass.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.torrinex.blue.expense.R;
import com.torrinex.blue.metadata.content.zennera.payloads.ZenneraPayloadsViewModel;

public class ZenneraPayloadsBinding extends AbstractFabBinding {
    /**
     * Index 0 is the root, filled by tag; the scroll view, data layout and button take indexes 1
     * to 3 by id.
     */
    public static final SparseIntArray viewIds = new SparseIntArray();
    public long dirtyFlags = -1L;

    static {
        viewIds.put(R.id.payloads_scroll, 1);
        viewIds.put(R.id.blue_fragment_metadata_custom_backend_data_layout, 2);
        viewIds.put(R.id.confirm_fab, 3);
    }

    public ZenneraPayloadsBinding(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 4, null, viewIds));
    }

    private ZenneraPayloadsBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // A local field count of 0 means no observables are registered, which fits onFieldChange
        // always returning false.
        super(bindingComponent, view, 0, (LinearLayout) bindings[2], (FloatingActionButton) bindings[3], (ScrollView) bindings[1]);
        ((CoordinatorLayout) bindings[0]).setTag((Object) null);
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean onFieldChange(int localFieldId, Object observable, int fieldId) {
        return false;
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean setVariable(int variableId, Object variable) {
        if (4 == variableId) {
            // the view model is accepted but not bound to any view
            ZenneraPayloadsViewModel viewModel = (ZenneraPayloadsViewModel) variable;
            return true;
        }
        return false;
    }

    @Override // androidx.databinding.ViewDataBinding
    public void executeBindings() {
        // Clearing the flags makes hasPendingBindings return false after each pass.
        synchronized (this) {
            this.dirtyFlags = 0;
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
            this.dirtyFlags = 2;
        }
        requestRebind();
    }
}
