/*
 * Binds a metadata screen to a view model and a scan state holder. That screen is a bottom slide
 * layout with buttons, texts, a status area and three included layouts. setVariable stores either
 * object and sets bit 0x800 or 0x400, observable callbacks come in through onFieldChange and set
 * one bit each from 0x1 to 0x200, and invalidateAll sets 0x1000. executeBindings takes and clears
 * these bits and re-reads only the values whose mask is hit. It writes them into the views, hands
 * the view model or holder to the included bindings and then runs their pending bindings. Clicks
 * on four views go through ClickListener instances into onClick, which calls view model methods.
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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import bindingadapters.BindingAdapters;

import br.com.simplepass.loadingbutton.customViews.CircularProgressButton;

import com.torrinex.blue.expense.R;
import com.torrinex.blue.metadata.content.alredex.main.AlreDexMetadataViewModel;
import com.torrinex.blue.ui.custom.bottomslide.BottomSlideLayout;
import com.torrinex.blue.ui.custom.bottomslide.content.BottomSlideContentLayout;
import com.torrinex.blue.ui.custom.bottomslide.scroll.BottomSlideScrollView;
import com.torrinex.blue.ui.custom.box.BoxLayout;
import com.torrinex.blue.ui.custom.box.BoxTextView;

import listeners.ClickListener;

import app.update.UpdateEvent;

import app.slide.ScanRevealAnimator;
import app.slide.ScanStateHolder;

public class AlreDexMetadataBinding2 extends AlreDexMetadataBinding implements ClickListener.ClickCallback {

    /**
     * Twenty binding slots. The view in slot 2 holds the status include bound to slot 12, and the
     * ViewSwitcher in slot 10 holds the detailed and simple includes bound to slots 13 and 14.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts includedLayouts;
    static {
        includedLayouts = new ViewDataBinding.IncludedLayouts(20);
        includedLayouts.setIncludes(
            2, new String[] {"blue_smartscan_status_layout"}, new int[] {12}, new int[] {R.layout.blue_smartscan_status_layout});
        includedLayouts.setIncludes(
            10, new String[] {"blue_fragment_metadata_alredex_detailed", "blue_fragment_metadata_alredex_simple"}, new int[] {13, 14}, new int[] {R.layout.blue_fragment_metadata_alredex_detailed, R.layout.blue_fragment_metadata_alredex_simple});
    }

    /**
     * Views that have an id but no binding expression; mapBindings finds them by id and puts them
     * in slots 15 to 19.
     */
    @Nullable
    public static final SparseIntArray viewsWithIds;
    static {
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.document_image_holder, 15);
        viewsWithIds.put(R.id.information_holder, 16);
        viewsWithIds.put(R.id.content_layout, 17);
        viewsWithIds.put(R.id.middle_view, 18);
        viewsWithIds.put(R.id.send_btn_parent, 19);
    }

    /**
     * Bits: 0x1 secondaryLabel, 0x2 footerSection, 0x4 bottomVisibility, 0x8 summaryResId, 0x10
     * bottomSection, 0x20 contentSection, 0x40 statusVisibility, 0x80 scanState, 0x100
     * actionVisibility, 0x200 submitEnabled, 0x400 the scanStateHolder variable, 0x800 the
     * viewModel variable, 0x1000 full invalidation. Starts at -1 until the constructor's
     * invalidateAll sets 0x1000.
     */
    public long dirtyFlags = -1L;
    public final ImageButton smartScanButton;
    public final TextView descriptionText;
    public final RelativeLayout statusLayout;
    public final BoxLayout detailsBox;
    /**
     * Each listener carries a source id for onClick: scan 4, action 2, box 3, header 1.
     */
    public final View.OnClickListener scanClickListener;
    public final View.OnClickListener actionClickListener;
    public final View.OnClickListener boxClickListener;
    public final View.OnClickListener headerClickListener;

    public AlreDexMetadataBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // the layout's views are mapped once and handed to the private constructor
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 20, includedLayouts, viewsWithIds));
    }

    private AlreDexMetadataBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        // 10 is the number of observed local fields, matching ids 0 to 9 in onFieldChange. Slots
        // 12, 13 and 14 hold the included bindings, typed as the bottom, content and footer
        // sections.
        super(bindingComponent, root, 10
                , (BottomSlideScrollView) bindings[1]
                , (LinearLayout) bindings[17]
                , (AlreDexMetadataBinding3) bindings[13]
                , (CircularProgressButton) bindings[6]
                , (RelativeLayout) bindings[5]
                , (CircularProgressButton) bindings[7]
                , (FrameLayout) bindings[15]
                , (BoxTextView) bindings[9]
                , (BottomSlideContentLayout) bindings[16]
                , (View) bindings[18]
                , (FrameLayout) bindings[19]
                , (AlreDexMetadataBindingBase2) bindings[14]
                , (ProgressTextBaseBinding) bindings[12]
                , (BottomSlideLayout) bindings[0]
                , (ViewSwitcher) bindings[10]
        );
        this.bottomSlideScroll.setTag(null);
        // Makes the included binding send its rebind requests through this one.
        setContainedBinding(this.contentSection);
        this.submitButton.setTag(null);
        this.actionContainer.setTag(null);
        this.secondaryButton.setTag(null);
        this.summaryText.setTag(null);
        // These views are not passed to the base constructor, so this class keeps them in its own
        // final fields.
        this.smartScanButton = (ImageButton) bindings[11];
        this.smartScanButton.setTag(null);
        LinearLayout mboundView1 = 
 (LinearLayout) bindings[2];
        mboundView1.setTag(null);
        this.descriptionText = (TextView) bindings[3];
        this.descriptionText.setTag(null);
        this.statusLayout = 
 (RelativeLayout) bindings[4];
        this.statusLayout.setTag(null);
        this.detailsBox = (BoxLayout) bindings[8];
        this.detailsBox.setTag(null);
        setContainedBinding(this.footerSection);
        setContainedBinding(this.bottomSection);
        this.bottomSlideLayout.setTag(null);
        this.viewSwitcher.setTag(null);

        // Lets DataBindingUtil.getBinding(root) return this instance.
        root.setTag(R.id.dataBinding, this);
        // The listeners must exist before the first executeBindings, which attaches them when bit
        // 0x1000 is set; invalidateAll below only schedules that pass.
        this.scanClickListener = new ClickListener(this, 4);
        this.actionClickListener = new ClickListener(this, 2);
        this.boxClickListener = new ClickListener(this, 3);
        this.headerClickListener = new ClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // The included bindings get the same owner, so their observation follows the same
        // lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        this.bottomSection.setLifecycleOwner(lifecycleOwner);
        this.contentSection.setLifecycleOwner(lifecycleOwner);
        this.footerSection.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 3 is the id of the scanStateHolder variable, 4 the id of the viewModel variable
        if (3 == variableId) {
            this.mScanStateHolder = (ScanStateHolder) variable;
            {
                synchronized (this) {
                    // 0x400 is in only the masks 0x1480 and 0x1400, so a new holder re-reads just
                    // the scan state and the bottom section's item.
                    dirtyFlags |= 0x400L;
                }
            }
            notifyPropertyChanged(3);
            requestRebind();
        } else 
        if (4 == variableId) {
            this.mViewModel = (AlreDexMetadataViewModel) variable;
            {
                synchronized (this) {
                    // 0x800 is in every mask except 0x1480, 0x1400 and 0x1000, so a new view model
                    // re-reads all its values, re-registers its observables and is handed to the
                    // content and footer sections.
                    dirtyFlags |= 0x800L;
                }
            }
            notifyPropertyChanged(4);
            requestRebind();
        } else {
            // Unknown ids return false, so the caller can tell the layout has no such variable.
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final void onClick(int sourceId, android.view.View callbackArg_0) {
        // viewModel
        AlreDexMetadataViewModel viewModel3 = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        // Source ids follow the listeners attached in executeBindings: 4 from smartScanButton, 2
        // from secondaryButton, 3 from detailsBox and 1 from submitButton. The view model is read
        // once above; when it is null every case does nothing, and an unknown id matches no case.
        switch(sourceId) {
            case 4: {

                viewModelJavaLangObjectNull = (viewModel3) != (null);
                if (viewModelJavaLangObjectNull) {

                    viewModel3.onSmartScanClick();
                }
                break;
            }
            case 2: {

                viewModelJavaLangObjectNull = (viewModel3) != (null);
                if (viewModelJavaLangObjectNull) {

                    viewModel3.onSecondaryClick();
                }
                break;
            }
            case 3: {

                viewModelJavaLangObjectNull = (viewModel3) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel3.onDetailsClick();
                }
                break;
            }
            case 1: {

                viewModelJavaLangObjectNull = (viewModel3) != (null);
                if (viewModelJavaLangObjectNull) {

                    viewModel3.onSubmitClick();
                }
                break;
            }
        }
    }
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The bits are copied and cleared together under the lock, so a change during this
            // pass sets fresh bits and triggers another pass instead of being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        ScanStateHolder scanStateHolder = this.mScanStateHolder;
        com.torrinex.blue.metadata.content.alredex.main.AlreDexMetadataViewModel viewModel = this.mViewModel;
        // When the holder, the view model or an observable is null, these defaults are applied:
        // null text, 0 for ints (0 is View.VISIBLE) and false for the enabled flag.
        java.lang.String androidxDatabindingViewDataBindingSafeUnboxViewModelDescription = null;
        int androidxDatabindingViewDataBindingSafeUnboxViewModelBottomVisibilityGet = 0;
        int viewModelStatusVisibility0 = 0;
        int androidxDatabindingViewDataBindingSafeUnboxViewModelActionVisibilityGet = 0;
        UpdateEvent androidxDatabindingViewDataBindingSafeUnboxScanStateHolderScanStateGet4 = null;
        int androidxDatabindingViewDataBindingSafeUnboxViewModelSummaryResIdGet = 0;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelSubmitEnabledGet = false;
        androidx.databinding.ObservableInt viewModelStatusVisibility = null;
        java.lang.String androidxDatabindingViewDataBindingSafeUnboxViewModelSecondaryLabelGet = null;
        androidx.databinding.ObservableInt viewModelSummaryResId = null;
        androidx.databinding.ObservableInt viewModelActionVisibility = null;
        androidx.databinding.ObservableBoolean viewModelSubmitEnabled = null;
        androidx.databinding.ObservableInt viewModelBottomVisibility = null;
        androidx.databinding.ObservableField<UpdateEvent> scanStateHolderScanState = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelSecondaryLabel = null;

        if ((dirtyFlags & 0x1480L) != 0) {



                if (scanStateHolder != null) {
                    // read scanStateHolder.scanState
                    scanStateHolderScanState = scanStateHolder.getScanState();
                }
                // Registering null when there is no holder or field drops the listener on the
                // previous observable, so a replaced holder stops triggering rebinds; each
                // updateRegistration below works the same way.
                updateRegistration(7, scanStateHolderScanState);


                if (scanStateHolderScanState != null) {
                    // read scanStateHolder.scanState.get()
                    androidxDatabindingViewDataBindingSafeUnboxScanStateHolderScanStateGet4 = scanStateHolderScanState.get();
                }
        }
        if ((dirtyFlags & 0x1801L) != 0) {



                if (viewModel != null) {
                    // read viewModel.secondaryLabel
                    viewModelSecondaryLabel = viewModel.secondaryLabel;
                }
                updateRegistration(0, viewModelSecondaryLabel);


                if (viewModelSecondaryLabel != null) {
                    // read viewModel.secondaryLabel.get()
                    androidxDatabindingViewDataBindingSafeUnboxViewModelSecondaryLabelGet = viewModelSecondaryLabel.get();
                }
        }
        if ((dirtyFlags & 0x1804L) != 0) {



                if (viewModel != null) {
                    // read viewModel.bottomVisibility
                    viewModelBottomVisibility = viewModel.bottomVisibility;
                }
                updateRegistration(2, viewModelBottomVisibility);


                if (viewModelBottomVisibility != null) {
                    // read viewModel.bottomVisibility.get()
                    androidxDatabindingViewDataBindingSafeUnboxViewModelBottomVisibilityGet = viewModelBottomVisibility.get();
                }
        }
        if ((dirtyFlags & 0x1808L) != 0) {



                if (viewModel != null) {
                    // read viewModel.summaryResId
                    viewModelSummaryResId = viewModel.summaryResId;
                }
                updateRegistration(3, viewModelSummaryResId);


                if (viewModelSummaryResId != null) {
                    // read viewModel.summaryResId.get()
                    androidxDatabindingViewDataBindingSafeUnboxViewModelSummaryResIdGet = viewModelSummaryResId.get();
                }
        }
        if ((dirtyFlags & 0x1840L) != 0) {



                if (viewModel != null) {
                    // read viewModel.statusVisibility
                    viewModelStatusVisibility = viewModel.statusVisibility;
                }
                updateRegistration(6, viewModelStatusVisibility);


                if (viewModelStatusVisibility != null) {
                    // read viewModel.statusVisibility.get()
                    viewModelStatusVisibility0 = viewModelStatusVisibility.get();
                }
        }
        if ((dirtyFlags & 0x1900L) != 0) {


                if (viewModel != null) {
                    // read viewModel.actionVisibility
                    viewModelActionVisibility = viewModel.actionVisibility;
                }
                updateRegistration(8, viewModelActionVisibility);


                if (viewModelActionVisibility != null) {
                    // read viewModel.actionVisibility.get()
                    androidxDatabindingViewDataBindingSafeUnboxViewModelActionVisibilityGet = viewModelActionVisibility.get();
                }
        }
        // description comes from a plain getter, not an observable, so the text refreshes only
        // when the view model is set again or invalidateAll runs (mask 0x1800). Changing it inside
        // the same view model does not update descriptionText.
        if ((dirtyFlags & 0x1800L) != 0) {


                if (viewModel != null) {
                    // read viewModel.description
                    androidxDatabindingViewDataBindingSafeUnboxViewModelDescription = viewModel.getDescription();
                }
        }
        if ((dirtyFlags & 0x1a00L) != 0) {



                if (viewModel != null) {
                    // read viewModel.submitEnabled
                    viewModelSubmitEnabled = viewModel.submitEnabled;
                }
                updateRegistration(9, viewModelSubmitEnabled);


                if (viewModelSubmitEnabled != null) {
                    // read viewModel.submitEnabled.get()
                    androidxDatabindingViewDataBindingSafeUnboxViewModelSubmitEnabledGet = viewModelSubmitEnabled.get();
                }
        }

        if ((dirtyFlags & 0x1900L) != 0) {

            // One value drives two views: actionVisibility sets both the scroll view and the
            // action container.
            this.bottomSlideScroll.setVisibility(androidxDatabindingViewDataBindingSafeUnboxViewModelActionVisibilityGet);
            this.actionContainer.setVisibility(androidxDatabindingViewDataBindingSafeUnboxViewModelActionVisibilityGet);
        }
        if ((dirtyFlags & 0x1800L) != 0) {

            // The same view model goes to the content and footer includes; the executeBindingsOn
            // calls at the end apply it there.
            this.contentSection.setViewModel(viewModel);
            BindingAdapters.setText(this.descriptionText, androidxDatabindingViewDataBindingSafeUnboxViewModelDescription);
            this.footerSection.setViewModel(viewModel);
        }
        if ((dirtyFlags & 0x1000L) != 0) {

            // Listeners are attached only on full invalidation, which the constructor triggers. A
            // new view model needs no new listeners because onClick reads mViewModel at click
            // time.
            this.submitButton.setOnClickListener(this.headerClickListener);
            this.secondaryButton.setOnClickListener(this.actionClickListener);
            this.smartScanButton.setOnClickListener(this.scanClickListener);
            this.detailsBox.setOnClickListener(this.boxClickListener);
        }
        if ((dirtyFlags & 0x1801L) != 0) {

            BindingAdapters.setText(this.secondaryButton, androidxDatabindingViewDataBindingSafeUnboxViewModelSecondaryLabelGet);
        }
        if ((dirtyFlags & 0x1808L) != 0) {

            this.summaryText.setText(androidxDatabindingViewDataBindingSafeUnboxViewModelSummaryResIdGet);
        }
        if ((dirtyFlags & 0x1480L) != 0) {

            // Runs when scanState changes, when the holder is replaced or on invalidation; with no
            // holder or no state it receives null.
            ScanRevealAnimator.playRevealAnimation(this.smartScanButton, androidxDatabindingViewDataBindingSafeUnboxScanStateHolderScanStateGet4);
        }
        if ((dirtyFlags & 0x1840L) != 0) {

            this.statusLayout.setVisibility(viewModelStatusVisibility0);
        }
        if ((dirtyFlags & 0x1a00L) != 0) {

            // detailsBox's enabled state follows submitEnabled, so it is disabled while that value
            // is false or absent.
            this.detailsBox.setEnabled(androidxDatabindingViewDataBindingSafeUnboxViewModelSubmitEnabledGet);
        }
        if ((dirtyFlags & 0x1804L) != 0) {

            // Example: bottomVisibility.set(...) notifies with field id 0,
            // onChangeViewModelBottomVisibility sets 0x4, and 0x4 matches only the mask 0x1804, so
            // this is the only view written in that pass.
            this.bottomSection.getRoot().setVisibility(androidxDatabindingViewDataBindingSafeUnboxViewModelBottomVisibilityGet);
        }
        if ((dirtyFlags & 0x1400L) != 0) {

            // The bottom section receives the holder, not the view model.
            this.bottomSection.setItem(scanStateHolder);
        }
    // The includes run after their variables are set above, so they bind against the current view
    // model and holder. They run on every pass, whichever bits were set.
    executeBindingsOn(this.bottomSection);
    executeBindingsOn(this.contentSection);
    executeBindingsOn(this.footerSection);
    }
    @Override
    public boolean hasPendingBindings() {
        // This binding's own bits are checked under the lock; the included bindings are asked
        // outside it.
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (this.bottomSection.hasPendingBindings()) {
            return true;
        }
        if (this.contentSection.hasPendingBindings()) {
            return true;
        }
        if (this.footerSection.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigns rather than ORs, since 0x1000 is in every mask. Each include is invalidated
            // too, so all of them refresh in the same pass.
            this.dirtyFlags = 0x1000L;
        }
        this.bottomSection.invalidateAll();
        this.contentSection.invalidateAll();
        this.footerSection.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, @Nullable Object object, int mappedFieldId) {
        boolean returnValue = false;
        // localFieldId is the id passed to updateRegistration: 0 secondaryLabel, 2
        // bottomVisibility, 3 summaryResId, 6 statusVisibility, 7 scanState, 8 actionVisibility, 9
        // submitEnabled. Ids 1, 4 and 5 take the footer, bottom and content includes. A true
        // result makes the base class request a rebind.
        switch(localFieldId) {
            case 0 :
                returnValue = onChangeViewModelSecondaryLabel((androidx.databinding.ObservableField<java.lang.String>) object, mappedFieldId);
                break;
            case 1 :
                returnValue = onChangeFooterSection((AlreDexMetadataBindingBase2) object, mappedFieldId);
                break;
            case 2 :
                returnValue = onChangeViewModelBottomVisibility((androidx.databinding.ObservableInt) object, mappedFieldId);
                break;
            case 3 :
                returnValue = onChangeViewModelSummaryResId((androidx.databinding.ObservableInt) object, mappedFieldId);
                break;
            case 4 :
                returnValue = onChangeBottomSection((ProgressTextBaseBinding) object, mappedFieldId);
                break;
            case 5 :
                returnValue = onChangeContentSection((AlreDexMetadataBinding3) object, mappedFieldId);
                break;
            case 6 :
                returnValue = onChangeViewModelStatusVisibility((androidx.databinding.ObservableInt) object, mappedFieldId);
                break;
            case 7 :
                returnValue = onChangeScanStateHolderScanState((androidx.databinding.ObservableField<UpdateEvent>) object, mappedFieldId);
                break;
            case 8 :
                returnValue = onChangeViewModelActionVisibility((androidx.databinding.ObservableInt) object, mappedFieldId);
                break;
            case 9 :
                returnValue = onChangeViewModelSubmitEnabled((androidx.databinding.ObservableBoolean) object, mappedFieldId);
                break;
        }
        return returnValue;
    }
    private boolean onChangeViewModelSecondaryLabel(androidx.databinding.ObservableField<java.lang.String> mViewModelSecondaryLabel, int fieldId) {
        switch(fieldId) {
            // 0: the whole observable changed
            case 0: {
                synchronized(this) {
                    this.dirtyFlags |= 0x1L;
                }
                return true;
                }

        }
        // Other field ids return false and cause no rebind; the handlers below follow the same
        // rule.
        return false;
    }
    private boolean onChangeFooterSection(AlreDexMetadataBindingBase2 mFooterSection, int fieldId) {
        switch(fieldId) {
            // No mask in executeBindings tests 0x2 (nor 0x10 or 0x20) by itself, so a pass caused
            // only by this bit writes no views here and only runs the executeBindingsOn calls.
            case 0: {
                synchronized(this) {
                    this.dirtyFlags |= 0x2L;
                }
                return true;
                }

        }
        return false;
    }
    private boolean onChangeViewModelBottomVisibility(androidx.databinding.ObservableInt mViewModelBottomVisibility, int fieldId) {
        switch(fieldId) {
            case 0: {
                synchronized(this) {
                    this.dirtyFlags |= 0x4L;
                }
                return true;
                }

        }
        return false;
    }
    private boolean onChangeViewModelSummaryResId(androidx.databinding.ObservableInt mViewModelSummaryResId, int fieldId) {
        switch(fieldId) {
            case 0: {
                synchronized(this) {
                    this.dirtyFlags |= 0x8L;
                }
                return true;
                }

        }
        return false;
    }
    private boolean onChangeBottomSection(ProgressTextBaseBinding mBottomSection, int fieldId) {
        switch(fieldId) {
            case 0: {
                synchronized(this) {
                    this.dirtyFlags |= 0x10L;
                }
                return true;
                }

        }
        return false;
    }
    private boolean onChangeContentSection(AlreDexMetadataBinding3 mContentSection, int fieldId) {
        switch(fieldId) {
            case 0: {
                synchronized(this) {
                    this.dirtyFlags |= 0x20L;
                }
                return true;
                }

        }
        return false;
    }
    private boolean onChangeViewModelStatusVisibility(androidx.databinding.ObservableInt mViewModelStatusVisibility, int fieldId) {
        switch(fieldId) {
            case 0: {
                synchronized(this) {
                    this.dirtyFlags |= 0x40L;
                }
                return true;
                }

        }
        return false;
    }
    private boolean onChangeScanStateHolderScanState(androidx.databinding.ObservableField<UpdateEvent> mScanStateHolderScanState, int fieldId) {
        switch(fieldId) {
            case 0: {
                synchronized(this) {
                    this.dirtyFlags |= 0x80L;
                }
                return true;
                }

        }
        return false;
    }
    private boolean onChangeViewModelActionVisibility(androidx.databinding.ObservableInt mViewModelActionVisibility, int fieldId) {
        switch(fieldId) {
            case 0: {
                synchronized(this) {
                    this.dirtyFlags |= 0x100L;
                }
                return true;
                }

        }
        return false;
    }
    private boolean onChangeViewModelSubmitEnabled(androidx.databinding.ObservableBoolean mViewModelSubmitEnabled, int fieldId) {
        switch(fieldId) {
            case 0: {
                synchronized(this) {
                    this.dirtyFlags |= 0x200L;
                }
                return true;
                }

        }
        return false;
    }
}
