/*
 * Keeps an expense form of many views in step with the view model in mVm and the scan state holder
 * in mScanStateHolder, and sends clicks, focus changes and checkbox toggles back to that view
 * model. A change sets a bit in the shared mDirtyFlags mask, through setVariable, onFieldChange or
 * invalidateAll, and requests a rebind. executeBindings then takes and clears the mask and
 * refreshes only the views whose bits are set. Listener objects built in the constructor call back
 * here with an integer source id, which onClick, onFocusChange and onCheckedChanged turn into one
 * view model call. An included status binding shares the lifecycle owner, invalidation and pending
 * checks.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import br.com.simplepass.loadingbutton.customViews.CircularProgressButton;

import com.torrinex.blue.metadata.content.administration.fi.AdministrationMetadataViewModelFi;
import com.torrinex.blue.ui.custom.bottomslide.BottomSlideLayout;
import com.torrinex.blue.ui.custom.bottomslide.content.BottomSlideContentLayout;
import com.torrinex.blue.ui.custom.bottomslide.scroll.BottomSlideScrollView;
import com.torrinex.blue.ui.custom.box.BoxEditText;
import com.torrinex.blue.ui.custom.box.BoxLayout;
import com.torrinex.blue.ui.custom.box.BoxMultiLineEditText;
import com.torrinex.blue.ui.custom.box.BoxTextView;
import com.torrinex.blue.ui.custom.box.smartscan.SmartScanBoxLayout;

import app.document.DetailsViewModel.NoteTextWatcher;
import bindingadapters.CheckBindingAdapter;
import bindingadapters.TextBindingAdapter;
import listeners.CheckListener;
import listeners.ClickListener;
import listeners.FocusListener;
import watchers.VatTextWatcher;
import input.AmountKeyListener;
import administration.AdministrationTextWatcher;
import app.invoice.MetadataViewModel;
import app.update.UpdateEvent;
import paymentmethod.PaymentMethod;
import viewmodels.ScanStateBindingAdapter;
import app.slide.ScanStateHolder;

/**
 * Implements all three callback interfaces so one instance can receive every click, focus and
 * check event from the listener objects created in the constructor. The integer source id each
 * listener carries, not the view it sits on, picks the branch in the matching handler.
 */
public class SmartScanExpenseBinding2 extends AdministrationFiBinding implements ClickListener.ClickCallback, FocusListener.FocusCallback, CheckListener.CheckedChangeListener {

    /**
     * Describes the single included layout: the view in bindings slot 2 holds it, and its own
     * binding object is placed in slot 43, which the private constructor hands to the base class
     * as the status layout binding.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps layout ids to slots 44 to 48 for views that carry an id but no bound expression, so
     * mapBindings still finds them and the private constructor can pass them to the base class.
     */
    public static final SparseIntArray sViewsWithIds;
    /**
     * Pending-change mask, read and written only inside synchronized(this). Bits 0 to 42 each
     * stand for one observable registered under the same local field id, bit 43 for the scan state
     * holder variable, bit 44 for the view model variable and bit 45 for a full pass. A test mask
     * such as 0x300000000004 matches bit 2 (text32), bit 44 or bit 45, so that value is re-read
     * when its own observable fires, when the view model is replaced or on a full pass. The
     * starting value is replaced in the constructor by invalidateAll.
     */
    public long mDirtyFlags = -1L;
    /**
     * Views taken from the bindings slot whose number matches the name suffix, so mboundView10 is
     * bindings[10]. They are kept as fields because executeBindings writes text, smart-scan
     * values, visibility, enabled state or listeners to them.
     */
    public final SmartScanBoxLayout mboundView10;
    public final BoxTextView mboundView11;
    public final SmartScanBoxLayout mboundView12;
    public final SmartScanBoxLayout mboundView15;
    public final BoxEditText mboundView16;
    public final SmartScanBoxLayout mboundView17;
    public final BoxEditText mboundView18;
    public final LinearLayout mboundView19;
    public final SmartScanBoxLayout mboundView20;
    public final BoxEditText mboundView21;
    public final BoxLayout mboundView22;
    public final BoxEditText mboundView23;
    public final LinearLayout mboundView24;
    public final SmartScanBoxLayout mboundView25;
    public final BoxTextView mboundView26;
    public final SmartScanBoxLayout mboundView27;
    public final BoxTextView mboundView28;
    public final SmartScanBoxLayout mboundView29;
    public final TextView mboundView3;
    public final BoxEditText mboundView30;
    public final SmartScanBoxLayout mboundView31;
    public final BoxEditText mboundView32;
    public final SmartScanBoxLayout mboundView33;
    public final BoxTextView mboundView34;
    public final View mboundView35;
    public final BoxLayout mboundView36;
    public final BoxEditText mboundView37;
    public final View mboundView38;
    public final SmartScanBoxLayout mboundView39;
    public final RelativeLayout mboundView4;
    public final BoxTextView mboundView40;
    public final ImageButton mboundView41;
    public final RelativeLayout mboundView5;
    public final TextView mboundView8;
    /**
     * Listener objects created once in the constructor. The number in the field name is not the
     * source id they report: mCallback45 reports id 1 and is attached to progressButton6, so a
     * click there reaches onClick case 1.
     */
    public final View.OnClickListener mCallback42;
    public final View.OnClickListener mCallback36;
    public final View.OnClickListener mCallback43;
    public final View.OnFocusChangeListener mCallback39;
    public final View.OnClickListener mCallback48;
    public final View.OnFocusChangeListener mCallback37;
    public final View.OnClickListener mCallback38;
    public final View.OnFocusChangeListener mCallback41;
    public final View.OnClickListener mCallback44;
    public final View.OnClickListener mCallback40;
    public final View.OnClickListener mCallback47;
    public final View.OnClickListener mCallback46;
    public final View.OnClickListener mCallback45;
    public final CompoundButton.OnCheckedChangeListener mCallback52;
    /**
     * Text watchers currently attached to their edit fields, remembered so the next view-model
     * rebind can remove exactly the old watcher before adding the new one; without them each
     * rebind would add another watcher to the same field.
     */
    private NoteTextWatcher mBoundText9Watcher;
    private MetadataViewModel.Text16Watcher mBoundText16Watcher;
    private MetadataViewModel.Text18Watcher mBoundText18Watcher;
    private MetadataViewModel.Text21Watcher mBoundText21Watcher;
    private AdministrationTextWatcher mBoundText23Watcher;
    private MetadataViewModel.Text30Watcher mBoundText30Watcher;
    private VatTextWatcher mBoundText32Watcher;
    private MetadataViewModel.Text37Watcher mBoundText37Watcher;

