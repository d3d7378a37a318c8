/*
 * Gives the data-binding framework the one view of a phase row and an empty bind pass. Dirty state
 * starts fully set and is cleared by the first pass, so a pending-bindings check reports true only
 * until that pass has run.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.torrinex.blue.expense.R;

/**
 * Binding of one Severa phase row. The layout declares no variables and no bound expressions, so
 * the binding only holds the phase name view and a pass only clears the pending state.
 */
public class BlueListItemSeveraPhaseBinding extends ViewDataBinding {

    /**
     * The index stored for each id is the slot that mapBindings fills in the bindings array. The
     * phase name is slot 1 and the root is slot 0.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.severa_phase_name, 1);
    }

    public final TextView severaPhaseName;

    /**
     * All bits are set before construction finishes, so a pending-bindings check is already true
     * before the first invalidateAll.
     */
    public long mDirtyFlags = -1L;

    public BlueListItemSeveraPhaseBinding(DataBindingComponent bindingComponent, View root) {
        // A count of 2 covers the root slot and the phase-name slot. Both slots are read by index
        // in the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
    }

    private BlueListItemSeveraPhaseBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        // This cast depends on slot 1 holding the TextView registered under severa_phase_name in
        // sViewsWithIds.
        this.severaPhaseName = (TextView) bindings[1];
        ((LinearLayout) bindings[0]).setTag(null);
        setRootTag(root);
        // Sets the dirty flag and requests a rebind, so the first pass is scheduled as soon as the
        // binding exists.
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // There are no expressions to evaluate, so the pass only clears the flags that
            // invalidateAll set.
            mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }
}
