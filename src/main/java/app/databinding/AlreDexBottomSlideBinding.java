/*
 * Keeps the views of a bottom slide in step with two variables, a scan-state holder and a metadata
 * view model, and sends four click sources back to the view model. Observable changes reach
 * onFieldChange, which only sets bits in mDirtyFlags, while setVariable and invalidateAll set bits
 * and ask for a rebind. executeBindings then takes a snapshot of the bits, reads only the values
 * whose bits are set and writes only the views that depend on them. It then runs the three
 * included bindings, which the parent also invalidates, checks for pending work and gives its
 * lifecycle owner to.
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
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import br.com.simplepass.loadingbutton.customViews.CircularProgressButton;

import bindingadapters.BindingAdapters;
import com.torrinex.blue.expense.R;
import com.torrinex.blue.metadata.content.alredex.no.AlreDexMetadataViewModelNo;
import com.torrinex.blue.ui.custom.bottomslide.BottomSlideLayout;
import com.torrinex.blue.ui.custom.bottomslide.content.BottomSlideContentLayout;
import com.torrinex.blue.ui.custom.bottomslide.scroll.BottomSlideScrollView;
import com.torrinex.blue.ui.custom.box.BoxLayout;
import com.torrinex.blue.ui.custom.box.BoxTextView;
import app.update.UpdateEvent;
import listeners.ClickListener;
import app.slide.ScanRevealAnimator;
import app.slide.ScanStateHolder;

/**
 * Binds the auto-invoice bottom slide to a ScanStateHolder (variable 3) and an
 * AlreDexMetadataViewModelNo (variable 4). Each observable owns one bit in mDirtyFlags. Bit
 * 0x1000 means everything is stale, and every mask in executeBindings contains it, so a full
 * invalidate rewrites every view.
 */
public class AlreDexBottomSlideBinding extends AlreDexBaseBinding implements ClickListener.ClickCallback {

