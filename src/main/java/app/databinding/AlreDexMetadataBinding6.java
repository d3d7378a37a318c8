/*
 * Binds a bottom-slide metadata screen to a view model and a scan-state holder, and hosts three
 * included bindings: one inside a linear layout and two inside a view switcher. Observable fields
 * on the view model and the holder are registered under local ids 0 to 9, and a change to any of
 * them sets one dirty bit. setVariable sets 0x400 or 0x800 and invalidateAll sets 0x1000.
 * executeBindings snapshots these bits, re-reads only the values whose masks match, and writes
 * them to the views. It then passes the variables on to the included bindings and runs them. Four
 * click listeners carry source ids 1 to 4 into onClick, which forwards each to a single view-model
 * action.
 */
package app.databinding;

public class AlreDexMetadataBinding6 extends AlreDexMetadataBindingBase implements listeners.ClickListener.ClickCallback {

    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Twenty binding slots in all. Slot 2 contains one included layout bound at slot 12, and
        // slot 10, the switcher, contains two included layouts bound at slots 13 and 14.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(20);
        sIncludes.setIncludes(2
            , new String[]{"blue_smartscan_status_layout"}
            , new int[]{12}
            , new int[]{
                com.torrinex.blue.expense.R.layout.blue_smartscan_status_layout});
        sIncludes.setIncludes(10
            , new String[]{"blue_fragment_metadata_alredex_detailed_se", "blue_fragment_metadata_alredex_simple"}
            , new int[]{13, 14}
            , new int[]{
                com.torrinex.blue.expense.R.layout.blue_fragment_metadata_alredex_detailed_se,
                com.torrinex.blue.expense.R.layout.blue_fragment_metadata_alredex_simple});
        // Slots 15 to 19 are views located by id that take part in no binding expression; they are
        // only passed to the base class.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.torrinex.blue.expense.R.id.document_image_holder, 15);
        sViewsWithIds.put(com.torrinex.blue.expense.R.id.information_holder, 16);
        sViewsWithIds.put(com.torrinex.blue.expense.R.id.content_layout, 17);
        sViewsWithIds.put(com.torrinex.blue.expense.R.id.middle_view, 18);
        sViewsWithIds.put(com.torrinex.blue.expense.R.id.send_btn_parent, 19);
    }
    // views
    public final android.widget.ImageButton left;
    public final android.widget.TextView right;
    public final android.widget.RelativeLayout progressLayout;
    public final com.torrinex.blue.ui.custom.box.BoxLayout boxLayout;
    // listeners
    public final android.view.View.OnClickListener boxClickListener;
    public final android.view.View.OnClickListener headerClickListener;
    public final android.view.View.OnClickListener actionClickListener;
    public final android.view.View.OnClickListener footerClickListener;

    /**
     * Bits 0x1 to 0x200 follow local field ids 0 to 9 in order (bit = 1 << id), 0x400 marks a new
     * scan-state holder, 0x800 a new view model and 0x1000 a full invalidation. The constructor's
     * invalidateAll replaces the initial -1.
     */
    public long mDirtyFlags = -1L;

    public AlreDexMetadataBinding6(@androidx.annotation.NonNull androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull android.view.View root) {
        // mapBindings fills twenty slots, resolving included layouts through sIncludes and id-only
        // views through sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    private AlreDexMetadataBinding6(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, java.lang.Object[] bindings) {
        // The 10 is the number of local field ids, 0 to 9, used by onFieldChange and
        // updateRegistration.
        super(bindingComponent, root, 10
            , (com.torrinex.blue.ui.custom.bottomslide.scroll.BottomSlideScrollView) bindings[1]
            , (android.widget.LinearLayout) bindings[17]
            , (app.databinding.AbstractAlreDexMetadataBinding) bindings[13]
            , (br.com.simplepass.loadingbutton.customViews.CircularProgressButton) bindings[6]
            , (android.widget.RelativeLayout) bindings[5]
            , (br.com.simplepass.loadingbutton.customViews.CircularProgressButton) bindings[7]
            , (android.widget.FrameLayout) bindings[15]
            , (com.torrinex.blue.ui.custom.box.BoxTextView) bindings[9]
            , (com.torrinex.blue.ui.custom.bottomslide.content.BottomSlideContentLayout) bindings[16]
            , (android.view.View) bindings[18]
            , (android.widget.FrameLayout) bindings[19]
            , (app.databinding.AlreDexMetadataBindingBase2) bindings[14]
            , (app.databinding.ProgressTextBaseBinding) bindings[12]
            , (com.torrinex.blue.ui.custom.bottomslide.BottomSlideLayout) bindings[0]
            , (android.widget.ViewSwitcher) bindings[10]
            );
        this.scrollView.setTag(null);
        // Links the included binding to this one as its container; detailed and smartscanstatus
        // are linked the same way below.
        setContainedBinding(this.simple);
        this.submitButton.setTag(null);
        this.buttonLayout.setTag(null);
        this.secondaryButton.setTag(null);
        this.boxText.setTag(null);
        // These four views are kept in fields declared in this class rather than the base class;
        // the linear layout at slot 2 only has its tag cleared and is not kept.
        this.left = (android.widget.ImageButton) bindings[11];
        this.left.setTag(null);
        ((android.widget.LinearLayout) bindings[2]).setTag(null);
        this.right = (android.widget.TextView) bindings[3];
        this.right.setTag(null);
        this.progressLayout = (android.widget.RelativeLayout) bindings[4];
        this.progressLayout.setTag(null);
        this.boxLayout = (com.torrinex.blue.ui.custom.box.BoxLayout) bindings[8];
        this.boxLayout.setTag(null);
        setContainedBinding(this.detailed);
        setContainedBinding(this.smartscanstatus);
        this.bottomSlideLayout.setTag(null);
        this.switcher.setTag(null);
        root.setTag(com.torrinex.blue.expense.R.id.dataBinding, this);
        // listeners
        boxClickListener = new listeners.ClickListener(this, 3);
        headerClickListener = new listeners.ClickListener(this, 1);
        actionClickListener = new listeners.ClickListener(this, 4);
        footerClickListener = new listeners.ClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1000 is part of every mask executeBindings tests, so assigning it instead of
                // OR-ing still reruns every block.
                mDirtyFlags = 0x1000L;
        }
        // Each included binding keeps its own dirty flags, which the assignment above does not
        // touch, so each is invalidated separately.
        smartscanstatus.invalidateAll();
        simple.invalidateAll();
        detailed.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in any included binding counts as pending here, because executeBindings
        // runs all of them.
        if (smartscanstatus.hasPendingBindings()) {
            return true;
        }
        if (simple.hasPendingBindings()) {
            return true;
        }
        if (detailed.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable java.lang.Object variable)  {
        // variable id 3: scanStateHolder
        if (3 == variableId) {
            // The holder's bit 0x400 is included only in the scan-state mask 0x1480 and the
            // setItem mask 0x1400.
            this.mScanStateHolder = (app.slide.ScanStateHolder) variable;
            synchronized(this) {
                mDirtyFlags |= 0x400L;
            }
            notifyPropertyChanged(3);
            requestRebind();
        }
        // variable id 4: viewModel
        else {
            // Any id other than 3 or 4 returns false without touching state.
            if (4 != variableId) {
                return false;
            }
            // Bit 0x800 is in every view-model mask but not in 0x1480, 0x1400 or 0x1000. A new
            // view model therefore does not re-read the scan state, re-set the status item or
            // reattach listeners.
            this.mViewModel = (com.torrinex.blue.metadata.content.alredex.se.AlreDexMetadataViewModelSe) variable;
            synchronized(this) {
                mDirtyFlags |= 0x800L;
            }
            notifyPropertyChanged(4);
            requestRebind();
        }
        return true;
    }

    @Override
    public void setLifecycleOwner(@androidx.annotation.Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Passes the owner on so the included bindings observe with the same lifecycle as this
        // one.
        super.setLifecycleOwner(lifecycleOwner);
        smartscanstatus.setLifecycleOwner(lifecycleOwner);
        simple.setLifecycleOwner(lifecycleOwner);
        detailed.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, java.lang.Object object, int fieldId) {
        // localFieldId selects which tracked object changed, 0 to 9, and each handler sets bit 1
        // << localFieldId; an unknown id returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelSecondaryText((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeDetailed((app.databinding.AlreDexMetadataBindingBase2) object, fieldId);
            case 2 :
                return onChangeViewModelSmartScanVisibility((androidx.databinding.ObservableInt) object, fieldId);
            case 3 :
                return onChangeViewModelBoxTextResId((androidx.databinding.ObservableInt) object, fieldId);
            case 4 :
                return onChangeSmartscanstatus((app.databinding.ProgressTextBaseBinding) object, fieldId);
            case 5 :
                return onChangeSimple((app.databinding.AbstractAlreDexMetadataBinding) object, fieldId);
            case 6 :
                return onChangeViewModelProgressVisibility((androidx.databinding.ObservableInt) object, fieldId);
            case 7 :
                return onChangeScanStateHolderScanState((androidx.databinding.ObservableField<app.update.UpdateEvent>) object, fieldId);
            case 8 :
                return onChangeViewModelContentVisibility((androidx.databinding.ObservableInt) object, fieldId);
            case 9 :
                return onChangeViewModelBoxEnabled((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelSecondaryText(androidx.databinding.ObservableField<java.lang.String> ViewModelSecondaryText, int fieldId) {
        switch (fieldId) {
            // Only whole-object notifications (BR._all) set the bit; any other property id returns
            // false and schedules nothing. The nine handlers below follow the same pattern.
            case com.torrinex.blue.expense.BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeDetailed(app.databinding.AlreDexMetadataBindingBase2 Detailed, int fieldId) {
        switch (fieldId) {
            case com.torrinex.blue.expense.BR._all: {
                synchronized(this) {
                        // Bits 0x2, 0x10 and 0x20, set for the included bindings, appear in no
                        // mask in executeBindings. They only trigger a rebind, whose last lines
                        // run the included bindings whatever bits are set.
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeViewModelSmartScanVisibility(androidx.databinding.ObservableInt ViewModelSmartScanVisibility, int fieldId) {
        switch (fieldId) {
            case com.torrinex.blue.expense.BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeViewModelBoxTextResId(androidx.databinding.ObservableInt ViewModelBoxTextResId, int fieldId) {
        switch (fieldId) {
            case com.torrinex.blue.expense.BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x8L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeSmartscanstatus(app.databinding.ProgressTextBaseBinding Smartscanstatus, int fieldId) {
        switch (fieldId) {
            case com.torrinex.blue.expense.BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x10L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeSimple(app.databinding.AbstractAlreDexMetadataBinding Simple, int fieldId) {
        switch (fieldId) {
            case com.torrinex.blue.expense.BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x20L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeViewModelProgressVisibility(androidx.databinding.ObservableInt ViewModelProgressVisibility, int fieldId) {
        switch (fieldId) {
            case com.torrinex.blue.expense.BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x40L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeScanStateHolderScanState(androidx.databinding.ObservableField<app.update.UpdateEvent> ScanStateHolderScanState, int fieldId) {
        switch (fieldId) {
            case com.torrinex.blue.expense.BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x80L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeViewModelContentVisibility(androidx.databinding.ObservableInt ViewModelContentVisibility, int fieldId) {
        switch (fieldId) {
            case com.torrinex.blue.expense.BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x100L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeViewModelBoxEnabled(androidx.databinding.ObservableBoolean ViewModelBoxEnabled, int fieldId) {
        switch (fieldId) {
            case com.torrinex.blue.expense.BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x200L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Snapshot and clear under the lock, so a change arriving mid-pass sets a fresh bit
            // for the next pass.
            mDirtyFlags = 0;
        }
        app.slide.ScanStateHolder scanStateHolder = mScanStateHolder;
        com.torrinex.blue.metadata.content.alredex.se.AlreDexMetadataViewModelSe viewModel = mViewModel;
        app.update.UpdateEvent scanStateHolderScanStateGet = null;

        // 0x1480 combines the holder variable, its scanState field and a full invalidation; a new
        // view model alone skips this block.
        if ((dirtyFlags & 0x1480L) != 0) {
                androidx.databinding.ObservableField<app.update.UpdateEvent> scanStateHolderScanState = null;
                if (scanStateHolder != null) {
                    // read scanStateHolder.scanState
                    scanStateHolderScanState = scanStateHolder.scanState;
                }
                // Points local id 7 at the current holder's scanState, replacing the registration
                // left by an earlier holder, or clearing it when there is no holder.
                updateRegistration(7, scanStateHolderScanState);
                if (scanStateHolderScanState != null) {
                    // read scanStateHolder.scanState.get()
                    scanStateHolderScanStateGet = scanStateHolderScanState.get();
                }
        }
        java.lang.String viewModelSecondaryTextGet = null;
        int viewModelBoxTextResId = 0;
        int viewModelProgressVisibility = 0;
        java.lang.String viewModelTitle = null;
        boolean viewModelBoxEnabledGet = false;
        int viewModelSmartScanVisibility = 0;
        int viewModelContentVisibility = 0;

        // 0x1b4d is the union of the seven view-model masks below (0x1801, 0x1804, 0x1808, 0x1840,
        // 0x1900, 0x1800, 0x1a00), so a change to the scan state alone (0x80) skips the whole
        // group.
        if ((dirtyFlags & 0x1b4dL) != 0) {

            // Each inner mask is one field bit plus 0x1800. For example, a secondaryText change
            // sets 0x1, matches only 0x1801 and updates only secondaryButton's text.
            if ((dirtyFlags & 0x1801L) != 0) {
                    androidx.databinding.ObservableField<java.lang.String> viewModelSecondaryText = null;
                    if (viewModel != null) {
                        // read viewModel.secondaryText
                        viewModelSecondaryText = viewModel.secondaryText;
                    }
                    // Re-registering on every matching pass moves the listener to the current view
                    // model's field after setVariable replaces the model.
                    updateRegistration(0, viewModelSecondaryText);
                    if (viewModelSecondaryText != null) {
                        viewModelSecondaryTextGet = viewModelSecondaryText.get();
                    }
            }
            if ((dirtyFlags & 0x1804L) != 0) {
                    androidx.databinding.ObservableInt smartScanVisibility = null;
                    if (viewModel != null) {
                        // read viewModel.smartScanVisibility
                        smartScanVisibility = viewModel.smartScanVisibility;
                    }
                    updateRegistration(2, smartScanVisibility);
                    if (smartScanVisibility != null) {
                        viewModelSmartScanVisibility = smartScanVisibility.get();
                    }
            }
            if ((dirtyFlags & 0x1808L) != 0) {
                    androidx.databinding.ObservableInt boxTextResId = null;
                    if (viewModel != null) {
                        // read viewModel.boxTextResId
                        boxTextResId = viewModel.boxTextResId;
                    }
                    updateRegistration(3, boxTextResId);
                    if (boxTextResId != null) {
                        viewModelBoxTextResId = boxTextResId.get();
                    }
            }
            if ((dirtyFlags & 0x1840L) != 0) {
                    androidx.databinding.ObservableInt progressVisibility = null;
                    if (viewModel != null) {
                        // read viewModel.progressVisibility
                        progressVisibility = viewModel.progressVisibility;
                    }
                    updateRegistration(6, progressVisibility);
                    if (progressVisibility != null) {
                        viewModelProgressVisibility = progressVisibility.get();
                    }
            }
            // contentVisibility is local id 8, bit 0x100, so mask 0x1900 is that bit plus a new
            // view model or a full invalidation.
            if ((dirtyFlags & 0x1900L) != 0) {
                    androidx.databinding.ObservableInt contentVisibility = null;
                    if (viewModel != null) {
                        // read viewModel.contentVisibility
                        contentVisibility = viewModel.contentVisibility;
                    }
                    updateRegistration(8, contentVisibility);
                    if (contentVisibility != null) {
                        viewModelContentVisibility = contentVisibility.get();
                    }
            }
            // title is read without updateRegistration, so the right text view's title is
            // refreshed only by a new view model or invalidateAll.
            if ((dirtyFlags & 0x1800L) != 0 && viewModel != null) {
                    // read viewModel.title
                    viewModelTitle = viewModel.getTitle().get();
            }
            // 0x1a00 is bit 0x200 for boxEnabled plus 0x1800; without a view model the flag stays
            // false.
            if ((dirtyFlags & 0x1a00L) != 0) {
                    androidx.databinding.ObservableBoolean boxEnabled = null;
                    if (viewModel != null) {
                        // read viewModel.boxEnabled
                        boxEnabled = viewModel.boxEnabled;
                    }
                    updateRegistration(9, boxEnabled);
                    if (boxEnabled != null) {
                        viewModelBoxEnabledGet = boxEnabled.get();
                    }
            }
        }
        // One int drives both the scroll view and the button layout. With no view model it stays
        // 0, which setVisibility treats as View.VISIBLE.
        if ((dirtyFlags & 0x1900L) != 0) {
            this.scrollView.setVisibility(viewModelContentVisibility);
            this.buttonLayout.setVisibility(viewModelContentVisibility);
        }
        // The included bindings receive the view model here, before executeBindingsOn below, so
        // they bind it in this same pass.
        if ((dirtyFlags & 0x1800L) != 0) {
            this.simple.setViewModel(viewModel);
            bindingadapters.BindingAdapters.setText(this.right, viewModelTitle);
            this.detailed.setViewModel(viewModel);
        }
        // Listeners are attached only on a full invalidation; they read mViewModel at click time,
        // so a later setVariable needs no reattachment.
        if ((dirtyFlags & 0x1000L) != 0) {
            this.submitButton.setOnClickListener(headerClickListener);
            this.secondaryButton.setOnClickListener(footerClickListener);
            this.left.setOnClickListener(actionClickListener);
            this.boxLayout.setOnClickListener(boxClickListener);
        }
        if ((dirtyFlags & 0x1801L) != 0) {
            bindingadapters.BindingAdapters.setText(this.secondaryButton, viewModelSecondaryTextGet);
        }
        if ((dirtyFlags & 0x1808L) != 0) {
            // The int is passed as a string resource id, not as text.
            this.boxText.setText(viewModelBoxTextResId);
        }
        if ((dirtyFlags & 0x1480L) != 0) {
            // The left button's scan-state handling receives the holder's current UpdateEvent, or
            // null when the holder or its field is absent.
            app.slide.ScanRevealAnimator.setScanState(this.left, scanStateHolderScanStateGet);
        }
        if ((dirtyFlags & 0x1840L) != 0) {
            this.progressLayout.setVisibility(viewModelProgressVisibility);
        }
        if ((dirtyFlags & 0x1a00L) != 0) {
            this.boxLayout.setEnabled(viewModelBoxEnabledGet);
        }
        if ((dirtyFlags & 0x1804L) != 0) {
            // Visibility is applied to the included status layout's root view, not to a view of
            // this layout.
            this.smartscanstatus.getRoot().setVisibility(viewModelSmartScanVisibility);
        }
        if ((dirtyFlags & 0x1400L) != 0) {
            // setItem runs only for a new holder or a full invalidation; a scanState change alone
            // (0x80) does not call it.
            this.smartscanstatus.setItem(scanStateHolder);
        }
        // Included bindings run last, after their variables were set above, on every pass whatever
        // bits were set.
        executeBindingsOn(this.smartscanstatus);
        executeBindingsOn(this.simple);
        executeBindingsOn(this.detailed);
    }
    // callback impls
    @Override
    public final void onClick(int sourceId , android.view.View callbackArg_0) {
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        com.torrinex.blue.metadata.content.alredex.se.AlreDexMetadataViewModelSe viewModel = mViewModel;

        // Each branch reads mViewModel at click time; with no view model, or an id outside 1 to 4,
        // the click does nothing.
        if (sourceId == 1) {
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {
                    viewModel.toSwitcher();
            }
        }
        else if (sourceId == 2) {
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {
                    viewModel.showFullDetailedTemplate();
            }
        }
        else if (sourceId == 3) {
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {
                    viewModel.clearInput();
            }
        }
        else if (sourceId == 4) {
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {
                    viewModel.showCameraUI();
            }
        }
    }
}
