/*
 * Keeps an expense-metadata screen in step with a metadata view model and a scan-state presenter,
 * and sends the user's input back to them. setVariable and the onChange handlers only set bits in
 * mDirtyFlags and request a rebind; executeBindings then takes the bits and clears them under the
 * lock, reads only the observables whose bits are set, re-registers listeners on them, and writes
 * only the matching views. In the other direction, text watchers built from the view model carry
 * edits back, and focus loss reformats an amount. Clicks either call close, delete or save, or
 * post a picker event on the view model's event stream. The constructor must finish with
 * invalidateAll so the first pass binds every view and attaches every listener.
 */
package app.databinding;

import android.text.TextWatcher;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import br.com.simplepass.loadingbutton.customViews.CircularProgressButton;

import com.torrinex.blue.expense.BR;
import com.torrinex.blue.expense.R;
import com.torrinex.blue.metadata.content.zennera.ZenneraMetadataViewModel;
import com.torrinex.blue.ui.custom.bottomslide.BottomSlideLayout;
import com.torrinex.blue.ui.custom.bottomslide.content.BottomSlideContentLayout;
import com.torrinex.blue.ui.custom.bottomslide.scroll.BottomSlideScrollView;
import com.torrinex.blue.ui.custom.box.BoxEditText;
import com.torrinex.blue.ui.custom.box.BoxMultiLineEditText;
import com.torrinex.blue.ui.custom.box.BoxTextView;
import com.torrinex.blue.ui.custom.box.smartscan.SmartScanBoxLayout;

import app.common.MutableUniqueEventLiveData;
import app.common.UniqueEvent;
import app.document.DetailsViewModel.NoteTextWatcher;
import input.AmountKeyListener;
import listeners.ClickListener;
import listeners.FocusListener;
import zennera.FirstAmountTextWatcher;
import zennera.FourthAmountTextWatcher;
import app.zennera.ZenneraMetadataEvent;
import zennera.SecondAmountTextWatcher;
import zennera.ThirdAmountTextWatcher;
import zennera.TotalTextWatcher;
import viewmodels.ScanStateBindingAdapter;
import app.slide.ScanStateHolder;
import app.update.UpdateEvent;
import app.bottomslide.DocumentDetailsViewModel;

/**
 * Binds the Zennera metadata layout to a ZenneraMetadataViewModel (variable id 4) and a
 * ScanStateHolder presenter (variable id 3). It also holds one included status binding. Every
 * rebind is driven by bits in mDirtyFlags.
 */
public class SmartScanExpenseBindingImpl2 extends ZenneraMetadataBinding implements FocusListener.FocusCallback, ClickListener.ClickCallback {

    /**
     * Describes one include: the status layout placed inside the view at binding slot 2 and stored
     * at slot 28. The static block fills it in before any constructor runs.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps the view ids 29 to 33 to their binding slots, for views that mapBindings finds by id
     * rather than by binding tag.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    // One bit per observed field and variable; 0x4000000L requests a full rebind.
    public long mDirtyFlags = -1L;
    /**
     * The SmartScanBoxLayout boxes at slots 10, 12, 14, 16, 18, 20, 22 and 24 each get a scanned
     * value through setSmartScanValue and follow the view model's enabled flag. Boxes 12, 22 and
     * 24 are also click targets.
     */
    @NonNull
    public final SmartScanBoxLayout mboundView10;
    @NonNull
    public final SmartScanBoxLayout mboundView12;
    /**
     * Slots 13, 23 and 25 are read-only BoxTextViews. They show the date display, the description
     * display and the thirdTextResId string.
     */
    @NonNull
    public final BoxTextView mboundView13;
    @NonNull
    public final SmartScanBoxLayout mboundView14;
    /**
     * Slots 15, 17, 19 and 21 are the first to fourth amount editors. Each one gets an amount
     * watcher, the shared AmountKeyListener and a focus listener that reformats its display text
     * on blur.
     */
    @NonNull
    public final BoxEditText mboundView15;
    @NonNull
    public final SmartScanBoxLayout mboundView16;
    @NonNull
    public final BoxEditText mboundView17;
    @NonNull
    public final SmartScanBoxLayout mboundView18;
    @NonNull
    public final BoxEditText mboundView19;
    @NonNull
    public final SmartScanBoxLayout mboundView20;
    @NonNull
    public final BoxEditText mboundView21;
    @NonNull
    public final SmartScanBoxLayout mboundView22;
    @NonNull
    public final BoxTextView mboundView23;
    @NonNull
    public final SmartScanBoxLayout mboundView24;
    @NonNull
    public final BoxTextView mboundView25;
    /**
     * Clicking this button posts OpenPayloads on the view model's events (callback 11).
     */
    @NonNull
    public final AppCompatButton mboundView26;
    /**
     * Clicking this button saves the document (callback 12), and its look follows the presenter's
     * scan state through bindScanState.
     */
    @NonNull
    public final ImageButton mboundView27;
    /**
     * Shows headerText, which is read once per view-model pass and is not observed.
     */
    @NonNull
    public final TextView mboundView3;
    /**
     * Its visibility follows documentImageVisibility.
     */
    @NonNull
    public final RelativeLayout mboundView4;
    /**
     * Its visibility follows informationVisibility, together with bottomSlideScrollView.
     */
    @NonNull
    public final RelativeLayout mboundView5;
    /**
     * Shows infoText, which is read once per view-model pass and is not observed.
     */
    @NonNull
    public final TextView mboundView8;
    /**
     * The listener fields below are built once in the constructor. The number each one is given
     * matches a case in onFocusChange (3, 5 to 8) or in onClick (1, 2, 4, 9 to 12), so both
     * dispatch methods must keep the same numbers.
     */
    @Nullable
    public final View.OnFocusChangeListener mCallback5;
    @Nullable
    public final View.OnClickListener mCallback1;
    @Nullable
    public final View.OnClickListener mCallback9;
    @Nullable
    public final View.OnClickListener mCallback2;
    @Nullable
    public final View.OnClickListener mCallback10;
    @Nullable
    public final View.OnFocusChangeListener mCallback6;
    @Nullable
    public final View.OnFocusChangeListener mCallback3;
    @Nullable
    public final View.OnClickListener mCallback11;
    @Nullable
    public final View.OnFocusChangeListener mCallback7;
    @Nullable
    public final View.OnClickListener mCallback4;
    @Nullable
    public final View.OnClickListener mCallback12;
    @Nullable
    public final View.OnFocusChangeListener mCallback8;
    // Watchers attached by the last pass, so they can be removed before new ones are added.
    private TextWatcher mOldTotalTextWatcher;
    /**
     * These slots are overwritten only on passes that carry the view-model bit or the full-rebind
     * bit. They become null when the view model is null, so the next swap has nothing to remove.
     */
    private TextWatcher mOldNoteTextWatcher;
    private TextWatcher mOldFirstAmountTextWatcher;
    private TextWatcher mOldSecondAmountTextWatcher;
    private TextWatcher mOldThirdAmountTextWatcher;
    private TextWatcher mOldFourthAmountTextWatcher;

