/*
 * Concrete binding for a layout with a root LinearLayout and a taxes RecyclerView. It accepts a
 * SeveraTaxesViewModel variable but binds nothing from it. Its binding pass only clears the dirty
 * flags, and observable changes are ignored.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.torrinex.blue.expense.R;
import com.torrinex.blue.metadata.content.severa.tax.SeveraTaxesViewModel;

public class SeveraTaxesBinding extends RecyclerListBinding {
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    
    static {
        // Maps the taxes list's id to slot 1, which the private constructor reads as the
        // RecyclerView.
        sViewsWithIds.put(R.id.taxes_list, 1);
    }
    
    public long mDirtyFlags = -1L;
    
    public SeveraTaxesBinding(final DataBindingComponent component, final View view) {
        this(component, view, ViewDataBinding.mapBindings(component, view, 2, null, sViewsWithIds));
    }
    
    // bindings: [0] the root layout, [1] the taxes list
    private SeveraTaxesBinding(final DataBindingComponent component, final View view, final Object[] bindings) {
        // Local field count 0: there are no observables, so onFieldChange has nothing to track.
        super(component, view, 0, (LinearLayout) bindings[0], (RecyclerView) bindings[1]);
        this.container.setTag(null);
        view.setTag(R.id.dataBinding, this);
        this.invalidateAll();
    }
    
    @Override
    public boolean setVariable(final int n, final Object o) {
        boolean b;
        if (4 == n) {
            // Id 4 is accepted after a cast to SeveraTaxesViewModel, so a value of the wrong type
            // throws ClassCastException. Other ids return false.
            final SeveraTaxesViewModel viewModel = (SeveraTaxesViewModel) o;
            b = true;
        }
        else {
            b = false;
        }
        return b;
    }
    
    @Override
    public void executeBindings() {
        // No view depends on variables, so the pass only resets the flags.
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
            // Marks the binding pending, so hasPendingBindings returns true until the next
            // executeBindings.
            this.mDirtyFlags = 2L;
        }
        this.requestRebind();
    }
    
    @Override
    public boolean onFieldChange(final int n, final Object o, final int n2) {
        return false;
    }
}