    /**
     * Describes the layouts included into this one: for each host view index, the layout names,
     * the slots their bindings take in the mapped array and their layout ids; 20 is the size of
     * that array, the same count passed to mapBindings.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(20);
        // Index 2 hosts one include whose binding goes into slot 12, the slot the constructor
        // casts to ProgressTextBaseBinding.
        sIncludes.setIncludes(2, 
            new String[] {"blue_smartscan_status_layout"},
            new int[] {12},
            new int[] {R.layout.blue_smartscan_status_layout});
        // The view at index 10 hosts two includes at indices 13 and 14. The constructor casts 13
        // to AlreDexNoBinding and 14 to AlreDexMetadataBindingBase2, so this order must match those casts.
        sIncludes.setIncludes(10, 
            new String[] {"blue_fragment_metadata_alredex_detailed_no", "blue_fragment_metadata_alredex_simple"},
            new int[] {13, 14},
            new int[] {R.layout.blue_fragment_metadata_alredex_detailed_no, R.layout.blue_fragment_metadata_alredex_simple});
        // These views are located by their view id rather than by a binding tag, and mapBindings
        // stores them at slots 15 to 19, which the constructor hands to the base class.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.document_image_holder, 15);
        sViewsWithIds.put(R.id.information_holder, 16);
        sViewsWithIds.put(R.id.content_layout, 17);
        sViewsWithIds.put(R.id.middle_view, 18);
        sViewsWithIds.put(R.id.send_btn_parent, 19);
    }
    // views
    @NonNull
    public final ImageButton closeButton;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final RelativeLayout bottomRow;
    @NonNull
    public final BoxLayout sendLayout;
    // listeners
    public final View.OnClickListener mCallback26;
    public final View.OnClickListener mCallback24;
    public final View.OnClickListener mCallback25;
    public final View.OnClickListener mCallback23;

    /**
     * mapBindings walks the inflated tree under root into a 20-slot array that holds the tagged
     * views, the include bindings and the id-mapped views, and the private constructor then
     * unpacks it.
     */
    public AlreDexBottomSlideBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    private AlreDexBottomSlideBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 10 is the number of local observable slots, matching cases 0 to 9 in onFieldChange.
        super(bindingComponent, root, 10
            , (BottomSlideScrollView) bindings[1]
            , (LinearLayout) bindings[17]
            , (AlreDexNoBinding) bindings[13]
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
        // Clearing the tag removes the binding tag that mapBindings used to find the view; each
        // tagged view below gets the same treatment.
        this.bottomSlideScroll.setTag(null);
        // Included bindings are linked to this binding as their container rather than having a tag
        // cleared.
        setContainedBinding(this.includedContent);
        this.primaryButton.setTag(null);
        this.buttonLayout.setTag(null);
        this.secondaryButton.setTag(null);
        this.boxText.setTag(null);
        this.closeButton = (ImageButton) bindings[11];
        this.closeButton.setTag(null);
        ((LinearLayout) bindings[2]).setTag(null);
        this.titleText = (TextView) bindings[3];
        this.titleText.setTag(null);
        this.bottomRow = (RelativeLayout) bindings[4];
        this.bottomRow.setTag(null);
        this.sendLayout = (BoxLayout) bindings[8];
        this.sendLayout.setTag(null);
        setContainedBinding(this.footer);
        setContainedBinding(this.progressBinding);
        this.bottomSlideLayout.setTag(null);
        this.viewSwitcher.setTag(null);
        setRootTag(root);
        // listeners
        mCallback26 = new ClickListener(this, 2);
        // Field names and source ids do not follow the same order: mCallback23 carries 1,
        // mCallback26 carries 2, mCallback25 carries 3 and mCallback24 carries 4, and
        // executeBindings attaches them to the primary button, secondary button, send layout and
        // close button in that order.
        mCallback24 = new ClickListener(this, 4);
        mCallback25 = new ClickListener(this, 3);
        mCallback23 = new ClickListener(this, 1);
        // Leaves only the full-refresh bit set, so the first executeBindings reads every value,
        // writes every view and attaches the listeners.
        invalidateAll();
    }

