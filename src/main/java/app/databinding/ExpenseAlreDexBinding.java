/*
 * Drives a bottom-slide document screen from two bound variables, a ScanStateHolder and a
 * secondary-info view model, together with three included child bindings. Observables read from
 * those variables are registered under local ids. When one of them changes, onFieldChange sets its
 * bit in mDirtyFlags and the base class schedules a rebind. executeBindings takes and clears the
 * bits under the lock, then re-reads and re-registers only the observables whose masks match and
 * pushes their values to the views. It then hands the view model and holder to the children and
 * runs the children's bindings last. Clicks on four views reach the view model through onClick,
 * which reads the view model at click time.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import bindingadapters.BindingAdapters;
import br.com.simplepass.loadingbutton.customViews.CircularProgressButton;
import com.torrinex.blue.expense.R;
import com.torrinex.blue.metadata.content.alredex.main.AlreDexMetadataViewModel;
import com.torrinex.blue.metadata.content.alredex.nl.AlreDexMetadataViewModelWithExtraData;
import com.torrinex.blue.ui.custom.bottomslide.BottomSlideLayout;
import com.torrinex.blue.ui.custom.bottomslide.content.BottomSlideContentLayout;
import com.torrinex.blue.ui.custom.bottomslide.scroll.BottomSlideScrollView;
import com.torrinex.blue.ui.custom.box.BoxLayout;
import com.torrinex.blue.ui.custom.box.BoxTextView;
import app.bottomslide.DocumentDetailsViewModel;
import listeners.ClickListener;
import app.update.UpdateEvent;
import app.slide.ScanRevealAnimator;
import app.slide.ScanStateHolder;

/**
 * Binds the auto-invoice screen to a ScanStateHolder (variable 3) and an
 * AlreDexMetadataViewModelWithExtraData (variable 4), and drives three included layouts.
 * Pending work is a bit set in mDirtyFlags, and the flag mapping at the end of the class names
 * each bit.
 */
public class ExpenseAlreDexBinding extends AbstractAlreDexMetadataBinding2 implements ClickListener.OnClickListener {

    /**
     * Slot 2 hosts the progress include in slot 12, and slot 10, the ViewSwitcher, hosts the
     * detailed and simple includes in slots 13 and 14.
     */
    public static final ViewDataBinding.IncludedLayouts INCLUDES;

    /**
     * Views that have ids but no bound expression, placed by mapBindings in slots 15 to 19.
     */
    public static final SparseIntArray VIEWS_WITH_IDS;

    /**
     * Holds bindings[11], not bindings[10], which is the ViewSwitcher handed to the base class;
     * this view receives mCallback4 and the scan reveal animation.
     */
    public final ImageButton mboundView10;

    public final TextView mboundView3;

    public final RelativeLayout mboundView4;

    public final BoxLayout mboundView8;

    public final View.OnClickListener mCallback4;

    public final View.OnClickListener mCallback1;

    public final View.OnClickListener mCallback3;

    public final View.OnClickListener mCallback2;

    /**
     * One bit per source named in the flag mapping at the end; every read and write of it happens
     * under synchronized(this).
     */
    public long mDirtyFlags;

    static {
        INCLUDES = new ViewDataBinding.IncludedLayouts(20);
        INCLUDES.setIncludes(2, new String[]{"blue_smartscan_status_layout"}, new int[]{12}, new int[]{R.layout.blue_smartscan_status_layout});
        INCLUDES.setIncludes(10, new String[]{"blue_fragment_metadata_alredex_detailed_nl", "blue_fragment_metadata_alredex_simple"}, new int[]{13, 14}, new int[]{R.layout.blue_fragment_metadata_alredex_detailed_nl, R.layout.blue_fragment_metadata_alredex_simple});
        VIEWS_WITH_IDS = new SparseIntArray();
        VIEWS_WITH_IDS.put(R.id.document_image_holder, 15);
        VIEWS_WITH_IDS.put(R.id.information_holder, 16);
        VIEWS_WITH_IDS.put(R.id.content_layout, 17);
        VIEWS_WITH_IDS.put(R.id.middle_view, 18);
        VIEWS_WITH_IDS.put(R.id.send_btn_parent, 19);
    }

