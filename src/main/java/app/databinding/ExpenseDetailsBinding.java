/*
 * Connects the expense details layout to two view models. A ScanStateHolder feeds the included
 * progress layout and the action button's reveal animation. An AdministrationMetadataViewModelNo
 * supplies every text, smart-scan value, enabled flag and visibility, and it receives all click,
 * focus and check events. setVariable, invalidateAll and the per-observable onChange handlers only
 * set bits in mDirtyFlags and schedule a rebind. executeBindings then takes those bits, re-reads
 * only the matching observables and pushes their values into the views. Local field id n uses bit
 * 1L << n; bits 47, 48 and 49 mean scan holder set, metadata model set and full invalidation.
 */
package app.databinding;

import android.text.TextWatcher;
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

import com.torrinex.blue.expense.R;
import com.torrinex.blue.metadata.content.administration.no.AdministrationMetadataViewModelNo;
import com.torrinex.blue.ui.custom.bottomslide.BottomSlideLayout;
import com.torrinex.blue.ui.custom.bottomslide.content.BottomSlideContentLayout;
import com.torrinex.blue.ui.custom.bottomslide.scroll.BottomSlideScrollView;
import com.torrinex.blue.ui.custom.box.BoxEditText;
import com.torrinex.blue.ui.custom.box.BoxLayout;
import com.torrinex.blue.ui.custom.box.BoxMultiLineEditText;
import com.torrinex.blue.ui.custom.box.BoxTextView;
import com.torrinex.blue.ui.custom.box.smartscan.SmartScanBoxLayout;

import app.update.UpdateEvent;
import paymentmethod.PaymentMethod;
import app.slide.ScanRevealAnimator;
import app.slide.ScanStateHolder;
import listeners.CheckListener;
import listeners.ClickListener;
import listeners.FocusListener;
import bindingadapters.BindingAdapters;
import bindingadapters.CheckBindingAdapter;
import android.text.method.KeyListener;

/**
 * The class is itself the target of every view listener it creates. The CheckListener,
 * FocusListener and ClickListener instances hold this object plus a source number, and they call
 * back into onCheckedChanged, onFocusChange or onClick. The switch in those methods turns that
 * number into a metadata view model call. Views declared by the superclass (checkBox, scrollView,
 * headerText, bodyText, saveButton, cancelButton, secondaryActionButton, inputText,
 * progressLayout, slideLayout) come in through the super constructor. The fields below are the
 * views this class adds itself.
 */
public class ExpenseDetailsBinding extends AdministrationNoBinding implements CheckListener.CheckedChangeListener, FocusListener.FocusCallback, ClickListener.ClickCallback {
    
    /**
     * Describes the one included layout. It is filled once in the static block and passed to
     * mapBindings so that the included view gets its own binding object.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to slots 48–52 of the bindings array for views that mapBindings finds by id
     * rather than by tag. The super constructor receives those views, and none of them is touched
     * again during binding.
     */
    public static final SparseIntArray sViewsWithIds;
    /**
     * The click, focus and check listener objects are created once in the constructor and attached
     * to views only on a full invalidation pass. Their number suffix equals the source id passed
     * back to this class. For example, mCallback3 sits on expenseAmountBox, and a click on it
     * reaches onClick as sourceId 3 and then calls onAmountClicked.
     */
    public final View.OnClickListener mCallback3;
    public final View.OnClickListener mCallback15;
    public final View.OnClickListener mCallback7;
    public final View.OnClickListener mCallback16;
    public final View.OnClickListener mCallback4;
    public final View.OnClickListener mCallback14;
    /**
     * This is the only check-change listener created here, on checkBox. That is why
     * onCheckedChanged can ignore its sourceId.
     */
    public final CompoundButton.OnCheckedChangeListener mCallback5;
    public final View.OnClickListener mCallback2;
    /**
     * Focus listeners 8 to 11 sit on the note, receipt, payment and mileage inputs, and focus
     * listener 13 sits on inputText.
     */
    public final View.OnFocusChangeListener mCallback10;
    public final View.OnClickListener mCallback12;
    public final View.OnFocusChangeListener mCallback13;
    public final View.OnFocusChangeListener mCallback9;
    public final View.OnFocusChangeListener mCallback11;
    public final View.OnClickListener mCallback1;
    public final View.OnFocusChangeListener mCallback8;
    public final View.OnClickListener mCallback6;
    /**
     * The views this class declares itself are filled from fixed slots of the bindings array in
     * the private constructor. Their slot numbers come from the layout tags, so reordering the
     * layout without updating these indexes would produce ClassCastExceptions or wrong views.
     */
    public final BoxLayout expenseDetailsLayout;
    public final ImageButton expenseActionButton;
    public final TextView expenseHintText;
    public final BoxTextView expenseFooterLabel;
    /**
     * Each SmartScanBoxLayout gets its text through setSmartScanValue in executeBindings. The
     * field enable flag (fieldsEnabled) also turns most of these boxes on and off together.
     */
    public final SmartScanBoxLayout expenseTitleBox;
    public final TextView expenseStatusText;
    public final BoxTextView expenseTaxLabel;
    public final SmartScanBoxLayout expenseTaxBox;
    public final SmartScanBoxLayout expenseCategoryBox;
    public final SmartScanBoxLayout expenseCurrencyBox;
    public final BoxTextView expenseVatLabel;
    public final SmartScanBoxLayout expensePaymentBox;
    public final BoxTextView expenseCountLabel;
    public final SmartScanBoxLayout expenseDateBox;
    public final SmartScanBoxLayout expenseAttachmentBox;
    public final View expenseSeparatorView;
    public final SmartScanBoxLayout expenseNoteBox;
    public final LinearLayout expenseRateRow;
    public final RelativeLayout expenseHeaderLayout;
    public final RelativeLayout expenseFooterLayout;
    public final SmartScanBoxLayout expenseDescriptionBox;
    public final BoxTextView expenseTotalLabel;
    public final SmartScanBoxLayout expenseReceiptBox;
    public final SmartScanBoxLayout expenseQuantityBox;
    public final SmartScanBoxLayout expenseMileageBox;
    
    // one bit per observed field or variable whose bound views need a refresh
    public long mDirtyFlags = -1L;
    
    /**
     * The amount box has its own enabled flag (amountEnabled) instead of fieldsEnabled, and a
     * click on it is routed as source 3.
     */
    public final SmartScanBoxLayout expenseAmountBox;
    /**
     * These BoxEditText inputs get text from the metadata model. Apart from the title input, they
     * also get TextWatchers added when the model is bound. The note, receipt, payment and mileage
     * inputs also share one KeyListener and report focus changes.
     */
    public final BoxEditText expenseDateInput;
    public final View expenseDividerView;
    public final SmartScanBoxLayout expenseVatBox;
    public final LinearLayout expenseDateRow;
    public final BoxEditText expenseTitleInput;
    public final BoxEditText expensePaymentInput;
    public final BoxEditText expenseCategoryInput;
    public final BoxEditText expenseNoteInput;
    public final BoxEditText expenseReceiptInput;
    public final BoxEditText expenseMileageInput;
    public final BoxEditText expenseQuantityInput;
    
    static  {
        // The argument 53 is the total number of binding slots. That is tags 0–46, the include at
        // 47 and the id-only views at 48–52, and it must match the count passed to mapBindings.
        sIncludes = new ViewDataBinding.IncludedLayouts(53);
        // The include lives inside the view at slot 2, and its binding object is placed at slot
        // 47. That slot is later cast to ProgressTextBaseBinding and stored as progressLayout.
        sIncludes.setIncludes(2, new String[]{"blue_smartscan_status_layout"}, new int[]{47}, new int[]{R.layout.blue_smartscan_status_layout});
        // The ids added here sit beyond the tag range, so their slot numbers start at 48.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.document_image_holder, 48);
        sViewsWithIds.put(R.id.information_holder, 49);
        sViewsWithIds.put(R.id.content_layout, 50);
        sViewsWithIds.put(R.id.middle_view, 51);
        sViewsWithIds.put(R.id.send_btn_parent, 52);
    }
    