    /**
     * Passes the owner to each included binding too, so observation inside those layouts follows
     * the same lifecycle as this one.
     */
    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        progressBinding.setLifecycleOwner(lifecycleOwner);
        includedContent.setLifecycleOwner(lifecycleOwner);
        footer.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * The flags are overwritten, not ORed, with 0x1000, since that bit alone selects every block
     * in executeBindings; the three includes are reset the same way before the rebind is
     * requested.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1000L;
        }
        progressBinding.invalidateAll();
        includedContent.invalidateAll();
        footer.invalidateAll();
        requestRebind();
    }

    /**
     * Reports pending work when this binding has any dirty bit or any of the three includes does;
     * the includes are checked after the lock is released.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (progressBinding.hasPendingBindings()) {
            return true;
        }
        if (includedContent.hasPendingBindings()) {
            return true;
        }
        if (footer.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Variable 3 takes the scan-state holder and variable 4 the view model; each branch stores the
     * value, sets its own bit (0x400 or 0x800), announces the property and asks for a rebind. Any
     * other id changes nothing and returns false. A value of the wrong type fails the cast with
     * ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (3 == variableId) {
            this.mScanStateHolder = (ScanStateHolder) variable;
            synchronized(this) {
                mDirtyFlags |= 0x400L;
            }
            notifyPropertyChanged(3);
            super.requestRebind();
        }
        else if (4 == variableId) {
            this.mViewModel = (AlreDexMetadataViewModelNo) variable;
            synchronized(this) {
                mDirtyFlags |= 0x800L;
            }
            notifyPropertyChanged(4);
            super.requestRebind();
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Local ids 0, 2, 3, 6, 7, 8 and 9 are the slots passed to updateRegistration in
     * executeBindings, while 1, 4 and 5 name included bindings. An unknown id returns false, and a
     * false result causes no rebind.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelButtonText((ObservableField<String>) object, fieldId);
            case 1 :
                return onChangeFooter((AlreDexMetadataBindingBase2) object, fieldId);
            case 2 :
                return onChangeViewModelProgressVisibility((ObservableInt) object, fieldId);
            case 3 :
                return onChangeViewModelTitleRes((ObservableInt) object, fieldId);
            case 4 :
                return onChangeProgressBinding((ProgressTextBaseBinding) object, fieldId);
            case 5 :
                return onChangeIncludedContent((AlreDexNoBinding) object, fieldId);
            case 6 :
                return onChangeViewModelBottomRowVisibility((ObservableInt) object, fieldId);
            case 7 :
                return onChangeScanStateHolderScanState((ObservableField<UpdateEvent>) object, fieldId);
            case 8 :
                return onChangeViewModelSendVisibility((ObservableInt) object, fieldId);
            case 9 :
                return onChangeViewModelSendEnabled((ObservableBoolean) object, fieldId);
        }
        return false;
    }
    /**
     * Only fieldId 0, the whole-value change these observable types report, sets a bit and returns
     * true; every handler below follows this pattern with its own bit.
     */
    private boolean onChangeViewModelButtonText(ObservableField<String> ViewModelButtonText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * No mask in executeBindings tests 0x2, nor 0x10 or 0x20 set by the other include handlers, so
     * a change reported here only leads to a pass in which executeBindingsOn runs the includes.
     */
    private boolean onChangeFooter(AlreDexMetadataBindingBase2 Footer, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelProgressVisibility(ObservableInt ViewModelProgressVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTitleRes(ObservableInt ViewModelTitleRes, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeProgressBinding(ProgressTextBaseBinding ProgressBinding, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeIncludedContent(AlreDexNoBinding IncludedContent, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelBottomRowVisibility(ObservableInt ViewModelBottomRowVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x80 is part of the 0x1480 mask, so a new scan event re-reads the state and replays the
     * close-button animation.
     */
    private boolean onChangeScanStateHolderScanState(ObservableField<UpdateEvent> ScanStateHolderScanState, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSendVisibility(ObservableInt ViewModelSendVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSendEnabled(ObservableBoolean ViewModelSendEnabled, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // The flags are copied and cleared in one locked step, so a change that arrives while
        // views are being written sets a fresh bit and triggers another pass instead of being
        // lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults stay in place when a variable or observable is null: with a null view
        // model and a full refresh, every visibility becomes 0 (View.VISIBLE) and the send layout
        // is disabled.
        String viewModelButtonTextGet = null;
        ObservableField<UpdateEvent> scanStateHolderScanState = null;
        ObservableInt viewModelProgressVisibility = null;
        int viewModelProgressVisibilityGet = 0;
        UpdateEvent scanStateHolderScanStateGet = null;
        int viewModelBottomRowVisibilityGet = 0;
        AlreDexMetadataViewModelNo viewModel = mViewModel;
        int viewModelTitleResGet = 0;
        int viewModelSendVisibilityGet = 0;
        ObservableInt viewModelSendVisibility = null;
        ObservableInt viewModelTitleRes = null;
        ObservableField<String> viewModelButtonText = null;
        ObservableInt viewModelBottomRowVisibility = null;
        String viewModelTitle = null;
        boolean viewModelSendEnabledGet = false;
        ScanStateHolder scanStateHolder = mScanStateHolder;
        ObservableBoolean viewModelSendEnabled = null;

        // 0x1480 is the full bit, the holder bit 0x400 and the scan-state bit 0x80.
        // updateRegistration runs even when the holder is null, so listening moves off the
        // previous holder's observable when the holder is replaced.
        if ((dirtyFlags & 0x1480L) != 0) {

                if (scanStateHolder != null) {
                    // read scanStateHolder.scanState
                    scanStateHolderScanState = scanStateHolder.getScanState();
                }
                updateRegistration(7, scanStateHolderScanState);


                if (scanStateHolderScanState != null) {
                    // read scanStateHolder.scanState.get()
                    scanStateHolderScanStateGet = scanStateHolderScanState.get();
                }
        }
        // 0x1b4d is the union of the view-model masks below, each of which is one observable bit
        // plus 0x800 and 0x1000. A new view model or a full refresh therefore re-reads everything,
        // while one change re-reads only its own value. Example: sendVisibility changing sets
        // 0x100; 0x100 & 0x1b4d and 0x100 & 0x1900 are non-zero, but 0x100 & 0x1801 is 0, so only
        // sendVisibility is read.
        if ((dirtyFlags & 0x1b4dL) != 0) {


            if ((dirtyFlags & 0x1801L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.buttonText
                        viewModelButtonText = viewModel.buttonText;
                    }
                    updateRegistration(0, viewModelButtonText);


                    if (viewModelButtonText != null) {
                        // read viewModel.buttonText.get()
                        viewModelButtonTextGet = viewModelButtonText.get();
                    }
            }
            if ((dirtyFlags & 0x1804L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.progressVisibility
                        viewModelProgressVisibility = viewModel.progressVisibility;
                    }
                    updateRegistration(2, viewModelProgressVisibility);


                    if (viewModelProgressVisibility != null) {
                        // read viewModel.progressVisibility.get()
                        viewModelProgressVisibilityGet = viewModelProgressVisibility.get();
                    }
            }
            if ((dirtyFlags & 0x1808L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.titleRes
                        viewModelTitleRes = viewModel.titleRes;
                    }
                    updateRegistration(3, viewModelTitleRes);


                    if (viewModelTitleRes != null) {
                        // read viewModel.titleRes.get()
                        viewModelTitleResGet = viewModelTitleRes.get();
                    }
            }
            if ((dirtyFlags & 0x1840L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.bottomRowVisibility
                        viewModelBottomRowVisibility = viewModel.bottomRowVisibility;
                    }
                    updateRegistration(6, viewModelBottomRowVisibility);


                    if (viewModelBottomRowVisibility != null) {
                        // read viewModel.bottomRowVisibility.get()
                        viewModelBottomRowVisibilityGet = viewModelBottomRowVisibility.get();
                    }
            }
            if ((dirtyFlags & 0x1900L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.sendVisibility
                        viewModelSendVisibility = viewModel.sendVisibility;
                    }
                    updateRegistration(8, viewModelSendVisibility);


                    if (viewModelSendVisibility != null) {
                        // read viewModel.sendVisibility.get()
                        viewModelSendVisibilityGet = viewModelSendVisibility.get();
                    }
            }
            // The title gets no registration, so it is refreshed only when the view model is
            // replaced or everything is invalidated, not when the title value alone changes.
            if ((dirtyFlags & 0x1800L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.title
                        viewModelTitle = viewModel.getTitle().get();
                    }
            }
            if ((dirtyFlags & 0x1a00L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.sendEnabled
                        viewModelSendEnabled = viewModel.sendEnabled;
                    }
                    updateRegistration(9, viewModelSendEnabled);


                    if (viewModelSendEnabled != null) {
                        // read viewModel.sendEnabled.get()
                        viewModelSendEnabledGet = viewModelSendEnabled.get();
                    }
            }
        }
        // One visibility value drives both the scroll view and the button layout, so they are
        // shown or hidden together.
        if ((dirtyFlags & 0x1900L) != 0) {

            this.bottomSlideScroll.setVisibility(viewModelSendVisibilityGet);
            this.buttonLayout.setVisibility(viewModelSendVisibilityGet);
        }
        // Both includes receive the view model here, before executeBindingsOn runs them at the end
        // of this method, so they bind against the new model in the same pass.
        if ((dirtyFlags & 0x1800L) != 0) {

            this.includedContent.setViewModel(viewModel);
            BindingAdapters.setText(this.titleText, viewModelTitle);
            this.footer.setViewModel(viewModel);
        }
        // The listener objects never change, so they are attached only on a full refresh.
        if ((dirtyFlags & 0x1000L) != 0) {

            this.primaryButton.setOnClickListener(mCallback23);
            this.secondaryButton.setOnClickListener(mCallback26);
            this.closeButton.setOnClickListener(mCallback24);
            this.sendLayout.setOnClickListener(mCallback25);
        }
        if ((dirtyFlags & 0x1801L) != 0) {

            BindingAdapters.setText(this.secondaryButton, viewModelButtonTextGet);
        }
        if ((dirtyFlags & 0x1808L) != 0) {

            this.boxText.setText(viewModelTitleResGet);
        }
        if ((dirtyFlags & 0x1480L) != 0) {

            // Runs on every holder change, scan-state change and full refresh, and passes a null
            // event when the holder or its state is null.
            ScanRevealAnimator.playRevealAnimation(this.closeButton, scanStateHolderScanStateGet);
        }
        if ((dirtyFlags & 0x1840L) != 0) {

            this.bottomRow.setVisibility(viewModelBottomRowVisibilityGet);
        }
        if ((dirtyFlags & 0x1a00L) != 0) {

            this.sendLayout.setEnabled(viewModelSendEnabledGet);
        }
        if ((dirtyFlags & 0x1804L) != 0) {

            this.progressBinding.getRoot().setVisibility(viewModelProgressVisibilityGet);
        }
        // The progress include receives the holder only when the holder itself is replaced or on a
        // full refresh; scan-state changes alone do not reach this call.
        if ((dirtyFlags & 0x1400L) != 0) {

            this.progressBinding.setItem(scanStateHolder);
        }
        // Runs any pending bindings of the includes after the parent has updated them, in the
        // order progress, content, footer.
        executeBindingsOn(progressBinding);
        executeBindingsOn(includedContent);
        executeBindingsOn(footer);
    }
    // callback impls
    @Override
    public final void onClick(int sourceId , android.view.View callbackArg_0) {
        // Source ids come from the ClickListener instances built in the constructor: 1 is the
        // primary button, 2 the secondary button, 3 the type box and 4 the close button. Each
        // case reads mViewModel at click time and does nothing when it is null.
        switch(sourceId) {
            // Cases 1 and 3 make the same call, so the primary button and the send layout behave
            // alike.
            case 1: {

                final AlreDexMetadataViewModelNo viewModel = mViewModel;

                boolean viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    viewModel.emitTypeChanged();
                }
                break;
            }
            case 2: {

                final AlreDexMetadataViewModelNo viewModel = mViewModel;

                boolean viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    viewModel.requestDelete();
                }
                break;
            }
            case 3: {

                final AlreDexMetadataViewModelNo viewModel = mViewModel;

                boolean viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    viewModel.emitTypeChanged();
                }
                break;
            }
            case 4: {

                final AlreDexMetadataViewModelNo viewModel = mViewModel;

                boolean viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    viewModel.requestClose();
                }
                break;
            }
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.buttonText
        flag 1 (0x2L): footer
        flag 2 (0x4L): viewModel.progressVisibility
        flag 3 (0x8L): viewModel.titleRes
        flag 4 (0x10L): progressBinding
        flag 5 (0x20L): includedContent
        flag 6 (0x40L): viewModel.bottomRowVisibility
        flag 7 (0x80L): scanStateHolder.scanState
        flag 8 (0x100L): viewModel.sendVisibility
        flag 9 (0x200L): viewModel.sendEnabled
        flag 10 (0x400L): scanStateHolder
        flag 11 (0x800L): viewModel
        flag 12 (0x1000L): null
    flag mapping end*/
}