    public ExpenseAlreDexBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, INCLUDES, VIEWS_WITH_IDS));
    }

    private ExpenseAlreDexBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 10 is the number of local observable ids that updateRegistration may use, matching cases
        // 0 to 9 in onFieldChange.
        super(bindingComponent, root, 10, ((BottomSlideScrollView) (bindings[1])), ((LinearLayout) (bindings[17])), ((AlreDexMetadataBinding4) (bindings[13])), ((CircularProgressButton) (bindings[6])), ((RelativeLayout) (bindings[5])), ((CircularProgressButton) (bindings[7])), ((FrameLayout) (bindings[15])), ((BoxTextView) (bindings[9])), ((BottomSlideContentLayout) (bindings[16])), ((View) (bindings[18])), ((FrameLayout) (bindings[19])), ((AlreDexMetadataBindingBase2) (bindings[14])), ((ProgressTextBaseBinding) (bindings[12])), ((BottomSlideLayout) (bindings[0])), ((ViewSwitcher) (bindings[10])));
        this.mDirtyFlags = -1;
        this.bottomSlideScrollView.setTag(null);
        // Makes this binding the container of the detailed include, so that the child's rebind
        // requests are routed through this binding.
        setContainedBinding(this.alreDexDetailedLayout);
        this.firstButton.setTag(null);
        this.buttonContainer.setTag(null);
        this.secondButton.setTag(null);
        this.boxTextView.setTag(null);
        this.mboundView10 = ((ImageButton) (bindings[11]));
        this.mboundView10.setTag(null);
        ((LinearLayout) (bindings[2])).setTag(null);
        this.mboundView3 = ((TextView) (bindings[3]));
        this.mboundView3.setTag(null);
        this.mboundView4 = ((RelativeLayout) (bindings[4]));
        this.mboundView4.setTag(null);
        this.mboundView8 = ((BoxLayout) (bindings[8]));
        this.mboundView8.setTag(null);
        setContainedBinding(this.alreDexSimpleLayout);
        setContainedBinding(this.alreDexProgressLayout);
        this.bottomSlideLayout.setTag(null);
        this.viewSwitcher.setTag(null);
        setRootTag(root);
        // Each callback carries the number that its onClick case tests; the callbacks are attached
        // to views only when bit 0x1000 is set.
        this.mCallback4 = new ClickListener(this, 4);
        this.mCallback1 = new ClickListener(this, 1);
        this.mCallback3 = new ClickListener(this, 3);
        this.mCallback2 = new ClickListener(this, 2);
        // Replaces the all-ones flags set above with 0x1000 and invalidates the three children, so
        // the first pass binds everything.
        invalidateAll();
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.alreDexProgressLayout.setLifecycleOwner(lifecycleOwner);
        this.alreDexDetailedLayout.setLifecycleOwner(lifecycleOwner);
        this.alreDexSimpleLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (alreDexProgressLayout.hasPendingBindings()) {
            return true;
        }
        if (alreDexDetailedLayout.hasPendingBindings()) {
            return true;
        }
        if (alreDexSimpleLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x1000 on its own forces every block of executeBindings to run, because every
            // mask tested there includes it.
            mDirtyFlags = 4096;
        }
        alreDexProgressLayout.invalidateAll();
        alreDexDetailedLayout.invalidateAll();
        alreDexSimpleLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the id that the changed observable was registered under; ids 1, 4 and 5
        // are the child bindings. Any other unknown id returns false, so the change is not acted
        // on.
        switch (localFieldId) {
            case 0:
                return onChangeSecondaryInfoViewModelExtraHeader((ObservableField<String>) object, fieldId);
            case 1:
                return onChangeAlreDexSimpleLayout((AlreDexMetadataBindingBase2) object, fieldId);
            case 2:
                return onChangeSecondaryInfoViewModelExtraIndicatorVisibility((ObservableInt) object, fieldId);
            case 3:
                return onChangeSecondaryInfoViewModelExtraIndicatorLabel((ObservableInt) object, fieldId);
            case 4:
                return onChangeAlreDexProgressLayout((ProgressTextBaseBinding) object, fieldId);
            case 5:
                return onChangeAlreDexDetailedLayout((AlreDexMetadataBinding4) object, fieldId);
            case 6:
                return onChangeSecondaryInfoViewModelExtraLayoutVisibility((ObservableInt) object, fieldId);
            case 7:
                return onChangeScanStateHolderScanState((ObservableField<UpdateEvent>) object, fieldId);
            case 8:
                return onChangeSecondaryInfoViewModelExtraOverlayVisibility((ObservableInt) object, fieldId);
            case 9:
                return onChangeSecondaryInfoViewModelIsSendEnabled((ObservableBoolean) object, fieldId);
            default:
                return false;
        }
    }

    /**
     * fieldId 0 is the id that an observable reports when its whole value changes; any other id is
     * ignored. Example: a new header sets 0x1, which matches the mask 0x1b4d, the mask 0x1801 and
     * the setText block, so only the second button's text is read and set again.
     */
    private boolean onChangeSecondaryInfoViewModelExtraHeader(ObservableField<String> SecondaryInfoViewModelExtraHeader, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x2 appears in none of executeBindings' masks, so a change reported by the simple layout
     * leads to a pass whose only effect is running the children's bindings at the end.
     */
    private boolean onChangeAlreDexSimpleLayout(AlreDexMetadataBindingBase2 AlreDexSimpleLayout, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeSecondaryInfoViewModelExtraIndicatorVisibility(ObservableInt SecondaryInfoViewModelExtraIndicatorVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeSecondaryInfoViewModelExtraIndicatorLabel(ObservableInt SecondaryInfoViewModelExtraIndicatorLabel, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    /**
     * Like 0x2, bit 0x10 selects no block in executeBindings.
     */
    private boolean onChangeAlreDexProgressLayout(ProgressTextBaseBinding AlreDexProgressLayout, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x20 also selects no block in executeBindings.
     */
    private boolean onChangeAlreDexDetailedLayout(AlreDexMetadataBinding4 AlreDexDetailedLayout, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeSecondaryInfoViewModelExtraLayoutVisibility(ObservableInt SecondaryInfoViewModelExtraLayoutVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x80 selects the scan-state read and the reveal animation, both under the mask 0x1480.
     */
    private boolean onChangeScanStateHolderScanState(ObservableField<UpdateEvent> ScanStateHolderScanState, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeSecondaryInfoViewModelExtraOverlayVisibility(ObservableInt SecondaryInfoViewModelExtraOverlayVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeSecondaryInfoViewModelIsSendEnabled(ObservableBoolean SecondaryInfoViewModelIsSendEnabled, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x200;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Each branch sets its variable's bit, notifies property observers using the same variable
        // id, and requests a rebind. Returning false tells the caller that the id is not a
        // variable of this layout.
        boolean variableSet = true;
        // variable 3 is the scan state holder, variable 4 the secondary info view model
        if (3 == variableId) {
            this.mScanStateHolder = ((ScanStateHolder) (variable));
            synchronized (this) {
                mDirtyFlags |= 0x400;
            }
            notifyPropertyChanged(3);
            super.requestRebind();
        } else if (4 == variableId) {
            this.mSecondaryInfoViewModel = ((AlreDexMetadataViewModelWithExtraData) (variable));
            synchronized (this) {
                // Example: setting the view model sets 0x800, which is in every mask from 0x1801
                // through 0x1a00 but not in 0x1480, 0x1400 or 0x1000. So all view-model values are
                // re-read and re-registered, while the animation is not replayed and the listeners
                // are left as they are.
                mDirtyFlags |= 0x800;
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
            // Copying and clearing under the lock means that a change reported during this pass
            // sets a fresh bit for the next pass instead of being lost.
            mDirtyFlags = 0;
        }
        // Both variables are read once into locals, so the whole pass works from one pair even if
        // a setter runs meanwhile.
        ScanStateHolder scanStateHolder = this.mScanStateHolder;
        AlreDexMetadataViewModelWithExtraData secondaryInfoViewModel = this.mSecondaryInfoViewModel;
        // Each value stays null, 0 or false when its variable or observable is null; a visibility
        // of 0 is View.VISIBLE, so those views are shown.
        ObservableField<UpdateEvent> scanStateHolderScanState = null;
        UpdateEvent scanStateHolderScanStateGet = null;
        ObservableField<String> secondaryInfoViewModelExtraHeader = null;
        String secondaryInfoViewModelExtraHeaderGet = null;
        ObservableInt secondaryInfoViewModelExtraIndicatorVisibility = null;
        int secondaryInfoViewModelExtraIndicatorVisibilityGet = 0;
        ObservableInt secondaryInfoViewModelExtraIndicatorLabel = null;
        int secondaryInfoViewModelExtraIndicatorLabelGet = 0;
        ObservableInt secondaryInfoViewModelExtraLayoutVisibility = null;
        int secondaryInfoViewModelExtraLayoutVisibilityGet = 0;
        ObservableInt secondaryInfoViewModelExtraOverlayVisibility = null;
        int secondaryInfoViewModelExtraOverlayVisibilityGet = 0;
        String secondaryInfoViewModelTitle = null;
        ObservableBoolean secondaryInfoViewModelIsSendEnabled = null;
        boolean secondaryInfoViewModelIsSendEnabledGet = false;
        // Runs when the scan state field changed, when the holder was replaced, or when everything
        // was invalidated.
        if ((dirtyFlags & 0x1480L) != 0) {
            if (scanStateHolder != null) {
                scanStateHolderScanState = scanStateHolder.getScanState();
            }
            // Moves the listener for id 7 to the holder's current field, or drops it when that
            // field is null, so later changes arrive as onFieldChange case 7.
            updateRegistration(7, scanStateHolderScanState);
            if (scanStateHolderScanState != null) {
                scanStateHolderScanStateGet = scanStateHolderScanState.get();
            }
        }
        // 0x1b4d is the union of the seven view-model masks below, so this block is skipped when
        // none of them can match.
        if ((dirtyFlags & 0x1b4dL) != 0) {
            if ((dirtyFlags & 0x1801L) != 0) {
                if (secondaryInfoViewModel != null) {
                    secondaryInfoViewModelExtraHeader = secondaryInfoViewModel.extraHeader;
                }
                updateRegistration(0, secondaryInfoViewModelExtraHeader);
                if (secondaryInfoViewModelExtraHeader != null) {
                    secondaryInfoViewModelExtraHeaderGet = secondaryInfoViewModelExtraHeader.get();
                }
            }
            if ((dirtyFlags & 0x1804L) != 0) {
                if (secondaryInfoViewModel != null) {
                    secondaryInfoViewModelExtraIndicatorVisibility = secondaryInfoViewModel.extraIndicatorVisibility;
                }
                updateRegistration(2, secondaryInfoViewModelExtraIndicatorVisibility);
                if (secondaryInfoViewModelExtraIndicatorVisibility != null) {
                    secondaryInfoViewModelExtraIndicatorVisibilityGet = secondaryInfoViewModelExtraIndicatorVisibility.get();
                }
            }
            if ((dirtyFlags & 0x1808L) != 0) {
                if (secondaryInfoViewModel != null) {
                    secondaryInfoViewModelExtraIndicatorLabel = secondaryInfoViewModel.extraIndicatorLabel;
                }
                updateRegistration(3, secondaryInfoViewModelExtraIndicatorLabel);
                if (secondaryInfoViewModelExtraIndicatorLabel != null) {
                    secondaryInfoViewModelExtraIndicatorLabelGet = secondaryInfoViewModelExtraIndicatorLabel.get();
                }
            }
            if ((dirtyFlags & 0x1840L) != 0) {
                if (secondaryInfoViewModel != null) {
                    secondaryInfoViewModelExtraLayoutVisibility = secondaryInfoViewModel.extraLayoutVisibility;
                }
                updateRegistration(6, secondaryInfoViewModelExtraLayoutVisibility);
                if (secondaryInfoViewModelExtraLayoutVisibility != null) {
                    secondaryInfoViewModelExtraLayoutVisibilityGet = secondaryInfoViewModelExtraLayoutVisibility.get();
                }
            }
            if ((dirtyFlags & 0x1900L) != 0) {
                if (secondaryInfoViewModel != null) {
                    secondaryInfoViewModelExtraOverlayVisibility = secondaryInfoViewModel.extraOverlayVisibility;
                }
                updateRegistration(8, secondaryInfoViewModelExtraOverlayVisibility);
                if (secondaryInfoViewModelExtraOverlayVisibility != null) {
                    secondaryInfoViewModelExtraOverlayVisibilityGet = secondaryInfoViewModelExtraOverlayVisibility.get();
                }
            }
            // The title is read without being registered, so a change to it shows only when the
            // view model is set again or everything is invalidated.
            if ((dirtyFlags & 0x1800L) != 0) {
                if (secondaryInfoViewModel != null) {
                    secondaryInfoViewModelTitle = secondaryInfoViewModel.getTitle().get();
                }
            }
            if ((dirtyFlags & 0x1a00L) != 0) {
                if (secondaryInfoViewModel != null) {
                    secondaryInfoViewModelIsSendEnabled = secondaryInfoViewModel.isSendEnabled;
                }
                updateRegistration(9, secondaryInfoViewModelIsSendEnabled);
                if (secondaryInfoViewModelIsSendEnabled != null) {
                    secondaryInfoViewModelIsSendEnabledGet = secondaryInfoViewModelIsSendEnabled.get();
                }
            }
        }
        // The overlay visibility value drives both the scroll view and the button container, so
        // this pass gives them the same visibility.
        if ((dirtyFlags & 0x1900L) != 0) {
            {
                this.bottomSlideScrollView.setVisibility(secondaryInfoViewModelExtraOverlayVisibilityGet);
                this.buttonContainer.setVisibility(secondaryInfoViewModelExtraOverlayVisibilityGet);
            }
        }

        // Hands the view model to both included layouts before the executeBindingsOn calls at the
        // end, so they bind with the new model in the same pass.
        if ((dirtyFlags & 0x1800L) != 0) {
            {
                this.alreDexDetailedLayout.setViewModel(secondaryInfoViewModel);
                BindingAdapters.setText(this.mboundView3, secondaryInfoViewModelTitle);
                this.alreDexSimpleLayout.setViewModel(secondaryInfoViewModel);
            }
        }

        // Listeners are attached only on full invalidation; because onClick reads
        // mSecondaryInfoViewModel when a click happens, replacing the view model needs no
        // re-attach.
        if ((dirtyFlags & 0x1000L) != 0) {
            {
                // registered listeners;
                this.firstButton.setOnClickListener(mCallback1);
                this.secondButton.setOnClickListener(mCallback2);
                this.mboundView10.setOnClickListener(mCallback4);
                this.mboundView8.setOnClickListener(mCallback3);
            }
        }

        if ((dirtyFlags & 0x1801L) != 0) {
            {
                BindingAdapters.setText(this.secondButton, secondaryInfoViewModelExtraHeaderGet);
            }
        }
        if ((dirtyFlags & 0x1808L) != 0) {
            {
                this.boxTextView.setText(secondaryInfoViewModelExtraIndicatorLabelGet);
            }
        }

        if ((dirtyFlags & 0x1480L) != 0) {
            // Receives null when the holder or its scan state field is null.
            ScanRevealAnimator.playRevealAnimation(this.mboundView10, scanStateHolderScanStateGet);
        }
        if ((dirtyFlags & 0x1840L) != 0) {
            this.mboundView4.setVisibility(secondaryInfoViewModelExtraLayoutVisibilityGet);
        }
        if ((dirtyFlags & 0x1a00L) != 0) {
            // The box stays disabled while no view model is set, because the default value is
            // false.
            this.mboundView8.setEnabled(secondaryInfoViewModelIsSendEnabledGet);
        }
        if ((dirtyFlags & 0x1804L) != 0) {
            // Sets the visibility of the progress include's root view rather than of a view in
            // this layout.
            this.alreDexProgressLayout.getRoot().setVisibility(secondaryInfoViewModelExtraIndicatorVisibilityGet);
        }
        // Only a replaced holder or a full invalidation sends the holder again; scan state changes
        // alone do not.
        if ((dirtyFlags & 0x1400L) != 0) {
            {
                alreDexProgressLayout.setItem(scanStateHolder);
            }
        }
        // Runs each child's bindings last, after the values they need were handed over above.
        executeBindingsOn(alreDexProgressLayout);
        executeBindingsOn(alreDexDetailedLayout);
        executeBindingsOn(alreDexSimpleLayout);
    }

    // callback impls
    @Override
    public final void onClick(int sourceId, View callbackArg_0) {
        // sourceId 1 is firstButton, 2 secondButton, 3 mboundView8 (the type box), 4 mboundView10. Each
        // case reads the field once into a local and does nothing while it is null.
        switch (sourceId) {
            case 1: {
                // localize variables for thread safety
                // secondaryInfoViewModel
                DocumentDetailsViewModel secondaryInfoViewModel = mSecondaryInfoViewModel;
                // secondaryInfoViewModel != null
                boolean secondaryInfoViewModelJavaLangObjectNull = false;
                // secondaryInfoViewModel != null
                secondaryInfoViewModelJavaLangObjectNull = (secondaryInfoViewModel) != (null);
                if (secondaryInfoViewModelJavaLangObjectNull) {
                    {
                        secondaryInfoViewModel.onFirstActionClicked();
                    }
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // secondaryInfoViewModel
                DocumentDetailsViewModel secondaryInfoViewModel = mSecondaryInfoViewModel;
                // secondaryInfoViewModel != null
                boolean secondaryInfoViewModelJavaLangObjectNull = false;
                // secondaryInfoViewModel != null
                secondaryInfoViewModelJavaLangObjectNull = (secondaryInfoViewModel) != (null);
                if (secondaryInfoViewModelJavaLangObjectNull) {
                    {
                        secondaryInfoViewModel.onSecondActionClicked();
                    }
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // viewModel
                AlreDexMetadataViewModel viewModel = mSecondaryInfoViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    {
                        // The box is disabled while isSendEnabled is false, and a disabled view
                        // does not deliver touch clicks.
                        viewModel.onSendClicked();
                    }
                }
                break;
            }
            case 4: {
                // localize variables for thread safety
                // secondaryInfoViewModel
                DocumentDetailsViewModel secondaryInfoViewModel = mSecondaryInfoViewModel;
                // secondaryInfoViewModel != null
                boolean secondaryInfoViewModelJavaLangObjectNull = false;
                // secondaryInfoViewModel != null
                secondaryInfoViewModelJavaLangObjectNull = (secondaryInfoViewModel) != (null);
                if (secondaryInfoViewModelJavaLangObjectNull) {
                    {
                        secondaryInfoViewModel.onScanStatusClicked();
                    }
                }
                break;
            }
        }
    }
    /* flag mapping
    flag 0 (0x1L): secondaryInfoViewModel.extraHeader
    flag 1 (0x2L): alreDexSimpleLayout
    flag 2 (0x4L): secondaryInfoViewModel.extraIndicatorVisibility
    flag 3 (0x8L): secondaryInfoViewModel.extraIndicatorLabel
    flag 4 (0x10L): alreDexProgressLayout
    flag 5 (0x20L): alreDexDetailedLayout
    flag 6 (0x40L): secondaryInfoViewModel.extraLayoutVisibility
    flag 7 (0x80L): scanStateHolder.scanState
    flag 8 (0x100L): secondaryInfoViewModel.extraOverlayVisibility
    flag 9 (0x200L): secondaryInfoViewModel.isSendEnabled
    flag 10 (0x400L): scanStateHolder
    flag 11 (0x800L): secondaryInfoViewModel
    flag 12 (0x1000L): null
    flag mapping end*/
}
