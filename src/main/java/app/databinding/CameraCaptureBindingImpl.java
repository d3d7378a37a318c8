/*
 * Drives a camera capture screen from a CameraCaptureViewModel. An observable flag decides whether
 * the capture button accepts clicks, one LiveData supplies the message text, and another supplies
 * the visibility of selectedCompanyLayout. A nested camera_focus_marker binding, held as
 * markerContainer, is invalidated, given the lifecycle owner, checked for pending work and
 * executed together with this binding. Changes set bits in mDirtyFlags, and executeBindings
 * applies only the flagged parts before running the nested binding. The two click wrappers post
 * Pending or Capture states through the view model's camera state LiveData.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.camera.view.PreviewView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import app.camera2.CameraState;
import app.common.UniqueEvent;
import bindingadapters.BindingAdapters;
import com.torrinex.blue.camera.capture.CameraCaptureViewModel;
import com.torrinex.blue.expense.R;
import listeners.ClickListener;

public class CameraCaptureBindingImpl extends CameraCaptureBinding implements ClickListener.ClickCallback {

    /**
     * sIncludes tells mapBindings that the view at index 1 holds an include of
     * camera_focus_marker, stored at index 5 of an 8-slot array. sViewsWithIds adds two views that
     * are found by id rather than by tag, at indexes 6 and 7.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(8);
        sIncludes.setIncludes(
            1,
            new String[] {"camera_focus_marker"},
            new int[] {5},
            new int[] {R.layout.camera_focus_marker});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.camera_view, 6);
        sViewsWithIds.put(R.id.camera_permission_layout, 7);
    }
    // views
    @NonNull
    public final AppCompatTextView messageText;
    // listeners
    public final View.OnClickListener mCancelClickListener;
    public final View.OnClickListener mCaptureClickListener;

    public CameraCaptureBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    /**
     * The four observable slots are the three view-model fields plus the included binding, in slot
     * 3.
     */
    private CameraCaptureBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 4
            , (AppCompatImageButton) bindings[4]
            , (FrameLayout) bindings[1]
            , (LinearLayout) bindings[7]
            , (PreviewView) bindings[6]
            , (FrameImageBindingBase) bindings[5]
            , (LinearLayout) bindings[2]
            );
        this.cameraButtonView.setTag(null);
        this.overlayFrame.setTag(null);
        // setContainedBinding makes markerContainer route its rebind requests through this
        // binding, so the nested binding is updated during this binding's passes.
        setContainedBinding(this.markerContainer);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.messageText = (AppCompatTextView) bindings[3];
        this.messageText.setTag(null);
        this.selectedCompanyLayout.setTag(null);
        setRootTag(root);
        // listeners
        mCancelClickListener = new ClickListener(this, 1);
        mCaptureClickListener = new ClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 lies in the 0x37 outer mask and in every inner mask, so the next pass
                // rereads all three fields and attaches both listeners. The nested binding is
                // invalidated alongside because it rebinds only through this binding's passes.
                mDirtyFlags = 0x20L;
        }
        markerContainer.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the nested binding counts as well, since that binding only executes from
        // this binding's passes.
        if (markerContainer.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarding the owner lets the nested binding observe its own LiveData. Without an owner,
        // LiveData registrations do not observe.
        markerContainer.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 3 only sets 0x8. No mask in executeBindings tests 0x8, so a nested change leads
        // only to the executeBindingsOn call at the end of the pass.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelCaptureEnabled((ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeViewModelContentTypeLive((LiveData<String>) object, fieldId);
            case 2 :
                return onChangeViewModelShowIntegrationLive((LiveData<Integer>) object, fieldId);
            case 3 :
                return onChangeIncludedBinding((FrameImageBindingBase) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelCaptureEnabled(ObservableBoolean ViewModelCaptureEnabled, int fieldId) {
        // Field id 0 is the whole-object change. Example: captureEnabled.set(false) sets 0x1, and
        // the next pass matches only the 0x31 branch, which reapplies the click listener and the
        // clickable state.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelContentTypeLive(LiveData<String> ViewModelContentTypeLive, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelShowIntegrationLive(LiveData<Integer> ViewModelShowIntegrationLive, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeIncludedBinding(FrameImageBindingBase IncludedBinding, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Variable id 4 is the only one accepted. The view model is stored outside the lock, and
        // 0x10 makes the next pass reread and re-register all three fields.
        if (4 == variableId) {
            this.mViewModel = (CameraCaptureViewModel) variable;
            synchronized(this) {
                mDirtyFlags |= 0x10L;
            }
            notifyPropertyChanged(4);
            requestRebind();
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // The flags are copied and cleared under the lock, so changes arriving mid-pass set
            // fresh bits and trigger another pass.
            mDirtyFlags = 0;
        }
        ObservableBoolean viewModelCaptureEnabled = null;
        boolean viewModelCaptureEnabledValue = false;
        LiveData<String> viewModelContentTypeLive = null;
        CameraCaptureViewModel viewModel = this.mViewModel;
        LiveData<Integer> viewModelShowIntegrationLive = null;
        int viewModelShowIntegrationLiveValue = 0;
        String viewModelContentTypeLiveValue = null;
        Integer viewModelShowIntegrationLiveBoxed = null;

        if ((dirtyFlags & 0x37L) != 0) {
            if ((dirtyFlags & 0x31L) != 0) {
                if (viewModel != null) {
                    viewModelCaptureEnabled = viewModel.getCaptureEnabled();
                }
                updateRegistration(0, viewModelCaptureEnabled);
                if (viewModelCaptureEnabled != null) {
                    viewModelCaptureEnabledValue = viewModelCaptureEnabled.get();
                }
            }
            if ((dirtyFlags & 0x32L) != 0) {
                if (viewModel != null) {
                    viewModelContentTypeLive = viewModel.getContentTypeLive();
                }
                // LiveData registered this way is observed through the lifecycle owner. The
                // message and visibility therefore track later changes only after
                // setLifecycleOwner has been called.
                updateLiveDataRegistration(1, viewModelContentTypeLive);
                if (viewModelContentTypeLive != null) {
                    viewModelContentTypeLiveValue = viewModelContentTypeLive.getValue();
                }
            }
            if ((dirtyFlags & 0x34L) != 0) {
                if (viewModel != null) {
                    viewModelShowIntegrationLive = viewModel.getShowIntegrationLive();
                }
                updateLiveDataRegistration(2, viewModelShowIntegrationLive);
                if (viewModelShowIntegrationLive != null) {
                    viewModelShowIntegrationLiveBoxed = viewModelShowIntegrationLive.getValue();
                }
                // Unboxing is guarded. A null view model, LiveData or value leaves 0, which is
                // View.VISIBLE, so selectedCompanyLayout is shown until a value arrives.
                if (viewModelShowIntegrationLiveBoxed != null) {
                    viewModelShowIntegrationLiveValue = viewModelShowIntegrationLiveBoxed;
                }
            }
        }
        if ((dirtyFlags & 0x31L) != 0) {
            // View.setOnClickListener turns clickable on, so it must run before setClickable. If
            // the order were reversed, a disabled capture button would become clickable again.
            this.cameraButtonView.setOnClickListener(mCaptureClickListener);
            // The button accepts clicks only while captureEnabled is true. The capture click sets
            // it to false, and the next pass makes the button unclickable.
            this.cameraButtonView.setClickable(viewModelCaptureEnabledValue);
        }
        if ((dirtyFlags & 0x32L) != 0) {
            BindingAdapters.setText(this.messageText, viewModelContentTypeLiveValue);
        }
        // The cancel wrapper is attached to selectedCompanyLayout only on a full invalidation,
        // because the wrapper never changes.
        if ((dirtyFlags & 0x20L) != 0) {
            this.selectedCompanyLayout.setOnClickListener(mCancelClickListener);
        }
        if ((dirtyFlags & 0x34L) != 0) {
            // The Integer is passed straight to setVisibility, so the LiveData must carry VISIBLE,
            // INVISIBLE or GONE.
            this.selectedCompanyLayout.setVisibility(viewModelShowIntegrationLiveValue);
        }
        // The nested marker binding's pending work runs in the same pass, after this binding's own
        // updates.
        executeBindingsOn(markerContainer);
    }
    // callback impls
    @Override
    public final void onClick(int sourceId, View callbackArg_0) {
        // viewModel
        CameraCaptureViewModel viewModel = null;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;

        // Both cases read mViewModel at click time and do nothing when it is null. Any other
        // source id is ignored.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // viewModel
                viewModel = mViewModel;
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    // The cancel path posts a Pending state wrapped in a new UniqueEvent.
                    // LiveData.setValue must run on the main thread, which is where click
                    // callbacks arrive.
                    viewModel.getCameraStateEvent().setValue(new UniqueEvent<CameraState>(CameraState.Pending.INSTANCE));
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // viewModel
                viewModel = mViewModel;
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    // captureEnabled is cleared before the Capture state is posted. setValue
                    // delivers to active observers before it returns, so those observers already
                    // see capture disabled.
                    viewModel.getCaptureEnabled().set(false);
                    viewModel.getCameraStateEvent().setValue(new UniqueEvent<CameraState>(CameraState.Capture.INSTANCE));
                }
                break;
            }
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.captureEnabled
        flag 1 (0x2L): viewModel.contentTypeLive
        flag 2 (0x4L): viewModel.showIntegrationLive
        flag 3 (0x8L): includedBinding
        flag 4 (0x10L): viewModel
        flag 5 (0x20L): null
    flag mapping end*/
}
