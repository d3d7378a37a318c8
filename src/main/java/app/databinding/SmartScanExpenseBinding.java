/*
 * Binds an expense screen's view tree to a MelviDorMetadataViewModel and a ScanStateHolder, and
 * sends the views' clicks, focus changes and check changes back to the view model. Each observable
 * field of the view model is registered under a local id from 0 to 35. A change to one of them
 * arrives through onFieldChange, sets one bit in mDirtyFlags and asks for a rebind.
 * executeBindings then takes and clears the flags under the object lock, reads only the
 * observables whose masks match, writes the values into the views and finally runs the included
 * status layout's bindings. Listener wrappers carry a numeric source id, and onClick,
 * onFocusChange and onCheckedChanged switch on that id, reading mViewModel at the time of the
 * event.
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

import com.torrinex.blue.metadata.content.melvidor.main.MelviDorMetadataViewModel;
import com.torrinex.blue.ui.custom.bottomslide.BottomSlideLayout;
import com.torrinex.blue.ui.custom.bottomslide.content.BottomSlideContentLayout;
import com.torrinex.blue.ui.custom.bottomslide.scroll.BottomSlideScrollView;
import com.torrinex.blue.ui.custom.box.BoxEditText;
import com.torrinex.blue.ui.custom.box.BoxMultiLineEditText;
import com.torrinex.blue.ui.custom.box.BoxTextView;
import com.torrinex.blue.ui.custom.box.smartscan.SmartScanBoxLayout;

import bindingadapters.BindingAdapters;
import bindingadapters.CheckBindingAdapter;
import app.bottomslide.DocumentDetailsViewModel;
import listeners.CheckListener;
import listeners.ClickListener;
import listeners.FocusListener;
import app.document.DetailsViewModel;
import input.AmountKeyListener;
import metadata.ReferenceTextWatcher;
import app.update.UpdateEvent;
import viewmodels.ScanStateBindingAdapter;
import app.slide.ScanStateHolder;

/**
 * Implements the three callback interfaces, so each listener wrapper built in the constructor
 * calls back into this object with its source id. The matching callback method then picks the
 * view-model action with a switch on that id.
 */
public class SmartScanExpenseBinding extends MelviDorMetadataBinding implements CheckListener.CheckedChangeListener, FocusListener.FocusCallback, ClickListener.ClickCallback {

    /**
     * Records that the view at binding index 2 holds an include of blue_smartscan_status_layout,
     * whose binding is placed at index 32. The 38 passed when it is built is the size of the
     * bindings array that mapBindings fills.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps the ids of views that carry no binding tag to slots 33 to 37. This lets mapBindings put
     * them in the same array as the tagged views 0 to 31 and the include at 32.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(38);
        // Index 2 is the LinearLayout holding the include. The constructor only clears its tag and
        // keeps no field for it.
        sIncludes.setIncludes(2,
            new String[] {"blue_smartscan_status_layout"},
            new int[] {32},
            new int[] {com.torrinex.blue.expense.R.layout.blue_smartscan_status_layout});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.torrinex.blue.expense.R.id.document_image_holder, 33);
        sViewsWithIds.put(com.torrinex.blue.expense.R.id.information_holder, 34);
        sViewsWithIds.put(com.torrinex.blue.expense.R.id.content_layout, 35);
        sViewsWithIds.put(com.torrinex.blue.expense.R.id.middle_view, 36);
        sViewsWithIds.put(com.torrinex.blue.expense.R.id.send_btn_parent, 37);
    }
    /**
     * One bit per tracked source: bits 0 to 35 follow the local field ids, bit 36 is
     * slideController, bit 37 is viewModel and bit 38 forces a full rebind. The field starts at -1
     * with every bit set, until the constructor's invalidateAll replaces it with bit 38 alone.
     * Every read and write of it is done under synchronized(this).
     */
    public long mDirtyFlags = -1L;
    // views
    public final SmartScanBoxLayout mboundView10;
    public final BoxTextView mboundView11;
    public final SmartScanBoxLayout mboundView12;
    public final SmartScanBoxLayout mboundView15;
    public final BoxEditText mboundView16;
    public final SmartScanBoxLayout mboundView17;
    public final BoxEditText mboundView18;
    public final SmartScanBoxLayout mboundView19;
    public final BoxTextView mboundView20;
    public final SmartScanBoxLayout mboundView21;
    public final BoxTextView mboundView22;
    public final SmartScanBoxLayout mboundView23;
    public final BoxEditText mboundView24;
    public final SmartScanBoxLayout mboundView25;
    public final BoxEditText mboundView26;
    public final SmartScanBoxLayout mboundView27;
    public final BoxTextView mboundView28;
    public final SmartScanBoxLayout mboundView29;
    public final TextView mboundView3;
    public final BoxEditText mboundView30;
    public final ImageButton mboundView31;
    public final RelativeLayout mboundView4;
    public final RelativeLayout mboundView5;
    public final TextView mboundView8;
    // listeners
    public final CompoundButton.OnCheckedChangeListener mCallback5;
    public final View.OnFocusChangeListener mCallback6;
    public final View.OnClickListener mCallback2;
    public final View.OnClickListener mCallback14;
    public final View.OnClickListener mCallback4;
    public final View.OnClickListener mCallback3;
    public final View.OnClickListener mCallback9;
    public final View.OnClickListener mCallback12;
    public final View.OnFocusChangeListener mCallback13;
    public final View.OnClickListener mCallback1;
    public final View.OnFocusChangeListener mCallback7;
    public final View.OnFocusChangeListener mCallback10;
    public final View.OnClickListener mCallback8;
    public final View.OnFocusChangeListener mCallback11;

