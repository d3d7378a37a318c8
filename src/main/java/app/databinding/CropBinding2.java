/*
 * Binds the crop screen's cancel and confirm buttons to a CropViewModel. Two ClickListener
 * instances route through onClick, which posts a crop state event to the view model's crop events.
 * No observable is watched, so the only dirty bits are 0x1 for a new view model and 0x2 for
 * invalidateAll. executeBindings acts only on 0x2, attaching the listeners; because onClick reads
 * viewModel at click time, a new view model takes effect without rebinding the buttons.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.common.UniqueEvent;
import app.crop.CropState;
import com.edmodo.cropper.CropImageView;
import com.torrinex.blue.camera.crop.CropViewModel;
import com.torrinex.blue.expense.R;
import listeners.ClickListener;

public class CropBinding2 extends CropBinding implements ClickListener.ClickCallback {

    /**
     * These two views are found by resource id rather than by binding tag, and land at indexes 3
     * and 4 of the mapBindings array.
     */
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.blue_fragment_crop_cropImageView, 3);
        sViewsWithIds.put(R.id.blue_fragment_crop_buttons_layout, 4);
    }

    public final View.OnClickListener cropClickListener;

    public final View.OnClickListener buttonClickListener;

    public long mDirtyFlags;

    public CropBinding2(DataBindingComponent bindingComponent, View root) {
        // Five slots: 0 is the root, 1 and 2 are the tagged buttons, 3 and 4 come from
        // sViewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }

    // bindings holds the layout's views, indexed by their binding tags
    private CropBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observable slots are passed, which is why onFieldChange always returns false.
        super(bindingComponent, root, 0,

                (Button) bindings[1],
                (Button) bindings[2],
                (LinearLayout) bindings[4],
                (CropImageView) bindings[3]);
        mDirtyFlags = -1L;
        this.cancelButton.setTag(null);
        this.confirmButton.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);

        cropClickListener = new ClickListener(this, 2);
        buttonClickListener = new ClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (4 == variableId) {
            this.viewModel = (CropViewModel) variable;
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            notifyPropertyChanged(4);
            requestRebind();
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void onClick(int sourceId, View callbackView) {
        CropViewModel viewModelLocal = null;
        boolean viewModelJavaLangObjectNull = false;
        switch (sourceId) {
            // Case 1 comes from buttonClickListener on cancelButton and posts Loading. Case 2
            // comes from cropClickListener on confirmButton and posts Idle. Each post wraps the
            // state in a new UniqueEvent, and nothing is posted while viewModel is null.
            case 1: {
                viewModelLocal = viewModel;
                viewModelJavaLangObjectNull = (viewModelLocal) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModelLocal.getCropEvents().setValue(new UniqueEvent<>(CropState.Loading.INSTANCE));
                }
                break;
            }
            case 2: {
                viewModelLocal = viewModel;
                viewModelJavaLangObjectNull = (viewModelLocal) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModelLocal.getCropEvents().setValue(new UniqueEvent<>(CropState.Idle.INSTANCE));
                }
                break;
            }
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        // setVariable's bit 0x1 alone passes this check as false, so only invalidateAll leads to
        // the listeners being set.
        if ((dirtyFlags & 0x2L) != 0) {

            this.cancelButton.setOnClickListener(buttonClickListener);
            this.confirmButton.setOnClickListener(cropClickListener);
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
            // Replaces the constructor's -1L with the one bit that executeBindings handles.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }
}
