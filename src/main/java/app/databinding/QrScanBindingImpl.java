/*
 * Concrete binding for the QR scan layout, a FrameLayout root holding one PreviewView with id
 * camera_view. It binds no data: executeBindings only clears the dirty flag, nothing is observed,
 * and setVariable reports id 4 as accepted and any other id as rejected.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.camera.view.PreviewView;
import androidx.databinding.DataBindingComponent;

import com.torrinex.blue.expense.R;
import com.torrinex.blue.qr.QrScanViewModel;

public class QrScanBindingImpl extends CameraPreviewBinding {

    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // camera_view goes to slot 1, since slot 0 is the root FrameLayout; this is why
        // mapBindings is told there are two slots.
        sViewsWithIds.put(R.id.camera_view, 1);
    }
    public long dirtyFlags = -1L;

    public QrScanBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
    }
    private QrScanBindingImpl(DataBindingComponent bindingComponent, View root, Object[] binding) {
        super(bindingComponent, root, 0
            ,(PreviewView) binding[1]);
                    ((FrameLayout) binding[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The constructor's call here sets the flag and requests a rebind, so
                // hasPendingBindings reports true until the first executeBindings pass clears it.
                dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            this.dirtyFlags = 0;
        }
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (4 == variableId) {
            // the view model is accepted but not bound to any view
            QrScanViewModel viewModel = (QrScanViewModel) variable;
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }
}