    /**
     * Public entry point. mapBindings walks root's view tree and fills a 38-slot array from the
     * view tags, the include table and the id map, and the private constructor then unpacks that
     * array.
     */
    public SmartScanExpenseBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 38, sIncludes, sViewsWithIds));
    }
    /**
     * Passes the superclass its named views by fixed array index, along with 36 as the count of
     * local observable ids. It then caches the remaining views, clears their lookup tags, creates
     * the listener wrappers and schedules a full first bind. Each index and cast here must match
     * the slot that mapBindings filled for that view.
     */
    private SmartScanExpenseBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 36
            , (AppCompatCheckBox) bindings[14]
            , (BottomSlideScrollView) bindings[1]
            , (BoxTextView) bindings[13]
            , (BoxMultiLineEditText) bindings[9]
            , (LinearLayout) bindings[35]
            , (CircularProgressButton) bindings[6]
            , (CircularProgressButton) bindings[7]
            , (FrameLayout) bindings[33]
            , (BottomSlideContentLayout) bindings[34]
            , (View) bindings[36]
            , (FrameLayout) bindings[37]
            , (ProgressTextBaseBinding) bindings[32]
            , (BottomSlideLayout) bindings[0]
            );
        // Once mapping has found each view, its binding tag is not read again here, so every
        // cached view has its tag reset to null.
        this.checkBox.setTag(null);
        this.progressLayout.setTag(null);
        this.txtTitle.setTag(null);
        this.vmDescription.setTag(null);
        this.sendButton.setTag(null);
        this.deleteButton.setTag(null);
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
        this.mboundView19 = (SmartScanBoxLayout) bindings[19];
        this.mboundView19.setTag(null);
        ((LinearLayout) bindings[2]).setTag(null);
        this.mboundView20 = (BoxTextView) bindings[20];
        this.mboundView20.setTag(null);
        this.mboundView21 = (SmartScanBoxLayout) bindings[21];
        this.mboundView21.setTag(null);
        this.mboundView22 = (BoxTextView) bindings[22];
        this.mboundView22.setTag(null);
        this.mboundView23 = (SmartScanBoxLayout) bindings[23];
        this.mboundView23.setTag(null);
        this.mboundView24 = (BoxEditText) bindings[24];
        this.mboundView24.setTag(null);
        this.mboundView25 = (SmartScanBoxLayout) bindings[25];
        this.mboundView25.setTag(null);
        this.mboundView26 = (BoxEditText) bindings[26];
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
        this.mboundView31 = (ImageButton) bindings[31];
        this.mboundView31.setTag(null);
        this.mboundView4 = (RelativeLayout) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (RelativeLayout) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView8 = (TextView) bindings[8];
        this.mboundView8.setTag(null);
        // Attaches the included status binding as a child of this one. mboundView32 is not
        // declared in this class, so it is the inherited field filled from bindings[32].
        setContainedBinding(this.mboundView32);
        this.bottomSlideLayout.setTag(null);
        // Tags the root view with this binding, so the binding can later be looked up from that
        // view.
        setRootTag(root);
        // listeners
        mCallback5 = new CheckListener(this, 5);
        mCallback6 = new FocusListener(this, 6);
        mCallback2 = new ClickListener(this, 2);
        mCallback14 = new ClickListener(this, 14);
        mCallback4 = new ClickListener(this, 4);
        mCallback3 = new ClickListener(this, 3);
        mCallback9 = new ClickListener(this, 9);
        mCallback12 = new ClickListener(this, 12);
        mCallback13 = new FocusListener(this, 13);
        mCallback1 = new ClickListener(this, 1);
        mCallback7 = new FocusListener(this, 7);
        mCallback10 = new FocusListener(this, 10);
        mCallback8 = new ClickListener(this, 8);
        mCallback11 = new FocusListener(this, 11);
        // Sets bit 38 and asks for the first rebind. The first executeBindings pass therefore
        // wires the listeners and runs every viewModel read.
        invalidateAll();
    }

    /**
     * Gives the included status binding the same lifecycle owner as this binding, so both observe
     * under one lifecycle.
     */
    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        mboundView32.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Assigns bit 38 to the pending flags rather than OR-ing it in. No pending change is lost this
     * way, because every mask that executeBindings tests contains bit 38. The included binding is
     * invalidated as well, and requestRebind schedules the pass.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4000000000L;
        }
        mboundView32.invalidateAll();
        requestRebind();
    }

    /**
     * Returns true when any local flag is set or when the included binding has its own pending
     * work. The lock covers only the read of mDirtyFlags.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mboundView32.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Accepts variable id 3 as the ScanStateHolder and id 4 as the view model, and the cast throws
     * ClassCastException for a value of the wrong type. Each branch sets its own flag bit,
     * notifies observers of this binding about the property and asks for a rebind. Any other id
     * changes nothing and returns false, so the caller can see the variable was not applied.
     */
    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // 3: slideController, 4: viewModel
        if (3 == variableId) {
            this.mSlideController = (ScanStateHolder) variable;
            synchronized(this) {
                // Bit 36 enables both the scanState read (mask 0x5000001000) and setItem on the
                // included binding (mask 0x5000000000). It is not in 0x6effffefff, so a new
                // slideController alone does not reread any viewModel field.
                mDirtyFlags |= 0x1000000000L;
            }
            notifyPropertyChanged(3);
            requestRebind();
        }
        else if (4 == variableId) {
            this.mViewModel = (MelviDorMetadataViewModel) variable;
            synchronized(this) {
                // Bit 37 is in every 0x6... mask, so a new view model rereads all of its
                // observables and rebuilds the text watchers. It is not in the 0x4000000000-only
                // listener block, so the listeners are not wired again.
                mDirtyFlags |= 0x2000000000L;
            }
            notifyPropertyChanged(4);
            requestRebind();
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Called when an observable registered through updateRegistration changes. localFieldId is the
     * id used at registration in executeBindings, where for example id 2 is viewModel.suppNoValue
     * and id 15 is viewModel.vatValue. The switch passes the event to the handler that sets that
     * id's flag bit. A true result makes the base class ask for a rebind, and an id with no case
     * returns false.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelTaxSmartValue((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelCostSmartValue((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelReferenceValue((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewModelDescValue((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeViewModelAmountRowVis((androidx.databinding.ObservableInt) object, fieldId);
            case 5 :
                return onChangeViewModelDisableTax((androidx.databinding.ObservableBoolean) object, fieldId);
            case 6 :
                return onChangeViewModelTitleValue((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 7 :
                return onChangeViewModelDateSmartVal((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 8 :
                return onChangeViewModelEnableAmount((androidx.databinding.ObservableBoolean) object, fieldId);
            case 9 :
                return onChangeViewModelEdiEditsMode((androidx.databinding.ObservableBoolean) object, fieldId);
            case 10 :
                return onChangeViewModelEnableTax((androidx.databinding.ObservableBoolean) object, fieldId);
            case 11 :
                return onChangeViewModelNoteValue((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 12 :
                return onChangeSlideController((androidx.databinding.ObservableField<UpdateEvent>) object, fieldId);
            case 13 :
                return onChangeViewModelProjectSmartVal((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 14 :
                return onChangeViewModelProgressVis((androidx.databinding.ObservableInt) object, fieldId);
            case 15 :
                return onChangeViewModelNoteSmartVal((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 16 :
                return onChangeViewModelCurrencyValue((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 17 :
                return onChangeViewModelCurrencySmartVal((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 18 :
                return onChangeViewModelDesEnable((androidx.databinding.ObservableBoolean) object, fieldId);
            case 19 :
                return onChangeViewModelCostValue((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 20 :
                return onChangeViewModelAmountValue((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 21 :
                return onChangeViewModelReferenceSmartVal((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 22 :
                return onChangeViewModelAmountSmartVal((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 23 :
                return onChangeViewModelDeleteText((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 24 :
                return onChangeViewModelDiscountRowVis((androidx.databinding.ObservableInt) object, fieldId);
            case 25 :
                return onChangeViewModelVatRowVis((androidx.databinding.ObservableInt) object, fieldId);
            case 26 :
                return onChangeViewModelAmountSmartText((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 27 :
                return onChangeViewModelProjectValue((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 28 :
                return onChangeViewModelVatSmartVal((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 29 :
                return onChangeViewModelEnableEdits((androidx.databinding.ObservableBoolean) object, fieldId);
            case 30 :
                return onChangeViewModelCurrencyRowVis((androidx.databinding.ObservableInt) object, fieldId);
            case 31 :
                return onChangeViewModelDiscountValue((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 32 :
                return onChangeMboundView32((ProgressTextBaseBinding) object, fieldId);
            case 33 :
                return onChangeViewModelRootRowVis((androidx.databinding.ObservableInt) object, fieldId);
            case 34 :
                return onChangeViewModelDiscountSmartV((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 35 :
                return onChangeViewModelDatesRowVis((androidx.databinding.ObservableInt) object, fieldId);
        }
        return false;
    }
    // field id 0 is BR._all
    private boolean onChangeViewModelTaxSmartValue(androidx.databinding.ObservableField<java.lang.String> ViewModelTaxSmartValue, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Id 1 holds viewModel.costSmartText. Bit 0x2 makes the next pass reread it and set it as
     * mboundView27's smart-scan value.
     */
    private boolean onChangeViewModelCostSmartValue(androidx.databinding.ObservableField<java.lang.String> ViewModelCostSmartValue, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Id 2 holds viewModel.suppNoValue. Bit 0x4 makes the next pass reread it and write it as the
     * text of mboundView30.
     */
    private boolean onChangeViewModelReferenceValue(androidx.databinding.ObservableField<java.lang.String> ViewModelReferenceValue, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Id 3 holds viewModel.descValue. Bit 0x8 makes the next pass reread it and write it into
     * vmDescription.
     */
    private boolean onChangeViewModelDescValue(androidx.databinding.ObservableField<java.lang.String> ViewModelDescValue, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Id 4 holds viewModel.amountRowVis, an ObservableInt. Bit 0x10 makes the next pass reread it
     * and hand the int to mboundView11.
     */
    private boolean onChangeViewModelAmountRowVis(androidx.databinding.ObservableInt ViewModelAmountRowVis, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Id 5 holds viewModel.disableTax. Bit 0x20 makes the next pass set checkBox's checked state
     * from it through CheckBindingAdapter.
     */
    private boolean onChangeViewModelDisableTax(androidx.databinding.ObservableBoolean ViewModelDisableTax, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Id 6 holds viewModel.titleValue. Bit 0x40 makes the next pass reread it and write it as
     * txtTitle's text.
     */
    private boolean onChangeViewModelTitleValue(androidx.databinding.ObservableField<java.lang.String> ViewModelTitleValue, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    /**
     * Id 7 holds viewModel.dateSmartText. Bit 0x80 makes the next pass reread it and set it as
     * mboundView12's smart-scan value.
     */
    private boolean onChangeViewModelDateSmartVal(androidx.databinding.ObservableField<java.lang.String> ViewModelDateSmartVal, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    /**
     * Id 8 holds viewModel.enableAmount. Bit 0x100 makes the next pass use it as txtTitle's
     * enabled state.
     */
    private boolean onChangeViewModelEnableAmount(androidx.databinding.ObservableBoolean ViewModelEnableAmount, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    /**
     * Id 9 holds viewModel.ediEditsMode. Bit 0x200 makes the next pass use it as mboundView10's
     * enabled state.
     */
    private boolean onChangeViewModelEdiEditsMode(androidx.databinding.ObservableBoolean ViewModelEdiEditsMode, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    /**
     * Id 10 holds viewModel.enableTax. Bit 0x400 makes the next pass use it as checkBox's enabled
     * state.
     */
    private boolean onChangeViewModelEnableTax(androidx.databinding.ObservableBoolean ViewModelEnableTax, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    /**
     * Id 11 holds viewModel.noteValue. Bit 0x800 makes the next pass reread it and write it into
     * mboundView20.
     */
    private boolean onChangeViewModelNoteValue(androidx.databinding.ObservableField<java.lang.String> ViewModelNoteValue, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    /**
     * Id 12 holds slideController.scanState, an ObservableField of UpdateEvent. Bit 0x1000 is part
     * of mask 0x5000001000, so the next pass hands the new event to ScanStateBindingAdapter for
     * mboundView31.
     */
    private boolean onChangeSlideController(androidx.databinding.ObservableField<UpdateEvent> SlideControllerScanState, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Id 13 holds viewModel.projectSmartText. Bit 0x2000 makes the next pass reread it and write
     * it as the text of mboundView26.
     */
    private boolean onChangeViewModelProjectSmartVal(androidx.databinding.ObservableField<java.lang.String> ViewModelProjectSmartVal, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Id 14 holds viewModel.progressVis. Bit 0x4000 makes the next pass set the visibility of both
     * progressLayout and mboundView5 from it.
     */
    private boolean onChangeViewModelProgressVis(androidx.databinding.ObservableInt ViewModelProgressVis, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Id 15 holds viewModel.vatValue. Bit 0x8000 makes the next pass reread it and write it into
     * mboundView22.
     */
    private boolean onChangeViewModelNoteSmartVal(androidx.databinding.ObservableField<java.lang.String> ViewModelNoteSmartVal, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Id 16 holds viewModel.currencyValue. Bit 0x10000 makes the next pass reread it and write it
     * into mboundView24.
     */
    private boolean onChangeViewModelCurrencyValue(androidx.databinding.ObservableField<java.lang.String> ViewModelCurrencyValue, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Id 17 holds viewModel.currencySmartText. Bit 0x20000 makes the next pass set it as
     * mboundView25's smart-scan value.
     */
    private boolean onChangeViewModelCurrencySmartVal(androidx.databinding.ObservableField<java.lang.String> ViewModelCurrencySmartVal, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Id 18 holds viewModel.desEnable. Bit 0x40000 makes the next pass use it as vmDescription's
     * enabled state.
     */
    private boolean onChangeViewModelDesEnable(androidx.databinding.ObservableBoolean ViewModelDesEnable, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Id 19 holds viewModel.costSuppValue. Bit 0x80000 makes the next pass reread it and write it
     * into mboundView28.
     */
    private boolean onChangeViewModelCostValue(androidx.databinding.ObservableField<java.lang.String> ViewModelCostValue, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Id 20 holds viewModel.amountValue. Bit 0x100000 makes the next pass reread it and write it
     * into mboundView16, the field watched by amountTextWatcher.
     */
    private boolean onChangeViewModelAmountValue(androidx.databinding.ObservableField<java.lang.String> ViewModelAmountValue, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Id 21 holds viewModel.noteSmartText. Bit 0x200000 makes the next pass set it as
     * mboundView19's smart-scan value.
     */
    private boolean onChangeViewModelReferenceSmartVal(androidx.databinding.ObservableField<java.lang.String> ViewModelReferenceSmartVal, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Id 22 holds viewModel.discountSmartText. Bit 0x400000 makes the next pass set it as
     * mboundView17's smart-scan value.
     */
    private boolean onChangeViewModelAmountSmartVal(androidx.databinding.ObservableField<java.lang.String> ViewModelAmountSmartVal, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x400000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Id 23 holds viewModel.deleteText. Bit 0x800000 makes the next pass write it as
     * deleteButton's label.
     */
    private boolean onChangeViewModelDeleteText(androidx.databinding.ObservableField<java.lang.String> ViewModelDeleteText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x800000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Id 24 holds viewModel.discountRowVis. Bit 0x1000000 makes the next pass set mboundView8's
     * visibility from it.
     */
    private boolean onChangeViewModelDiscountRowVis(androidx.databinding.ObservableInt ViewModelDiscountRowVis, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Id 25 holds viewModel.vatRowVis. Bit 0x2000000 makes the next pass set the visibility of the
     * included status layout's root view from it.
     */
    private boolean onChangeViewModelVatRowVis(androidx.databinding.ObservableInt ViewModelVatRowVis, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Id 26 holds viewModel.amountSmartText. Bit 0x4000000 makes the next pass set it as
     * mboundView10's smart-scan value.
     */
    private boolean onChangeViewModelAmountSmartText(androidx.databinding.ObservableField<java.lang.String> ViewModelAmountSmartText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Id 27 holds viewModel.projectValue. Bit 0x8000000 makes the next pass set it as
     * mboundView29's smart-scan value.
     */
    private boolean onChangeViewModelProjectValue(androidx.databinding.ObservableField<java.lang.String> ViewModelProjectValue, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8000000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Id 28 holds viewModel.vatSmartText. Bit 0x10000000 makes the next pass set it as
     * mboundView21's smart-scan value.
     */
    private boolean onChangeViewModelVatSmartVal(androidx.databinding.ObservableField<java.lang.String> ViewModelVatSmartVal, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10000000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Id 29 holds viewModel.enableEdits. The single bit 0x20000000 updates the enabled state of
     * eight views at once: mboundView16, 17, 19, 21, 23, 25, 27 and 29.
     */
    private boolean onChangeViewModelEnableEdits(androidx.databinding.ObservableBoolean ViewModelEnableEdits, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20000000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Id 30 holds viewModel.currencyRowVis. Bit 0x40000000 makes the next pass set mboundView17's
     * visibility from it.
     */
    private boolean onChangeViewModelCurrencyRowVis(androidx.databinding.ObservableInt ViewModelCurrencyRowVis, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40000000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Id 31 holds viewModel.mDiscountValue. Bit 0x80000000 makes the next pass reread it and write
     * it into mboundView18, the field watched by discountTextWatcher.
     */
    private boolean onChangeViewModelDiscountValue(androidx.databinding.ObservableField<java.lang.String> ViewModelDiscountValue, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80000000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Id 32 is the included status binding itself. Its bit 0x100000000 shows up in
     * hasPendingBindings, and the true result leads to a rebind request. The included binding's
     * own work runs through executeBindingsOn at the end of every pass.
     */
    private boolean onChangeMboundView32(ProgressTextBaseBinding MboundView32, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100000000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Id 33 holds viewModel.rootRowVis. Bit 0x200000000 makes the next pass set mboundView4's
     * visibility from it.
     */
    private boolean onChangeViewModelRootRowVis(androidx.databinding.ObservableInt ViewModelRootRowVis, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200000000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Id 34 holds viewModel.diacountTitleText. Bit 0x400000000 makes the next pass set it as
     * mboundView23's smart-scan value.
     */
    private boolean onChangeViewModelDiscountSmartV(androidx.databinding.ObservableField<java.lang.String> ViewModelDiscountSmartV, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x400000000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Id 35 holds viewModel.noteVis. Bit 0x800000000 makes the next pass set the visibility of
     * both mboundView19 and mboundView21 from it.
     */
    private boolean onChangeViewModelDatesRowVis(androidx.databinding.ObservableInt ViewModelDatesRowVis, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x800000000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Takes and clears the dirty bits under the lock, so changes that arrive during the pass set
     * fresh bits and get a pass of their own. Each observable is read only when its own bit, bit
     * 37 or bit 38 is set, and updateRegistration moves the change listener to the current
     * observable. Example: a vatValue notification sets 0x8000. That bit passes the 0x6effffefff
     * test, only the 0x6000008000 read matches, and only mboundView22's text gets written.
     */
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Both variables are copied to locals once, so the whole pass works with one holder and
        // one view model even if setVariable assigns new ones during it.
        ScanStateHolder slideController = mSlideController;
        MelviDorMetadataViewModel viewModel = mViewModel;
        // Mask 0x5000001000 covers bit 12 (a scanState notification), bit 36 (a new
        // slideController) and bit 38. The result is kept and reused at the end to decide whether
        // mboundView31 gets the scan state.
        boolean slideControllerScanStateChanged = (dirtyFlags & 0x5000001000L) != 0;
        UpdateEvent slideControllerScanStateGet = null;
        if (slideControllerScanStateChanged) {
            // read slideController.scanState
            ObservableField<UpdateEvent> slideControllerScanState = (slideController != null) ? slideController.getScanState() : null;
            // Registering under id 12 even when the field is null moves the listener to the new
            // holder's scanState or removes it. Later notifications then reach
            // onChangeSlideController only for the current holder.
            updateRegistration(12, slideControllerScanState);
            if (slideControllerScanState != null) {
                slideControllerScanStateGet = slideControllerScanState.get();
            }
        }
        // These locals keep their defaults when viewModel is null or a block is skipped: null for
        // text, false for flags and 0 for ints. A visibility of 0 equals View.VISIBLE, so with no
        // view model those rows show.
        String viewModelTaxSmartTextGet = null;
        String viewModelCostSmartTextGet = null;
        String viewModelSuppNoValueGet = null;
        String viewModelDescValueGet = null;
        int viewModelAmountRowVisGet = 0;
        boolean viewModelDisableTaxGet = false;
        String viewModelTitleValueGet = null;
        String viewModelStatusText = null;
        AmountKeyListener keyListener = null;
        MelviDorMetadataViewModel.DiscountTextWatcher discountTextWatcher = null;
        DetailsViewModel.DescriptionTextWatcher descriptionTextWatcher = null;
        MelviDorMetadataViewModel.AmountTextWatcher amountTextWatcher = null;
        String viewModelTitleLabel = null;
        MelviDorMetadataViewModel.CurrencyTextWatcher currencyTextWatcher = null;
        ReferenceTextWatcher referenceTextWatcher = null;
        MelviDorMetadataViewModel.ProjectTextWatcher projectTextWatcher = null;
        String viewModelDateSmartTextGet = null;
        boolean viewModelEnableAmountGet = false;
        boolean viewModelEdiEditsModeGet = false;
        boolean viewModelEnableTaxGet = false;
        String viewModelNoteValueGet = null;
        String viewModelProjectSmartTextGet = null;
        int viewModelProgressVisGet = 0;
        String viewModelVatValueGet = null;
        String viewModelCurrencyValueGet = null;
        String viewModelCurrencySmartTextGet = null;
        boolean viewModelDesEnableGet = false;
        String viewModelCostSuppValueGet = null;
        String viewModelAmountValueGet = null;
        String viewModelNoteSmartTextGet = null;
        String viewModelDiscountSmartTextGet = null;
        String viewModelDeleteTextGet = null;
        int viewModelDiscountRowVisGet = 0;
        int viewModelVatRowVisGet = 0;
        String viewModelAmountSmartTextGet = null;
        String viewModelProjectValueGet = null;
        String viewModelVatSmartTextGet = null;
        boolean viewModelEnableEditsGet = false;
        int viewModelCurrencyRowVisGet = 0;
        String viewModelMDiscountValueGet = null;
        int viewModelRootRowVisGet = 0;
        String viewModelDiacountTitleTextGet = null;
        int viewModelNoteVisGet = 0;

        // 0x6effffefff covers bits 0 to 35 except 12 and 32, plus bits 37 and 38. A pass caused
        // only by bit 12, 32 or 36 therefore skips every viewModel read below.
        if ((dirtyFlags & 0x6effffefffL) != 0) {

            // Every block below has the same shape. It takes the field from the current viewModel
            // (or null if there is none), points registration id N at it, and unwraps the value
            // only when the field exists.
            if ((dirtyFlags & 0x6000000001L) != 0) {
                    // read viewModel.taxSmartText
                    ObservableField<String> viewModelTaxSmartText = (viewModel != null) ? viewModel.taxSmartText : null;
                    updateRegistration(0, viewModelTaxSmartText);
                    if (viewModelTaxSmartText != null) {
                        viewModelTaxSmartTextGet = viewModelTaxSmartText.get();
                    }
            }
            if ((dirtyFlags & 0x6000000002L) != 0) {
                    // read viewModel.costSmartText
                    ObservableField<String> viewModelCostSmartText = (viewModel != null) ? viewModel.costSmartText : null;
                    updateRegistration(1, viewModelCostSmartText);
                    if (viewModelCostSmartText != null) {
                        viewModelCostSmartTextGet = viewModelCostSmartText.get();
                    }
            }
            if ((dirtyFlags & 0x6000000004L) != 0) {
                    // read viewModel.suppNoValue
                    ObservableField<String> viewModelSuppNoValue = (viewModel != null) ? viewModel.suppNoValue : null;
                    updateRegistration(2, viewModelSuppNoValue);
                    if (viewModelSuppNoValue != null) {
                        viewModelSuppNoValueGet = viewModelSuppNoValue.get();
                    }
            }
            if ((dirtyFlags & 0x6000000008L) != 0) {
                    // read viewModel.descValue
                    ObservableField<String> viewModelDescValue = (viewModel != null) ? viewModel.descValue : null;
                    updateRegistration(3, viewModelDescValue);
                    if (viewModelDescValue != null) {
                        viewModelDescValueGet = viewModelDescValue.get();
                    }
            }
            if ((dirtyFlags & 0x6000000010L) != 0) {
                    // read viewModel.amountRowVis
                    ObservableInt viewModelAmountRowVis = (viewModel != null) ? viewModel.amountRowVis : null;
                    updateRegistration(4, viewModelAmountRowVis);
                    if (viewModelAmountRowVis != null) {
                        viewModelAmountRowVisGet = viewModelAmountRowVis.get();
                    }
            }
            if ((dirtyFlags & 0x6000000020L) != 0) {
                    // read viewModel.disableTax
                    ObservableBoolean viewModelDisableTax = (viewModel != null) ? viewModel.disableTax : null;
                    updateRegistration(5, viewModelDisableTax);
                    if (viewModelDisableTax != null) {
                        viewModelDisableTaxGet = viewModelDisableTax.get();
                    }
            }
            if ((dirtyFlags & 0x6000000040L) != 0) {
                    // read viewModel.titleValue
                    ObservableField<String> viewModelTitleValue = (viewModel != null) ? viewModel.titleValue : null;
                    updateRegistration(6, viewModelTitleValue);
                    if (viewModelTitleValue != null) {
                        viewModelTitleValueGet = viewModelTitleValue.get();
                    }
            }
            // Status text, title label, key listener and text watchers are not observable fields.
            // They are read or built only when viewModel changes (bit 37) or on a full rebind (bit
            // 38), and only when viewModel is not null. Each watcher is a new instance tied to
            // this viewModel, and the one AmountKeyListener created here is later given to two
            // edit fields.
            if ((dirtyFlags & 0x6000000000L) != 0 && viewModel != null) {
                    viewModelStatusText = viewModel.getStatusText();
                    keyListener = new AmountKeyListener();
                    discountTextWatcher = new MelviDorMetadataViewModel.DiscountTextWatcher(viewModel);
                    descriptionTextWatcher = new DetailsViewModel.DescriptionTextWatcher(viewModel);
                    amountTextWatcher = new MelviDorMetadataViewModel.AmountTextWatcher(viewModel);
                    viewModelTitleLabel = viewModel.getTitleLabel();
                    currencyTextWatcher = new MelviDorMetadataViewModel.CurrencyTextWatcher(viewModel);
                    referenceTextWatcher = new ReferenceTextWatcher(viewModel);
                    projectTextWatcher = new MelviDorMetadataViewModel.ProjectTextWatcher(viewModel);
            }
            if ((dirtyFlags & 0x6000000080L) != 0) {
                    // read viewModel.dateSmartText
                    ObservableField<String> viewModelDateSmartText = (viewModel != null) ? viewModel.dateSmartText : null;
                    updateRegistration(7, viewModelDateSmartText);
                    if (viewModelDateSmartText != null) {
                        viewModelDateSmartTextGet = viewModelDateSmartText.get();
                    }
            }
            if ((dirtyFlags & 0x6000000100L) != 0) {
                    // read viewModel.enableAmount
                    ObservableBoolean viewModelEnableAmount = (viewModel != null) ? viewModel.enableAmount : null;
                    updateRegistration(8, viewModelEnableAmount);
                    if (viewModelEnableAmount != null) {
                        viewModelEnableAmountGet = viewModelEnableAmount.get();
                    }
            }
            if ((dirtyFlags & 0x6000000200L) != 0) {
                    // read viewModel.ediEditsMode
                    ObservableBoolean viewModelEdiEditsMode = (viewModel != null) ? viewModel.ediEditsMode : null;
                    updateRegistration(9, viewModelEdiEditsMode);
                    if (viewModelEdiEditsMode != null) {
                        viewModelEdiEditsModeGet = viewModelEdiEditsMode.get();
                    }
            }
            if ((dirtyFlags & 0x6000000400L) != 0) {
                    // read viewModel.enableTax
                    ObservableBoolean viewModelEnableTax = (viewModel != null) ? viewModel.enableTax : null;
                    updateRegistration(10, viewModelEnableTax);
                    if (viewModelEnableTax != null) {
                        viewModelEnableTaxGet = viewModelEnableTax.get();
                    }
            }
            if ((dirtyFlags & 0x6000000800L) != 0) {
                    // read viewModel.noteValue
                    ObservableField<String> viewModelNoteValue = (viewModel != null) ? viewModel.noteValue : null;
                    updateRegistration(11, viewModelNoteValue);
                    if (viewModelNoteValue != null) {
                        viewModelNoteValueGet = viewModelNoteValue.get();
                    }
            }
            if ((dirtyFlags & 0x6000002000L) != 0) {
                    // read viewModel.projectSmartText
                    ObservableField<String> viewModelProjectSmartText = (viewModel != null) ? viewModel.projectSmartText : null;
                    updateRegistration(13, viewModelProjectSmartText);
                    if (viewModelProjectSmartText != null) {
                        viewModelProjectSmartTextGet = viewModelProjectSmartText.get();
                    }
            }
            if ((dirtyFlags & 0x6000004000L) != 0) {
                    // read viewModel.progressVis
                    ObservableInt viewModelProgressVis = (viewModel != null) ? viewModel.progressVis : null;
                    updateRegistration(14, viewModelProgressVis);
                    if (viewModelProgressVis != null) {
                        viewModelProgressVisGet = viewModelProgressVis.get();
                    }
            }
            if ((dirtyFlags & 0x6000008000L) != 0) {
                    // read viewModel.vatValue
                    ObservableField<String> viewModelVatValue = (viewModel != null) ? viewModel.vatValue : null;
                    updateRegistration(15, viewModelVatValue);
                    if (viewModelVatValue != null) {
                        viewModelVatValueGet = viewModelVatValue.get();
                    }
            }
            if ((dirtyFlags & 0x6000010000L) != 0) {
                    // read viewModel.currencyValue
                    ObservableField<String> viewModelCurrencyValue = (viewModel != null) ? viewModel.currencyValue : null;
                    updateRegistration(16, viewModelCurrencyValue);
                    if (viewModelCurrencyValue != null) {
                        viewModelCurrencyValueGet = viewModelCurrencyValue.get();
                    }
            }
            if ((dirtyFlags & 0x6000020000L) != 0) {
                    // read viewModel.currencySmartText
                    ObservableField<String> viewModelCurrencySmartText = (viewModel != null) ? viewModel.currencySmartText : null;
                    updateRegistration(17, viewModelCurrencySmartText);
                    if (viewModelCurrencySmartText != null) {
                        viewModelCurrencySmartTextGet = viewModelCurrencySmartText.get();
                    }
            }
            if ((dirtyFlags & 0x6000040000L) != 0) {
                    // read viewModel.desEnable
                    ObservableBoolean viewModelDesEnable = (viewModel != null) ? viewModel.desEnable : null;
                    updateRegistration(18, viewModelDesEnable);
                    if (viewModelDesEnable != null) {
                        viewModelDesEnableGet = viewModelDesEnable.get();
                    }
            }
            if ((dirtyFlags & 0x6000080000L) != 0) {
                    // read viewModel.costSuppValue
                    ObservableField<String> viewModelCostSuppValue = (viewModel != null) ? viewModel.costSuppValue : null;
                    updateRegistration(19, viewModelCostSuppValue);
                    if (viewModelCostSuppValue != null) {
                        viewModelCostSuppValueGet = viewModelCostSuppValue.get();
                    }
            }
            if ((dirtyFlags & 0x6000100000L) != 0) {
                    // read viewModel.amountValue
                    ObservableField<String> viewModelAmountValue = (viewModel != null) ? viewModel.amountValue : null;
                    updateRegistration(20, viewModelAmountValue);
                    if (viewModelAmountValue != null) {
                        viewModelAmountValueGet = viewModelAmountValue.get();
                    }
            }
            if ((dirtyFlags & 0x6000200000L) != 0) {
                    // read viewModel.noteSmartText
                    ObservableField<String> viewModelNoteSmartText = (viewModel != null) ? viewModel.noteSmartText : null;
                    updateRegistration(21, viewModelNoteSmartText);
                    if (viewModelNoteSmartText != null) {
                        viewModelNoteSmartTextGet = viewModelNoteSmartText.get();
                    }
            }
            if ((dirtyFlags & 0x6000400000L) != 0) {
                    // read viewModel.discountSmartText
                    ObservableField<String> viewModelDiscountSmartText = (viewModel != null) ? viewModel.discountSmartText : null;
                    updateRegistration(22, viewModelDiscountSmartText);
                    if (viewModelDiscountSmartText != null) {
                        viewModelDiscountSmartTextGet = viewModelDiscountSmartText.get();
                    }
            }
            if ((dirtyFlags & 0x6000800000L) != 0) {
                    // read viewModel.deleteText
                    ObservableField<String> viewModelDeleteText = (viewModel != null) ? viewModel.deleteText : null;
                    updateRegistration(23, viewModelDeleteText);
                    if (viewModelDeleteText != null) {
                        viewModelDeleteTextGet = viewModelDeleteText.get();
                    }
            }
            if ((dirtyFlags & 0x6001000000L) != 0) {
                    // read viewModel.discountRowVis
                    ObservableInt viewModelDiscountRowVis = (viewModel != null) ? viewModel.discountRowVis : null;
                    updateRegistration(24, viewModelDiscountRowVis);
                    if (viewModelDiscountRowVis != null) {
                        viewModelDiscountRowVisGet = viewModelDiscountRowVis.get();
                    }
            }
            if ((dirtyFlags & 0x6002000000L) != 0) {
                    // read viewModel.vatRowVis
                    ObservableInt viewModelVatRowVis = (viewModel != null) ? viewModel.vatRowVis : null;
                    updateRegistration(25, viewModelVatRowVis);
                    if (viewModelVatRowVis != null) {
                        viewModelVatRowVisGet = viewModelVatRowVis.get();
                    }
            }
            if ((dirtyFlags & 0x6004000000L) != 0) {
                    // read viewModel.amountSmartText
                    ObservableField<String> viewModelAmountSmartText = (viewModel != null) ? viewModel.amountSmartText : null;
                    updateRegistration(26, viewModelAmountSmartText);
                    if (viewModelAmountSmartText != null) {
                        viewModelAmountSmartTextGet = viewModelAmountSmartText.get();
                    }
            }
            if ((dirtyFlags & 0x6008000000L) != 0) {
                    // read viewModel.projectValue
                    ObservableField<String> viewModelProjectValue = (viewModel != null) ? viewModel.projectValue : null;
                    updateRegistration(27, viewModelProjectValue);
                    if (viewModelProjectValue != null) {
                        viewModelProjectValueGet = viewModelProjectValue.get();
                    }
            }
            if ((dirtyFlags & 0x6010000000L) != 0) {
                    // read viewModel.vatSmartText
                    ObservableField<String> viewModelVatSmartText = (viewModel != null) ? viewModel.vatSmartText : null;
                    updateRegistration(28, viewModelVatSmartText);
                    if (viewModelVatSmartText != null) {
                        viewModelVatSmartTextGet = viewModelVatSmartText.get();
                    }
            }
            if ((dirtyFlags & 0x6020000000L) != 0) {
                    // read viewModel.enableEdits
                    ObservableBoolean viewModelEnableEdits = (viewModel != null) ? viewModel.enableEdits : null;
                    updateRegistration(29, viewModelEnableEdits);
                    if (viewModelEnableEdits != null) {
                        viewModelEnableEditsGet = viewModelEnableEdits.get();
                    }
            }
            if ((dirtyFlags & 0x6040000000L) != 0) {
                    // read viewModel.currencyRowVis
                    ObservableInt viewModelCurrencyRowVis = (viewModel != null) ? viewModel.currencyRowVis : null;
                    updateRegistration(30, viewModelCurrencyRowVis);
                    if (viewModelCurrencyRowVis != null) {
                        viewModelCurrencyRowVisGet = viewModelCurrencyRowVis.get();
                    }
            }
            if ((dirtyFlags & 0x6080000000L) != 0) {
                    // read viewModel.mDiscountValue
                    ObservableField<String> viewModelMDiscountValue = (viewModel != null) ? viewModel.mDiscountValue : null;
                    updateRegistration(31, viewModelMDiscountValue);
                    if (viewModelMDiscountValue != null) {
                        viewModelMDiscountValueGet = viewModelMDiscountValue.get();
                    }
            }
            // Id 32 belongs to the included binding and is not read from viewModel, so the
            // registrations here go straight from 31 to 33.
            if ((dirtyFlags & 0x6200000000L) != 0) {
                    // read viewModel.rootRowVis
                    ObservableInt viewModelRootRowVis = (viewModel != null) ? viewModel.rootRowVis : null;
                    updateRegistration(33, viewModelRootRowVis);
                    if (viewModelRootRowVis != null) {
                        viewModelRootRowVisGet = viewModelRootRowVis.get();
                    }
            }
            if ((dirtyFlags & 0x6400000000L) != 0) {
                    // read viewModel.diacountTitleText
                    ObservableField<String> viewModelDiacountTitleText = (viewModel != null) ? viewModel.diacountTitleText : null;
                    updateRegistration(34, viewModelDiacountTitleText);
                    if (viewModelDiacountTitleText != null) {
                        viewModelDiacountTitleTextGet = viewModelDiacountTitleText.get();
                    }
            }
            if ((dirtyFlags & 0x6800000000L) != 0) {
                    // read viewModel.noteVis
                    ObservableInt viewModelNoteVis = (viewModel != null) ? viewModel.noteVis : null;
                    updateRegistration(35, viewModelNoteVis);
                    if (viewModelNoteVis != null) {
                        viewModelNoteVisGet = viewModelNoteVis.get();
                    }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x6000000020L) != 0) {
            // With every needed value read, the writes start here and test the same masks as the
            // reads, so a value is written only in a pass that computed it. The checkBox's checked
            // state is taken from disableTax.
            CheckBindingAdapter.setChecked(this.checkBox, viewModelDisableTaxGet);
        }
        if ((dirtyFlags & 0x6000000400L) != 0) {
            this.checkBox.setEnabled(viewModelEnableTaxGet);
        }
        // The listeners are wired only under bit 38, that is on the first pass and after
        // invalidateAll. A new viewModel does not need them wired again, because every callback
        // reads mViewModel when its event fires.
        if ((dirtyFlags & 0x4000000000L) != 0) {
            CheckBindingAdapter.setListeners(this.checkBox, mCallback5, null);
            this.txtTitle.setOnClickListener(mCallback4);
            this.sendButton.setOnClickListener(mCallback1);
            this.deleteButton.setOnClickListener(mCallback2);
            this.mboundView10.setOnClickListener(mCallback3);
            this.mboundView16.setOnFocusChangeListener(mCallback6);
            this.mboundView18.setOnFocusChangeListener(mCallback7);
            this.mboundView19.setOnClickListener(mCallback8);
            this.mboundView21.setOnClickListener(mCallback9);
            this.mboundView24.setOnFocusChangeListener(mCallback10);
            this.mboundView26.setOnFocusChangeListener(mCallback11);
            this.mboundView27.setOnClickListener(mCallback12);
            this.mboundView30.setOnFocusChangeListener(mCallback13);
            this.mboundView31.setOnClickListener(mCallback14);
        }
        // One progressVis value drives both progressLayout and mboundView5, so they show and hide
        // together. The int is used directly as a View visibility constant.
        if ((dirtyFlags & 0x6000004000L) != 0) {
            this.progressLayout.setVisibility(viewModelProgressVisGet);
            this.mboundView5.setVisibility(viewModelProgressVisGet);
        }
        if ((dirtyFlags & 0x6000000040L) != 0) {
            BindingAdapters.setText(this.txtTitle, viewModelTitleValueGet);
        }
        if ((dirtyFlags & 0x6000000100L) != 0) {
            this.txtTitle.setEnabled(viewModelEnableAmountGet);
        }
        if ((dirtyFlags & 0x6000000008L) != 0) {
            BindingAdapters.setText(this.vmDescription, viewModelDescValueGet);
        }
        // Runs when viewModel changes or on a full rebind. It attaches the watchers built above to
        // their edit fields, gives mboundView26 and mboundView30 the shared AmountKeyListener, and
        // writes the title label and status text, which are read once per view model and not
        // observed.
        if ((dirtyFlags & 0x6000000000L) != 0) {
            this.vmDescription.addTextChangedListener(descriptionTextWatcher);
            this.mboundView16.addTextChangedListener(amountTextWatcher);
            this.mboundView18.addTextChangedListener(discountTextWatcher);
            this.mboundView24.addTextChangedListener(currencyTextWatcher);
            this.mboundView26.addTextChangedListener(projectTextWatcher);
            this.mboundView26.setKeyListener(keyListener);
            BindingAdapters.setText(this.mboundView3, viewModelTitleLabel);
            this.mboundView30.addTextChangedListener(referenceTextWatcher);
            this.mboundView30.setKeyListener(keyListener);
            BindingAdapters.setText(this.mboundView8, viewModelStatusText);
        }
        if ((dirtyFlags & 0x6000040000L) != 0) {
            this.vmDescription.setEnabled(viewModelDesEnableGet);
        }
        if ((dirtyFlags & 0x6000800000L) != 0) {
            BindingAdapters.setText(this.deleteButton, viewModelDeleteTextGet);
        }
        if ((dirtyFlags & 0x6000000200L) != 0) {
            this.mboundView10.setEnabled(viewModelEdiEditsModeGet);
        }
        // mboundView10 shows amountSmartText, takes its enabled state from ediEditsMode, and sends
        // its clicks to onAmountEditClick through id 3.
        if ((dirtyFlags & 0x6004000000L) != 0) {
            this.mboundView10.setSmartScanValue(viewModelAmountSmartTextGet);
        }
        if ((dirtyFlags & 0x6000000010L) != 0) {
            this.mboundView11.setText(viewModelAmountRowVisGet);
        }
        if ((dirtyFlags & 0x6000000080L) != 0) {
            this.mboundView12.setSmartScanValue(viewModelDateSmartTextGet);
        }
        if ((dirtyFlags & 0x6000000001L) != 0) {
            this.mboundView15.setSmartScanValue(viewModelTaxSmartTextGet);
        }
        if ((dirtyFlags & 0x6000100000L) != 0) {
            BindingAdapters.setText(this.mboundView16, viewModelAmountValueGet);
        }
        // One enableEdits value turns all eight input rows on or off together. The rows' values
        // and visibility come from other fields.
        if ((dirtyFlags & 0x6020000000L) != 0) {
            this.mboundView16.setEnabled(viewModelEnableEditsGet);
            this.mboundView17.setEnabled(viewModelEnableEditsGet);
            this.mboundView19.setEnabled(viewModelEnableEditsGet);
            this.mboundView21.setEnabled(viewModelEnableEditsGet);
            this.mboundView23.setEnabled(viewModelEnableEditsGet);
            this.mboundView25.setEnabled(viewModelEnableEditsGet);
            this.mboundView27.setEnabled(viewModelEnableEditsGet);
            this.mboundView29.setEnabled(viewModelEnableEditsGet);
        }
        if ((dirtyFlags & 0x6000400000L) != 0) {
            this.mboundView17.setSmartScanValue(viewModelDiscountSmartTextGet);
        }
        // mboundView17 takes its visibility from currencyRowVis, while its smart-scan value above
        // comes from discountSmartText.
        if ((dirtyFlags & 0x6040000000L) != 0) {
            this.mboundView17.setVisibility(viewModelCurrencyRowVisGet);
        }
        if ((dirtyFlags & 0x6080000000L) != 0) {
            BindingAdapters.setText(this.mboundView18, viewModelMDiscountValueGet);
        }
        if ((dirtyFlags & 0x6000200000L) != 0) {
            this.mboundView19.setSmartScanValue(viewModelNoteSmartTextGet);
        }
        // noteVis shows or hides mboundView19 and mboundView21 together.
        if ((dirtyFlags & 0x6800000000L) != 0) {
            this.mboundView19.setVisibility(viewModelNoteVisGet);
            this.mboundView21.setVisibility(viewModelNoteVisGet);
        }
        if ((dirtyFlags & 0x6000000800L) != 0) {
            BindingAdapters.setText(this.mboundView20, viewModelNoteValueGet);
        }
        if ((dirtyFlags & 0x6010000000L) != 0) {
            this.mboundView21.setSmartScanValue(viewModelVatSmartTextGet);
        }
        if ((dirtyFlags & 0x6000008000L) != 0) {
            BindingAdapters.setText(this.mboundView22, viewModelVatValueGet);
        }
        if ((dirtyFlags & 0x6400000000L) != 0) {
            this.mboundView23.setSmartScanValue(viewModelDiacountTitleTextGet);
        }
        if ((dirtyFlags & 0x6000010000L) != 0) {
            BindingAdapters.setText(this.mboundView24, viewModelCurrencyValueGet);
        }
        if ((dirtyFlags & 0x6000020000L) != 0) {
            this.mboundView25.setSmartScanValue(viewModelCurrencySmartTextGet);
        }
        if ((dirtyFlags & 0x6000002000L) != 0) {
            BindingAdapters.setText(this.mboundView26, viewModelProjectSmartTextGet);
        }
        if ((dirtyFlags & 0x6000000002L) != 0) {
            this.mboundView27.setSmartScanValue(viewModelCostSmartTextGet);
        }
        if ((dirtyFlags & 0x6000080000L) != 0) {
            BindingAdapters.setText(this.mboundView28, viewModelCostSuppValueGet);
        }
        if ((dirtyFlags & 0x6008000000L) != 0) {
            this.mboundView29.setSmartScanValue(viewModelProjectValueGet);
        }
        if ((dirtyFlags & 0x6000000004L) != 0) {
            BindingAdapters.setText(this.mboundView30, viewModelSuppNoValueGet);
        }
        // Uses the flag computed before the reads, so the scan-state adapter runs on a scanState
        // notification, a new slideController or a full rebind. It receives null when there is no
        // holder or no scanState field.
        if (slideControllerScanStateChanged) {
            ScanStateBindingAdapter.setScanState(this.mboundView31, slideControllerScanStateGet);
        }
        if ((dirtyFlags & 0x6200000000L) != 0) {
            this.mboundView4.setVisibility(viewModelRootRowVisGet);
        }
        if ((dirtyFlags & 0x6001000000L) != 0) {
            this.mboundView8.setVisibility(viewModelDiscountRowVisGet);
        }
        // vatRowVis drives the root view of the included status layout, not a view of this layout.
        if ((dirtyFlags & 0x6002000000L) != 0) {
            this.mboundView32.getRoot().setVisibility(viewModelVatRowVisGet);
        }
        // Bits 36 and 38 give the current slideController, which may be null, to the included
        // binding as its item.
        if ((dirtyFlags & 0x5000000000L) != 0) {
            mboundView32.setItem(slideController);
        }
        // Runs the included binding's pending work last, after its item and root visibility have
        // been set in this pass.
        executeBindingsOn(mboundView32);
    }

    // callback impls
    @Override
    public final void onFocusChange(int sourceId , View callbackArg_0, boolean callbackArg_1) {
        // Receives focus events from ids 6, 7, 10, 11 and 13, which belong to mboundView16, 18,
        // 24, 26 and 30. The focus flag that comes with the event is passed unchanged to the
        // view-model handler for that field. mViewModel is read once per event, so a model set
        // after binding still gets the events, and a null model drops them. An id with no case
        // does nothing.
        MelviDorMetadataViewModel viewModel = mViewModel;
        switch (sourceId) {
            case 6:
                if (viewModel != null) {
                    viewModel.onAmountFocusChanged(callbackArg_1);
                }
                break;
            case 7:
                if (viewModel != null) {
                    viewModel.onDiscountFocusChanged(callbackArg_1);
                }
                break;
            case 10:
                if (viewModel != null) {
                    viewModel.onCurrencyFocusChanged(callbackArg_1);
                }
                break;
            case 11:
                if (viewModel != null) {
                    viewModel.onProjectFocusChanged(callbackArg_1);
                }
                break;
            case 13:
                if (viewModel != null) {
                    viewModel.onReferenceFocus(callbackArg_1);
                }
                break;
        }
    }

    /**
     * Receives clicks from the eight ClickListener wrappers. As wired in executeBindings, ids 1,
     * 2, 3 and 4 are sendButton, deleteButton, mboundView10 and txtTitle, and ids 8, 9, 12 and 14
     * are mboundView19, 21, 27 and 31. callbackArg_0 is not used, so the action depends only on
     * the id.
     */
    @Override
    public final void onClick(int sourceId , View callbackArg_0) {
        switch (sourceId) {
            case 1: {
                // The same mViewModel is assigned to a DocumentDetailsViewModel local here and to
                // an MelviDorMetadataViewModel local in other cases. Each case uses only the
                // type its call needs, and a null viewModel drops the click.
                DocumentDetailsViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    viewModel.onSendDocument();
                }
                break;
            }
            case 2: {
                DocumentDetailsViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    viewModel.deleteDocument();
                }
                break;
            }
            case 3: {
                MelviDorMetadataViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    viewModel.onAmountEditClick();
                }
                break;
            }
            case 4: {
                MelviDorMetadataViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    viewModel.onTitleEditClick();
                }
                break;
            }
            case 8: {
                MelviDorMetadataViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    viewModel.onClickNote();
                }
                break;
            }
            case 9: {
                MelviDorMetadataViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    viewModel.onVatClick();
                }
                break;
            }
            case 12: {
                MelviDorMetadataViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    viewModel.onCostClick();
                }
                break;
            }
            // Id 14 comes from mboundView31, the view that receives the scan state through
            // ScanStateBindingAdapter.
            case 14: {
                DocumentDetailsViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    viewModel.onScanStateClick();
                }
                break;
            }
        }
    }

    /**
     * mCallback5, attached to checkBox, is the only CheckListener created here, so sourceId is not
     * checked. The new checked state goes straight to onTaxDisableCheckChanged, and a null view
     * model drops the event.
     */
    @Override
    public final void onCheckedChanged(int sourceId , CompoundButton callbackArg_0, boolean callbackArg_1) {
        MelviDorMetadataViewModel viewModel = mViewModel;
        if (viewModel != null) {
            viewModel.onTaxDisableCheckChanged(callbackArg_1);
        }
    }
}
// flag mapping
//   flag 0 (0x1L): viewModel.taxSmartText
//   flag 1 (0x2L): viewModel.costSmartText
//   flag 2 (0x4L): viewModel.suppNoValue
//   flag 3 (0x8L): viewModel.descValue
//   flag 4 (0x10L): viewModel.amountRowVis
//   flag 5 (0x20L): viewModel.disableTax
//   flag 6 (0x40L): viewModel.titleValue
//   flag 7 (0x80L): viewModel.dateSmartText
//   flag 8 (0x100L): viewModel.enableAmount
//   flag 9 (0x200L): viewModel.ediEditsMode
//   flag 10 (0x400L): viewModel.enableTax
//   flag 11 (0x800L): viewModel.noteValue
//   flag 12 (0x1000L): slideController.scanState
//   flag 13 (0x2000L): viewModel.projectSmartText
//   flag 14 (0x4000L): viewModel.progressVis
//   flag 15 (0x8000L): viewModel.vatValue
//   flag 16 (0x10000L): viewModel.currencyValue
//   flag 17 (0x20000L): viewModel.currencySmartText
//   flag 18 (0x40000L): viewModel.desEnable
//   flag 19 (0x80000L): viewModel.costSuppValue
//   flag 20 (0x100000L): viewModel.amountValue
//   flag 21 (0x200000L): viewModel.noteSmartText
//   flag 22 (0x400000L): viewModel.discountSmartText
//   flag 23 (0x800000L): viewModel.deleteText
//   flag 24 (0x1000000L): viewModel.discountRowVis
//   flag 25 (0x2000000L): viewModel.vatRowVis
//   flag 26 (0x4000000L): viewModel.amountSmartText
//   flag 27 (0x8000000L): viewModel.projectValue
//   flag 28 (0x10000000L): viewModel.vatSmartText
//   flag 29 (0x20000000L): viewModel.enableEdits
//   flag 30 (0x40000000L): viewModel.currencyRowVis
//   flag 31 (0x80000000L): viewModel.mDiscountValue
//   flag 32 (0x100000000L): mboundView32
//   flag 33 (0x200000000L): viewModel.rootRowVis
//   flag 34 (0x400000000L): viewModel.diacountTitleText
//   flag 35 (0x800000000L): viewModel.noteVis
//   flag 36 (0x1000000000L): slideController
//   flag 37 (0x2000000000L): viewModel
//   flag 38 (0x4000000000L): null