    /**
     * This public entry point first lets ViewDataBinding.mapBindings walk the inflated tree into a
     * 53-slot array, using sIncludes and sViewsWithIds. It then passes that array to the private
     * constructor, which casts each slot to its view type.
     */
    public ExpenseDetailsBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 53, sIncludes, sViewsWithIds));
    }
    
    /**
     * Takes the filled bindings array and wires up all views, the include and the listeners. It
     * ends with invalidateAll, so the first executeBindings pass runs every block.
     */
    private ExpenseDetailsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 47 is the number of local observable ids (0–46) that the base class tracks for
        // updateRegistration. It must cover every case in onFieldChange. The remaining arguments
        // hand the superclass its shared views by slot number.
        super(bindingComponent, root, 47, (AppCompatCheckBox) bindings[14]
            ,(BottomSlideScrollView) bindings[1]
            ,(BoxTextView) bindings[13]
            ,(BoxMultiLineEditText) bindings[9]
            ,(LinearLayout) bindings[50]
            ,(CircularProgressButton) bindings[6]
            ,(CircularProgressButton) bindings[7]
            ,(FrameLayout) bindings[48]
            ,(BottomSlideContentLayout) bindings[49]
            ,(View) bindings[51]
            ,(ImageButton) bindings[46]
            ,(FrameLayout) bindings[52]
            ,(BoxEditText) bindings[41]
            ,(ProgressTextBaseBinding) bindings[47]
            ,(BottomSlideLayout) bindings[0]
        );
        // Tags were only used to find views while mapping. Clearing them returns each view's tag
        // to null so the tag is free for other uses.
        this.checkBox.setTag(null);
        this.scrollView.setTag(null);
        this.headerText.setTag(null);
        this.bodyText.setTag(null);
        this.saveButton.setTag(null);
        this.cancelButton.setTag(null);
        // The views declared in this class are assigned in slot order as they appear in the
        // layout, and each one's tag is reset right after assignment.
        this.expenseAmountBox = (SmartScanBoxLayout) bindings[10];
        this.expenseAmountBox.setTag(null);
        this.expenseCountLabel = (BoxTextView) bindings[11];
        this.expenseCountLabel.setTag(null);
        this.expenseDescriptionBox = (SmartScanBoxLayout) bindings[12];
        this.expenseDescriptionBox.setTag(null);
        this.expenseTitleBox = (SmartScanBoxLayout) bindings[15];
        this.expenseTitleBox.setTag(null);
        this.expenseTitleInput = (BoxEditText) bindings[16];
        this.expenseTitleInput.setTag(null);
        this.expenseDateBox = (SmartScanBoxLayout) bindings[17];
        this.expenseDateBox.setTag(null);
        this.expenseDateInput = (BoxEditText) bindings[18];
        this.expenseDateInput.setTag(null);
        this.expenseDateRow = (LinearLayout) bindings[19];
        this.expenseDateRow.setTag(null);
        ((LinearLayout) bindings[2]).setTag(null);
        this.expenseCategoryBox = (SmartScanBoxLayout) bindings[20];
        this.expenseCategoryBox.setTag(null);
        this.expenseCategoryInput = (BoxEditText) bindings[21];
        this.expenseCategoryInput.setTag(null);
        this.expenseQuantityBox = (SmartScanBoxLayout) bindings[22];
        this.expenseQuantityBox.setTag(null);
        this.expenseQuantityInput = (BoxEditText) bindings[23];
        this.expenseQuantityInput.setTag(null);
        this.expenseRateRow = (LinearLayout) bindings[24];
        this.expenseRateRow.setTag(null);
        this.expenseTaxBox = (SmartScanBoxLayout) bindings[25];
        this.expenseTaxBox.setTag(null);
        this.expenseTaxLabel = (BoxTextView) bindings[26];
        this.expenseTaxLabel.setTag(null);
        this.expenseVatBox = (SmartScanBoxLayout) bindings[27];
        this.expenseVatBox.setTag(null);
        this.expenseVatLabel = (BoxTextView) bindings[28];
        this.expenseVatLabel.setTag(null);
        this.expenseCurrencyBox = (SmartScanBoxLayout) bindings[29];
        this.expenseCurrencyBox.setTag(null);
        this.expenseHintText = (TextView) bindings[3];
        this.expenseHintText.setTag(null);
        this.expenseNoteInput = (BoxEditText) bindings[30];
        this.expenseNoteInput.setTag(null);
        this.expenseNoteBox = (SmartScanBoxLayout) bindings[31];
        this.expenseNoteBox.setTag(null);
        this.expenseReceiptInput = (BoxEditText) bindings[32];
        this.expenseReceiptInput.setTag(null);
        this.expenseReceiptBox = (SmartScanBoxLayout) bindings[33];
        this.expenseReceiptBox.setTag(null);
        this.expensePaymentInput = (BoxEditText) bindings[34];
        this.expensePaymentInput.setTag(null);
        this.expensePaymentBox = (SmartScanBoxLayout) bindings[35];
        this.expensePaymentBox.setTag(null);
        this.expenseMileageInput = (BoxEditText) bindings[36];
        this.expenseMileageInput.setTag(null);
        this.expenseMileageBox = (SmartScanBoxLayout) bindings[37];
        this.expenseMileageBox.setTag(null);
        this.expenseTotalLabel = (BoxTextView) bindings[38];
        this.expenseTotalLabel.setTag(null);
        this.expenseDividerView = (View) bindings[39];
        this.expenseDividerView.setTag(null);
        this.expenseHeaderLayout = (RelativeLayout) bindings[4];
        this.expenseHeaderLayout.setTag(null);
        this.expenseDetailsLayout = (BoxLayout) bindings[40];
        this.expenseDetailsLayout.setTag(null);
        this.expenseSeparatorView = (View) bindings[42];
        this.expenseSeparatorView.setTag(null);
        this.expenseAttachmentBox = (SmartScanBoxLayout) bindings[43];
        this.expenseAttachmentBox.setTag(null);
        this.expenseFooterLabel = (BoxTextView) bindings[44];
        this.expenseFooterLabel.setTag(null);
        this.expenseActionButton = (ImageButton) bindings[45];
        this.expenseActionButton.setTag(null);
        this.expenseFooterLayout = (RelativeLayout) bindings[5];
        this.expenseFooterLayout.setTag(null);
        this.expenseStatusText = (TextView) bindings[8];
        this.expenseStatusText.setTag(null);
        // These are superclass views from slots 46 and 41, cleared the same way as the views
        // above.
        this.secondaryActionButton.setTag(null);
        this.inputText.setTag(null);
        // The included binding is registered as a child so that the base class can drive its
        // rebinds together with this one. This is skipped if mapping did not produce it.
        ViewDataBinding binding = this.progressLayout;
        if (binding != null) {
            setContainedBinding(binding);
        }
        this.slideLayout.setTag(null);
        // Storing the binding under R.id.dataBinding on the root lets the data binding utilities
        // find this object again from the root view.
        root.setTag(R.id.dataBinding, this);
        // The listener objects are built after every view field is assigned. Each one's number
        // must match a case in the dispatch methods; a number with no case falls into the default
        // branch and does nothing.
        this.mCallback5 = new CheckListener(this, 5);
        this.mCallback9 = new FocusListener(this, 9);
        this.mCallback13 = new FocusListener(this, 13);
        this.mCallback12 = new ClickListener(this, 12);
        this.mCallback3 = new ClickListener(this, 3);
        this.mCallback14 = new ClickListener(this, 14);
        this.mCallback10 = new FocusListener(this, 10);
        this.mCallback7 = new ClickListener(this, 7);
        this.mCallback1 = new ClickListener(this, 1);
        this.mCallback8 = new FocusListener(this, 8);
        this.mCallback4 = new ClickListener(this, 4);
        this.mCallback16 = new ClickListener(this, 16);
        this.mCallback15 = new ClickListener(this, 15);
        this.mCallback11 = new FocusListener(this, 11);
        this.mCallback2 = new ClickListener(this, 2);
        this.mCallback6 = new ClickListener(this, 6);
        // Sets mDirtyFlags to the full-invalidation bit and schedules the first binding pass.
        // Without this, views would keep their layout defaults until some observable changed.
        this.invalidateAll();
    }
    
    /**
     * Forwards the lifecycle owner to the included progress binding too, so both bindings observe
     * under the same owner.
     */
    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The included binding keeps its own owner, so skipping this line would leave it without
        // one.
        this.progressLayout.setLifecycleOwner(lifecycleOwner);
    }
    
    @Override
    public boolean setVariable(int variableId, Object variable) {
        switch(variableId) {
            case 3 :
                this.mViewModel = (ScanStateHolder) variable;
                synchronized(this) {
                    // Bit 47 is tested only by the scan-state block and by progressLayout.setItem,
                    // so a new holder re-reads the scan state and re-sets the include's item
                    // without touching any metadata-driven views.
                    mDirtyFlags |= 0x800000000000L;
                }
                // Reports the change on this binding object itself, separately from the view
                // refresh that requestRebind schedules.
                notifyPropertyChanged(3);
                requestRebind();
                return true;
            case 4 :
                // Replacing the metadata view model affects almost every view, because its bit is
                // part of nearly every mask in executeBindings.
                this.mMetadataViewModel = (AdministrationMetadataViewModelNo) variable;
                synchronized(this) {
                    // Bit 48 appears in each per-field mask (0x3… prefix). One pass after this
                    // therefore re-registers every observable of the new model and also re-applies
                    // its TextWatchers, KeyListener, hint and status text.
                    mDirtyFlags |= 0x1000000000000L;
                }
                notifyPropertyChanged(4);
                requestRebind();
                return true;
        }
        // Returning false tells the caller that this binding has no variable with that id.
        return false;
    }
    
    @Override
    public final void onFocusChange(int sourceId, View view, boolean hasFocus) {
        switch (sourceId) {
            case 8: {
                // Source 8 is expenseNoteInput. Its focus state is forwarded on both gain and
                // loss.
                AdministrationMetadataViewModelNo metadataViewModel = mMetadataViewModel;
                if (metadataViewModel != null) {
                    // Passes the raw hasFocus flag, so the model sees both directions.
                    metadataViewModel.onNoteFocusChanged(hasFocus);
                }
                break;
            }
            case 9: {
                // Source 9 is the listener attached to expenseReceiptInput, and it updates the
                // model's first amount.
                AdministrationMetadataViewModelNo metadataViewModel = mMetadataViewModel;
                if (metadataViewModel != null) {
                    // the entered value is written back once the field loses focus
                    if (!hasFocus) {
                        // Reformats through the model and stores the result in its own observable.
                        // If the bound view is registered on that observable, the change comes
                        // back into this binding as a field change and a rebind.
                        metadataViewModel.getFirstAmountValue().set(metadataViewModel.formatFirstAmount());
                    }
                }
                break;
            }
            case 10: {
                AdministrationMetadataViewModelNo metadataViewModel = mMetadataViewModel;
                if (metadataViewModel != null) {
                    if (!hasFocus) {
                        // Source 10, on expensePaymentInput, does the same thing for the second
                        // amount, and only when focus is lost.
                        metadataViewModel.getSecondAmountValue().set(metadataViewModel.formatSecondAmount());
                    }
                }
                break;
            }
            case 11: {
                AdministrationMetadataViewModelNo metadataViewModel = mMetadataViewModel;
                if (metadataViewModel != null) {
                    if (!hasFocus) {
                        // Source 11, on expenseMileageInput, does the same thing for the third
                        // amount.
                        metadataViewModel.getThirdAmountValue().set(metadataViewModel.formatThirdAmount());
                    }
                }
                break;
            }
            case 13: {
                AdministrationMetadataViewModelNo metadataViewModel = mMetadataViewModel;
                if (metadataViewModel != null) {
                    // Source 13 is inputText from the superclass. Both focus gain and focus loss
                    // are reported.
                    metadataViewModel.onInputFocusChanged(hasFocus);
                }
                break;
            }
            // Source 12 is a click source, so it never reaches this method.
            default:
                break;
        }
    }
    
    @Override
    public final void onClick(int sourceId, View view) {
        switch (sourceId) {
            case 1: {
                AdministrationMetadataViewModelNo metadataViewModel = mMetadataViewModel;
                if (metadataViewModel != null) {
                    // Source 1 is saveButton.
                    metadataViewModel.requestClose();
                }
                break;
            }
            case 2: {
                AdministrationMetadataViewModelNo metadataViewModel = mMetadataViewModel;
                if (metadataViewModel != null) {
                    // Source 2 is cancelButton, whose text comes from getCancelButtonText.
                    metadataViewModel.requestDelete();
                }
                break;
            }
            case 3: {
                AdministrationMetadataViewModelNo metadataViewModel = mMetadataViewModel;
                if (metadataViewModel != null) {
                    // Source 3 is expenseAmountBox. Whether it can be clicked depends on
                    // amountEnabled.
                    metadataViewModel.onAmountClicked();
                }
                break;
            }
            case 4: {
                AdministrationMetadataViewModelNo metadataViewModel = mMetadataViewModel;
                if (metadataViewModel != null) {
                    // Source 4 is headerText, whose enabled state comes from headerEnabled.
                    metadataViewModel.onHeaderClicked();
                }
                break;
            }
            case 6: {
                AdministrationMetadataViewModelNo metadataViewModel = mMetadataViewModel;
                if (metadataViewModel != null) {
                    // Source 6 is expenseTaxBox.
                    metadataViewModel.onTaxClicked();
                }
                break;
            }
            case 7: {
                AdministrationMetadataViewModelNo metadataViewModel = mMetadataViewModel;
                if (metadataViewModel != null) {
                    // Source 7 is expenseVatBox.
                    metadataViewModel.onVatClicked();
                }
                break;
            }
            case 12: {
                AdministrationMetadataViewModelNo metadataViewModel = mMetadataViewModel;
                if (metadataViewModel != null) {
                    // Source 12 is expenseMileageBox, a click on the box. Focus on the mileage
                    // input itself goes through source 11 instead.
                    metadataViewModel.onMileageClicked();
                }
                break;
            }
            case 14: {
                AdministrationMetadataViewModelNo metadataViewModel = mMetadataViewModel;
                if (metadataViewModel != null) {
                    // Source 14 is expenseAttachmentBox, which is only shown when
                    // attachmentVisibility allows it.
                    metadataViewModel.onAttachmentClicked();
                }
                break;
            }
            case 15: {
                AdministrationMetadataViewModelNo metadataViewModel = mMetadataViewModel;
                if (metadataViewModel != null) {
                    // Source 15 is expenseActionButton, the same button that plays the scan reveal
                    // animation.
                    metadataViewModel.onActionButtonClicked();
                }
                break;
            }
            case 16: {
                AdministrationMetadataViewModelNo metadataViewModel = mMetadataViewModel;
                if (metadataViewModel != null) {
                    // Source 16 is secondaryActionButton, whose visibility comes from
                    // secondaryActionVisibility.
                    metadataViewModel.onSecondaryActionClicked();
                }
                break;
            }
            default:
                break;
        }
    }
    
    @Override
    public final void onCheckedChanged(int sourceId, CompoundButton buttonView, boolean isChecked) {
        AdministrationMetadataViewModelNo metadataViewModel = mMetadataViewModel;
        if (metadataViewModel != null) {
            metadataViewModel.onCheckBoxChanged(isChecked);
        }
    }
    
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Copying and zeroing under the lock means any change that arrives while views are being
        // updated sets fresh bits. That change schedules another pass instead of being wiped out
        // by this one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The view model fields are read once, so every block in this pass sees the same pair even
        // if setVariable runs at the same time.
        ScanStateHolder viewModel = mViewModel;
        AdministrationMetadataViewModelNo metadataViewModel = mMetadataViewModel;
        // The scan state is handled outside the large metadata block because its bit 15 is left
        // out of that block's mask. For example, setting a new ScanStateHolder sets bit 47
        // (0x800000000000). That makes this test true and the outer mask test false, so only the
        // scan state, the animation and progressLayout.setItem are processed.
        boolean scanStateChanged = (dirtyFlags & 0x2800000008000L) != 0;
        UpdateEvent viewModelGetScanStateGetValue = null;
        if (scanStateChanged) {
            ObservableField<UpdateEvent> viewModelGetScanState = (viewModel != null) ?
                viewModel.getScanState() : null;
            // Registration ties local id 15 to the current observable, replacing any earlier one
            // under that id. With no holder, null is passed, so changes in a previously bound
            // holder's scan state no longer reach this binding.
            updateRegistration(15, viewModelGetScanState);
            if (viewModelGetScanState != null) {
                viewModelGetScanStateGetValue = viewModelGetScanState.get();
            }
        }
        // These are plain values returned by the metadata model rather than observables. They are
        // read only when bit 48 or 49 is set, so changes inside the model after binding are not
        // picked up until the model is set again or everything is invalidated.
        TextWatcher quantityTextWatcher = null;
        TextWatcher inputTextWatcher = null;
        TextWatcher mileageTextWatcher = null;
        TextWatcher receiptTextWatcher = null;
        TextWatcher paymentTextWatcher = null;
        TextWatcher categoryTextWatcher = null;
        TextWatcher bodyTextWatcher = null;
        TextWatcher titleTextWatcher = null;
        TextWatcher dateTextWatcher = null;
        TextWatcher noteTextWatcher = null;
        KeyListener keyListener = null;
        java.lang.String statusText = null;
        java.lang.String hintText = null;
        java.lang.String titleSmartScanValue = null;
        java.lang.String paymentSmartScanValue = null;
        java.lang.String mileageSmartScanValue = null;
        java.lang.String receiptSmartScanValue = null;
        java.lang.String bodyTextValue = null;
        int countLabelRes = 0;
        boolean checkBoxChecked = false;
        java.lang.String quantityText = null;
        java.lang.String headerTextValue = null;
        java.lang.String descriptionSmartScanValue = null;
        java.lang.String paymentText = null;
        boolean headerEnabled = false;
        boolean amountEnabled = false;
        boolean checkBoxEnabled = false;
        java.lang.String taxText = null;
        java.lang.String noteText = null;
        java.lang.String inputTextValue = null;
        int contentVisibility = 0;
        java.lang.String vatText = null;
        java.lang.String dateText = null;
        java.lang.String currencySmartScanValue = null;
        boolean bodyEnabled = false;
        java.lang.String totalText = null;
        int detailsVisibility = 0;
        java.lang.String mileageText = null;
        java.lang.String titleText = null;
        java.lang.String taxSmartScanValue = null;
        java.lang.String categorySmartScanValue = null;
        java.lang.Integer attachmentSmartScanValue = null;
        java.lang.String cancelButtonText = null;
        int statusVisibility = 0;
        java.lang.String quantitySmartScanValue = null;
        int progressVisibility = 0;
        java.lang.String amountSmartScanValue = null;
        java.lang.String receiptText = null;
        int secondaryActionVisibility = 0;
        java.lang.String vatSmartScanValue = null;
        boolean fieldsEnabled = false;
        int footerLabelRes = 0;
        int attachmentVisibility = 0;
        java.lang.String categoryText = null;
        int headerLayoutVisibility = 0;
        java.lang.String dateSmartScanValue = null;
        java.lang.String noteSmartScanValue = null;
        int rowsVisibility = 0;
        
        // The mask covers bits 0–14, 16–41 and 43–46 (the metadata observables) plus bits 48 and
        // 49. It leaves out 15 (scan state), 42 and 47 (scan holder variable), so a pass triggered
        // only by those skips every read below.
        if ((dirtyFlags & 0x37bffffff7fffL) != 0) {
            
            // This needs both the metadata bit or full invalidation and a non-null model.
            // Otherwise the watchers, key listener, hint and status text stay null, and null is
            // what gets applied to the views further down.
            if (((dirtyFlags & 0x3000000000000L) != 0) && (metadataViewModel != null)) {
                quantityTextWatcher = metadataViewModel.getQuantityTextWatcher();
                inputTextWatcher = metadataViewModel.getInputTextWatcher();
                mileageTextWatcher = metadataViewModel.getMileageTextWatcher();
                receiptTextWatcher = metadataViewModel.getReceiptTextWatcher();
                statusText = metadataViewModel.getStatusText();
                keyListener = metadataViewModel.getKeyListener();
                paymentTextWatcher = metadataViewModel.getPaymentTextWatcher();
                categoryTextWatcher = metadataViewModel.getCategoryTextWatcher();
                bodyTextWatcher = metadataViewModel.getBodyTextWatcher();
                titleTextWatcher = metadataViewModel.getTitleTextWatcher();
                hintText = metadataViewModel.getHintText();
                dateTextWatcher = metadataViewModel.getDateTextWatcher();
                noteTextWatcher = metadataViewModel.getNoteTextWatcher();
            }
            // Each block below has the same shape: mask = bits 48|49 plus its own bit. For
            // example, a title smart-scan change sets 0x1. Only this block and the one at
            // expenseTitleBox match, so only that box is updated, while a new model
            // (0x1000000000000) matches all of them.
            if (((dirtyFlags & 0x3000000000001L) != 0)) {
                ObservableField<java.lang.String> metadataViewModelTitleSmartScanValue = (metadataViewModel != null) ?
                    metadataViewModel.getTitleSmartScanValue() : null;
                // Re-registering on every matching pass keeps the listener on whichever observable
                // the current model returns, even if the model swapped the instance.
                updateRegistration(0, metadataViewModelTitleSmartScanValue);
                if (metadataViewModelTitleSmartScanValue != null) {
                    titleSmartScanValue = metadataViewModelTitleSmartScanValue.get();
                }
            }
            if (((dirtyFlags & 0x3000000000002L) != 0)) {
                ObservableField<java.lang.String> metadataViewModelPaymentSmartScanValue = (metadataViewModel != null) ?
                    metadataViewModel.getPaymentSmartScanValue() : null;
                updateRegistration(1, metadataViewModelPaymentSmartScanValue);
                if (metadataViewModelPaymentSmartScanValue != null) {
                    paymentSmartScanValue = metadataViewModelPaymentSmartScanValue.get();
                }
            }
            if (((dirtyFlags & 0x3000000000004L) != 0)) {
                ObservableField<java.lang.String> metadataViewModelMileageSmartScanValue = (metadataViewModel != null) ?
                    metadataViewModel.getMileageSmartScanValue() : null;
                updateRegistration(2, metadataViewModelMileageSmartScanValue);
                if (metadataViewModelMileageSmartScanValue != null) {
                    mileageSmartScanValue = metadataViewModelMileageSmartScanValue.get();
                }
            }
            if (((dirtyFlags & 0x3000000000008L) != 0)) {
                ObservableField<java.lang.String> metadataViewModelReceiptSmartScanValue = (metadataViewModel != null) ?
                    metadataViewModel.getReceiptSmartScanValue() : null;
                updateRegistration(3, metadataViewModelReceiptSmartScanValue);
                if (metadataViewModelReceiptSmartScanValue != null) {
                    receiptSmartScanValue = metadataViewModelReceiptSmartScanValue.get();
                }
            }
            if (((dirtyFlags & 0x3000000000010L) != 0)) {
                ObservableField<java.lang.String> metadataViewModelBodyText = (metadataViewModel != null) ?
                    metadataViewModel.getBodyText() : null;
                updateRegistration(4, metadataViewModelBodyText);
                if (metadataViewModelBodyText != null) {
                    bodyTextValue = metadataViewModelBodyText.get();
                }
            }
            if (((dirtyFlags & 0x3000000000020L) != 0)) {
                // ObservableInt values start at 0 here when the model or observable is null. That
                // 0 is later passed to setText(int) on expenseCountLabel.
                ObservableInt metadataViewModelCountLabelRes = (metadataViewModel != null) ?
                    metadataViewModel.getCountLabelRes() : null;
                updateRegistration(5, metadataViewModelCountLabelRes);
                if (metadataViewModelCountLabelRes != null) {
                    countLabelRes = metadataViewModelCountLabelRes.get();
                }
            }
            if (((dirtyFlags & 0x3000000000040L) != 0)) {
                ObservableBoolean metadataViewModelCheckBoxChecked = (metadataViewModel != null) ?
                    metadataViewModel.getCheckBoxChecked() : null;
                updateRegistration(6, metadataViewModelCheckBoxChecked);
                if (metadataViewModelCheckBoxChecked != null) {
                    checkBoxChecked = metadataViewModelCheckBoxChecked.get();
                }
            }
            if (((dirtyFlags & 0x3000000000080L) != 0)) {
                ObservableField<java.lang.String> metadataViewModelQuantityText = (metadataViewModel != null) ?
                    metadataViewModel.getQuantityText() : null;
                updateRegistration(7, metadataViewModelQuantityText);
                if (metadataViewModelQuantityText != null) {
                    quantityText = metadataViewModelQuantityText.get();
                }
            }
            if (((dirtyFlags & 0x3000000000100L) != 0)) {
                ObservableField<java.lang.String> metadataViewModelHeaderText = (metadataViewModel != null) ?
                    metadataViewModel.getHeaderText() : null;
                updateRegistration(8, metadataViewModelHeaderText);
                if (metadataViewModelHeaderText != null) {
                    headerTextValue = metadataViewModelHeaderText.get();
                }
            }
            if (((dirtyFlags & 0x3000000000200L) != 0)) {
                ObservableField<java.lang.String> metadataViewModelDescriptionSmartScanValue = (metadataViewModel != null) ?
                    metadataViewModel.getDescriptionSmartScanValue() : null;
                updateRegistration(9, metadataViewModelDescriptionSmartScanValue);
                if (metadataViewModelDescriptionSmartScanValue != null) {
                    descriptionSmartScanValue = metadataViewModelDescriptionSmartScanValue.get();
                }
            }
            if (((dirtyFlags & 0x3000000000400L) != 0)) {
                ObservableField<java.lang.String> metadataViewModelPaymentText = (metadataViewModel != null) ?
                    metadataViewModel.getPaymentText() : null;
                updateRegistration(10, metadataViewModelPaymentText);
                if (metadataViewModelPaymentText != null) {
                    paymentText = metadataViewModelPaymentText.get();
                }
            }
            if (((dirtyFlags & 0x3000000000800L) != 0)) {
                ObservableBoolean metadataViewModelHeaderEnabled = (metadataViewModel != null) ?
                    metadataViewModel.getHeaderEnabled() : null;
                updateRegistration(11, metadataViewModelHeaderEnabled);
                if (metadataViewModelHeaderEnabled != null) {
                    headerEnabled = metadataViewModelHeaderEnabled.get();
                }
            }
            if (((dirtyFlags & 0x3000000001000L) != 0)) {
                ObservableBoolean metadataViewModelAmountEnabled = (metadataViewModel != null) ?
                    metadataViewModel.getAmountEnabled() : null;
                updateRegistration(12, metadataViewModelAmountEnabled);
                if (metadataViewModelAmountEnabled != null) {
                    amountEnabled = metadataViewModelAmountEnabled.get();
                }
            }
            if (((dirtyFlags & 0x3000000002000L) != 0)) {
                ObservableBoolean metadataViewModelCheckBoxEnabled = (metadataViewModel != null) ?
                    metadataViewModel.getCheckBoxEnabled() : null;
                updateRegistration(13, metadataViewModelCheckBoxEnabled);
                if (metadataViewModelCheckBoxEnabled != null) {
                    checkBoxEnabled = metadataViewModelCheckBoxEnabled.get();
                }
            }
            if (((dirtyFlags & 0x3000000004000L) != 0)) {
                ObservableField<java.lang.String> metadataViewModelTaxText = (metadataViewModel != null) ?
                    metadataViewModel.getTaxText() : null;
                updateRegistration(14, metadataViewModelTaxText);
                if (metadataViewModelTaxText != null) {
                    taxText = metadataViewModelTaxText.get();
                }
            }
            if (((dirtyFlags & 0x3000000010000L) != 0)) {
                ObservableField<java.lang.String> metadataViewModelNoteText = (metadataViewModel != null) ?
                    metadataViewModel.getAmount() : null;
                updateRegistration(16, metadataViewModelNoteText);
                if (metadataViewModelNoteText != null) {
                    noteText = metadataViewModelNoteText.get();
                }
            }
            if (((dirtyFlags & 0x3000000020000L) != 0)) {
                ObservableField<java.lang.String> metadataViewModelInputText = (metadataViewModel != null) ?
                    metadataViewModel.getInputText() : null;
                updateRegistration(17, metadataViewModelInputText);
                if (metadataViewModelInputText != null) {
                    inputTextValue = metadataViewModelInputText.get();
                }
            }
            if (((dirtyFlags & 0x3000000040000L) != 0)) {
                ObservableInt metadataViewModelContentVisibility = (metadataViewModel != null) ?
                    metadataViewModel.getContentVisibility() : null;
                updateRegistration(18, metadataViewModelContentVisibility);
                if (metadataViewModelContentVisibility != null) {
                    contentVisibility = metadataViewModelContentVisibility.get();
                }
            }
            if (((dirtyFlags & 0x3000000080000L) != 0)) {
                ObservableField<java.lang.String> metadataViewModelVatText = (metadataViewModel != null) ?
                    metadataViewModel.getVatText() : null;
                updateRegistration(19, metadataViewModelVatText);
                if (metadataViewModelVatText != null) {
                    vatText = metadataViewModelVatText.get();
                }
            }
            if (((dirtyFlags & 0x3000000100000L) != 0)) {
                ObservableField<java.lang.String> metadataViewModelDateText = (metadataViewModel != null) ?
                    metadataViewModel.getDateText() : null;
                updateRegistration(20, metadataViewModelDateText);
                if (metadataViewModelDateText != null) {
                    dateText = metadataViewModelDateText.get();
                }
            }
            if (((dirtyFlags & 0x3000000200000L) != 0)) {
                ObservableField<java.lang.String> metadataViewModelCurrencySmartScanValue = (metadataViewModel != null) ?
                    metadataViewModel.getCurrencySmartScanValue() : null;
                updateRegistration(21, metadataViewModelCurrencySmartScanValue);
                if (metadataViewModelCurrencySmartScanValue != null) {
                    currencySmartScanValue = metadataViewModelCurrencySmartScanValue.get();
                }
            }
            if (((dirtyFlags & 0x3000000400000L) != 0)) {
                ObservableBoolean metadataViewModelBodyEnabled = (metadataViewModel != null) ?
                    metadataViewModel.getBodyEnabled() : null;
                updateRegistration(22, metadataViewModelBodyEnabled);
                if (metadataViewModelBodyEnabled != null) {
                    bodyEnabled = metadataViewModelBodyEnabled.get();
                }
            }
            if (((dirtyFlags & 0x3000000800000L) != 0)) {
                ObservableField<java.lang.String> metadataViewModelTotalText = (metadataViewModel != null) ?
                    metadataViewModel.getTotalText() : null;
                updateRegistration(23, metadataViewModelTotalText);
                if (metadataViewModelTotalText != null) {
                    totalText = metadataViewModelTotalText.get();
                }
            }
            if (((dirtyFlags & 0x3000001000000L) != 0)) {
                ObservableInt metadataViewModelDetailsVisibility = (metadataViewModel != null) ?
                    metadataViewModel.getDetailsVisibility() : null;
                updateRegistration(24, metadataViewModelDetailsVisibility);
                if (metadataViewModelDetailsVisibility != null) {
                    detailsVisibility = metadataViewModelDetailsVisibility.get();
                }
            }
            if (((dirtyFlags & 0x3000002000000L) != 0)) {
                ObservableField<java.lang.String> metadataViewModelMileageText = (metadataViewModel != null) ?
                    metadataViewModel.getMileageText() : null;
                updateRegistration(25, metadataViewModelMileageText);
                if (metadataViewModelMileageText != null) {
                    mileageText = metadataViewModelMileageText.get();
                }
            }
            if (((dirtyFlags & 0x3000004000000L) != 0)) {
                ObservableField<java.lang.String> metadataViewModelTitleText = (metadataViewModel != null) ?
                    metadataViewModel.getTitleText() : null;
                updateRegistration(26, metadataViewModelTitleText);
                if (metadataViewModelTitleText != null) {
                    titleText = metadataViewModelTitleText.get();
                }
            }
            if (((dirtyFlags & 0x3000008000000L) != 0)) {
                ObservableField<java.lang.String> metadataViewModelTaxSmartScanValue = (metadataViewModel != null) ?
                    metadataViewModel.getTaxSmartScanValue() : null;
                updateRegistration(27, metadataViewModelTaxSmartScanValue);
                if (metadataViewModelTaxSmartScanValue != null) {
                    taxSmartScanValue = metadataViewModelTaxSmartScanValue.get();
                }
            }
            if (((dirtyFlags & 0x3000010000000L) != 0)) {
                ObservableField<java.lang.String> metadataViewModelCategorySmartScanValue = (metadataViewModel != null) ?
                    metadataViewModel.getCategorySmartScanValue() : null;
                updateRegistration(28, metadataViewModelCategorySmartScanValue);
                if (metadataViewModelCategorySmartScanValue != null) {
                    categorySmartScanValue = metadataViewModelCategorySmartScanValue.get();
                }
            }
            if (((dirtyFlags & 0x3000020000000L) != 0)) {
                // This is the one Integer-typed smart-scan value. It stays a boxed Integer so that
                // null can mean "no value"; it is turned into display text later through
                // PaymentMethod.
                ObservableField<java.lang.Integer> metadataViewModelAttachmentSmartScanValue = (metadataViewModel != null) ?
                    metadataViewModel.getAttachmentSmartScanValue() : null;
                updateRegistration(29, metadataViewModelAttachmentSmartScanValue);
                if (metadataViewModelAttachmentSmartScanValue != null) {
                    attachmentSmartScanValue = metadataViewModelAttachmentSmartScanValue.get();
                }
            }
            if (((dirtyFlags & 0x3000040000000L) != 0)) {
                ObservableField<java.lang.String> metadataViewModelCancelButtonText = (metadataViewModel != null) ?
                    metadataViewModel.getCancelButtonText() : null;
                updateRegistration(30, metadataViewModelCancelButtonText);
                if (metadataViewModelCancelButtonText != null) {
                    cancelButtonText = metadataViewModelCancelButtonText.get();
                }
            }
            if (((dirtyFlags & 0x3000080000000L) != 0)) {
                ObservableInt metadataViewModelStatusVisibility = (metadataViewModel != null) ?
                    metadataViewModel.getStatusVisibility() : null;
                updateRegistration(31, metadataViewModelStatusVisibility);
                if (metadataViewModelStatusVisibility != null) {
                    statusVisibility = metadataViewModelStatusVisibility.get();
                }
            }
            if (((dirtyFlags & 0x3000100000000L) != 0)) {
                ObservableField<java.lang.String> metadataViewModelQuantitySmartScanValue = (metadataViewModel != null) ?
                    metadataViewModel.getQuantitySmartScanValue() : null;
                updateRegistration(32, metadataViewModelQuantitySmartScanValue);
                if (metadataViewModelQuantitySmartScanValue != null) {
                    quantitySmartScanValue = metadataViewModelQuantitySmartScanValue.get();
                }
            }
            if (((dirtyFlags & 0x3000200000000L) != 0)) {
                ObservableInt metadataViewModelProgressVisibility = (metadataViewModel != null) ?
                    metadataViewModel.getProgressVisibility() : null;
                updateRegistration(33, metadataViewModelProgressVisibility);
                if (metadataViewModelProgressVisibility != null) {
                    progressVisibility = metadataViewModelProgressVisibility.get();
                }
            }
            if (((dirtyFlags & 0x3000400000000L) != 0)) {
                ObservableField<java.lang.String> metadataViewModelAmountSmartScanValue = (metadataViewModel != null) ?
                    metadataViewModel.getAmountSmartScanValue() : null;
                updateRegistration(34, metadataViewModelAmountSmartScanValue);
                if (metadataViewModelAmountSmartScanValue != null) {
                    amountSmartScanValue = metadataViewModelAmountSmartScanValue.get();
                }
            }
            if (((dirtyFlags & 0x3000800000000L) != 0)) {
                ObservableField<java.lang.String> metadataViewModelReceiptText = (metadataViewModel != null) ?
                    metadataViewModel.getReceiptText() : null;
                updateRegistration(35, metadataViewModelReceiptText);
                if (metadataViewModelReceiptText != null) {
                    receiptText = metadataViewModelReceiptText.get();
                }
            }
            if (((dirtyFlags & 0x3001000000000L) != 0)) {
                ObservableInt metadataViewModelSecondaryActionVisibility = (metadataViewModel != null) ?
                    metadataViewModel.getSecondaryActionVisibility() : null;
                updateRegistration(36, metadataViewModelSecondaryActionVisibility);
                if (metadataViewModelSecondaryActionVisibility != null) {
                    secondaryActionVisibility = metadataViewModelSecondaryActionVisibility.get();
                }
            }
            if (((dirtyFlags & 0x3002000000000L) != 0)) {
                ObservableField<java.lang.String> metadataViewModelVatSmartScanValue = (metadataViewModel != null) ?
                    metadataViewModel.getVatSmartScanValue() : null;
                updateRegistration(37, metadataViewModelVatSmartScanValue);
                if (metadataViewModelVatSmartScanValue != null) {
                    vatSmartScanValue = metadataViewModelVatSmartScanValue.get();
                }
            }
            if (((dirtyFlags & 0x3004000000000L) != 0)) {
                ObservableBoolean metadataViewModelFieldsEnabled = (metadataViewModel != null) ?
                    metadataViewModel.getFieldsEnabled() : null;
                updateRegistration(38, metadataViewModelFieldsEnabled);
                if (metadataViewModelFieldsEnabled != null) {
                    fieldsEnabled = metadataViewModelFieldsEnabled.get();
                }
            }
            if (((dirtyFlags & 0x3008000000000L) != 0)) {
                ObservableInt metadataViewModelFooterLabelRes = (metadataViewModel != null) ?
                    metadataViewModel.getFooterLabelRes() : null;
                updateRegistration(39, metadataViewModelFooterLabelRes);
                if (metadataViewModelFooterLabelRes != null) {
                    footerLabelRes = metadataViewModelFooterLabelRes.get();
                }
            }
            if (((dirtyFlags & 0x3010000000000L) != 0)) {
                ObservableInt metadataViewModelAttachmentVisibility = (metadataViewModel != null) ?
                    metadataViewModel.getAttachmentVisibility() : null;
                updateRegistration(40, metadataViewModelAttachmentVisibility);
                if (metadataViewModelAttachmentVisibility != null) {
                    attachmentVisibility = metadataViewModelAttachmentVisibility.get();
                }
            }
            if (((dirtyFlags & 0x3020000000000L) != 0)) {
                ObservableField<java.lang.String> metadataViewModelCategoryText = (metadataViewModel != null) ?
                    metadataViewModel.getCategoryText() : null;
                updateRegistration(41, metadataViewModelCategoryText);
                if (metadataViewModelCategoryText != null) {
                    categoryText = metadataViewModelCategoryText.get();
                }
            }
            // Local id 42 is skipped in this sequence, so the header layout visibility is
            // registered under 43 and its bit is 0x80000000000.
            if (((dirtyFlags & 0x3080000000000L) != 0)) {
                ObservableInt metadataViewModelHeaderLayoutVisibility = (metadataViewModel != null) ?
                    metadataViewModel.getHeaderLayoutVisibility() : null;
                updateRegistration(43, metadataViewModelHeaderLayoutVisibility);
                if (metadataViewModelHeaderLayoutVisibility != null) {
                    headerLayoutVisibility = metadataViewModelHeaderLayoutVisibility.get();
                }
            }
            if (((dirtyFlags & 0x3100000000000L) != 0)) {
                ObservableField<java.lang.String> metadataViewModelDateSmartScanValue = (metadataViewModel != null) ?
                    metadataViewModel.getDateSmartScanValue() : null;
                updateRegistration(44, metadataViewModelDateSmartScanValue);
                if (metadataViewModelDateSmartScanValue != null) {
                    dateSmartScanValue = metadataViewModelDateSmartScanValue.get();
                }
            }
            if (((dirtyFlags & 0x3200000000000L) != 0)) {
                ObservableField<java.lang.String> metadataViewModelNoteSmartScanValue = (metadataViewModel != null) ?
                    metadataViewModel.getNoteSmartScanValue() : null;
                updateRegistration(45, metadataViewModelNoteSmartScanValue);
                if (metadataViewModelNoteSmartScanValue != null) {
                    noteSmartScanValue = metadataViewModelNoteSmartScanValue.get();
                }
            }
            if (((dirtyFlags & 0x3400000000000L) != 0)) {
                ObservableInt metadataViewModelRowsVisibility = (metadataViewModel != null) ?
                    metadataViewModel.getRowsVisibility() : null;
                updateRegistration(46, metadataViewModelRowsVisibility);
                if (metadataViewModelRowsVisibility != null) {
                    rowsVisibility = metadataViewModelRowsVisibility.get();
                }
            }
        }
        // The check state is set through CheckBindingAdapter rather than directly, and only when
        // bit 6 or a model/full change is pending.
        if (((dirtyFlags & 0x3000000000040L) != 0)) {
            CheckBindingAdapter.setChecked(this.checkBox, checkBoxChecked);
        }
        if (((dirtyFlags & 0x3000000002000L) != 0)) {
            this.checkBox.setEnabled(checkBoxEnabled);
        }
        // Only full invalidation (bit 49) attaches listeners. Setting a new model does not,
        // because the listeners look up mMetadataViewModel at event time and so never need
        // rebinding. This pairing is where each callback number meets its view.
        if (((dirtyFlags & 0x2000000000000L) != 0)) {
            CheckBindingAdapter.setListeners(this.checkBox, mCallback5, null);
            this.headerText.setOnClickListener(mCallback4);
            this.saveButton.setOnClickListener(mCallback1);
            this.cancelButton.setOnClickListener(mCallback2);
            this.expenseAmountBox.setOnClickListener(mCallback3);
            this.expenseTaxBox.setOnClickListener(mCallback6);
            this.expenseVatBox.setOnClickListener(mCallback7);
            this.expenseNoteInput.setOnFocusChangeListener(mCallback8);
            this.expenseReceiptInput.setOnFocusChangeListener(mCallback9);
            this.expensePaymentInput.setOnFocusChangeListener(mCallback10);
            this.expenseMileageInput.setOnFocusChangeListener(mCallback11);
            this.expenseMileageBox.setOnClickListener(mCallback12);
            this.expenseAttachmentBox.setOnClickListener(mCallback14);
            this.expenseActionButton.setOnClickListener(mCallback15);
            this.secondaryActionButton.setOnClickListener(mCallback16);
            this.inputText.setOnFocusChangeListener(mCallback13);
        }
        // One value drives both the scroll view and the footer layout, so they always share a
        // visibility.
        if (((dirtyFlags & 0x3000000040000L) != 0)) {
            this.scrollView.setVisibility(contentVisibility);
            this.expenseFooterLayout.setVisibility(contentVisibility);
        }
        if (((dirtyFlags & 0x3000000000100L) != 0)) {
            BindingAdapters.setText(this.headerText, headerTextValue);
        }
        if (((dirtyFlags & 0x3000000000800L) != 0)) {
            this.headerText.setEnabled(headerEnabled);
        }
        if (((dirtyFlags & 0x3000000000010L) != 0)) {
            BindingAdapters.setText(this.bodyText, bodyTextValue);
        }
        // This runs when the metadata model is set or everything is invalidated.
        // addTextChangedListener registers the watcher on the view in addition to any watchers
        // already there, and it does not replace them. The same KeyListener instance is given to
        // all four editable inputs.
        if (((dirtyFlags & 0x3000000000000L) != 0)) {
            this.bodyText.addTextChangedListener(bodyTextWatcher);
            this.expenseTitleInput.addTextChangedListener(titleTextWatcher);
            this.expenseDateInput.addTextChangedListener(dateTextWatcher);
            this.expenseCategoryInput.addTextChangedListener(categoryTextWatcher);
            this.expenseQuantityInput.addTextChangedListener(quantityTextWatcher);
            BindingAdapters.setText(this.expenseHintText, hintText);
            this.expenseNoteInput.addTextChangedListener(noteTextWatcher);
            // A null KeyListener from the model (or no model) is applied as-is to the note,
            // receipt, payment and mileage inputs.
            this.expenseNoteInput.setKeyListener(keyListener);
            this.expenseReceiptInput.addTextChangedListener(receiptTextWatcher);
            this.expenseReceiptInput.setKeyListener(keyListener);
            this.expensePaymentInput.addTextChangedListener(paymentTextWatcher);
            this.expensePaymentInput.setKeyListener(keyListener);
            this.expenseMileageInput.addTextChangedListener(mileageTextWatcher);
            this.expenseMileageInput.setKeyListener(keyListener);
            BindingAdapters.setText(this.expenseStatusText, statusText);
            this.inputText.addTextChangedListener(inputTextWatcher);
        }
        // bodyEnabled controls both the body text and the whole details box.
        if (((dirtyFlags & 0x3000000400000L) != 0)) {
            this.bodyText.setEnabled(bodyEnabled);
            this.expenseDetailsLayout.setEnabled(bodyEnabled);
        }
        if (((dirtyFlags & 0x3000040000000L) != 0)) {
            BindingAdapters.setText(this.cancelButton, cancelButtonText);
        }
        if (((dirtyFlags & 0x3000000001000L) != 0)) {
            this.expenseAmountBox.setEnabled(amountEnabled);
        }
        if (((dirtyFlags & 0x3000400000000L) != 0)) {
            this.expenseAmountBox.setSmartScanValue(amountSmartScanValue);
        }
        // The observable int is handed to the int setText overload of expenseCountLabel.
        if (((dirtyFlags & 0x3000000000020L) != 0)) {
            this.expenseCountLabel.setText(countLabelRes);
        }
        if (((dirtyFlags & 0x3000000000200L) != 0)) {
            this.expenseDescriptionBox.setSmartScanValue(descriptionSmartScanValue);
        }
        if (((dirtyFlags & 0x3000000000001L) != 0)) {
            this.expenseTitleBox.setSmartScanValue(titleSmartScanValue);
        }
        if (((dirtyFlags & 0x3000004000000L) != 0)) {
            BindingAdapters.setText(this.expenseTitleInput, titleText);
        }
        // One flag enables the title input and 11 smart-scan boxes (date, category, quantity, tax,
        // VAT, currency, note, receipt, payment, mileage, attachment). The amount box and checkbox
        // have their own flags.
        if (((dirtyFlags & 0x3004000000000L) != 0)) {
            this.expenseTitleInput.setEnabled(fieldsEnabled);
            this.expenseDateBox.setEnabled(fieldsEnabled);
            this.expenseCategoryBox.setEnabled(fieldsEnabled);
            this.expenseQuantityBox.setEnabled(fieldsEnabled);
            this.expenseTaxBox.setEnabled(fieldsEnabled);
            this.expenseVatBox.setEnabled(fieldsEnabled);
            this.expenseCurrencyBox.setEnabled(fieldsEnabled);
            this.expenseNoteBox.setEnabled(fieldsEnabled);
            this.expenseReceiptBox.setEnabled(fieldsEnabled);
            this.expensePaymentBox.setEnabled(fieldsEnabled);
            this.expenseMileageBox.setEnabled(fieldsEnabled);
            this.expenseAttachmentBox.setEnabled(fieldsEnabled);
        }
        if (((dirtyFlags & 0x3100000000000L) != 0)) {
            this.expenseDateBox.setSmartScanValue(dateSmartScanValue);
        }
        if (((dirtyFlags & 0x3000000100000L) != 0)) {
            BindingAdapters.setText(this.expenseDateInput, dateText);
        }
        // The date row and rate row are always shown or hidden together.
        if (((dirtyFlags & 0x3400000000000L) != 0)) {
            this.expenseDateRow.setVisibility(rowsVisibility);
            this.expenseRateRow.setVisibility(rowsVisibility);
        }
        if (((dirtyFlags & 0x3000010000000L) != 0)) {
            this.expenseCategoryBox.setSmartScanValue(categorySmartScanValue);
        }
        if (((dirtyFlags & 0x3020000000000L) != 0)) {
            BindingAdapters.setText(this.expenseCategoryInput, categoryText);
        }
        if (((dirtyFlags & 0x3000100000000L) != 0)) {
            this.expenseQuantityBox.setSmartScanValue(quantitySmartScanValue);
        }
        if (((dirtyFlags & 0x3000000000080L) != 0)) {
            BindingAdapters.setText(this.expenseQuantityInput, quantityText);
        }
        if (((dirtyFlags & 0x3000008000000L) != 0)) {
            this.expenseTaxBox.setSmartScanValue(taxSmartScanValue);
        }
        if (((dirtyFlags & 0x3000000004000L) != 0)) {
            BindingAdapters.setText(this.expenseTaxLabel, taxText);
        }
        if (((dirtyFlags & 0x3002000000000L) != 0)) {
            this.expenseVatBox.setSmartScanValue(vatSmartScanValue);
        }
        if (((dirtyFlags & 0x3000000080000L) != 0)) {
            BindingAdapters.setText(this.expenseVatLabel, vatText);
        }
        if (((dirtyFlags & 0x3000000200000L) != 0)) {
            this.expenseCurrencyBox.setSmartScanValue(currencySmartScanValue);
        }
        if (((dirtyFlags & 0x3000000010000L) != 0)) {
            BindingAdapters.setText(this.expenseNoteInput, noteText);
        }
        if (((dirtyFlags & 0x3200000000000L) != 0)) {
            this.expenseNoteBox.setSmartScanValue(noteSmartScanValue);
        }
        if (((dirtyFlags & 0x3000800000000L) != 0)) {
            BindingAdapters.setText(this.expenseReceiptInput, receiptText);
        }
        if (((dirtyFlags & 0x3000000000008L) != 0)) {
            this.expenseReceiptBox.setSmartScanValue(receiptSmartScanValue);
        }
        if (((dirtyFlags & 0x3000000000400L) != 0)) {
            BindingAdapters.setText(this.expensePaymentInput, paymentText);
        }
        if (((dirtyFlags & 0x3000000000002L) != 0)) {
            this.expensePaymentBox.setSmartScanValue(paymentSmartScanValue);
        }
        if (((dirtyFlags & 0x3000002000000L) != 0)) {
            BindingAdapters.setText(this.expenseMileageInput, mileageText);
        }
        if (((dirtyFlags & 0x3000000000004L) != 0)) {
            this.expenseMileageBox.setSmartScanValue(mileageSmartScanValue);
        }
        if (((dirtyFlags & 0x3000000800000L) != 0)) {
            BindingAdapters.setText(this.expenseTotalLabel, totalText);
        }
        // The divider and details layout share detailsVisibility.
        if (((dirtyFlags & 0x3000001000000L) != 0)) {
            this.expenseDividerView.setVisibility(detailsVisibility);
            this.expenseDetailsLayout.setVisibility(detailsVisibility);
        }
        if (((dirtyFlags & 0x3080000000000L) != 0)) {
            this.expenseHeaderLayout.setVisibility(headerLayoutVisibility);
        }
        // The separator above the attachment box is hidden or shown with it.
        if (((dirtyFlags & 0x3010000000000L) != 0)) {
            this.expenseSeparatorView.setVisibility(attachmentVisibility);
            this.expenseAttachmentBox.setVisibility(attachmentVisibility);
        }
        if (((dirtyFlags & 0x3000020000000L) != 0)) {
            // A non-null type is turned into a string resource id by
            // PaymentMethod.getNameResByType and resolved through the root view's resources. Null
            // clears the box's smart-scan value instead.
            this.expenseAttachmentBox.setSmartScanValue(attachmentSmartScanValue != null ? getRoot().getResources().getString(PaymentMethod.getNameResByType(attachmentSmartScanValue)) : null);
        }
        // Like the count label, the footer label takes the observable int through setText(int).
        if (((dirtyFlags & 0x3008000000000L) != 0)) {
            this.expenseFooterLabel.setText(footerLabelRes);
        }
        // This runs when the scan state changes, a new holder is set, or everything is
        // invalidated. A null state or holder passes null to the animator.
        if (scanStateChanged) {
            ScanRevealAnimator.playRevealAnimation(this.expenseActionButton, viewModelGetScanStateGetValue);
        }
        if (((dirtyFlags & 0x3000080000000L) != 0)) {
            this.expenseStatusText.setVisibility(statusVisibility);
        }
        if (((dirtyFlags & 0x3001000000000L) != 0)) {
            this.secondaryActionButton.setVisibility(secondaryActionVisibility);
        }
        if (((dirtyFlags & 0x3000000020000L) != 0)) {
            BindingAdapters.setText(this.inputText, inputTextValue);
        }
        if (((dirtyFlags & 0x3000200000000L) != 0)) {
            // progressVisibility applies to the root of the included layout, not to a view in this
            // layout.
            this.progressLayout.getRoot().setVisibility(progressVisibility);
        }
        // The included binding receives the holder on every holder change or full invalidation,
        // before its own pass runs on the next line.
        if (((dirtyFlags & 0x2800000000000L) != 0)) {
            this.progressLayout.setItem(viewModel);
        }
        // The include's bindings are run at the end of this pass, so its views reflect the item
        // just set without waiting for a separate rebind.
        ViewDataBinding.executeBindingsOn(this.progressLayout);
    }
    
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Without this check, changes queued only in the include would be invisible to callers of
        // this method.
        if (progressLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }
    
    @Override
    public void invalidateAll() {
        synchronized(this) {
            // This is an assignment, not an OR, so any individual bits already pending are
            // replaced. That loses nothing, because bit 49 alone already selects every block.
            mDirtyFlags = 0x2000000000000L;
        }
        // The include is invalidated separately because its dirty bits are kept in its own binding
        // object.
        progressLayout.invalidateAll();
        requestRebind();
    }
    
    @Override
    public boolean onFieldChange(int localFieldId, Object observable, int fieldId) {
        switch (localFieldId) {
            case 0 :
            return onChangeTitleSmartScanValue((ObservableField<java.lang.String>) observable, fieldId);
            case 1 :
            return onChangePaymentSmartScanValue((ObservableField<java.lang.String>) observable, fieldId);
            case 2 :
            return onChangeMileageSmartScanValue((ObservableField<java.lang.String>) observable, fieldId);
            case 3 :
            return onChangeReceiptSmartScanValue((ObservableField<java.lang.String>) observable, fieldId);
            case 4 :
            return onChangeBodyText((ObservableField<java.lang.String>) observable, fieldId);
            case 5 :
            return onChangeCountLabelRes((ObservableInt) observable, fieldId);
            case 6 :
            return onChangeCheckBoxChecked((ObservableBoolean) observable, fieldId);
            case 7 :
            return onChangeQuantityText((ObservableField<java.lang.String>) observable, fieldId);
            case 8 :
            return onChangeHeaderText((ObservableField<java.lang.String>) observable, fieldId);
            case 9 :
            return onChangeDescriptionSmartScanValue((ObservableField<java.lang.String>) observable, fieldId);
            case 10 :
            return onChangePaymentText((ObservableField<java.lang.String>) observable, fieldId);
            case 11 :
            return onChangeHeaderEnabled((ObservableBoolean) observable, fieldId);
            case 12 :
            return onChangeAmountEnabled((ObservableBoolean) observable, fieldId);
            case 13 :
            return onChangeCheckBoxEnabled((ObservableBoolean) observable, fieldId);
            case 14 :
            return onChangeTaxText((ObservableField<java.lang.String>) observable, fieldId);
            case 15 :
            // Id 15 is the scan-state observable from the ScanStateHolder, not from the metadata
            // model.
            return onChangeScanState((ObservableField<UpdateEvent>) observable, fieldId);
            case 16 :
            return onChangeNoteText((ObservableField<java.lang.String>) observable, fieldId);
            case 17 :
            return onChangeInputText((ObservableField<java.lang.String>) observable, fieldId);
            case 18 :
            return onChangeContentVisibility((ObservableInt) observable, fieldId);
            case 19 :
            return onChangeVatText((ObservableField<java.lang.String>) observable, fieldId);
            case 20 :
            return onChangeDateText((ObservableField<java.lang.String>) observable, fieldId);
            case 21 :
            return onChangeCurrencySmartScanValue((ObservableField<java.lang.String>) observable, fieldId);
            case 22 :
            return onChangeBodyEnabled((ObservableBoolean) observable, fieldId);
            case 23 :
            return onChangeTotalText((ObservableField<java.lang.String>) observable, fieldId);
            case 24 :
            return onChangeDetailsVisibility((ObservableInt) observable, fieldId);
            case 25 :
            return onChangeMileageText((ObservableField<java.lang.String>) observable, fieldId);
            case 26 :
            return onChangeTitleText((ObservableField<java.lang.String>) observable, fieldId);
            case 27 :
            return onChangeTaxSmartScanValue((ObservableField<java.lang.String>) observable, fieldId);
            case 28 :
            return onChangeCategorySmartScanValue((ObservableField<java.lang.String>) observable, fieldId);
            case 29 :
            return onChangeAttachmentSmartScanValue((ObservableField<java.lang.Integer>) observable, fieldId);
            case 30 :
            return onChangeCancelButtonText((ObservableField<java.lang.String>) observable, fieldId);
            case 31 :
            return onChangeStatusVisibility((ObservableInt) observable, fieldId);
            case 32 :
            return onChangeQuantitySmartScanValue((ObservableField<java.lang.String>) observable, fieldId);
            case 33 :
            return onChangeProgressVisibility((ObservableInt) observable, fieldId);
            case 34 :
            return onChangeAmountSmartScanValue((ObservableField<java.lang.String>) observable, fieldId);
            case 35 :
            return onChangeReceiptText((ObservableField<java.lang.String>) observable, fieldId);
            case 36 :
            return onChangeSecondaryActionVisibility((ObservableInt) observable, fieldId);
            case 37 :
            return onChangeVatSmartScanValue((ObservableField<java.lang.String>) observable, fieldId);
            case 38 :
            return onChangeFieldsEnabled((ObservableBoolean) observable, fieldId);
            case 39 :
            return onChangeFooterLabelRes((ObservableInt) observable, fieldId);
            case 40 :
            return onChangeAttachmentVisibility((ObservableInt) observable, fieldId);
            case 41 :
            return onChangeCategoryText((ObservableField<java.lang.String>) observable, fieldId);
            case 42 :
            // Id 42 is the included progress binding, which the base class watches as an
            // observable too.
            return onChangeProgressLayout((ProgressTextBaseBinding) observable, fieldId);
            case 43 :
            return onChangeHeaderLayoutVisibility((ObservableInt) observable, fieldId);
            case 44 :
            return onChangeDateSmartScanValue((ObservableField<java.lang.String>) observable, fieldId);
            case 45 :
            return onChangeNoteSmartScanValue((ObservableField<java.lang.String>) observable, fieldId);
            case 46 :
            return onChangeRowsVisibility((ObservableInt) observable, fieldId);
        }
        // Ids outside 0–46 do not belong to this binding and are ignored.
        return false;
    }
    
    /**
     * Every handler in this series accepts only fieldId 0, which is the id reported when the whole
     * observable value changes. It then ORs in 1L shifted by its local id. For example, id 0 gives
     * 0x1 and id 46 gives 0x400000000000. Any other fieldId returns false, so no rebind is
     * requested.
     */
    private boolean onChangeTitleSmartScanValue(ObservableField<java.lang.String> titleSmartScanValue,
            int fieldId) {
        switch (fieldId) {
            // The update is synchronized so that it cannot interleave with executeBindings taking
            // and clearing the same flags.
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        // Returning false means the change is not relevant to any bound view.
        return false;
    }
    
    private boolean onChangePaymentSmartScanValue(ObservableField<java.lang.String> paymentSmartScanValue,
            int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }
    
    private boolean onChangeMileageSmartScanValue(ObservableField<java.lang.String> mileageSmartScanValue,
            int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }
    
    private boolean onChangeReceiptSmartScanValue(ObservableField<java.lang.String> receiptSmartScanValue,
            int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x8L;
                }
                return true;
            }
        }
        return false;
    }
    
    private boolean onChangeBodyText(ObservableField<java.lang.String> bodyText,
            int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x10L;
                }
                return true;
            }
        }
        return false;
    }
    
    /**
     * Bit 5 (0x20) selects both the read of the count label resource and the setText call on
     * expenseCountLabel.
     */
    private boolean onChangeCountLabelRes(ObservableInt countLabelRes,
            int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x20L;
                }
                return true;
            }
        }
        return false;
    }
    
    private boolean onChangeCheckBoxChecked(ObservableBoolean checkBoxChecked,
            int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x40L;
                }
                return true;
            }
        }
        return false;
    }
    
    private boolean onChangeQuantityText(ObservableField<java.lang.String> quantityText,
            int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x80L;
                }
                return true;
            }
        }
        return false;
    }
    
    private boolean onChangeHeaderText(ObservableField<java.lang.String> headerText,
            int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x100L;
                }
                return true;
            }
        }
        return false;
    }
    
    private boolean onChangeDescriptionSmartScanValue(ObservableField<java.lang.String> descriptionSmartScanValue,
            int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x200L;
                }
                return true;
            }
        }
        return false;
    }
    
    private boolean onChangePaymentText(ObservableField<java.lang.String> paymentText,
            int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x400L;
                }
                return true;
            }
        }
        return false;
    }
    
    private boolean onChangeHeaderEnabled(ObservableBoolean headerEnabled,
            int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x800L;
                }
                return true;
            }
        }
        return false;
    }
    
    private boolean onChangeAmountEnabled(ObservableBoolean amountEnabled,
            int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x1000L;
                }
                return true;
            }
        }
        return false;
    }
    
    private boolean onChangeCheckBoxEnabled(ObservableBoolean checkBoxEnabled,
            int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x2000L;
                }
                return true;
            }
        }
        return false;
    }
    
    private boolean onChangeTaxText(ObservableField<java.lang.String> taxText,
            int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x4000L;
                }
                return true;
            }
        }
        return false;
    }
    
    /**
     * Bit 15 (0x8000) is part of the scan-state mask 0x2800000008000 but not of the metadata outer
     * mask. A change here reruns only the animation path, plus reading the scan state.
     */
    private boolean onChangeScanState(ObservableField<UpdateEvent> scanState,
            int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x8000L;
                }
                return true;
            }
        }
        return false;
    }
    
    private boolean onChangeNoteText(ObservableField<java.lang.String> noteText,
            int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x10000L;
                }
                return true;
            }
        }
        return false;
    }
    
    private boolean onChangeInputText(ObservableField<java.lang.String> inputText,
            int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x20000L;
                }
                return true;
            }
        }
        return false;
    }
    
    /**
     * Bit 18 (0x40000) updates the scroll view and the footer layout together.
     */
    private boolean onChangeContentVisibility(ObservableInt contentVisibility,
            int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x40000L;
                }
                return true;
            }
        }
        return false;
    }
    
    private boolean onChangeVatText(ObservableField<java.lang.String> vatText,
            int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x80000L;
                }
                return true;
            }
        }
        return false;
    }
    
    private boolean onChangeDateText(ObservableField<java.lang.String> dateText,
            int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x100000L;
                }
                return true;
            }
        }
        return false;
    }
    
    private boolean onChangeCurrencySmartScanValue(ObservableField<java.lang.String> currencySmartScanValue,
            int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x200000L;
                }
                return true;
            }
        }
        return false;
    }
    
    /**
     * Bit 22 (0x400000) updates the enabled state of both bodyText and expenseDetailsLayout.
     */
    private boolean onChangeBodyEnabled(ObservableBoolean bodyEnabled,
            int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x400000L;
                }
                return true;
            }
        }
        return false;
    }
    
    private boolean onChangeTotalText(ObservableField<java.lang.String> totalText,
            int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x800000L;
                }
                return true;
            }
        }
        return false;
    }
    
    private boolean onChangeDetailsVisibility(ObservableInt detailsVisibility,
            int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x1000000L;
                }
                return true;
            }
        }
        return false;
    }
    
    private boolean onChangeMileageText(ObservableField<java.lang.String> mileageText,
            int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x2000000L;
                }
                return true;
            }
        }
        return false;
    }
    
    private boolean onChangeTitleText(ObservableField<java.lang.String> titleText,
            int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x4000000L;
                }
                return true;
            }
        }
        return false;
    }
    
    private boolean onChangeTaxSmartScanValue(ObservableField<java.lang.String> taxSmartScanValue,
            int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x8000000L;
                }
                return true;
            }
        }
        return false;
    }
    
    private boolean onChangeCategorySmartScanValue(ObservableField<java.lang.String> categorySmartScanValue,
            int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x10000000L;
                }
                return true;
            }
        }
        return false;
    }
    
    /**
     * Bit 29 (0x20000000) triggers the lookup of the attachment type's display name.
     */
    private boolean onChangeAttachmentSmartScanValue(ObservableField<java.lang.Integer> attachmentSmartScanValue,
            int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x20000000L;
                }
                return true;
            }
        }
        return false;
    }
    
    private boolean onChangeCancelButtonText(ObservableField<java.lang.String> cancelButtonText,
            int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x40000000L;
                }
                return true;
            }
        }
        return false;
    }
    
    private boolean onChangeStatusVisibility(ObservableInt statusVisibility,
            int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x80000000L;
                }
                return true;
            }
        }
        return false;
    }
    
    private boolean onChangeQuantitySmartScanValue(ObservableField<java.lang.String> quantitySmartScanValue,
            int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x100000000L;
                }
                return true;
            }
        }
        return false;
    }
    
    private boolean onChangeProgressVisibility(ObservableInt progressVisibility,
            int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x200000000L;
                }
                return true;
            }
        }
        return false;
    }
    
    private boolean onChangeAmountSmartScanValue(ObservableField<java.lang.String> amountSmartScanValue,
            int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x400000000L;
                }
                return true;
            }
        }
        return false;
    }
    
    private boolean onChangeReceiptText(ObservableField<java.lang.String> receiptText,
            int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x800000000L;
                }
                return true;
            }
        }
        return false;
    }
    
    private boolean onChangeSecondaryActionVisibility(ObservableInt secondaryActionVisibility,
            int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x1000000000L;
                }
                return true;
            }
        }
        return false;
    }
    
    private boolean onChangeVatSmartScanValue(ObservableField<java.lang.String> vatSmartScanValue,
            int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x2000000000L;
                }
                return true;
            }
        }
        return false;
    }
    
    /**
     * Bit 38 (0x4000000000) re-applies one enabled flag to the title input and the 11 boxes it
     * controls.
     */
    private boolean onChangeFieldsEnabled(ObservableBoolean fieldsEnabled,
            int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x4000000000L;
                }
                return true;
            }
        }
        return false;
    }
    
    private boolean onChangeFooterLabelRes(ObservableInt footerLabelRes,
            int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x8000000000L;
                }
                return true;
            }
        }
        return false;
    }
    
    private boolean onChangeAttachmentVisibility(ObservableInt attachmentVisibility,
            int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x10000000000L;
                }
                return true;
            }
        }
        return false;
    }
    
    private boolean onChangeCategoryText(ObservableField<java.lang.String> categoryText,
            int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x20000000000L;
                }
                return true;
            }
        }
        return false;
    }
    
    /**
     * Bit 42 (0x40000000000) is set when the included progress binding reports a whole-object
     * change. It is not part of the scan-state mask or the metadata mask.
     */
    private boolean onChangeProgressLayout(ProgressTextBaseBinding progressLayout,
            int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x40000000000L;
                }
                return true;
            }
        }
        return false;
    }
    
    private boolean onChangeHeaderLayoutVisibility(ObservableInt headerLayoutVisibility,
            int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x80000000000L;
                }
                return true;
            }
        }
        return false;
    }
    
    private boolean onChangeDateSmartScanValue(ObservableField<java.lang.String> dateSmartScanValue,
            int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x100000000000L;
                }
                return true;
            }
        }
        return false;
    }
    
    private boolean onChangeNoteSmartScanValue(ObservableField<java.lang.String> noteSmartScanValue,
            int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x200000000000L;
                }
                return true;
            }
        }
        return false;
    }
    
    /**
     * Bit 46 (0x400000000000) is the highest observable bit. Bits 47–49 above it are set only by
     * setVariable and invalidateAll.
     */
    private boolean onChangeRowsVisibility(ObservableInt rowsVisibility,
            int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x400000000000L;
                }
                return true;
            }
        }
        return false;
    }
}