    static {
        // 34 is the size of the bindings array: slots 0 to 33, covering the tagged views, the
        // include at 28 and the id-mapped views at 29 to 33.
        sIncludes = new ViewDataBinding.IncludedLayouts(34);
        // The include sits under the view at slot 2, and its binding object goes to slot 28. That
        // slot is later passed to the superclass as smartScanStatus.
        sIncludes.setIncludes(2, new String[]{"blue_smartscan_status_layout"}, new int[]{28}, new int[]{R.layout.blue_smartscan_status_layout});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.document_image_holder, 29);
        sViewsWithIds.put(R.id.information_holder, 30);
        sViewsWithIds.put(R.id.content_layout, 31);
        sViewsWithIds.put(R.id.middle_view, 32);
        sViewsWithIds.put(R.id.send_btn_parent, 33);
    }

    /**
     * Public entry point. It walks the inflated root once and hands the resulting view array to
     * the private constructor.
     */
    public SmartScanExpenseBindingImpl2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The 34, sIncludes and sViewsWithIds passed here must agree with the casts in the private
        // constructor, or a slot is cast to the wrong view type.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 34, sIncludes, sViewsWithIds));
    }

    /**
     * Receives the slot array from mapBindings, keeps the views it binds, links the included
     * status binding, builds the listeners and ends with a full invalidation.
     */
    private SmartScanExpenseBindingImpl2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 24 is the number of local observable ids this binding uses (0 to 23). It matches the
        // cases in onFieldChange and the ids passed to updateRegistration.
        super(bindingComponent, root, 24
                , (BoxEditText) bindings[11]
                , (BottomSlideScrollView) bindings[1]
                , (BottomSlideLayout) bindings[0]
                , (BoxMultiLineEditText) bindings[9]
                , (LinearLayout) bindings[31]
                , (CircularProgressButton) bindings[6]
                , (CircularProgressButton) bindings[7]
                , (FrameLayout) bindings[29]
                , (BottomSlideContentLayout) bindings[30]
                , (View) bindings[32]
                , (FrameLayout) bindings[33]
                , (ProgressTextBaseBinding) bindings[28]
        );
        // Each bound view's tag is cleared once mapBindings has found it, so the tag is no longer
        // set on the view.
        totalEditText.setTag(null);
        bottomSlideScrollView.setTag(null);
        bottomSlideLayout.setTag(null);
        noteEditText.setTag(null);
        closeButton.setTag(null);
        deleteButton.setTag(null);
        // The casts below depend on the layout order. Slot 10 must be a SmartScanBoxLayout, slot
        // 15 a BoxEditText, and so on, or the cast fails here at construction.
        mboundView10 = (SmartScanBoxLayout) bindings[10];
        mboundView10.setTag(null);
        mboundView12 = (SmartScanBoxLayout) bindings[12];
        mboundView12.setTag(null);
        mboundView13 = (BoxTextView) bindings[13];
        mboundView13.setTag(null);
        mboundView14 = (SmartScanBoxLayout) bindings[14];
        mboundView14.setTag(null);
        mboundView15 = (BoxEditText) bindings[15];
        mboundView15.setTag(null);
        mboundView16 = (SmartScanBoxLayout) bindings[16];
        mboundView16.setTag(null);
        mboundView17 = (BoxEditText) bindings[17];
        mboundView17.setTag(null);
        mboundView18 = (SmartScanBoxLayout) bindings[18];
        mboundView18.setTag(null);
        mboundView19 = (BoxEditText) bindings[19];
        mboundView19.setTag(null);
        ((LinearLayout) bindings[2]).setTag(null);
        mboundView20 = (SmartScanBoxLayout) bindings[20];
        mboundView20.setTag(null);
        mboundView21 = (BoxEditText) bindings[21];
        mboundView21.setTag(null);
        mboundView22 = (SmartScanBoxLayout) bindings[22];
        mboundView22.setTag(null);
        mboundView23 = (BoxTextView) bindings[23];
        mboundView23.setTag(null);
        mboundView24 = (SmartScanBoxLayout) bindings[24];
        mboundView24.setTag(null);
        mboundView25 = (BoxTextView) bindings[25];
        mboundView25.setTag(null);
        mboundView26 = (AppCompatButton) bindings[26];
        mboundView26.setTag(null);
        mboundView27 = (ImageButton) bindings[27];
        mboundView27.setTag(null);
        mboundView3 = (TextView) bindings[3];
        mboundView3.setTag(null);
        mboundView4 = (RelativeLayout) bindings[4];
        mboundView4.setTag(null);
        mboundView5 = (RelativeLayout) bindings[5];
        mboundView5.setTag(null);
        mboundView8 = (TextView) bindings[8];
        mboundView8.setTag(null);
        // Registers the included status binding as a child, so its bindings run as part of this
        // binding's passes.
        setContainedBinding(smartScanStatus);
        // Stores this binding on the root under R.id.dataBinding, so the binding can be looked up
        // again from the root view.
        root.setTag(R.id.dataBinding, this);
        // Listeners get this binding as their callback target. The number passed to each one is
        // the case it reaches in onFocusChange or onClick.
        mCallback5 = new FocusListener(this, 5);
        mCallback1 = new ClickListener(this, 1);
        mCallback9 = new ClickListener(this, 9);
        mCallback2 = new ClickListener(this, 2);
        mCallback10 = new ClickListener(this, 10);
        mCallback6 = new FocusListener(this, 6);
        mCallback3 = new FocusListener(this, 3);
        mCallback11 = new ClickListener(this, 11);
        mCallback7 = new FocusListener(this, 7);
        mCallback4 = new ClickListener(this, 4);
        mCallback12 = new ClickListener(this, 12);
        mCallback8 = new FocusListener(this, 8);
        // Must run last. It replaces the flag word with the full-rebind bit and schedules the
        // first pass, after every view and listener field has been assigned.
        invalidateAll();
    }

    /**
     * Passes the same lifecycle owner to the included status binding, so that its lifecycle-aware
     * bindings follow the same owner as this one.
     */
    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        smartScanStatus.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Accepts variable 3 (presenter) and variable 4 (view model). A value of the wrong type throws
     * ClassCastException at the cast, and null is allowed: the next pass then binds nulls, zeros
     * and false.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object value) {
        // Setting the presenter sets bit 0x1000000. Only the scan-state block (0x5040000) and
        // setItem (0x5000000) test that bit, so the view-model blocks are skipped on that pass.
        if (3 == variableId) {
            this.presenter = (ScanStateHolder) value;
            synchronized(this) {
                mDirtyFlags |= 0x1000000L;
            }
            notifyPropertyChanged(3);
            requestRebind();
        } else if (4 == variableId) {
            this.viewModel = (ZenneraMetadataViewModel) value;
            synchronized(this) {
                mDirtyFlags |= 0x2000000L;
            }
            notifyPropertyChanged(4);
            requestRebind();
        } else {
            // An unknown id changes no state and reports false, so the caller can tell the
            // variable was not taken.
            return false;
        }
        return true;
    }

    /**
     * Reformats an amount when its field loses focus. Gaining focus does nothing, and without a
     * view model nothing happens.
     */
    @Override
    public final void onFocusChange(int viewId, View view, boolean hasFocus) {
        switch(viewId) {
            // Example: the total box loses focus, and its display field is set to
            // getFormattedTotal(). That set reaches onFieldChange as local id 20 and sets bit
            // 0x100000. The next pass then writes the formatted text into totalEditText through
            // the 0x6100000 block.
            case 3:
            {
                ZenneraMetadataViewModel model = this.viewModel;
                if (model != null) {
                    if (!hasFocus) {
                        model.getTotalDisplay().set(model.getFormattedTotal());
                    }
                }
                break;
            }
            // Cases 5 to 8 follow the same pattern for the first to fourth amount fields (slots
            // 15, 17, 19, 21), using local ids 11, 15, 3 and 14.
            case 5:
            {
                ZenneraMetadataViewModel model = this.viewModel;
                if (model != null) {
                    if (!hasFocus) {
                        model.getFirstAmountDisplay().set(model.getFormattedFirstAmount());
                    }
                }
                break;
            }
            case 6:
            {
                ZenneraMetadataViewModel model = this.viewModel;
                if (model != null) {
                    if (!hasFocus) {
                        model.getSecondAmountDisplay().set(model.getFormattedSecondAmount());
                    }
                }
                break;
            }
            case 7:
            {
                ZenneraMetadataViewModel model = this.viewModel;
                if (model != null) {
                    if (!hasFocus) {
                        model.getThirdAmountDisplay().set(model.getFormattedThirdAmount());
                    }
                }
                break;
            }
            case 8:
            {
                ZenneraMetadataViewModel model = this.viewModel;
                if (model != null) {
                    if (!hasFocus) {
                        model.getFourthAmountDisplay().set(model.getFormattedFourthAmount());
                    }
                }
                break;
            }
            default:
                break;
        }
    }

    /**
     * Dispatches the click listeners by the number they were built with. Each case reads
     * this.viewModel at click time, so the listeners never need to be reattached when the view
     * model changes.
     */
    @Override
    public final void onClick(int viewId, View v) {
        switch(viewId) {
            // Close and delete (cases 1 and 2) and save (case 12) use the view model through its
            // DocumentDetailsViewModel type.
            case 1:
            {
                DocumentDetailsViewModel detailsViewModel = this.viewModel;
                if (detailsViewModel != null) {
                    detailsViewModel.requestClose();
                }
                break;
            }
            case 2:
            {
                DocumentDetailsViewModel detailsViewModel = this.viewModel;
                if (detailsViewModel != null) {
                    detailsViewModel.requestDelete();
                }
                break;
            }
            // Cases 4, 9, 10 and 11 post an event on the view model's events stream instead of
            // calling a method on it.
            case 4:
            {
                ZenneraMetadataViewModel model = this.viewModel;
                if (model != null) {
                    // events is typed as LiveData. The cast requires it to be a
                    // MutableUniqueEventLiveData, and any other type throws ClassCastException at
                    // click time.
                    LiveData events = model.events;
                    ((MutableUniqueEventLiveData) events).setEvent(ZenneraMetadataEvent.ShowPaymentDatePicker.INSTANCE);
                }
                break;
            }
            case 9:
            {
                ZenneraMetadataViewModel model = this.viewModel;
                if (model != null) {
                    LiveData events = model.events;
                    ((MutableUniqueEventLiveData) events).setEvent(ZenneraMetadataEvent.ShowCurrencyPicker.INSTANCE);
                }
                break;
            }
            // Box 24 opens the document-type picker and hands it the currently stored document
            // type.
            case 10:
            {
                ZenneraMetadataViewModel model = this.viewModel;
                if (model != null) {
                    LiveData events = model.events;
                    // getMetadata() is dereferenced right away, so it must be non-null whenever
                    // this box can be clicked.
                    ZenneraMetadataEvent.ShowDocumentTypePicker openType = new ZenneraMetadataEvent.ShowDocumentTypePicker(model.getMetadata().getDocumentType());
                    ((MutableUniqueEventLiveData) events).setEvent(openType);
                }
                break;
            }
            case 11:
            {
                ZenneraMetadataViewModel model = this.viewModel;
                if (model != null) {
                    LiveData events = model.events;
                    ((MutableUniqueEventLiveData) events).setEvent(ZenneraMetadataEvent.OpenPayloads.INSTANCE);
                }
                break;
            }
            // The save button is the same ImageButton whose look bindScanState drives.
            case 12:
            {
                DocumentDetailsViewModel detailsViewModel = this.viewModel;
                if (detailsViewModel != null) {
                    detailsViewModel.saveDocument();
                }
                break;
            }
            default:
                break;
        }
    }

    /**
     * Runs one pass in two phases. The first reads the observables whose bits are set and
     * re-registers their listeners; the second writes only the views whose masks match. Example:
     * with only noteText changed, j is 0x80, so only the 0x6000080 read runs, and only
     * noteEditText gets new text. The other views keep their values because their masks miss.
     */
    @Override
    protected void executeBindings() {
        long j;
        // The flags are taken and cleared under the same lock the setters use. A change that lands
        // during the pass sets a fresh bit, and that bit is handled by the next pass.
        synchronized(this) {
            j = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        // Both variables are copied into locals once, so each pass uses one consistent pair.
        ScanStateHolder presenter = this.presenter;
        ZenneraMetadataViewModel viewModel = this.viewModel;
        // 0x5040000 is the full-rebind bit, the presenter bit and scan-state bit 18. A new
        // presenter or a new scan-state value re-reads the state.
        boolean scanStateChanged = (j & 0x5040000L) != 0L;
        UpdateEvent presenterScanStateGet = null;
        if (scanStateChanged) {
            ObservableField presenterScanState = null;
            if (presenter != null) {
                presenterScanState = presenter.getScanState();
            }
            // A null argument unregisters local id 18. With no presenter, any listener on a
            // previous presenter's scan state is dropped.
            updateRegistration(18, presenterScanState);
            if (presenterScanState != null) {
                // The cast requires the scan state to hold an UpdateEvent. If the presenter or its
                // field is null, bindScanState later receives null.
                presenterScanStateGet = (UpdateEvent) presenterScanState.get();
            }
        }
        // The locals start as null, 0 or false. Those defaults are what the views receive when the
        // view model or one of its fields is null, and only the views whose masks match are
        // written with them.
        NoteTextWatcher noteTextWatcher = null;
        String infoText = null;
        String totalText = null;
        String thirdAmountText = null;
        String descriptionDisplay = null;
        String descriptionText = null;
        String thirdAmountDisplay = null;
        String cancelLabel = null;
        ThirdAmountTextWatcher thirdAmountTextWatcher = null;
        String headerText = null;
        TotalTextWatcher totalTextWatcher = null;
        FourthAmountTextWatcher fourthAmountTextWatcher = null;
        FirstAmountTextWatcher firstAmountTextWatcher = null;
        SecondAmountTextWatcher secondAmountTextWatcher = null;
        String fourthAmountText = null;
        int progressVisibility = 0;
        int thirdTextResId = 0;
        String sixthValue = null;
        String eighthValue = null;
        String firstAmountDisplay = null;
        String dateDisplay = null;
        String dateText = null;
        String fourthAmountDisplay = null;
        String secondAmountDisplay = null;
        int documentImageVisibility = 0;
        String firstAmountText = null;
        String totalDisplay = null;
        int informationVisibility = 0;
        // Example: with no view model, enabled stays false and the guarded views are disabled. The
        // visibility ints stay 0, which is View.VISIBLE, so those views show.
        boolean enabled = false;
        AmountKeyListener amountKeyListener = null;
        String noteText = null;
        // 0x6faffff covers every view-model bit plus the full-rebind and view-model bits. It
        // leaves out bit 16 (the status binding), bit 18 (scan state) and bit 24 (presenter), so a
        // pass started by those bits skips every view-model read.
        if ((j & 0x6faffffL) != 0L) {
            if ((j & 0x6000001L) != 0L) {
                ObservableField viewModelDescriptionDisplay = null;
                if (viewModel != null) {
                    viewModelDescriptionDisplay = viewModel.getDescriptionDisplay();
                }
                // Local id 0 pairs with bit 0x1 and with the case 0 handler. Each read below keeps
                // the same id, bit and handler together, and changing one without the others
                // breaks change tracking for that field.
                updateRegistration(0, viewModelDescriptionDisplay);
                if (viewModelDescriptionDisplay != null) {
                    descriptionDisplay = (String) viewModelDescriptionDisplay.get();
                }
            }
            if ((j & 0x6000002L) != 0L) {
                ObservableField viewModelThirdAmountText = null;
                if (viewModel != null) {
                    viewModelThirdAmountText = viewModel.getThirdAmountText();
                }
                updateRegistration(1, viewModelThirdAmountText);
                if (viewModelThirdAmountText != null) {
                    thirdAmountText = (String) viewModelThirdAmountText.get();
                }
            }
            if ((j & 0x6000004L) != 0L) {
                ObservableField viewModelDescriptionText = null;
                if (viewModel != null) {
                    viewModelDescriptionText = viewModel.getDescriptionText();
                }
                updateRegistration(2, viewModelDescriptionText);
                if (viewModelDescriptionText != null) {
                    descriptionText = (String) viewModelDescriptionText.get();
                }
            }
            if ((j & 0x6000008L) != 0L) {
                ObservableField viewModelThirdAmountDisplay = null;
                if (viewModel != null) {
                    viewModelThirdAmountDisplay = viewModel.getThirdAmountDisplay();
                }
                updateRegistration(3, viewModelThirdAmountDisplay);
                if (viewModelThirdAmountDisplay != null) {
                    thirdAmountDisplay = (String) viewModelThirdAmountDisplay.get();
                }
            }
            if ((j & 0x6000010L) != 0L) {
                ObservableField viewModelCancelLabel = null;
                if (viewModel != null) {
                    viewModelCancelLabel = viewModel.cancelLabel;
                }
                updateRegistration(4, viewModelCancelLabel);
                if (viewModelCancelLabel != null) {
                    cancelLabel = (String) viewModelCancelLabel.get();
                }
            }
            // Runs only when the view model itself was set or everything was invalidated. Each
            // time, it builds fresh watcher objects, so they are never shared across passes.
            // headerText and infoText are read only here, so a later change to them shows only
            // after the view model is set again or after invalidateAll.
            if ((j & 0x6000000L) != 0L && viewModel != null) {
                noteTextWatcher = viewModel.new NoteTextWatcher();
                thirdAmountTextWatcher = new ThirdAmountTextWatcher(viewModel);
                headerText = viewModel.getHeaderText();
                firstAmountTextWatcher = new FirstAmountTextWatcher(viewModel);
                infoText = viewModel.getInfoText();
                // A single AmountKeyListener instance is passed to the total field and all four
                // amount fields.
                amountKeyListener = new AmountKeyListener();
                totalTextWatcher = new TotalTextWatcher(viewModel);
                fourthAmountTextWatcher = new FourthAmountTextWatcher(viewModel);
                secondAmountTextWatcher = new SecondAmountTextWatcher(viewModel);
            }
            if ((j & 0x6000020L) != 0L) {
                ObservableField viewModelFourthAmountText = null;
                if (viewModel != null) {
                    // Box 16 stands over the second amount's box (17): it shows the second scanned amount.
                    viewModelFourthAmountText = viewModel.getSecondAmountText();
                }
                updateRegistration(5, viewModelFourthAmountText);
                if (viewModelFourthAmountText != null) {
                    fourthAmountText = (String) viewModelFourthAmountText.get();
                }
            }
            if ((j & 0x6000040L) != 0L) {
                ObservableInt viewModelProgressVisibility = null;
                if (viewModel != null) {
                    viewModelProgressVisibility = viewModel.progressVisibility;
                }
                updateRegistration(6, viewModelProgressVisibility);
                if (viewModelProgressVisibility != null) {
                    progressVisibility = viewModelProgressVisibility.get();
                }
            }
            if ((j & 0x6000080L) != 0L) {
                ObservableField viewModelNoteText = null;
                if (viewModel != null) {
                    viewModelNoteText = viewModel.noteText;
                }
                updateRegistration(7, viewModelNoteText);
                if (viewModelNoteText != null) {
                    noteText = (String) viewModelNoteText.get();
                }
            }
            if ((j & 0x6000100L) != 0L) {
                ObservableInt viewModelThirdTextResId = null;
                if (viewModel != null) {
                    viewModelThirdTextResId = viewModel.thirdTextResId;
                }
                updateRegistration(8, viewModelThirdTextResId);
                if (viewModelThirdTextResId != null) {
                    thirdTextResId = viewModelThirdTextResId.get();
                }
            }
            if ((j & 0x6000200L) != 0L) {
                ObservableField viewModelSixthValue = null;
                if (viewModel != null) {
                    viewModelSixthValue = viewModel.sixthValue;
                }
                updateRegistration(9, viewModelSixthValue);
                if (viewModelSixthValue != null) {
                    sixthValue = (String) viewModelSixthValue.get();
                }
            }
            if ((j & 0x6000400L) != 0L) {
                ObservableField viewModelEighthValue = null;
                if (viewModel != null) {
                    viewModelEighthValue = viewModel.eighthValue;
                }
                updateRegistration(10, viewModelEighthValue);
                if (viewModelEighthValue != null) {
                    eighthValue = (String) viewModelEighthValue.get();
                }
            }
            if ((j & 0x6000800L) != 0L) {
                ObservableField viewModelFirstAmountDisplay = null;
                if (viewModel != null) {
                    viewModelFirstAmountDisplay = viewModel.getFirstAmountDisplay();
                }
                updateRegistration(11, viewModelFirstAmountDisplay);
                if (viewModelFirstAmountDisplay != null) {
                    firstAmountDisplay = (String) viewModelFirstAmountDisplay.get();
                }
            }
            if ((j & 0x6001000L) != 0L) {
                ObservableField viewModelDateDisplay = null;
                if (viewModel != null) {
                    viewModelDateDisplay = viewModel.getDateDisplay();
                }
                updateRegistration(12, viewModelDateDisplay);
                if (viewModelDateDisplay != null) {
                    dateDisplay = (String) viewModelDateDisplay.get();
                }
            }
            if ((j & 0x6002000L) != 0L) {
                ObservableField viewModelDateText = null;
                if (viewModel != null) {
                    viewModelDateText = viewModel.getDateText();
                }
                updateRegistration(13, viewModelDateText);
                if (viewModelDateText != null) {
                    dateText = (String) viewModelDateText.get();
                }
            }
            if ((j & 0x6004000L) != 0L) {
                ObservableField viewModelFourthAmountDisplay = null;
                if (viewModel != null) {
                    viewModelFourthAmountDisplay = viewModel.getFourthAmountDisplay();
                }
                updateRegistration(14, viewModelFourthAmountDisplay);
                if (viewModelFourthAmountDisplay != null) {
                    fourthAmountDisplay = (String) viewModelFourthAmountDisplay.get();
                }
            }
            if ((j & 0x6008000L) != 0L) {
                ObservableField viewModelSecondAmountDisplay = null;
                if (viewModel != null) {
                    viewModelSecondAmountDisplay = viewModel.getSecondAmountDisplay();
                }
                updateRegistration(15, viewModelSecondAmountDisplay);
                if (viewModelSecondAmountDisplay != null) {
                    secondAmountDisplay = (String) viewModelSecondAmountDisplay.get();
                }
            }
            if ((j & 0x6020000L) != 0L) {
                ObservableInt viewModelDocumentImageVisibility = null;
                if (viewModel != null) {
                    viewModelDocumentImageVisibility = viewModel.documentImageVisibility;
                }
                updateRegistration(17, viewModelDocumentImageVisibility);
                if (viewModelDocumentImageVisibility != null) {
                    documentImageVisibility = viewModelDocumentImageVisibility.get();
                }
            }
            if ((j & 0x6080000L) != 0L) {
                ObservableField viewModelFirstAmountText = null;
                if (viewModel != null) {
                    viewModelFirstAmountText = viewModel.getFirstAmountText();
                }
                updateRegistration(19, viewModelFirstAmountText);
                if (viewModelFirstAmountText != null) {
                    firstAmountText = (String) viewModelFirstAmountText.get();
                }
            }
            if ((j & 0x6100000L) != 0L) {
                ObservableField viewModelTotalDisplay = null;
                if (viewModel != null) {
                    viewModelTotalDisplay = viewModel.getTotalDisplay();
                }
                updateRegistration(20, viewModelTotalDisplay);
                if (viewModelTotalDisplay != null) {
                    totalDisplay = (String) viewModelTotalDisplay.get();
                }
            }
            if ((j & 0x6200000L) != 0L) {
                ObservableInt viewModelInformationVisibility = null;
                if (viewModel != null) {
                    viewModelInformationVisibility = viewModel.informationVisibility;
                }
                updateRegistration(21, viewModelInformationVisibility);
                if (viewModelInformationVisibility != null) {
                    informationVisibility = viewModelInformationVisibility.get();
                }
            }
            if ((j & 0x6400000L) != 0L) {
                ObservableField viewModelTotalText = null;
                if (viewModel != null) {
                    viewModelTotalText = viewModel.getTotalText();
                }
                updateRegistration(22, viewModelTotalText);
                if (viewModelTotalText != null) {
                    totalText = (String) viewModelTotalText.get();
                }
            }
            if ((j & 0x6800000L) != 0L) {
                ObservableBoolean viewModelEnabled = null;
                if (viewModel != null) {
                    viewModelEnabled = viewModel.enabled;
                }
                updateRegistration(23, viewModelEnabled);
                if (viewModelEnabled != null) {
                    enabled = viewModelEnabled.get();
                }
            }
        }
        if ((j & 0x6100000L) != 0L) {
            // The total text is written before the watcher swap below. On a view-model pass, this
            // write happens while the previous pass's total watcher is still attached. The amount
            // fields 15, 17, 19 and 21 are written later, after their new watchers are attached.
            TextViewBindingAdapter.setText(totalEditText, totalDisplay);
        }
        if ((j & 0x6000000L) != 0L) {
            // Watchers are swapped: the previous set is removed before the current one is added,
            // and a null watcher is never attached.
            swapTextWatcher(totalEditText, mOldTotalTextWatcher, totalTextWatcher);
            // When the view model is null, amountKeyListener is null, and that null is passed to
            // setKeyListener for each of the five amount fields.
            totalEditText.setKeyListener(amountKeyListener);
            swapTextWatcher(noteEditText, mOldNoteTextWatcher, noteTextWatcher);
            swapTextWatcher(mboundView15, mOldFirstAmountTextWatcher, firstAmountTextWatcher);
            mboundView15.setKeyListener(amountKeyListener);
            swapTextWatcher(mboundView17, mOldSecondAmountTextWatcher, secondAmountTextWatcher);
            mboundView17.setKeyListener(amountKeyListener);
            swapTextWatcher(mboundView19, mOldThirdAmountTextWatcher, thirdAmountTextWatcher);
            mboundView19.setKeyListener(amountKeyListener);
            swapTextWatcher(mboundView21, mOldFourthAmountTextWatcher, fourthAmountTextWatcher);
            mboundView21.setKeyListener(amountKeyListener);
            // The watchers just attached are stored so that the next view-model pass can remove
            // exactly these instances.
            mOldTotalTextWatcher = totalTextWatcher;
            mOldNoteTextWatcher = noteTextWatcher;
            mOldFirstAmountTextWatcher = firstAmountTextWatcher;
            mOldSecondAmountTextWatcher = secondAmountTextWatcher;
            mOldThirdAmountTextWatcher = thirdAmountTextWatcher;
            mOldFourthAmountTextWatcher = fourthAmountTextWatcher;
            TextViewBindingAdapter.setText(mboundView3, headerText);
            TextViewBindingAdapter.setText(mboundView8, infoText);
        }
        // Applies enabled to the total and note editors, all eight box layouts and the slot-17
        // editor, whenever the enabled field or the view model changes.
        if ((j & 0x6800000L) != 0L) {
            totalEditText.setEnabled(enabled);
            noteEditText.setEnabled(enabled);
            mboundView10.setEnabled(enabled);
            mboundView12.setEnabled(enabled);
            mboundView14.setEnabled(enabled);
            mboundView16.setEnabled(enabled);
            mboundView17.setEnabled(enabled);
            mboundView18.setEnabled(enabled);
            mboundView20.setEnabled(enabled);
            mboundView22.setEnabled(enabled);
            mboundView24.setEnabled(enabled);
        }
        // The listeners do not depend on data, so they are attached only on the full-rebind bit.
        // That bit is set by invalidateAll, which the constructor calls.
        if ((j & 0x4000000L) != 0L) {
            totalEditText.setOnFocusChangeListener(mCallback3);
            closeButton.setOnClickListener(mCallback1);
            deleteButton.setOnClickListener(mCallback2);
            mboundView12.setOnClickListener(mCallback4);
            mboundView15.setOnFocusChangeListener(mCallback5);
            mboundView17.setOnFocusChangeListener(mCallback6);
            mboundView19.setOnFocusChangeListener(mCallback7);
            mboundView21.setOnFocusChangeListener(mCallback8);
            mboundView22.setOnClickListener(mCallback9);
            mboundView24.setOnClickListener(mCallback10);
            mboundView26.setOnClickListener(mCallback11);
            mboundView27.setOnClickListener(mCallback12);
        }
        // The bottom-slide scroll view and slot 5 share informationVisibility, so they always show
        // or hide together.
        if ((j & 0x6200000L) != 0L) {
            bottomSlideScrollView.setVisibility(informationVisibility);
            mboundView5.setVisibility(informationVisibility);
        }
        if ((j & 0x6000080L) != 0L) {
            TextViewBindingAdapter.setText(noteEditText, noteText);
        }
        if ((j & 0x6000010L) != 0L) {
            TextViewBindingAdapter.setText(deleteButton, cancelLabel);
        }
        // From here on, each box receives its scanned value and each display view its text, one
        // mask per observable. Each mask pairs its own field bit with the view-model and
        // full-rebind bits.
        if ((j & 0x6400000L) != 0L) {
            mboundView10.setSmartScanValue(totalText);
        }
        if ((j & 0x6002000L) != 0L) {
            mboundView12.setSmartScanValue(dateText);
        }
        // TextViewBindingAdapter.setText leaves the view untouched when the text is unchanged, so
        // a repeat value does not fire the attached watchers.
        if ((j & 0x6001000L) != 0L) {
            TextViewBindingAdapter.setText(mboundView13, dateDisplay);
        }
        if ((j & 0x6080000L) != 0L) {
            mboundView14.setSmartScanValue(firstAmountText);
        }
        if ((j & 0x6000800L) != 0L) {
            TextViewBindingAdapter.setText(mboundView15, firstAmountDisplay);
        }
        if ((j & 0x6000020L) != 0L) {
            mboundView16.setSmartScanValue(fourthAmountText);
        }
        if ((j & 0x6008000L) != 0L) {
            TextViewBindingAdapter.setText(mboundView17, secondAmountDisplay);
        }
        if ((j & 0x6000002L) != 0L) {
            mboundView18.setSmartScanValue(thirdAmountText);
        }
        if ((j & 0x6000008L) != 0L) {
            TextViewBindingAdapter.setText(mboundView19, thirdAmountDisplay);
        }
        if ((j & 0x6000200L) != 0L) {
            mboundView20.setSmartScanValue(sixthValue);
        }
        if ((j & 0x6004000L) != 0L) {
            TextViewBindingAdapter.setText(mboundView21, fourthAmountDisplay);
        }
        if ((j & 0x6000004L) != 0L) {
            mboundView22.setSmartScanValue(descriptionText);
        }
        if ((j & 0x6000001L) != 0L) {
            TextViewBindingAdapter.setText(mboundView23, descriptionDisplay);
        }
        if ((j & 0x6000400L) != 0L) {
            mboundView24.setSmartScanValue(eighthValue);
        }
        if ((j & 0x6000100L) != 0L) {
            // This passes an int resource id, not text. A thirdTextResId of 0 is not a resource,
            // so it does not reach setText.
            if (thirdTextResId != 0) {
                mboundView25.setText(thirdTextResId);
            }
        }
        // Runs on the same condition as the scan-state read at the top, so presenterScanStateGet
        // is always fresh when it is used here.
        if (scanStateChanged) {
            ScanStateBindingAdapter.bindScanState(mboundView27, presenterScanStateGet);
        }
        // Shows or hides the document image holder (slot 4).
        if ((j & 0x6020000L) != 0L) {
            mboundView4.setVisibility(documentImageVisibility);
        }
        // The progress visibility is applied to the included status layout's root, not to a view
        // in this layout.
        if ((j & 0x6000040L) != 0L) {
            smartScanStatus.getRoot().setVisibility(progressVisibility);
        }
        // 0x5000000 is the presenter bit plus the full-rebind bit. The included binding gets the
        // presenter only when it is replaced or on a full rebind, not on each scan-state change.
        if ((j & 0x5000000L) != 0L) {
            smartScanStatus.setItem(presenter);
        }
        // Always runs last, so the included binding's pending work is done within this pass even
        // when none of this binding's bits touched it.
        executeBindingsOn(smartScanStatus);
    }

    /**
     * Removes the watcher from the previous pass and then adds the new one. Because callers always
     * pass the stored previous watcher, a field never holds two of this binding's watchers at
     * once.
     */
    private static void swapTextWatcher(TextView view, TextWatcher oldWatcher, TextWatcher newWatcher) {
        if (oldWatcher != null) {
            view.removeTextChangedListener(oldWatcher);
        }
        if (newWatcher != null) {
            view.addTextChangedListener(newWatcher);
        }
    }

    /**
     * Reports true while any bit of this binding is set, or while the included status binding has
     * work pending.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The included binding is checked only when this binding's own flags are clear, since a
        // set bit already answers true.
        if (smartScanStatus.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * The flag word is replaced rather than OR-ed. Single field bits can be dropped because the
     * full-rebind bit is inside every mask that executeBindings tests.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x4000000L;
        }
        // Invalidates the included binding too, so its views are rebound along with this binding's
        // views.
        smartScanStatus.invalidateAll();
        requestRebind();
    }

    /**
     * Routes a change from a registered observable to its handler by the local id used in
     * updateRegistration. A true result means a bit was set and the base class should schedule a
     * rebind.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        boolean thisBinding;
        switch(localFieldId) {
            case 0 :
                thisBinding = onChangeViewModelDescriptionDisplay((androidx.databinding.ObservableField) object, fieldId);
                break;
            case 1 :
                thisBinding = onChangeViewModelThirdAmountText((androidx.databinding.ObservableField) object, fieldId);
                break;
            case 2 :
                thisBinding = onChangeViewModelDescriptionText((androidx.databinding.ObservableField) object, fieldId);
                break;
            case 3 :
                thisBinding = onChangeViewModelThirdAmountDisplay((androidx.databinding.ObservableField) object, fieldId);
                break;
            case 4 :
                thisBinding = onChangeViewModelCancelLabel((androidx.databinding.ObservableField) object, fieldId);
                break;
            case 5 :
                thisBinding = onChangeViewModelFourthAmountText((androidx.databinding.ObservableField) object, fieldId);
                break;
            case 6 :
                thisBinding = onChangeViewModelProgressVisibility((androidx.databinding.ObservableInt) object, fieldId);
                break;
            case 7 :
                thisBinding = onChangeViewModelNoteText((androidx.databinding.ObservableField) object, fieldId);
                break;
            case 8 :
                thisBinding = onChangeViewModelThirdTextResId((androidx.databinding.ObservableInt) object, fieldId);
                break;
            case 9 :
                thisBinding = onChangeViewModelSixthValue((androidx.databinding.ObservableField) object, fieldId);
                break;
            case 10 :
                thisBinding = onChangeViewModelEighthValue((androidx.databinding.ObservableField) object, fieldId);
                break;
            case 11 :
                thisBinding = onChangeViewModelFirstAmountDisplay((androidx.databinding.ObservableField) object, fieldId);
                break;
            case 12 :
                thisBinding = onChangeViewModelDateDisplay((androidx.databinding.ObservableField) object, fieldId);
                break;
            case 13 :
                thisBinding = onChangeViewModelDateText((androidx.databinding.ObservableField) object, fieldId);
                break;
            case 14 :
                thisBinding = onChangeViewModelFourthAmountDisplay((androidx.databinding.ObservableField) object, fieldId);
                break;
            case 15 :
                thisBinding = onChangeViewModelSecondAmountDisplay((androidx.databinding.ObservableField) object, fieldId);
                break;
            case 16 :
                // Local id 16 belongs to the included status binding, not to a view-model field.
                thisBinding = onChangeSmartScanStatus((ProgressTextBaseBinding) object, fieldId);
                break;
            case 17 :
                thisBinding = onChangeViewModelDocumentImageVisibility((androidx.databinding.ObservableInt) object, fieldId);
                break;
            case 18 :
                thisBinding = onChangePresenterScanState((androidx.databinding.ObservableField) object, fieldId);
                break;
            case 19 :
                thisBinding = onChangeViewModelFirstAmountText((androidx.databinding.ObservableField) object, fieldId);
                break;
            case 20 :
                thisBinding = onChangeViewModelTotalDisplay((androidx.databinding.ObservableField) object, fieldId);
                break;
            case 21 :
                thisBinding = onChangeViewModelInformationVisibility((androidx.databinding.ObservableInt) object, fieldId);
                break;
            case 22 :
                thisBinding = onChangeViewModelTotalText((androidx.databinding.ObservableField) object, fieldId);
                break;
            case 23 :
                thisBinding = onChangeViewModelEnabled((androidx.databinding.ObservableBoolean) object, fieldId);
                break;
            // An id outside 0 to 23 is not one of this binding's registrations and sets no bit.
            default :
                thisBinding = false;
                break;
        }
        return thisBinding;
    }

    /**
     * Only a whole-object change (BR._all) marks bit 0x1, which refreshes the description display
     * in slot 23. Any other field id returns false and schedules nothing.
     */
    private boolean onChangeViewModelDescriptionDisplay(androidx.databinding.ObservableField<java.lang.String> ViewModelDescriptionDisplay, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x2 re-reads the third amount text and passes it to box 18.
     */
    private boolean onChangeViewModelThirdAmountText(androidx.databinding.ObservableField<java.lang.String> ViewModelThirdAmountText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x4 re-reads the description text and passes it to box 22.
     */
    private boolean onChangeViewModelDescriptionText(androidx.databinding.ObservableField<java.lang.String> ViewModelDescriptionText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x8 refreshes the third amount editor at slot 19. That editor's focus-loss handler sets
     * this same field.
     */
    private boolean onChangeViewModelThirdAmountDisplay(androidx.databinding.ObservableField<java.lang.String> ViewModelThirdAmountDisplay, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x10 refreshes the cancel label, which is written into the delete button's text.
     */
    private boolean onChangeViewModelCancelLabel(androidx.databinding.ObservableField<java.lang.String> ViewModelCancelLabel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x20 re-reads the value that the view-model block reads through getSecondAmountText and
     * passes it to box 16.
     */
    private boolean onChangeViewModelFourthAmountText(androidx.databinding.ObservableField<java.lang.String> ViewModelFourthAmountText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x40 re-applies progressVisibility to the included status layout's root view.
     */
    private boolean onChangeViewModelProgressVisibility(androidx.databinding.ObservableInt ViewModelProgressVisibility, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x80 rewrites noteEditText. setText skips the write when the text is unchanged.
     */
    private boolean onChangeViewModelNoteText(androidx.databinding.ObservableField<java.lang.String> ViewModelNoteText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x100 re-reads thirdTextResId for slot 25. The view is not written when the new id is 0.
     */
    private boolean onChangeViewModelThirdTextResId(androidx.databinding.ObservableInt ViewModelThirdTextResId, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x200 re-reads sixthValue and passes it to box 20.
     */
    private boolean onChangeViewModelSixthValue(androidx.databinding.ObservableField<java.lang.String> ViewModelSixthValue, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x400 re-reads eighthValue and passes it to box 24, which also opens the document-type
     * picker.
     */
    private boolean onChangeViewModelEighthValue(androidx.databinding.ObservableField<java.lang.String> ViewModelEighthValue, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x800 refreshes the first amount editor at slot 15. That editor's focus-loss handler
     * (case 5) sets this field with the formatted amount.
     */
    private boolean onChangeViewModelFirstAmountDisplay(androidx.databinding.ObservableField<java.lang.String> ViewModelFirstAmountDisplay, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x1000 refreshes the date display in slot 13.
     */
    private boolean onChangeViewModelDateDisplay(androidx.databinding.ObservableField<java.lang.String> ViewModelDateDisplay, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x2000 re-reads the date text and passes it to box 12, whose click posts the
     * payment-date picker event.
     */
    private boolean onChangeViewModelDateText(androidx.databinding.ObservableField<java.lang.String> ViewModelDateText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x4000 refreshes the fourth amount editor at slot 21. Focus-loss case 8 sets this field.
     */
    private boolean onChangeViewModelFourthAmountDisplay(androidx.databinding.ObservableField<java.lang.String> ViewModelFourthAmountDisplay, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x8000 refreshes the second amount editor at slot 17. Focus-loss case 6 sets this field.
     */
    private boolean onChangeViewModelSecondAmountDisplay(androidx.databinding.ObservableField<java.lang.String> ViewModelSecondAmountDisplay, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x8000L;
            }
            return true;
        }
        return false;
    }

    /**
     * No view block in executeBindings tests 0x10000. The bit keeps hasPendingBindings true until
     * the next pass clears it, and that pass still ends in executeBindingsOn for the included
     * binding.
     */
    private boolean onChangeSmartScanStatus(ProgressTextBaseBinding SmartScanStatus, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x10000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x20000 re-applies documentImageVisibility to slot 4.
     */
    private boolean onChangeViewModelDocumentImageVisibility(androidx.databinding.ObservableInt ViewModelDocumentImageVisibility, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x20000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x40000 falls inside scanStateChanged's mask (0x5040000). A new scan-state value
     * re-reads the state and reapplies bindScanState to the save button without touching any
     * view-model view.
     */
    private boolean onChangePresenterScanState(androidx.databinding.ObservableField<UpdateEvent> PresenterScanState, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x40000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x80000 re-reads the first amount text and passes it to box 14.
     */
    private boolean onChangeViewModelFirstAmountText(androidx.databinding.ObservableField<java.lang.String> ViewModelFirstAmountText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x80000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x100000 rewrites totalEditText. This is the bit that the total's focus-loss handler
     * (case 3) triggers by setting the display field.
     */
    private boolean onChangeViewModelTotalDisplay(androidx.databinding.ObservableField<java.lang.String> ViewModelTotalDisplay, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x100000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x200000 re-applies informationVisibility to the scroll view and slot 5 together.
     */
    private boolean onChangeViewModelInformationVisibility(androidx.databinding.ObservableInt ViewModelInformationVisibility, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x200000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x400000 re-reads the total text and passes it to box 10.
     */
    private boolean onChangeViewModelTotalText(androidx.databinding.ObservableField<java.lang.String> ViewModelTotalText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x400000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x800000 re-applies enabled to the editors and box layouts listed in the enabled block
     * of executeBindings.
     */
    private boolean onChangeViewModelEnabled(androidx.databinding.ObservableBoolean ViewModelEnabled, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x800000L;
            }
            return true;
        }
        return false;
    }

}