    static {
        // Sized 49 to match the 49 slots, 0 to 48, that mapBindings fills.
        sIncludes = new ViewDataBinding.IncludedLayouts(49);
        // The include sits inside the view in slot 2 and its binding lands in slot 43.
        sIncludes.setIncludes(2,
            new String[] {"blue_smartscan_status_layout"},
            new int[] {43},
            new int[] {com.torrinex.blue.expense.R.layout.blue_smartscan_status_layout});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.torrinex.blue.expense.R.id.document_image_holder, 44);
        sViewsWithIds.put(com.torrinex.blue.expense.R.id.information_holder, 45);
        sViewsWithIds.put(com.torrinex.blue.expense.R.id.content_layout, 46);
        sViewsWithIds.put(com.torrinex.blue.expense.R.id.middle_view, 47);
        sViewsWithIds.put(com.torrinex.blue.expense.R.id.send_btn_parent, 48);
    }

    /**
     * mapBindings walks the inflated tree once and fills a 49-slot array with the views found by
     * binding tag or by the ids in sViewsWithIds, plus the included binding in slot 43. The
     * private constructor then unpacks that array.
     */
    public SmartScanExpenseBinding2(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 49, sIncludes, sViewsWithIds));
    }

    /**
     * Unpacks the slot array into typed fields, clears the binding tags, links the included
     * binding and builds the callback listeners, then starts with a full pass.
     */
    private SmartScanExpenseBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 43 is the number of local observable ids this binding uses, 0 to 42. That is the same
        // range that onFieldChange handles and that fills the low 43 bits of mDirtyFlags. The
        // casts that follow must agree with the view types at those slots in the layout, or
        // construction fails with a ClassCastException.
        super(bindingComponent, root, 43
            , (AppCompatCheckBox) bindings[14]
            , (BottomSlideScrollView) bindings[1]
            , (BoxTextView) bindings[13]
            , (BoxMultiLineEditText) bindings[9]
            , (LinearLayout) bindings[46]
            , (CircularProgressButton) bindings[6]
            , (CircularProgressButton) bindings[7]
            , (FrameLayout) bindings[44]
            , (BottomSlideContentLayout) bindings[45]
            , (View) bindings[47]
            , (ImageButton) bindings[42]
            , (FrameLayout) bindings[48]
            , (ProgressTextBaseBinding) bindings[43]
            , (BottomSlideLayout) bindings[0]
            );
        // Clearing the tag removes the marker mapBindings used to locate this view, so no leftover
        // tag stays on a bound view.
        this.checkBox.setTag(null);
        this.scrollView.setTag(null);
        this.boxTextView.setTag(null);
        this.multiLineEditText.setTag(null);
        this.progressButton6.setTag(null);
        this.progressButton7.setTag(null);
        this.mboundView10 = (SmartScanBoxLayout) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (BoxTextView) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView12 = (SmartScanBoxLayout) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView15 = (SmartScanBoxLayout) bindings[15];
        this.mboundView15.setTag(null);
        this.mboundView16 = (BoxEditText) bindings[16];
        this.mboundView16.setTag(null);
        this.mboundView17 = (SmartScanBoxLayout) bindings[17];
        this.mboundView17.setTag(null);
        this.mboundView18 = (BoxEditText) bindings[18];
        this.mboundView18.setTag(null);
        this.mboundView19 = (LinearLayout) bindings[19];
        this.mboundView19.setTag(null);
        ((LinearLayout) bindings[2]).setTag(null);
        this.mboundView20 = (SmartScanBoxLayout) bindings[20];
        this.mboundView20.setTag(null);
        this.mboundView21 = (BoxEditText) bindings[21];
        this.mboundView21.setTag(null);
        this.mboundView22 = (BoxLayout) bindings[22];
        this.mboundView22.setTag(null);
        this.mboundView23 = (BoxEditText) bindings[23];
        this.mboundView23.setTag(null);
        this.mboundView24 = (LinearLayout) bindings[24];
        this.mboundView24.setTag(null);
        this.mboundView25 = (SmartScanBoxLayout) bindings[25];
        this.mboundView25.setTag(null);
        this.mboundView26 = (BoxTextView) bindings[26];
        this.mboundView26.setTag(null);
        this.mboundView27 = (SmartScanBoxLayout) bindings[27];
        this.mboundView27.setTag(null);
        this.mboundView28 = (BoxTextView) bindings[28];
        this.mboundView28.setTag(null);
        this.mboundView29 = (SmartScanBoxLayout) bindings[29];
        this.mboundView29.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView30 = (BoxEditText) bindings[30];
        this.mboundView30.setTag(null);
        this.mboundView31 = (SmartScanBoxLayout) bindings[31];
        this.mboundView31.setTag(null);
        this.mboundView32 = (BoxEditText) bindings[32];
        this.mboundView32.setTag(null);
        this.mboundView33 = (SmartScanBoxLayout) bindings[33];
        this.mboundView33.setTag(null);
        this.mboundView34 = (BoxTextView) bindings[34];
        this.mboundView34.setTag(null);
        this.mboundView35 = (View) bindings[35];
        this.mboundView35.setTag(null);
        this.mboundView36 = (BoxLayout) bindings[36];
        this.mboundView36.setTag(null);
        this.mboundView37 = (BoxEditText) bindings[37];
        this.mboundView37.setTag(null);
        this.mboundView38 = (View) bindings[38];
        this.mboundView38.setTag(null);
        this.mboundView39 = (SmartScanBoxLayout) bindings[39];
        this.mboundView39.setTag(null);
        this.mboundView4 = (RelativeLayout) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView40 = (BoxTextView) bindings[40];
        this.mboundView40.setTag(null);
        this.mboundView41 = (ImageButton) bindings[41];
        this.mboundView41.setTag(null);
        this.mboundView5 = (RelativeLayout) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView8 = (TextView) bindings[8];
        this.mboundView8.setTag(null);
        this.imageButton.setTag(null);
        // Links the included status binding to this one; further down it is also invalidated,
        // checked for pending work and executed from this class.
        setContainedBinding(this.statusLayout);
        this.bottomSlideLayout.setTag(null);
        // Stores this binding on the root view so the root can later be mapped back to this
        // binding object.
        setRootTag(root);
        // listeners
        mCallback42 = new ClickListener(this, 10);
        // Each listener is given this object and a source id, and the handlers dispatch on that
        // id. Ids 1 to 4, 6, 7, 10 and 12 to 14 are clicks, 8, 9 and 11 are focus changes, and 5
        // is the single check change, so each id appears exactly once.
        mCallback36 = new ClickListener(this, 2);
        mCallback43 = new ClickListener(this, 14);
        mCallback39 = new FocusListener(this, 11);
        mCallback48 = new ClickListener(this, 3);
        mCallback37 = new FocusListener(this, 8);
        mCallback38 = new ClickListener(this, 12);
        mCallback41 = new FocusListener(this, 9);
        mCallback44 = new ClickListener(this, 13);
        mCallback40 = new ClickListener(this, 6);
        mCallback47 = new ClickListener(this, 7);
        mCallback46 = new ClickListener(this, 4);
        mCallback45 = new ClickListener(this, 1);
        // The only check listener, which is why onCheckedChanged does not look at the id.
        mCallback52 = new CheckListener(this, 5);
        // Sets the full-pass bit and requests a rebind, so the first executeBindings attaches
        // every listener and reads every observable.
        invalidateAll();
    }

    /**
     * Passes the owner on to the included status binding as well, so both bindings observe with
     * the same lifecycle.
     */
    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        statusLayout.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Accepts variable id 3 as the scan state holder and id 4 as the view model. Any other id
     * returns false, so the caller can tell the variable does not belong to this layout. Setting
     * either one marks its bit, notifies observers of this binding and schedules a rebind.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (3 == variableId) {
            this.mScanStateHolder = (ScanStateHolder) variable;
            synchronized (this) {
                // Bit 43 is in the masks 0x280000001000 and 0x280000000000, so the next pass
                // re-reads the scan state and hands the new holder to the status layout without
                // touching any view model value.
                mDirtyFlags |= 0x80000000000L;
            }
            notifyPropertyChanged(3);
            // requestRebind only schedules executeBindings; the new holder reaches the views on
            // that later pass.
            super.requestRebind();
        }
        else if (4 == variableId) {
            this.mVm = (AdministrationMetadataViewModelFi) variable;
            synchronized (this) {
                // Bit 44 is part of every view-model test mask, so replacing the view model
                // re-reads all of its observables, swaps all text watchers and rebuilds the key
                // listener in one pass. With a null view model the reads are skipped and the views
                // receive the defaults null, false and 0, and 0 as a visibility is View.VISIBLE.
                mDirtyFlags |= 0x100000000000L;
            }
            notifyPropertyChanged(4);
            super.requestRebind();
        }
        else {
            return false;
        }
        return true;
    }

    /**
     * Routes focus events from the three edit fields that have focus listeners: id 8 from
     * mboundView30, id 9 from mboundView32 and id 11 from mboundView37. mVm is read at event time,
     * so a replaced view model receives later events without reattaching listeners, and a null
     * view model makes the event a no-op.
     */
    @Override
    public final void onFocusChange(int sourceId, View callbackArg_0, boolean callbackArg_1) {
        if (sourceId == 8) {
            MetadataViewModel viewModel = mVm;
            if (viewModel != null) {
                // The new focus state is passed on as is: true when focus arrives and false when
                // it leaves.
                viewModel.onFocusChanged30(callbackArg_1);
            }
        }
        else if (sourceId == 9) {
            AdministrationMetadataViewModelFi viewModel = mVm;
            if (viewModel != null) {
                // reformat the text once the field loses focus
                if (!callbackArg_1) {
                    // Writing text32 makes that observable report a change, onFieldChange case 2
                    // sets bit 0x4, and the next pass copies the formatted string back into
                    // mboundView32.
                    viewModel.text32.set(viewModel.getFormattedText32());
                }
            }
        }
        else if (sourceId == 11) {
            MetadataViewModel viewModel = mVm;
            if (viewModel != null) {
                viewModel.onFocusChanged37(callbackArg_1);
            }
        }
    }

    /**
     * Dispatches clicks by source id to one view model method each. The pairs attached in
     * executeBindings are 1 progressButton6, 2 progressButton7, 3 mboundView10, 4 boxTextView, 6
     * mboundView25, 7 mboundView27, 10 mboundView33, 12 mboundView39, 13 mboundView41 and 14
     * imageButton. A click while mVm is null does nothing.
     */
    @Override
    public final void onClick(int sourceId, View callbackArg_0) {
        switch (sourceId) {
            case 1: {
                // onClick6 is called through the AdministrationMetadataViewModelFi type; branches
                // that use a MetadataViewModel local reach the same mVm object through that type.
                AdministrationMetadataViewModelFi viewModel = mVm;
                if (viewModel != null) {
                    viewModel.onClick6();
                }
                break;
            }
            case 2: {
                AdministrationMetadataViewModelFi viewModel = mVm;
                if (viewModel != null) {
                    viewModel.onClick7();
                }
                break;
            }
            case 3: {
                MetadataViewModel viewModel = mVm;
                if (viewModel != null) {
                    viewModel.onClick10();
                }
                break;
            }
            case 4: {
                MetadataViewModel viewModel = mVm;
                if (viewModel != null) {
                    viewModel.onClick13();
                }
                break;
            }
            case 6: {
                MetadataViewModel viewModel = mVm;
                if (viewModel != null) {
                    viewModel.onClick25();
                }
                break;
            }
            case 7: {
                MetadataViewModel viewModel = mVm;
                if (viewModel != null) {
                    viewModel.onClick27();
                }
                break;
            }
            case 10: {
                MetadataViewModel viewModel = mVm;
                if (viewModel != null) {
                    viewModel.onClick33();
                }
                break;
            }
            case 12: {
                MetadataViewModel viewModel = mVm;
                if (viewModel != null) {
                    viewModel.onClick39();
                }
                break;
            }
            case 13: {
                AdministrationMetadataViewModelFi viewModel = mVm;
                if (viewModel != null) {
                    viewModel.onClick41();
                }
                break;
            }
            case 14: {
                MetadataViewModel viewModel = mVm;
                if (viewModel != null) {
                    viewModel.onClick42();
                }
                break;
            }
            // No click listener is created with ids 5, 8, 9 or 11, so those ids do not arrive
            // here.
            default:
                break;
        }
    }

    /**
     * Serves the checkbox toggle from listener id 5 and forwards the new checked state whenever a
     * view model is set.
     */
    @Override
    public final void onCheckedChanged(int sourceId, CompoundButton callbackArg_0, boolean callbackArg_1) {
        MetadataViewModel viewModel = mVm;
        if (viewModel != null) {
            viewModel.onCheckedChanged14(callbackArg_1);
        }
    }

    /**
     * Runs one binding pass in a fixed order. It snapshots and clears the dirty mask, reads the
     * scan state if its bits are set, and reads every view-model observable whose bits are set
     * into locals. It then applies those locals to views under the same masks and finally runs the
     * included status binding. Reading everything before writing keeps all view updates in a pass
     * based on one snapshot of the mask.
     */
    @Override
    public void executeBindings() {
        long dirtyFlags;
        // Taking and zeroing the mask under the lock means a change that arrives during this pass
        // sets fresh bits and causes another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        ScanStateHolder scanStateHolder = mScanStateHolder;
        AdministrationMetadataViewModelFi vm = mVm;
        UpdateEvent scanStateHolderScanStateGet = null;
        // Runs for bit 12 (the scan state value changed), bit 43 (a new holder) or bit 45 (full
        // pass), but not for bit 44, so swapping the view model leaves the scan state untouched.
        if ((dirtyFlags & 0x280000001000L) != 0L) {
            ObservableField<UpdateEvent> scanStateHolderScanState = null;
            if (scanStateHolder != null) {
                scanStateHolderScanState = scanStateHolder.getScanState();
            }
            // Registers this binding on the holder's current scan state under id 12, so a later
            // set on it reaches onFieldChange case 12; with no holder, the null registration
            // leaves nothing observed under that id.
            updateRegistration(12, scanStateHolderScanState);
            if (scanStateHolderScanState != null) {
                scanStateHolderScanStateGet = scanStateHolderScanState.get();
            }
        }
        // Locals start at null, false or 0 and keep those values when their read block is skipped.
        // They reach a view only when the matching apply block runs, and each apply block tests
        // the same mask as its read block, so a skipped read does not write a default.
        NoteTextWatcher vmText9Watcher = null;
        String vmSmartScanValue17Get = null;
        String vmSmartScanValue33Get = null;
        String vmSmartScanValue15Get = null;
        MetadataViewModel.Text37Watcher vmText37Watcher = null;
        // vmText8 and vmText3 come from plain getters, not observables, so nothing re-reads them
        // when they change inside the view model; only a new view model or a full pass refreshes
        // them.
        String vmText8 = null;
        AdministrationTextWatcher vmText23Watcher = null;
        VatTextWatcher vmText32Watcher = null;
        MetadataViewModel.Text16Watcher vmText16Watcher = null;
        String vmText32Get = null;
        String vmText9Get = null;
        int vmTextRes11Get = 0;
        boolean vmChecked14Get = false;
        String vmText13Get = null;
        String vmSmartScanValue12Get = null;
        boolean vmEnabled10Get = false;
        boolean vmEnabled14Get = false;
        String vmText26Get = null;
        String vmText30Get = null;
        String vmText37Get = null;
        int vmVisibility1Get = 0;
        String vmText28Get = null;
        String vmText18Get = null;
        String vmSmartScanValue29Get = null;
        String vmText34Get = null;
        String vmText23Get = null;
        String vmText16Get = null;
        String vmSmartScanValue25Get = null;
        String vmSmartScanValue20Get = null;
        Integer vmSmartScanValue39Get = null;
        String vmText7Get = null;
        int vmVisibility8Get = 0;
        int vmVisibility22Get = 0;
        int vmStatusVisibilityGet = 0;
        String vmSmartScanValue10Get = null;
        String vmSmartScanValue31Get = null;
        int vmVisibility42Get = 0;
        String vmSmartScanValue27Get = null;
        int vmTextRes40Get = 0;
        String vmText21Get = null;
        int vmVisibility4Get = 0;
        String vmText3 = null;
        MetadataViewModel.Text21Watcher vmText21Watcher = null;
        MetadataViewModel.Text18Watcher vmText18Watcher = null;
        boolean vmEnabled13Get = false;
        MetadataViewModel.Text30Watcher vmText30Watcher = null;
        AmountKeyListener keyListener = null;
        boolean vmEnabled9Get = false;
        boolean vmFieldsEnabledGet = false;
        int vmVisibility19Get = 0;
        int vmVisibility35Get = 0;
        int vmVisibility38Get = 0;

        // 0x377fffffefff covers bits 44 and 45 and the low bits of the view-model observables,
        // leaving out bit 12 and bit 43, so this whole read section is skipped when only
        // scan-state bits are dirty.
        if ((dirtyFlags & 0x377fffffefffL) != 0L) {
            // Example of the pattern repeated below: if only smartScanValue15 changed, the mask is
            // 0x1 and this test passes. The field is re-registered under id 0 and read, and the
            // matching apply block later pushes it into mboundView15 while every other block is
            // skipped.
            if ((dirtyFlags & 0x300000000001L) != 0L) {
                ObservableField<String> vmSmartScanValue15 = null;
                if (vm != null) {
                    vmSmartScanValue15 = vm.smartScanValue15;
                }
                // Re-registering on each read keeps the listener on the observable the current
                // view model holds; after a view model swap the id moves from the old field to the
                // new one.
                updateRegistration(0, vmSmartScanValue15);
                if (vmSmartScanValue15 != null) {
                    vmSmartScanValue15Get = vmSmartScanValue15.get();
                }
            }
            if ((dirtyFlags & 0x300000000002L) != 0L) {
                ObservableField<String> vmSmartScanValue33 = null;
                if (vm != null) {
                    vmSmartScanValue33 = vm.smartScanValue33;
                }
                updateRegistration(1, vmSmartScanValue33);
                if (vmSmartScanValue33 != null) {
                    vmSmartScanValue33Get = vmSmartScanValue33.get();
                }
            }
            // Runs only for a new view model or a full pass, never for a single field change, so
            // watcher and key listener objects are rebuilt only when the view model they wrap
            // changes. When vm is null they all stay null.
            if ((dirtyFlags & 0x300000000000L) != 0L && vm != null) {
                vmText37Watcher = new MetadataViewModel.Text37Watcher(vm);
                vmText8 = vm.getText8();
                // One AmountKeyListener instance is shared by mboundView30 and mboundView32.
                keyListener = new AmountKeyListener();
                vmText23Watcher = new AdministrationTextWatcher(vm);
                vmText21Watcher = new MetadataViewModel.Text21Watcher(vm);
                // NoteTextWatcher is an inner class of the view model, so it is created through vm
                // and tied to that instance.
                vmText9Watcher = vm.new NoteTextWatcher();
                vmText16Watcher = new MetadataViewModel.Text16Watcher(vm);
                vmText3 = vm.getText3();
                vmText18Watcher = new MetadataViewModel.Text18Watcher(vm);
                vmText32Watcher = new VatTextWatcher(vm);
                vmText30Watcher = new MetadataViewModel.Text30Watcher(vm);
            }
            if ((dirtyFlags & 0x300000000004L) != 0L) {
                ObservableField<String> vmText32 = null;
                if (vm != null) {
                    vmText32 = vm.text32;
                }
                // text32 is also written by the focus branch for id 9, so a reformat on focus loss
                // comes back through this read.
                updateRegistration(2, vmText32);
                if (vmText32 != null) {
                    vmText32Get = vmText32.get();
                }
            }
            if ((dirtyFlags & 0x300000000008L) != 0L) {
                ObservableField<String> vmText9 = null;
                if (vm != null) {
                    vmText9 = vm.text9;
                }
                updateRegistration(3, vmText9);
                if (vmText9 != null) {
                    vmText9Get = vmText9.get();
                }
            }
            if ((dirtyFlags & 0x300000000010L) != 0L) {
                ObservableInt vmTextRes11 = null;
                if (vm != null) {
                    vmTextRes11 = vm.textRes11;
                }
                updateRegistration(4, vmTextRes11);
                if (vmTextRes11 != null) {
                    vmTextRes11Get = vmTextRes11.get();
                }
            }
            if ((dirtyFlags & 0x300000000020L) != 0L) {
                ObservableBoolean vmChecked14 = null;
                if (vm != null) {
                    vmChecked14 = vm.checked14;
                }
                updateRegistration(5, vmChecked14);
                if (vmChecked14 != null) {
                    vmChecked14Get = vmChecked14.get();
                }
            }
            if ((dirtyFlags & 0x300000000040L) != 0L) {
                ObservableField<String> vmText13 = null;
                if (vm != null) {
                    vmText13 = vm.text13;
                }
                updateRegistration(6, vmText13);
                if (vmText13 != null) {
                    vmText13Get = vmText13.get();
                }
            }
            if ((dirtyFlags & 0x300000000080L) != 0L) {
                ObservableField<String> vmSmartScanValue12 = null;
                if (vm != null) {
                    vmSmartScanValue12 = vm.smartScanValue12;
                }
                updateRegistration(7, vmSmartScanValue12);
                if (vmSmartScanValue12 != null) {
                    vmSmartScanValue12Get = vmSmartScanValue12.get();
                }
            }
            if ((dirtyFlags & 0x300000000100L) != 0L) {
                ObservableBoolean vmEnabled13 = null;
                if (vm != null) {
                    vmEnabled13 = vm.enabled13;
                }
                updateRegistration(8, vmEnabled13);
                if (vmEnabled13 != null) {
                    vmEnabled13Get = vmEnabled13.get();
                }
            }
            if ((dirtyFlags & 0x300000000200L) != 0L) {
                ObservableBoolean vmEnabled10 = null;
                if (vm != null) {
                    vmEnabled10 = vm.enabled10;
                }
                updateRegistration(9, vmEnabled10);
                if (vmEnabled10 != null) {
                    vmEnabled10Get = vmEnabled10.get();
                }
            }
            if ((dirtyFlags & 0x300000000400L) != 0L) {
                ObservableBoolean vmEnabled14 = null;
                if (vm != null) {
                    vmEnabled14 = vm.enabled14;
                }
                updateRegistration(10, vmEnabled14);
                if (vmEnabled14 != null) {
                    vmEnabled14Get = vmEnabled14.get();
                }
            }
            if ((dirtyFlags & 0x300000000800L) != 0L) {
                ObservableField<String> vmText26 = null;
                if (vm != null) {
                    vmText26 = vm.text26;
                }
                updateRegistration(11, vmText26);
                if (vmText26 != null) {
                    vmText26Get = vmText26.get();
                }
            }
            if ((dirtyFlags & 0x300000002000L) != 0L) {
                ObservableField<String> vmText30 = null;
                if (vm != null) {
                    vmText30 = vm.text30;
                }
                updateRegistration(13, vmText30);
                if (vmText30 != null) {
                    vmText30Get = vmText30.get();
                }
            }
            if ((dirtyFlags & 0x300000004000L) != 0L) {
                ObservableField<String> vmText37 = null;
                if (vm != null) {
                    vmText37 = vm.text37;
                }
                updateRegistration(14, vmText37);
                if (vmText37 != null) {
                    vmText37Get = vmText37.get();
                }
            }
            if ((dirtyFlags & 0x300000008000L) != 0L) {
                ObservableInt vmVisibility1 = null;
                if (vm != null) {
                    vmVisibility1 = vm.visibility1;
                }
                updateRegistration(15, vmVisibility1);
                if (vmVisibility1 != null) {
                    vmVisibility1Get = vmVisibility1.get();
                }
            }
            if ((dirtyFlags & 0x300000010000L) != 0L) {
                ObservableField<String> vmText28 = null;
                if (vm != null) {
                    vmText28 = vm.text28;
                }
                updateRegistration(16, vmText28);
                if (vmText28 != null) {
                    vmText28Get = vmText28.get();
                }
            }
            if ((dirtyFlags & 0x300000020000L) != 0L) {
                ObservableField<String> vmText18 = null;
                if (vm != null) {
                    vmText18 = vm.text18;
                }
                updateRegistration(17, vmText18);
                if (vmText18 != null) {
                    vmText18Get = vmText18.get();
                }
            }
            if ((dirtyFlags & 0x300000040000L) != 0L) {
                ObservableField<String> vmSmartScanValue29 = null;
                if (vm != null) {
                    vmSmartScanValue29 = vm.smartScanValue29;
                }
                updateRegistration(18, vmSmartScanValue29);
                if (vmSmartScanValue29 != null) {
                    vmSmartScanValue29Get = vmSmartScanValue29.get();
                }
            }
            if ((dirtyFlags & 0x300000080000L) != 0L) {
                ObservableBoolean vmEnabled9 = null;
                if (vm != null) {
                    vmEnabled9 = vm.enabled9;
                }
                updateRegistration(19, vmEnabled9);
                if (vmEnabled9 != null) {
                    vmEnabled9Get = vmEnabled9.get();
                }
            }
            if ((dirtyFlags & 0x300000100000L) != 0L) {
                ObservableField<String> vmText34 = null;
                if (vm != null) {
                    vmText34 = vm.text34;
                }
                updateRegistration(20, vmText34);
                if (vmText34 != null) {
                    vmText34Get = vmText34.get();
                }
            }
            if ((dirtyFlags & 0x300000200000L) != 0L) {
                ObservableInt vmVisibility35 = null;
                if (vm != null) {
                    vmVisibility35 = vm.visibility35;
                }
                updateRegistration(21, vmVisibility35);
                if (vmVisibility35 != null) {
                    vmVisibility35Get = vmVisibility35.get();
                }
            }
            if ((dirtyFlags & 0x300000400000L) != 0L) {
                ObservableField<String> vmText23 = null;
                if (vm != null) {
                    vmText23 = vm.text23;
                }
                updateRegistration(22, vmText23);
                if (vmText23 != null) {
                    vmText23Get = vmText23.get();
                }
            }
            if ((dirtyFlags & 0x300000800000L) != 0L) {
                ObservableField<String> vmText16 = null;
                if (vm != null) {
                    vmText16 = vm.text16;
                }
                updateRegistration(23, vmText16);
                if (vmText16 != null) {
                    vmText16Get = vmText16.get();
                }
            }
            if ((dirtyFlags & 0x300001000000L) != 0L) {
                ObservableField<String> vmSmartScanValue25 = null;
                if (vm != null) {
                    vmSmartScanValue25 = vm.smartScanValue25;
                }
                updateRegistration(24, vmSmartScanValue25);
                if (vmSmartScanValue25 != null) {
                    vmSmartScanValue25Get = vmSmartScanValue25.get();
                }
            }
            if ((dirtyFlags & 0x300002000000L) != 0L) {
                ObservableField<String> vmSmartScanValue20 = null;
                if (vm != null) {
                    vmSmartScanValue20 = vm.smartScanValue20;
                }
                updateRegistration(25, vmSmartScanValue20);
                if (vmSmartScanValue20 != null) {
                    vmSmartScanValue20Get = vmSmartScanValue20.get();
                }
            }
            // This value is an Integer, not text; the apply step turns it into a name string and
            // keeps null as null.
            if ((dirtyFlags & 0x300004000000L) != 0L) {
                ObservableField<Integer> vmSmartScanValue39 = null;
                if (vm != null) {
                    vmSmartScanValue39 = vm.smartScanValue39;
                }
                updateRegistration(26, vmSmartScanValue39);
                if (vmSmartScanValue39 != null) {
                    vmSmartScanValue39Get = vmSmartScanValue39.get();
                }
            }
            if ((dirtyFlags & 0x300008000000L) != 0L) {
                ObservableField<String> vmText7 = null;
                if (vm != null) {
                    vmText7 = vm.text7;
                }
                updateRegistration(27, vmText7);
                if (vmText7 != null) {
                    vmText7Get = vmText7.get();
                }
            }
            if ((dirtyFlags & 0x300010000000L) != 0L) {
                ObservableInt vmVisibility8 = null;
                if (vm != null) {
                    vmVisibility8 = vm.visibility8;
                }
                updateRegistration(28, vmVisibility8);
                if (vmVisibility8 != null) {
                    vmVisibility8Get = vmVisibility8.get();
                }
            }
            if ((dirtyFlags & 0x300020000000L) != 0L) {
                ObservableInt vmVisibility22 = null;
                if (vm != null) {
                    vmVisibility22 = vm.visibility22;
                }
                updateRegistration(29, vmVisibility22);
                if (vmVisibility22 != null) {
                    vmVisibility22Get = vmVisibility22.get();
                }
            }
            if ((dirtyFlags & 0x300040000000L) != 0L) {
                ObservableInt vmStatusVisibility = null;
                if (vm != null) {
                    vmStatusVisibility = vm.statusVisibility;
                }
                updateRegistration(30, vmStatusVisibility);
                if (vmStatusVisibility != null) {
                    vmStatusVisibilityGet = vmStatusVisibility.get();
                }
            }
            if ((dirtyFlags & 0x300080000000L) != 0L) {
                ObservableField<String> vmSmartScanValue10 = null;
                if (vm != null) {
                    vmSmartScanValue10 = vm.smartScanValue10;
                }
                updateRegistration(31, vmSmartScanValue10);
                if (vmSmartScanValue10 != null) {
                    vmSmartScanValue10Get = vmSmartScanValue10.get();
                }
            }
            if ((dirtyFlags & 0x300100000000L) != 0L) {
                ObservableField<String> vmSmartScanValue31 = null;
                if (vm != null) {
                    vmSmartScanValue31 = vm.smartScanValue31;
                }
                updateRegistration(32, vmSmartScanValue31);
                if (vmSmartScanValue31 != null) {
                    vmSmartScanValue31Get = vmSmartScanValue31.get();
                }
            }
            if ((dirtyFlags & 0x300200000000L) != 0L) {
                ObservableInt vmVisibility42 = null;
                if (vm != null) {
                    vmVisibility42 = vm.visibility42;
                }
                updateRegistration(33, vmVisibility42);
                if (vmVisibility42 != null) {
                    vmVisibility42Get = vmVisibility42.get();
                }
            }
            if ((dirtyFlags & 0x300400000000L) != 0L) {
                ObservableField<String> vmSmartScanValue27 = null;
                if (vm != null) {
                    vmSmartScanValue27 = vm.smartScanValue27;
                }
                updateRegistration(34, vmSmartScanValue27);
                if (vmSmartScanValue27 != null) {
                    vmSmartScanValue27Get = vmSmartScanValue27.get();
                }
            }
            if ((dirtyFlags & 0x300800000000L) != 0L) {
                ObservableBoolean vmFieldsEnabled = null;
                if (vm != null) {
                    vmFieldsEnabled = vm.fieldsEnabled;
                }
                updateRegistration(35, vmFieldsEnabled);
                if (vmFieldsEnabled != null) {
                    vmFieldsEnabledGet = vmFieldsEnabled.get();
                }
            }
            if ((dirtyFlags & 0x301000000000L) != 0L) {
                ObservableInt vmTextRes40 = null;
                if (vm != null) {
                    vmTextRes40 = vm.textRes40;
                }
                updateRegistration(36, vmTextRes40);
                if (vmTextRes40 != null) {
                    vmTextRes40Get = vmTextRes40.get();
                }
            }
            if ((dirtyFlags & 0x302000000000L) != 0L) {
                ObservableInt vmVisibility38 = null;
                if (vm != null) {
                    vmVisibility38 = vm.visibility38;
                }
                updateRegistration(37, vmVisibility38);
                if (vmVisibility38 != null) {
                    vmVisibility38Get = vmVisibility38.get();
                }
            }
            if ((dirtyFlags & 0x304000000000L) != 0L) {
                ObservableField<String> vmText21 = null;
                if (vm != null) {
                    vmText21 = vm.text21;
                }
                updateRegistration(38, vmText21);
                if (vmText21 != null) {
                    vmText21Get = vmText21.get();
                }
            }
            if ((dirtyFlags & 0x310000000000L) != 0L) {
                ObservableInt vmVisibility4 = null;
                if (vm != null) {
                    vmVisibility4 = vm.visibility4;
                }
                updateRegistration(40, vmVisibility4);
                if (vmVisibility4 != null) {
                    vmVisibility4Get = vmVisibility4.get();
                }
            }
            if ((dirtyFlags & 0x320000000000L) != 0L) {
                ObservableField<String> vmSmartScanValue17 = null;
                if (vm != null) {
                    vmSmartScanValue17 = vm.smartScanValue17;
                }
                updateRegistration(41, vmSmartScanValue17);
                if (vmSmartScanValue17 != null) {
                    vmSmartScanValue17Get = vmSmartScanValue17.get();
                }
            }
            if ((dirtyFlags & 0x340000000000L) != 0L) {
                ObservableInt vmVisibility19 = null;
                if (vm != null) {
                    vmVisibility19 = vm.visibility19;
                }
                updateRegistration(42, vmVisibility19);
                if (vmVisibility19 != null) {
                    vmVisibility19Get = vmVisibility19.get();
                }
            }
        }
        // Apply section. Each block writes to views under the same mask that produced its value,
        // so with only 0x20 dirty, just the checkbox state is written.
        if ((dirtyFlags & 0x300000000020L) != 0L) {
            CheckBindingAdapter.setChecked(this.checkBox, vmChecked14Get);
        }
        // enabled14 and checked14 have separate bits, so enabling the checkbox does not rewrite
        // its checked state.
        if ((dirtyFlags & 0x300000000400L) != 0L) {
            this.checkBox.setEnabled(vmEnabled14Get);
        }
        // Listeners are attached only on a full pass; they look up mVm at event time, so a new
        // view model needs no reattachment. For example boxTextView gets the listener reporting id
        // 4 and so reaches onClick13.
        if ((dirtyFlags & 0x200000000000L) != 0L) {
            this.checkBox.setOnCheckedChangeListener(mCallback52);
            this.boxTextView.setOnClickListener(mCallback46);
            this.progressButton6.setOnClickListener(mCallback45);
            this.progressButton7.setOnClickListener(mCallback36);
            this.mboundView10.setOnClickListener(mCallback48);
            this.mboundView25.setOnClickListener(mCallback40);
            this.mboundView27.setOnClickListener(mCallback47);
            this.mboundView30.setOnFocusChangeListener(mCallback37);
            this.mboundView32.setOnFocusChangeListener(mCallback41);
            this.mboundView33.setOnClickListener(mCallback42);
            this.mboundView37.setOnFocusChangeListener(mCallback39);
            this.mboundView39.setOnClickListener(mCallback38);
            this.mboundView41.setOnClickListener(mCallback44);
            this.imageButton.setOnClickListener(mCallback43);
        }
        // visibility1 controls both scrollView and mboundView5, so they show and hide together.
        if ((dirtyFlags & 0x300000008000L) != 0L) {
            this.scrollView.setVisibility(vmVisibility1Get);
            this.mboundView5.setVisibility(vmVisibility1Get);
        }
        if ((dirtyFlags & 0x300000000040L) != 0L) {
            TextBindingAdapter.setText(this.boxTextView, vmText13Get);
        }
        if ((dirtyFlags & 0x300000000100L) != 0L) {
            this.boxTextView.setEnabled(vmEnabled13Get);
        }
        if ((dirtyFlags & 0x300000000008L) != 0L) {
            TextBindingAdapter.setText(this.multiLineEditText, vmText9Get);
        }
        // For each edit field, the watcher bound to the previous view model is removed and the new
        // one added and remembered, so only the newest watcher from this binding stays on a field.
        // mboundView3 and mboundView8 get the getter strings read once per view model.
        if ((dirtyFlags & 0x300000000000L) != 0L) {
            this.multiLineEditText.removeTextChangedListener(mBoundText9Watcher);
            this.multiLineEditText.addTextChangedListener(vmText9Watcher);
            mBoundText9Watcher = vmText9Watcher;
            this.mboundView16.removeTextChangedListener(mBoundText16Watcher);
            this.mboundView16.addTextChangedListener(vmText16Watcher);
            mBoundText16Watcher = vmText16Watcher;
            this.mboundView18.removeTextChangedListener(mBoundText18Watcher);
            this.mboundView18.addTextChangedListener(vmText18Watcher);
            mBoundText18Watcher = vmText18Watcher;
            this.mboundView21.removeTextChangedListener(mBoundText21Watcher);
            this.mboundView21.addTextChangedListener(vmText21Watcher);
            mBoundText21Watcher = vmText21Watcher;
            this.mboundView23.removeTextChangedListener(mBoundText23Watcher);
            this.mboundView23.addTextChangedListener(vmText23Watcher);
            mBoundText23Watcher = vmText23Watcher;
            TextBindingAdapter.setText(this.mboundView3, vmText3);
            this.mboundView30.removeTextChangedListener(mBoundText30Watcher);
            this.mboundView30.addTextChangedListener(vmText30Watcher);
            mBoundText30Watcher = vmText30Watcher;
            // Installs the shared amount key listener on mboundView30; mboundView32 gets the same
            // instance below.
            this.mboundView30.setKeyListener(keyListener);
            this.mboundView32.removeTextChangedListener(mBoundText32Watcher);
            this.mboundView32.addTextChangedListener(vmText32Watcher);
            mBoundText32Watcher = vmText32Watcher;
            this.mboundView32.setKeyListener(keyListener);
            this.mboundView37.removeTextChangedListener(mBoundText37Watcher);
            this.mboundView37.addTextChangedListener(vmText37Watcher);
            mBoundText37Watcher = vmText37Watcher;
            TextBindingAdapter.setText(this.mboundView8, vmText8);
        }
        // enabled9 switches both multiLineEditText and mboundView36 together.
        if ((dirtyFlags & 0x300000080000L) != 0L) {
            this.multiLineEditText.setEnabled(vmEnabled9Get);
            this.mboundView36.setEnabled(vmEnabled9Get);
        }
        // text7 sets the text of progressButton7, the same button that reports click id 2.
        if ((dirtyFlags & 0x300008000000L) != 0L) {
            TextBindingAdapter.setText(this.progressButton7, vmText7Get);
        }
        if ((dirtyFlags & 0x300000000200L) != 0L) {
            this.mboundView10.setEnabled(vmEnabled10Get);
        }
        if ((dirtyFlags & 0x300080000000L) != 0L) {
            this.mboundView10.setSmartScanValue(vmSmartScanValue10Get);
        }
        if ((dirtyFlags & 0x300000000010L) != 0L) {
            this.mboundView11.setText(vmTextRes11Get);
        }
        if ((dirtyFlags & 0x300000000080L) != 0L) {
            this.mboundView12.setSmartScanValue(vmSmartScanValue12Get);
        }
        if ((dirtyFlags & 0x300000000001L) != 0L) {
            this.mboundView15.setSmartScanValue(vmSmartScanValue15Get);
        }
        if ((dirtyFlags & 0x300000800000L) != 0L) {
            TextBindingAdapter.setText(this.mboundView16, vmText16Get);
        }
        // fieldsEnabled switches ten views together: one edit field, mboundView16, and nine box
        // layouts.
        if ((dirtyFlags & 0x300800000000L) != 0L) {
            this.mboundView16.setEnabled(vmFieldsEnabledGet);
            this.mboundView17.setEnabled(vmFieldsEnabledGet);
            this.mboundView20.setEnabled(vmFieldsEnabledGet);
            this.mboundView22.setEnabled(vmFieldsEnabledGet);
            this.mboundView25.setEnabled(vmFieldsEnabledGet);
            this.mboundView27.setEnabled(vmFieldsEnabledGet);
            this.mboundView29.setEnabled(vmFieldsEnabledGet);
            this.mboundView31.setEnabled(vmFieldsEnabledGet);
            this.mboundView33.setEnabled(vmFieldsEnabledGet);
            this.mboundView39.setEnabled(vmFieldsEnabledGet);
        }
        if ((dirtyFlags & 0x320000000000L) != 0L) {
            this.mboundView17.setSmartScanValue(vmSmartScanValue17Get);
        }
        if ((dirtyFlags & 0x300000020000L) != 0L) {
            TextBindingAdapter.setText(this.mboundView18, vmText18Get);
        }
        // visibility19 shows or hides the two linear layouts mboundView19 and mboundView24
        // together.
        if ((dirtyFlags & 0x340000000000L) != 0L) {
            this.mboundView19.setVisibility(vmVisibility19Get);
            this.mboundView24.setVisibility(vmVisibility19Get);
        }
        if ((dirtyFlags & 0x300002000000L) != 0L) {
            this.mboundView20.setSmartScanValue(vmSmartScanValue20Get);
        }
        if ((dirtyFlags & 0x304000000000L) != 0L) {
            TextBindingAdapter.setText(this.mboundView21, vmText21Get);
        }
        if ((dirtyFlags & 0x300020000000L) != 0L) {
            this.mboundView22.setVisibility(vmVisibility22Get);
        }
        if ((dirtyFlags & 0x300000400000L) != 0L) {
            TextBindingAdapter.setText(this.mboundView23, vmText23Get);
        }
        if ((dirtyFlags & 0x300001000000L) != 0L) {
            this.mboundView25.setSmartScanValue(vmSmartScanValue25Get);
        }
        if ((dirtyFlags & 0x300000000800L) != 0L) {
            TextBindingAdapter.setText(this.mboundView26, vmText26Get);
        }
        if ((dirtyFlags & 0x300400000000L) != 0L) {
            this.mboundView27.setSmartScanValue(vmSmartScanValue27Get);
        }
        if ((dirtyFlags & 0x300000010000L) != 0L) {
            TextBindingAdapter.setText(this.mboundView28, vmText28Get);
        }
        if ((dirtyFlags & 0x300000040000L) != 0L) {
            this.mboundView29.setSmartScanValue(vmSmartScanValue29Get);
        }
        if ((dirtyFlags & 0x300000002000L) != 0L) {
            TextBindingAdapter.setText(this.mboundView30, vmText30Get);
        }
        if ((dirtyFlags & 0x300100000000L) != 0L) {
            this.mboundView31.setSmartScanValue(vmSmartScanValue31Get);
        }
        if ((dirtyFlags & 0x300000000004L) != 0L) {
            TextBindingAdapter.setText(this.mboundView32, vmText32Get);
        }
        if ((dirtyFlags & 0x300000000002L) != 0L) {
            this.mboundView33.setSmartScanValue(vmSmartScanValue33Get);
        }
        if ((dirtyFlags & 0x300000100000L) != 0L) {
            TextBindingAdapter.setText(this.mboundView34, vmText34Get);
        }
        // visibility35 applies to mboundView35 and mboundView36 together; visibility38 below does
        // the same for mboundView38 and mboundView39.
        if ((dirtyFlags & 0x300000200000L) != 0L) {
            this.mboundView35.setVisibility(vmVisibility35Get);
            this.mboundView36.setVisibility(vmVisibility35Get);
        }
        if ((dirtyFlags & 0x300000004000L) != 0L) {
            TextBindingAdapter.setText(this.mboundView37, vmText37Get);
        }
        if ((dirtyFlags & 0x302000000000L) != 0L) {
            this.mboundView38.setVisibility(vmVisibility38Get);
            this.mboundView39.setVisibility(vmVisibility38Get);
        }
        if ((dirtyFlags & 0x300004000000L) != 0L) {
            // PaymentMethod.getNameResByType turns the Integer payment type into a string resource
            // id, which is resolved through the root view's resources. A null type passes null and
            // skips the lookup.
            this.mboundView39.setSmartScanValue(vmSmartScanValue39Get != null ? getRoot().getResources().getString(PaymentMethod.getNameResByType(vmSmartScanValue39Get)) : null);
        }
        if ((dirtyFlags & 0x310000000000L) != 0L) {
            this.mboundView4.setVisibility(vmVisibility4Get);
        }
        if ((dirtyFlags & 0x301000000000L) != 0L) {
            this.mboundView40.setText(vmTextRes40Get);
        }
        // Bits 12, 43 or 45: the scan state read at the top drives mboundView41, and it is null
        // when there is no holder or no state.
        if ((dirtyFlags & 0x280000001000L) != 0L) {
            ScanStateBindingAdapter.setScanState(this.mboundView41, scanStateHolderScanStateGet);
        }
        if ((dirtyFlags & 0x300010000000L) != 0L) {
            this.mboundView8.setVisibility(vmVisibility8Get);
        }
        if ((dirtyFlags & 0x300200000000L) != 0L) {
            this.imageButton.setVisibility(vmVisibility42Get);
        }
        if ((dirtyFlags & 0x300040000000L) != 0L) {
            // statusVisibility is applied to the included layout's root view, while the holder
            // itself is passed in just below.
            this.statusLayout.getRoot().setVisibility(vmStatusVisibilityGet);
        }
        // Only a new holder (bit 43) or a full pass gives the status layout its item; a change of
        // the scan state value alone (bit 12) does not.
        if ((dirtyFlags & 0x280000000000L) != 0L) {
            this.statusLayout.setItem(scanStateHolder);
        }
        // Runs the included binding's pending work after this pass has given it its item and
        // visibility.
        executeBindingsOn(statusLayout);
    }

    /**
     * Reports pending work if this binding's mask is non-zero or the included status binding has
     * any, so callers waiting on bindings also wait for the status layout.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
        }
        if (statusLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Also invalidates the status binding so both are rebuilt on the next pass. The mask is
     * overwritten rather than OR-ed because bit 45 is part of every test mask in executeBindings,
     * so it alone selects every block.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            // bit 45 marks the initial full binding pass
            mDirtyFlags = 0x200000000000L;
        }
        statusLayout.invalidateAll();
        requestRebind();
    }

    // each observed field owns the dirty bit matching its local field id
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // fieldId 0 is the whole-value change that ObservableField, ObservableInt and
        // ObservableBoolean report when set. Any other property id is ignored and returns false,
        // which requests no rebind, while returning true after setting the bit makes the library
        // schedule a pass. Example: id 26 sets 0x4000000, which the test 0x300004000000 in
        // executeBindings matches, so only the payment name in mboundView39 is refreshed.
        switch (localFieldId) {
            case 0:
                if (fieldId == 0) {
                    synchronized (this) {
                        mDirtyFlags |= 0x1L;
                    }
                    return true;
                }
                return false;
            case 1:
                if (fieldId == 0) {
                    synchronized (this) {
                        mDirtyFlags |= 0x2L;
                    }
                    return true;
                }
                return false;
            case 2:
                if (fieldId == 0) {
                    synchronized (this) {
                        mDirtyFlags |= 0x4L;
                    }
                    return true;
                }
                return false;
            case 3:
                if (fieldId == 0) {
                    synchronized (this) {
                        mDirtyFlags |= 0x8L;
                    }
                    return true;
                }
                return false;
            case 4:
                if (fieldId == 0) {
                    synchronized (this) {
                        mDirtyFlags |= 0x10L;
                    }
                    return true;
                }
                return false;
            case 5:
                if (fieldId == 0) {
                    synchronized (this) {
                        mDirtyFlags |= 0x20L;
                    }
                    return true;
                }
                return false;
            case 6:
                if (fieldId == 0) {
                    synchronized (this) {
                        mDirtyFlags |= 0x40L;
                    }
                    return true;
                }
                return false;
            case 7:
                if (fieldId == 0) {
                    synchronized (this) {
                        mDirtyFlags |= 0x80L;
                    }
                    return true;
                }
                return false;
            case 8:
                if (fieldId == 0) {
                    synchronized (this) {
                        mDirtyFlags |= 0x100L;
                    }
                    return true;
                }
                return false;
            case 9:
                if (fieldId == 0) {
                    synchronized (this) {
                        mDirtyFlags |= 0x200L;
                    }
                    return true;
                }
                return false;
            case 10:
                if (fieldId == 0) {
                    synchronized (this) {
                        mDirtyFlags |= 0x400L;
                    }
                    return true;
                }
                return false;
            case 11:
                if (fieldId == 0) {
                    synchronized (this) {
                        mDirtyFlags |= 0x800L;
                    }
                    return true;
                }
                return false;
            case 12:
                if (fieldId == 0) {
                    synchronized (this) {
                        mDirtyFlags |= 0x1000L;
                    }
                    return true;
                }
                return false;
            case 13:
                if (fieldId == 0) {
                    synchronized (this) {
                        mDirtyFlags |= 0x2000L;
                    }
                    return true;
                }
                return false;
            case 14:
                if (fieldId == 0) {
                    synchronized (this) {
                        mDirtyFlags |= 0x4000L;
                    }
                    return true;
                }
                return false;
            case 15:
                if (fieldId == 0) {
                    synchronized (this) {
                        mDirtyFlags |= 0x8000L;
                    }
                    return true;
                }
                return false;
            case 16:
                if (fieldId == 0) {
                    synchronized (this) {
                        mDirtyFlags |= 0x10000L;
                    }
                    return true;
                }
                return false;
            case 17:
                if (fieldId == 0) {
                    synchronized (this) {
                        mDirtyFlags |= 0x20000L;
                    }
                    return true;
                }
                return false;
            case 18:
                if (fieldId == 0) {
                    synchronized (this) {
                        mDirtyFlags |= 0x40000L;
                    }
                    return true;
                }
                return false;
            case 19:
                if (fieldId == 0) {
                    synchronized (this) {
                        mDirtyFlags |= 0x80000L;
                    }
                    return true;
                }
                return false;
            case 20:
                if (fieldId == 0) {
                    synchronized (this) {
                        mDirtyFlags |= 0x100000L;
                    }
                    return true;
                }
                return false;
            case 21:
                if (fieldId == 0) {
                    synchronized (this) {
                        mDirtyFlags |= 0x200000L;
                    }
                    return true;
                }
                return false;
            case 22:
                if (fieldId == 0) {
                    synchronized (this) {
                        mDirtyFlags |= 0x400000L;
                    }
                    return true;
                }
                return false;
            case 23:
                if (fieldId == 0) {
                    synchronized (this) {
                        mDirtyFlags |= 0x800000L;
                    }
                    return true;
                }
                return false;
            case 24:
                if (fieldId == 0) {
                    synchronized (this) {
                        mDirtyFlags |= 0x1000000L;
                    }
                    return true;
                }
                return false;
            case 25:
                if (fieldId == 0) {
                    synchronized (this) {
                        mDirtyFlags |= 0x2000000L;
                    }
                    return true;
                }
                return false;
            case 26:
                if (fieldId == 0) {
                    synchronized (this) {
                        mDirtyFlags |= 0x4000000L;
                    }
                    return true;
                }
                return false;
            case 27:
                if (fieldId == 0) {
                    synchronized (this) {
                        mDirtyFlags |= 0x8000000L;
                    }
                    return true;
                }
                return false;
            case 28:
                if (fieldId == 0) {
                    synchronized (this) {
                        mDirtyFlags |= 0x10000000L;
                    }
                    return true;
                }
                return false;
            case 29:
                if (fieldId == 0) {
                    synchronized (this) {
                        mDirtyFlags |= 0x20000000L;
                    }
                    return true;
                }
                return false;
            case 30:
                if (fieldId == 0) {
                    synchronized (this) {
                        mDirtyFlags |= 0x40000000L;
                    }
                    return true;
                }
                return false;
            case 31:
                if (fieldId == 0) {
                    synchronized (this) {
                        mDirtyFlags |= 0x80000000L;
                    }
                    return true;
                }
                return false;
            case 32:
                if (fieldId == 0) {
                    synchronized (this) {
                        mDirtyFlags |= 0x100000000L;
                    }
                    return true;
                }
                return false;
            case 33:
                if (fieldId == 0) {
                    synchronized (this) {
                        mDirtyFlags |= 0x200000000L;
                    }
                    return true;
                }
                return false;
            case 34:
                if (fieldId == 0) {
                    synchronized (this) {
                        mDirtyFlags |= 0x400000000L;
                    }
                    return true;
                }
                return false;
            case 35:
                if (fieldId == 0) {
                    synchronized (this) {
                        mDirtyFlags |= 0x800000000L;
                    }
                    return true;
                }
                return false;
            case 36:
                if (fieldId == 0) {
                    synchronized (this) {
                        mDirtyFlags |= 0x1000000000L;
                    }
                    return true;
                }
                return false;
            case 37:
                if (fieldId == 0) {
                    synchronized (this) {
                        mDirtyFlags |= 0x2000000000L;
                    }
                    return true;
                }
                return false;
            case 38:
                if (fieldId == 0) {
                    synchronized (this) {
                        mDirtyFlags |= 0x4000000000L;
                    }
                    return true;
                }
                return false;
            case 39:
                if (fieldId == 0) {
                    synchronized (this) {
                        mDirtyFlags |= 0x8000000000L;
                    }
                    return true;
                }
                return false;
            case 40:
                if (fieldId == 0) {
                    synchronized (this) {
                        mDirtyFlags |= 0x10000000000L;
                    }
                    return true;
                }
                return false;
            case 41:
                if (fieldId == 0) {
                    synchronized (this) {
                        mDirtyFlags |= 0x20000000000L;
                    }
                    return true;
                }
                return false;
            case 42:
                if (fieldId == 0) {
                    synchronized (this) {
                        mDirtyFlags |= 0x40000000000L;
                    }
                    return true;
                }
                return false;
            // Ids outside 0 to 42 are not observables of this binding and change nothing.
            default:
                return false;
        }
    }
}
