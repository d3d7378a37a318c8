/*
 * Binds a focus-marker layout that has no variables or bound expressions. It locates the container
 * and the fill image and tags the root with itself. setVariable accepts every id and stores
 * nothing, and the binding pass only clears the dirty flags.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.databinding.DataBindingComponent;

import com.torrinex.blue.expense.R;

public class FocusMarkerBindingImpl extends FrameImageBindingBase {

    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // The fill image is found by id and placed at index 1 of the bindings array, which the
        // constructor passes on as the image view.
        sViewsWithIds.put(R.id.focusMarkerFill, 1);
    }

    public long mDirtyFlags = -1L;

    public FocusMarkerBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(
            bindingComponent, root,
            FocusMarkerBindingImpl.mapBindings(bindingComponent, root, 2, null, sViewsWithIds)
        );
    }

    private FocusMarkerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(
            bindingComponent, root, 0,
            (FrameLayout) bindings[0],
            (ImageView) bindings[1]
        );

        focusMarkerContainer.setTag(null);

        root.setTag(R.id.dataBinding, this);

        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object object) {
        // Returns true for any variable id without storing the value.
        return true;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // Clearing the flags is the whole pass; afterwards hasPendingBindings reports false
            // until invalidateAll sets 0x1 again.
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
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
