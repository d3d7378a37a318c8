/*
 * Connects a camera preview layout to a PreviewViewModel so that its two image buttons post events
 * to the view model. The constructor maps the layout's views into five slots and wraps each button
 * in a numbered ClickListener. It then marks the binding invalid, so the first executeBindings
 * pass attaches both listeners. A click runs onClick, which reads mViewModel at that moment and
 * posts either an empty event or a crop event carrying the view model's uri. mDirtyFlags is only
 * read or written inside synchronized blocks.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.torrinex.blue.camera.preview.PreviewViewModel;
import com.torrinex.blue.expense.R;
import app.common.UniqueEvent;
import listeners.ClickListener;
import app.base.fragment.PreviewEvent;
import uk.co.senab.photoview.PhotoView;

public class CameraPreviewBinding2 extends AbstractPreviewBinding implements ClickListener.OnClickListener {

    /**
     * Maps the two views that have ids but no bound expression to slots 3 and 4 of the array that
     * mapBindings returns.
     */
    public static final SparseIntArray VIEWS_WITH_IDS;

    public final View.OnClickListener mCallback2;

    public final View.OnClickListener mCallback1;

    public long mDirtyFlags;

    static {
        VIEWS_WITH_IDS = new SparseIntArray();
        VIEWS_WITH_IDS.put(R.id.imageViewPreview, 3);
        VIEWS_WITH_IDS.put(R.id.action_btn_layout, 4);
    }

    public CameraPreviewBinding2(DataBindingComponent bindingComponent, View root) {
        // mapBindings fills a five-slot array from root: slot 0 is the root ConstraintLayout,
        // slots 1 and 2 the image buttons, slot 3 the PhotoView and slot 4 the FrameLayout.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, VIEWS_WITH_IDS));
    }

    private CameraPreviewBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 tells the base class that this binding observes no fields, which matches
        // onFieldChange returning false for every id.
        super(bindingComponent, root, 0, ((FrameLayout) (bindings[4])), ((ImageButton) (bindings[2])), ((ImageButton) (bindings[1])), ((PhotoView) (bindings[3])));
        this.mDirtyFlags = -1;
        this.cropButton.setTag(null);
        this.closeButton.setTag(null);
        ((ConstraintLayout) (bindings[0])).setTag(null);
        setRootTag(root);
        // The numbers 2 and 1 are the values that onClick's switch tests; executeBindings attaches
        // these listeners to the buttons.
        this.mCallback2 = new ClickListener(this, 2);
        this.mCallback1 = new ClickListener(this, 1);
        // Replaces the all-ones initial flags with just bit 0x2, the bit that makes the next
        // executeBindings attach the click listeners.
        invalidateAll();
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
            mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // variable 4 is the preview view model
        if (4 == variableId) {
            this.mViewModel = ((PreviewViewModel) (variable));
            synchronized (this) {
                // executeBindings does not test bit 0x1: the view model is read only when a button
                // is clicked, so setting it refreshes no view.
                mDirtyFlags |= 0x1;
            }
            notifyPropertyChanged(4);
            super.requestRebind();
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Read and Clear State for this Update
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Only the invalidate-all bit attaches listeners, so they are set after construction or
        // invalidateAll, not on each view model change.
        if ((dirtyFlags & 0x2) != 0) {
            {
                this.cropButton.setOnClickListener(mCallback2);
                this.closeButton.setOnClickListener(mCallback1);
            }
        }
    }

    // callback impls
    @Override
    public final void onClick(int sourceId, View callbackArg_0) {
        switch (sourceId) {
            case 1: {
                // localize variables for thread safety
                // viewModel
                PreviewViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    {
                        viewModel.getPreviewEvents().setValue(new UniqueEvent<>(PreviewEvent.EmptyEvent.INSTANCE));
                    }
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // viewModel
                PreviewViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    {
                        // getUri is called at click time, so the event carries whatever uri the
                        // view model holds at that moment.
                        viewModel.getPreviewEvents().setValue(new UniqueEvent<>(new PreviewEvent.CropClickEvent(viewModel.getUri())));
                    }
                }
                break;
            }
        }
    }
    /* flag mapping
    flag 0 (0x1L): viewModel
    flag 1 (0x2L): null
    flag mapping end*/
}
