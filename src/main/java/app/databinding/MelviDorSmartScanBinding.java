/*
 * Binds a smart-scan document form to two variables, a ScanStateHolder and a
 * MelviDorMetadataViewModelNo, for a layout with 49 mapped views and one included status layout.
 * setVariable and the observables' onFieldChange callbacks only set bits in mDirtyFlags and
 * request a rebind. executeBindings later snapshots those bits, rereads just the values whose bits
 * are set, and writes them to the views. Bits 0 to 48 stand for observable registrations, bit 49
 * for the state holder, bit 50 for the view model and bit 51 for a full invalidation, which every
 * mask includes. User input flows the other way through numbered focus, click and check listeners
 * that call back into this class, where a switch on the source id forwards the event to the view
 * model if one is set.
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

import app.bottomslide.DocumentDetailsViewModel;
import textinput.DecimalKeyListener;
import app.payment.ui.PaymentTypeViewModel;
import app.slide.ScanRevealAnimator;
import app.slide.ScanStateHolder;
import app.update.UpdateEvent;
import paymentmethod.PaymentMethod;

import bindingadapters.CheckBindingAdapter;
import bindingadapters.TextBindingAdapter;

import br.com.simplepass.loadingbutton.customViews.CircularProgressButton;

import com.torrinex.blue.expense.R;
import com.torrinex.blue.metadata.content.melvidor.main.MelviDorMetadataViewModel;
import com.torrinex.blue.metadata.content.melvidor.no.MelviDorMetadataViewModelNo;
import com.torrinex.blue.ui.custom.bottomslide.BottomSlideLayout;
import com.torrinex.blue.ui.custom.bottomslide.content.BottomSlideContentLayout;
import com.torrinex.blue.ui.custom.bottomslide.scroll.BottomSlideScrollView;
import com.torrinex.blue.ui.custom.box.BoxEditText;
import com.torrinex.blue.ui.custom.box.BoxMultiLineEditText;
import com.torrinex.blue.ui.custom.box.BoxTextView;
import com.torrinex.blue.ui.custom.box.smartscan.SmartScanBoxLayout;

import listeners.CheckListener;
import listeners.ClickListener;
import listeners.FocusListener;

/**
 * Holds only the views this layout adds; the shared views and the two variable fields come from
 * MelviDorNoBinding. It is also the callback target of every listener it creates, so all view
 * events arrive in onFocusChange, onClick or onCheckedChanged, tagged with the id the listener was
 * built with.
 */
public class MelviDorSmartScanBinding extends MelviDorNoBinding implements FocusListener.FocusCallback, ClickListener.ClickCallback, CheckListener.CheckedChangeListener {
    /**
     * Sized for the 49 slots that mapBindings fills; the static block registers the single
     * include.
     */
    public static final ViewDataBinding.IncludedLayouts INCLUDED_LAYOUTS = new ViewDataBinding.IncludedLayouts(49);
    /**
     * Maps Android view ids to binding-array slots for views that are found by id instead of by
     * binding tag.
     */
    public static final SparseIntArray VIEWS_WITH_IDS;
    /**
     * Pending-change bits, guarded by synchronized(this). The starting value of -1 sets every bit,
     * but the invalidateAll() call at the end of the constructor replaces it with the single
     * full-invalidation bit 51 before any pass runs.
     */
    public long mDirtyFlags = -1L;
    /**
     * Account box at slot 10. Clicks on it go out as source id 3, and its enabled state follows
     * the view model's account flag rather than editsEnabled.
     */
    public final SmartScanBoxLayout mboundView1;
    public final BoxTextView accountLabel;
    public final SmartScanBoxLayout smartScanDate;
    public final SmartScanBoxLayout smartScanDescription;
    public final BoxEditText descriptionEdit;
    public final SmartScanBoxLayout smartScanVatAmount;
    public final BoxEditText vatAmountEdit;
    public final SmartScanBoxLayout smartScanCurrency;
    public final BoxEditText currencyEdit;
    public final SmartScanBoxLayout smartScanExchangeRate;
    public final BoxTextView exchangeRateLabel;
    public final SmartScanBoxLayout smartScanSupplier;
    public final BoxTextView supplierLabel;
    public final SmartScanBoxLayout smartScanInvoiceNumber;
    public final BoxEditText invoiceNumberEdit;
    public final SmartScanBoxLayout smartScanPaymentDate;
    public final BoxEditText paymentDateEdit;
    public final SmartScanBoxLayout smartScanTotal;
    public final TextView titleText;
    public final BoxTextView totalLabel;
    public final SmartScanBoxLayout smartScanNote;
    public final BoxEditText noteEdit;
    public final SmartScanBoxLayout smartScanProject;
    public final BoxEditText projectEdit;
    public final SmartScanBoxLayout smartScanCostCenter;
    public final BoxEditText costCenterEdit;
    public final LinearLayout extraInfoLayout;
    public final SmartScanBoxLayout smartScanAttachment;
    public final BoxTextView attachmentLabel2;
    public final RelativeLayout attachmentLabel;
    public final SmartScanBoxLayout smartScanQuantity;
    public final BoxEditText quantityEdit;
    public final ImageButton actionButton;
    public final RelativeLayout buttonLayout;
    public final TextView exchangeCurrency;
    /**
     * These listeners are built once in the constructor and attached in the first executeBindings
     * pass. The number in each name is the source id that the matching callback switch tests.
     */
    public final View.OnFocusChangeListener focusListener12;
    public final View.OnClickListener clickListener1;
    public final View.OnClickListener clickListener13;
    public final View.OnClickListener clickListener17;
    public final View.OnFocusChangeListener focusListener6;
    public final View.OnClickListener clickListener10;
    public final View.OnFocusChangeListener focusListener11;
    public final View.OnFocusChangeListener focusListener16;
    public final View.OnClickListener clickListener4;
    public final View.OnFocusChangeListener focusListener8;
    public final CompoundButton.OnCheckedChangeListener checkedListener5;
    public final View.OnClickListener clickListener9;
    public final View.OnFocusChangeListener focusListener14;
    public final View.OnClickListener clickListener2;
    public final View.OnFocusChangeListener focusListener18;
    public final View.OnClickListener clickListener3;
    public final View.OnFocusChangeListener focusListener15;
    public final View.OnClickListener clickListener19;
    public final View.OnFocusChangeListener focusListener7;
    /**
     * One slot per watched text view, in the order of the bindWatcher calls (0 is the body text, 9
     * the quantity edit). Each slot remembers the watcher added last so that the next rebind can
     * remove it first.
     */
    private final TextWatcher[] boundWatchers = new TextWatcher[10];

    static {
        // The include sits inside the view at slot 2, the LinearLayout whose tag the constructor
        // clears without keeping a field for it. Its binding lands at slot 43 and is passed to the
        // superclass as a ProgressTextBaseBinding.
        INCLUDED_LAYOUTS.setIncludes(2, new String[]{"blue_smartscan_status_layout"}, new int[]{43}, new int[]{R.layout.blue_smartscan_status_layout});
        VIEWS_WITH_IDS = new SparseIntArray();
        // These five views carry an Android id and no binding expression, so mapBindings finds
        // them by id. Their slots, 44 to 48, follow the include's slot 43, which makes 49 entries
        // in all.
        VIEWS_WITH_IDS.put(R.id.document_image_holder, 44);
        VIEWS_WITH_IDS.put(R.id.information_holder, 45);
        VIEWS_WITH_IDS.put(R.id.content_layout, 46);
        VIEWS_WITH_IDS.put(R.id.middle_view, 47);
        VIEWS_WITH_IDS.put(R.id.send_btn_parent, 48);
    }

    /**
     * Entry point used after inflation. mapBindings walks the tree once and returns the 49 views
     * and the included binding in slot order, which the private constructor then casts.
     */
    public MelviDorSmartScanBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 49, INCLUDED_LAYOUTS, VIEWS_WITH_IDS));
    }

    /**
     * Slot order is fixed by the layout, so each cast index must match it. A wrong index fails
     * here with a ClassCastException instead of producing a binding that writes to the wrong view.
     */
    private MelviDorSmartScanBinding(DataBindingComponent bindingComponent, View root, Object[] objects) {
        // The superclass receives the views it declares, among them the check box, the scroll
        // view, the header and body texts, two CircularProgressButtons, the included
        // ProgressTextBaseBinding and the root BottomSlideLayout at slot 0.
        super(bindingComponent, root, 49, (AppCompatCheckBox) objects[14], (BottomSlideScrollView) objects[1], (BoxTextView) objects[13], (BoxMultiLineEditText) objects[9], (LinearLayout) objects[46], (CircularProgressButton) objects[6], (CircularProgressButton) objects[7], (FrameLayout) objects[44], (BottomSlideContentLayout) objects[45], (View) objects[47], (FrameLayout) objects[48], (ProgressTextBaseBinding) objects[43], (BottomSlideLayout) objects[0]);
        // Clearing each tag removes the binding marker that mapBindings read, so the marker does
        // not stay on the view once mapping is done.
        this.checkBox.setTag(null);
        this.scrollView.setTag(null);
        this.headerText.setTag(null);
        this.bodyText.setTag(null);
        this.saveButton.setTag(null);
        this.cancelButton.setTag(null);
        // Views kept only by this class sit at slots 3, 4, 5, 8 and 10 to 42; each index comes
        // from the layout's binding tags.
        this.mboundView1 = (SmartScanBoxLayout) objects[10];
        this.mboundView1.setTag(null);
        this.accountLabel = (BoxTextView) objects[11];
        this.accountLabel.setTag(null);
        this.smartScanDate = (SmartScanBoxLayout) objects[12];
        this.smartScanDate.setTag(null);
        this.smartScanDescription = (SmartScanBoxLayout) objects[15];
        this.smartScanDescription.setTag(null);
        this.descriptionEdit = (BoxEditText) objects[16];
        this.descriptionEdit.setTag(null);
        this.smartScanVatAmount = (SmartScanBoxLayout) objects[17];
        this.smartScanVatAmount.setTag(null);
        this.vatAmountEdit = (BoxEditText) objects[18];
        this.vatAmountEdit.setTag(null);
        this.smartScanCurrency = (SmartScanBoxLayout) objects[19];
        this.smartScanCurrency.setTag(null);
        ((LinearLayout) objects[2]).setTag(null);
        this.currencyEdit = (BoxEditText) objects[20];
        this.currencyEdit.setTag(null);
        this.smartScanExchangeRate = (SmartScanBoxLayout) objects[21];
        this.smartScanExchangeRate.setTag(null);
        this.exchangeRateLabel = (BoxTextView) objects[22];
        this.exchangeRateLabel.setTag(null);
        this.smartScanSupplier = (SmartScanBoxLayout) objects[23];
        this.smartScanSupplier.setTag(null);
        this.supplierLabel = (BoxTextView) objects[24];
        this.supplierLabel.setTag(null);
        this.smartScanInvoiceNumber = (SmartScanBoxLayout) objects[25];
        this.smartScanInvoiceNumber.setTag(null);
        this.invoiceNumberEdit = (BoxEditText) objects[26];
        this.invoiceNumberEdit.setTag(null);
        this.smartScanPaymentDate = (SmartScanBoxLayout) objects[27];
        this.smartScanPaymentDate.setTag(null);
        this.paymentDateEdit = (BoxEditText) objects[28];
        this.paymentDateEdit.setTag(null);
        this.smartScanTotal = (SmartScanBoxLayout) objects[29];
        this.smartScanTotal.setTag(null);
        this.titleText = (TextView) objects[3];
        this.titleText.setTag(null);
        this.totalLabel = (BoxTextView) objects[30];
        this.totalLabel.setTag(null);
        this.smartScanNote = (SmartScanBoxLayout) objects[31];
        this.smartScanNote.setTag(null);
        this.noteEdit = (BoxEditText) objects[32];
        this.noteEdit.setTag(null);
        this.smartScanProject = (SmartScanBoxLayout) objects[33];
        this.smartScanProject.setTag(null);
        this.projectEdit = (BoxEditText) objects[34];
        this.projectEdit.setTag(null);
        this.smartScanCostCenter = (SmartScanBoxLayout) objects[35];
        this.smartScanCostCenter.setTag(null);
        this.costCenterEdit = (BoxEditText) objects[36];
        this.costCenterEdit.setTag(null);
        this.extraInfoLayout = (LinearLayout) objects[37];
        this.extraInfoLayout.setTag(null);
        this.smartScanAttachment = (SmartScanBoxLayout) objects[38];
        this.smartScanAttachment.setTag(null);
        this.attachmentLabel2 = (BoxTextView) objects[39];
        this.attachmentLabel2.setTag(null);
        this.attachmentLabel = (RelativeLayout) objects[4];
        this.attachmentLabel.setTag(null);
        this.smartScanQuantity = (SmartScanBoxLayout) objects[40];
        this.smartScanQuantity.setTag(null);
        this.quantityEdit = (BoxEditText) objects[41];
        this.quantityEdit.setTag(null);
        this.actionButton = (ImageButton) objects[42];
        this.actionButton.setTag(null);
        this.buttonLayout = (RelativeLayout) objects[5];
        this.buttonLayout.setTag(null);
        this.exchangeCurrency = (TextView) objects[8];
        this.exchangeCurrency.setTag(null);
        // Registers the status layout's binding as a child of this one. executeBindings still runs
        // the child's pending work explicitly at its end.
        setContainedBinding(this.mboundView33);
        this.bottomSlideLayout.setTag(null);
        // Lets the framework find this binding from the root view, for example through
        // DataBindingUtil.getBinding.
        root.setTag(R.id.dataBinding, this);
        // Each listener is given this object and a source id. The id is all the callbacks below
        // use to tell events apart, so every id here is unique and must match a case in the right
        // switch.
        this.focusListener12 = new FocusListener(this, 12);
        this.clickListener1 = new ClickListener(this, 1);
        this.clickListener13 = new ClickListener(this, 13);
        this.clickListener17 = new ClickListener(this, 17);
        this.focusListener6 = new FocusListener(this, 6);
        this.clickListener10 = new ClickListener(this, 10);
        this.focusListener11 = new FocusListener(this, 11);
        this.focusListener16 = new FocusListener(this, 16);
        this.clickListener4 = new ClickListener(this, 4);
        this.focusListener8 = new FocusListener(this, 8);
        this.checkedListener5 = new CheckListener(this, 5);
        this.clickListener9 = new ClickListener(this, 9);
        this.focusListener14 = new FocusListener(this, 14);
        this.clickListener2 = new ClickListener(this, 2);
        this.focusListener18 = new FocusListener(this, 18);
        this.clickListener3 = new ClickListener(this, 3);
        this.focusListener15 = new FocusListener(this, 15);
        this.clickListener19 = new ClickListener(this, 19);
        this.focusListener7 = new FocusListener(this, 7);
        // Marks everything dirty and requests the first pass, so the views are filled and the
        // listeners attached even before any variable is set.
        invalidateAll();
    }

    /**
     * Passes the owner on to the included status binding too, so both bindings observe against the
     * same lifecycle.
     */
    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.mboundView33.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Accepts only variable ids 3, the ScanStateHolder, and 4, the view model. Any other id
     * returns false, so the caller knows that this layout has no such variable. A wrong object
     * type for either id fails its cast with a ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (3 == variableId) {
            this.scanStateHolder = (ScanStateHolder) variable;
            synchronized (this) {
                // Bit 49 is part of the masks for the scan state and for the status layout's item,
                // so only those are redone. The view-model block's mask leaves this bit out.
                this.mDirtyFlags |= 0x2000000000000L;
            }
            // Tells observers of this binding that property 3 changed, then schedules the pass
            // that ends in executeBindings.
            notifyPropertyChanged(3);
            requestRebind();
        } else if (4 == variableId) {
            this.metadataViewModel = (MelviDorMetadataViewModelNo) variable;
            synchronized (this) {
                // Bit 50 is in every view-model mask (the 0xc prefix), so a new view model, or
                // null, rereads every observable, swaps all text watchers and reapplies the key
                // listener and the title.
                this.mDirtyFlags |= 0x4000000000000L;
            }
            notifyPropertyChanged(4);
            requestRebind();
        } else {
            return false;
        }
        return true;
    }

    /**
     * Focus callbacks from the nine FocusListeners. Each case reads the view model into a local
     * first and does nothing when none is set, so focus changes before setVariable(4, …) are
     * ignored.
     */
    @Override
    public final void onFocusChange(int sourceId, View view, boolean hasFocus) {
        switch (sourceId) {
            // Ids 6, 7, 11 and 12 pass both gaining and losing focus through to the view model,
            // which decides what each one means.
            case 6: {
                MelviDorMetadataViewModel viewModel = this.metadataViewModel;
                if (viewModel != null) {
                    viewModel.onDescriptionFocusChange(hasFocus);
                }
                break;
            }
            case 7: {
                MelviDorMetadataViewModel viewModel = this.metadataViewModel;
                if (viewModel != null) {
                    viewModel.onVatAmountFocusChange(hasFocus);
                }
                break;
            }
            // Id 8 acts only when focus is lost. It calls validateKidNumber first and then copies
            // the metadata comment into kidNumberText, so the text shown is what the metadata
            // holds after validation has run.
            case 8: {
                MelviDorMetadataViewModelNo viewModelNo = this.metadataViewModel;
                if (viewModelNo != null && !hasFocus) {
                    viewModelNo.validateKidNumber();
                    viewModelNo.kidNumberText.set(viewModelNo.getMetadata().getComment());
                }
                break;
            }
            case 11: {
                MelviDorMetadataViewModel viewModel = this.metadataViewModel;
                if (viewModel != null) {
                    viewModel.onInvoiceNumberFocusChange(hasFocus);
                }
                break;
            }
            case 12: {
                MelviDorMetadataViewModel viewModel = this.metadataViewModel;
                if (viewModel != null) {
                    viewModel.onPaymentDateFocusChange(hasFocus);
                }
                break;
            }
            // Ids 14, 15, 16 and 18 also act only when focus is lost, so their observable is not
            // rewritten while the user is still typing. Each one writes a value produced by the
            // view model back into one of its text observables, which then flows back to the views
            // on the next pass.
            case 14: {
                MelviDorMetadataViewModelNo viewModelNo = this.metadataViewModel;
                if (viewModelNo != null && !hasFocus) {
                    viewModelNo.totalAmountText.set(viewModelNo.formatTotalAmount());
                }
                break;
            }
            case 15: {
                MelviDorMetadataViewModelNo viewModelNo = this.metadataViewModel;
                if (viewModelNo != null && !hasFocus) {
                    viewModelNo.vatAmountText.set(viewModelNo.formatVatAmount());
                }
                break;
            }
            case 16: {
                MelviDorMetadataViewModelNo viewModelNo = this.metadataViewModel;
                if (viewModelNo != null && !hasFocus) {
                    viewModelNo.roundingAmountText.set(viewModelNo.formatRoundingAmount());
                }
                break;
            }
            case 18: {
                MelviDorMetadataViewModelNo viewModelNo = this.metadataViewModel;
                if (viewModelNo != null && !hasFocus) {
                    viewModelNo.getTitleText().set(viewModelNo.getMetadata().getProjectName());
                }
                break;
            }
            default:
                break;
        }
    }

    /**
     * Click callbacks from the nine ClickListeners, routed by source id. Each case reads the view
     * model field into a local typed as the interface it needs. Those assignments compile, so the
     * field's type fits each interface and one instance handles every case.
     */
    @Override
    public final void onClick(int sourceId, View view) {
        switch (sourceId) {
            case 10: {
                MelviDorMetadataViewModel viewModel = this.metadataViewModel;
                if (viewModel != null) {
                    viewModel.onSupplierClick();
                }
                break;
            }
            case 13: {
                MelviDorMetadataViewModel viewModel = this.metadataViewModel;
                if (viewModel != null) {
                    viewModel.onTotalClick();
                }
                break;
            }
            case 3: {
                MelviDorMetadataViewModel viewModel = this.metadataViewModel;
                if (viewModel != null) {
                    viewModel.onAccountClick();
                }
                break;
            }
            case 4: {
                MelviDorMetadataViewModel viewModel = this.metadataViewModel;
                if (viewModel != null) {
                    viewModel.onHeaderClick();
                }
                break;
            }
            case 2: {
                DocumentDetailsViewModel detailsViewModel = this.metadataViewModel;
                if (detailsViewModel != null) {
                    detailsViewModel.requestDelete();
                }
                break;
            }
            case 1: {
                DocumentDetailsViewModel detailsViewModel = this.metadataViewModel;
                if (detailsViewModel != null) {
                    detailsViewModel.requestClose();
                }
                break;
            }
            case 9: {
                MelviDorMetadataViewModel viewModel = this.metadataViewModel;
                if (viewModel != null) {
                    viewModel.onExchangeRateClick();
                }
                break;
            }
            // Id 17 comes from the attachment box. Its display value is a payment type, and the
            // click reaches the payment-type action through the same view model field.
            case 17: {
                PaymentTypeViewModel paymentTypeViewModel = this.metadataViewModel;
                if (paymentTypeViewModel != null) {
                    paymentTypeViewModel.emitPaymentMethodClick();
                }
                break;
            }
            // Id 19 comes from actionButton, the same button whose reveal animation
            // executeBindings plays from the scan state.
            case 19: {
                DocumentDetailsViewModel detailsViewModel = this.metadataViewModel;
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
     * Only one CheckListener exists, id 5 on the check box, so the source id is not inspected.
     */
    @Override
    public final void onCheckedChanged(int sourceId, CompoundButton button, boolean isChecked) {
        MelviDorMetadataViewModel viewModel = this.metadataViewModel;
        if (viewModel != null) {
            viewModel.onCheckChanged(isChecked);
        }
    }

    /**
     * Runs on the framework's rebind. It snapshots and clears the dirty bits, reads every value
     * whose bit is set, then writes only those views. Reads and writes for one value use the same
     * mask, so a view is written only when its value was recomputed in this pass.
     */
    @Override
    public void executeBindings() {
        long dirtyFlags;
        // Taking and zeroing the bits under the lock means a change that arrives during the pass
        // sets a fresh bit and leads to another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        // The variables are copied to locals once, so the whole pass works with one consistent
        // pair even if setVariable runs in the middle of it.
        ScanStateHolder stateHolder = this.scanStateHolder;
        MelviDorMetadataViewModelNo viewModel = this.metadataViewModel;
        // 0xa000000040000 is bit 51 (full), bit 49 (new state holder) and bit 18 (the scan-state
        // observable changed). For example, after setVariable(3, h) the flags hold
        // 0x2000000000000, which matches, so the scan state is reread and the animation near the
        // end replays.
        long scanStateDirty = dirtyFlags & 0xa000000040000L;
        UpdateEvent scanState;
        if (scanStateDirty != 0L) {
            ObservableField<UpdateEvent> scanStateField = stateHolder != null ? stateHolder.getScanState() : null;
            // Registering under id 18 routes this field's change notifications to onFieldChange
            // case 18, which sets bit 18. Passing null when there is no holder drops any earlier
            // registration under that id.
            updateRegistration(18, scanStateField);
            // With no holder, or no field, the event is null, and it is still handed to the
            // animator further down.
            scanState = scanStateField != null ? scanStateField.get() : null;
        } else {
            scanState = null;
        }
        String smartScanNoteValue;
        String smartScanCostCenterValue;
        String smartScanProjectValue;
        String smartScanQuantityValue;
        String smartScanDescriptionValue;
        String smartScanTotalValue;
        TextWatcher vatAmountWatcher;
        TextWatcher bodyWatcher;
        TextWatcher invoiceNumberWatcher;
        TextWatcher paymentDateWatcher;
        String headerTextValue;
        String smartScanDateValue;
        String projectText;
        boolean headerEnabled;
        String quantityText;
        int quantityVisibility;
        String paymentDateText;
        String supplierText;
        String invoiceNumberText;
        String smartScanPaymentDateValue;
        boolean bodyEnabled;
        String totalText;
        int currencyVisibility;
        String costCenterText;
        String smartScanExchangeRateValue;
        Integer smartScanAttachmentValue;
        int exchangeCurrencyVisibility;
        String smartScanCurrencyValue;
        int statusVisibility;
        String smartScanAccountValue;
        String noteText;
        int attachmentLabelRes;
        int vatAmountVisibility;
        int extraInfoVisibility;
        String vatAmountText;
        int attachmentVisibility;
        String smartScanInvoiceNumberValue;
        int accountLabelRes;
        TextWatcher currencyWatcher;
        String bodyTextValue;
        TextWatcher costCenterWatcher;
        TextWatcher quantityWatcher;
        String exchangeCurrencyText;
        TextWatcher projectWatcher;
        TextWatcher descriptionWatcher;
        String titleTextValue;
        String currencyText;
        String exchangeRateText;
        String descriptionText;
        String smartScanVatAmountValue;
        String cancelButtonText;
        boolean checkBoxChecked;
        boolean accountEnabled;
        boolean checkBoxEnabled;
        int scrollVisibility;
        TextWatcher noteWatcher;
        String smartScanSupplierValue;
        DecimalKeyListener amountKeyListener;
        boolean editsEnabled;
        int exchangeRateVisibility;
        // 0xdeffffffbffff has every bit from 0 to 51 except 49, 44 and 18, so a change that
        // concerns only the scan state skips all view-model reads. The else branch then gives
        // every value its default. None of those defaults is written, because each write below
        // needs a bit inside this mask.
        if ((0xdeffffffbffffL & dirtyFlags) != 0L) {
            // Watchers, the key listener and plain strings are not observable, so they are read
            // only when the view model itself changes or on a full invalidation. With no view
            // model they all stay null, and at the watcher step that removes the old watchers.
            if ((dirtyFlags & 0xc000000000000L) != 0L && viewModel != null) {
                currencyWatcher = viewModel.getCurrencyWatcher();
                costCenterWatcher = viewModel.getCostCenterWatcher();
                quantityWatcher = viewModel.getQuantityWatcher();
                noteWatcher = viewModel.getNoteWatcher();
                exchangeCurrencyText = viewModel.getExchangeCurrencyText();
                amountKeyListener = viewModel.getAmountKeyListener();
                projectWatcher = viewModel.getProjectWatcher();
                vatAmountWatcher = viewModel.getVatAmountWatcher();
                bodyWatcher = viewModel.getBodyWatcher();
                descriptionWatcher = viewModel.getDescriptionWatcher();
                titleTextValue = viewModel.getScreenTitle();
                invoiceNumberWatcher = viewModel.getInvoiceNumberWatcher();
                paymentDateWatcher = viewModel.getPaymentDateWatcher();
            } else {
                currencyWatcher = null;
                costCenterWatcher = null;
                quantityWatcher = null;
                noteWatcher = null;
                exchangeCurrencyText = null;
                amountKeyListener = null;
                projectWatcher = null;
                vatAmountWatcher = null;
                bodyWatcher = null;
                descriptionWatcher = null;
                titleTextValue = null;
                invoiceNumberWatcher = null;
                paymentDateWatcher = null;
            }
            // Each observable below follows one pattern: its mask is bits 50 and 51 plus the bit
            // of its own registration id. For example, if the description observable notifies,
            // onFieldChange(0, …) sets 0x1. Since 0x1 & 0xc000000000001 is nonzero, only this
            // value is reread and, further down, only smartScanDescription is updated.
            if ((dirtyFlags & 0xc000000000001L) != 0L) {
                ObservableField<String> observable = viewModel != null ? viewModel.getSmartScanDescriptionValue() : null;
                // Registering again on every pass keeps the listener on the current observable. If
                // the view model was swapped, the old observable under id 0 is dropped and the new
                // one is watched.
                updateRegistration(0, observable);
                smartScanDescriptionValue = observable != null ? observable.get() : null;
            } else {
                smartScanDescriptionValue = null;
            }
            if ((dirtyFlags & 0xc000000000002L) != 0L) {
                ObservableField<String> observable = viewModel != null ? viewModel.getSmartScanCostCenterValue() : null;
                updateRegistration(1, observable);
                smartScanCostCenterValue = observable != null ? observable.get() : null;
            } else {
                smartScanCostCenterValue = null;
            }
            if ((dirtyFlags & 0xc000000000004L) != 0L) {
                ObservableField<String> observable = viewModel != null ? viewModel.getSmartScanTotalValue() : null;
                updateRegistration(2, observable);
                smartScanTotalValue = observable != null ? observable.get() : null;
            } else {
                smartScanTotalValue = null;
            }
            if ((dirtyFlags & 0xc000000000008L) != 0L) {
                ObservableField<String> observable = viewModel != null ? viewModel.getSmartScanProjectValue() : null;
                updateRegistration(3, observable);
                smartScanProjectValue = observable != null ? observable.get() : null;
            } else {
                smartScanProjectValue = null;
            }
            if ((dirtyFlags & 0xc000000000010L) != 0L) {
                ObservableField<String> observable = viewModel != null ? viewModel.getSmartScanQuantityValue() : null;
                updateRegistration(4, observable);
                smartScanQuantityValue = observable != null ? observable.get() : null;
            } else {
                smartScanQuantityValue = null;
            }
            if ((dirtyFlags & 0xc000000000020L) != 0L) {
                ObservableField<String> observable = viewModel != null ? viewModel.getBodyText() : null;
                updateRegistration(5, observable);
                bodyTextValue = observable != null ? observable.get() : null;
            } else {
                bodyTextValue = null;
            }
            if ((dirtyFlags & 0xc000000000040L) != 0L) {
                ObservableInt observable = viewModel != null ? viewModel.getAccountLabelRes() : null;
                updateRegistration(6, observable);
                accountLabelRes = observable != null ? observable.get() : 0;
            } else {
                accountLabelRes = 0;
            }
            if ((dirtyFlags & 0xc000000000080L) != 0L) {
                ObservableBoolean observable = viewModel != null ? viewModel.getCheckBoxChecked() : null;
                updateRegistration(7, observable);
                // A missing ObservableBoolean reads as false. That leaves the check box unchecked
                // and, for the enabled flags, the views disabled.
                checkBoxChecked = observable != null ? observable.get() : false;
            } else {
                checkBoxChecked = false;
            }
            if ((dirtyFlags & 0xc000000000100L) != 0L) {
                ObservableField<String> observable = viewModel != null ? viewModel.getCurrencyText() : null;
                updateRegistration(8, observable);
                currencyText = observable != null ? observable.get() : null;
            } else {
                currencyText = null;
            }
            if ((dirtyFlags & 0xc000000000200L) != 0L) {
                ObservableField<String> observable = viewModel != null ? viewModel.getHeaderText() : null;
                updateRegistration(9, observable);
                headerTextValue = observable != null ? observable.get() : null;
            } else {
                headerTextValue = null;
            }
            if ((dirtyFlags & 0xc000000000400L) != 0L) {
                ObservableField<String> observable = viewModel != null ? viewModel.getSmartScanDateValue() : null;
                updateRegistration(10, observable);
                smartScanDateValue = observable != null ? observable.get() : null;
            } else {
                smartScanDateValue = null;
            }
            if ((dirtyFlags & 0xc000000000800L) != 0L) {
                ObservableField<String> observable = viewModel != null ? viewModel.getProjectText() : null;
                updateRegistration(11, observable);
                projectText = observable != null ? observable.get() : null;
            } else {
                projectText = null;
            }
            if ((dirtyFlags & 0xc000000001000L) != 0L) {
                ObservableBoolean observable = viewModel != null ? viewModel.getHeaderEnabled() : null;
                updateRegistration(12, observable);
                headerEnabled = observable != null ? observable.get() : false;
            } else {
                headerEnabled = false;
            }
            if ((dirtyFlags & 0xc000000002000L) != 0L) {
                ObservableField<String> observable = viewModel != null ? viewModel.getQuantityText() : null;
                updateRegistration(13, observable);
                quantityText = observable != null ? observable.get() : null;
            } else {
                quantityText = null;
            }
            if ((dirtyFlags & 0xc000000004000L) != 0L) {
                ObservableBoolean observable = viewModel != null ? viewModel.getAccountEnabled() : null;
                updateRegistration(14, observable);
                accountEnabled = observable != null ? observable.get() : false;
            } else {
                accountEnabled = false;
            }
            if ((dirtyFlags & 0xc000000008000L) != 0L) {
                ObservableInt observable = viewModel != null ? viewModel.getQuantityVisibility() : null;
                updateRegistration(15, observable);
                // A missing visibility reads as 0, which is View.VISIBLE, so without a view model
                // these parts are shown.
                quantityVisibility = observable != null ? observable.get() : 0;
            } else {
                quantityVisibility = 0;
            }
            if ((dirtyFlags & 0xc000000010000L) != 0L) {
                ObservableBoolean observable = viewModel != null ? viewModel.getCheckBoxEnabled() : null;
                updateRegistration(16, observable);
                checkBoxEnabled = observable != null ? observable.get() : false;
            } else {
                checkBoxEnabled = false;
            }
            if ((dirtyFlags & 0xc000000020000L) != 0L) {
                ObservableField<String> observable = viewModel != null ? viewModel.getExchangeRateText() : null;
                updateRegistration(17, observable);
                exchangeRateText = observable != null ? observable.get() : null;
            } else {
                exchangeRateText = null;
            }
            // Id 18 is skipped in this run of ids because it belongs to the scan-state observable
            // read above, so the ids go from 17 straight to 19.
            if ((dirtyFlags & 0xc000000080000L) != 0L) {
                ObservableField<String> observable = viewModel != null ? viewModel.getPaymentDateText() : null;
                updateRegistration(19, observable);
                paymentDateText = observable != null ? observable.get() : null;
            } else {
                paymentDateText = null;
            }
            if ((dirtyFlags & 0xc000000100000L) != 0L) {
                ObservableInt observable = viewModel != null ? viewModel.getScrollVisibility() : null;
                updateRegistration(20, observable);
                scrollVisibility = observable != null ? observable.get() : 0;
            } else {
                scrollVisibility = 0;
            }
            if ((dirtyFlags & 0xc000000200000L) != 0L) {
                ObservableField<String> observable = viewModel != null ? viewModel.getSupplierText() : null;
                updateRegistration(21, observable);
                supplierText = observable != null ? observable.get() : null;
            } else {
                supplierText = null;
            }
            if ((dirtyFlags & 0xc000000400000L) != 0L) {
                ObservableField<String> observable = viewModel != null ? viewModel.getInvoiceNumberText() : null;
                updateRegistration(22, observable);
                invoiceNumberText = observable != null ? observable.get() : null;
            } else {
                invoiceNumberText = null;
            }
            if ((dirtyFlags & 0xc000000800000L) != 0L) {
                ObservableField<String> observable = viewModel != null ? viewModel.getSmartScanPaymentDateValue() : null;
                updateRegistration(23, observable);
                smartScanPaymentDateValue = observable != null ? observable.get() : null;
            } else {
                smartScanPaymentDateValue = null;
            }
            if ((dirtyFlags & 0xc000001000000L) != 0L) {
                ObservableBoolean observable = viewModel != null ? viewModel.getBodyEnabled() : null;
                updateRegistration(24, observable);
                bodyEnabled = observable != null ? observable.get() : false;
            } else {
                bodyEnabled = false;
            }
            if ((dirtyFlags & 0xc000002000000L) != 0L) {
                ObservableField<String> observable = viewModel != null ? viewModel.getTotalText() : null;
                updateRegistration(25, observable);
                totalText = observable != null ? observable.get() : null;
            } else {
                totalText = null;
            }
            if ((dirtyFlags & 0xc000004000000L) != 0L) {
                ObservableInt observable = viewModel != null ? viewModel.getCurrencyVisibility() : null;
                updateRegistration(26, observable);
                currencyVisibility = observable != null ? observable.get() : 0;
            } else {
                currencyVisibility = 0;
            }
            if ((dirtyFlags & 0xc000008000000L) != 0L) {
                ObservableField<String> observable = viewModel != null ? viewModel.getCostCenterText() : null;
                updateRegistration(27, observable);
                costCenterText = observable != null ? observable.get() : null;
            } else {
                costCenterText = null;
            }
            if ((dirtyFlags & 0xc000010000000L) != 0L) {
                ObservableField<String> observable = viewModel != null ? viewModel.getDescriptionText() : null;
                updateRegistration(28, observable);
                descriptionText = observable != null ? observable.get() : null;
            } else {
                descriptionText = null;
            }
            if ((dirtyFlags & 0xc000020000000L) != 0L) {
                ObservableField<String> observable = viewModel != null ? viewModel.getSmartScanExchangeRateValue() : null;
                updateRegistration(29, observable);
                smartScanExchangeRateValue = observable != null ? observable.get() : null;
            } else {
                smartScanExchangeRateValue = null;
            }
            if ((dirtyFlags & 0xc000040000000L) != 0L) {
                ObservableField<String> observable = viewModel != null ? viewModel.getSmartScanVatAmountValue() : null;
                updateRegistration(30, observable);
                smartScanVatAmountValue = observable != null ? observable.get() : null;
            } else {
                smartScanVatAmountValue = null;
            }
            // The attachment value is an Integer that stays null when absent. It becomes display
            // text only at the write step, through PaymentMethod.
            if ((dirtyFlags & 0xc000080000000L) != 0L) {
                ObservableField<Integer> observable = viewModel != null ? viewModel.getSmartScanAttachmentValue() : null;
                updateRegistration(31, observable);
                smartScanAttachmentValue = observable != null ? observable.get() : null;
            } else {
                smartScanAttachmentValue = null;
            }
            if ((dirtyFlags & 0xc000100000000L) != 0L) {
                ObservableField<String> observable = viewModel != null ? viewModel.getCancelButtonText() : null;
                updateRegistration(32, observable);
                cancelButtonText = observable != null ? observable.get() : null;
            } else {
                cancelButtonText = null;
            }
            if ((dirtyFlags & 0xc000200000000L) != 0L) {
                ObservableInt observable = viewModel != null ? viewModel.getExchangeCurrencyVisibility() : null;
                updateRegistration(33, observable);
                exchangeCurrencyVisibility = observable != null ? observable.get() : 0;
            } else {
                exchangeCurrencyVisibility = 0;
            }
            if ((dirtyFlags & 0xc000400000000L) != 0L) {
                ObservableField<String> observable = viewModel != null ? viewModel.getSmartScanCurrencyValue() : null;
                updateRegistration(34, observable);
                smartScanCurrencyValue = observable != null ? observable.get() : null;
            } else {
                smartScanCurrencyValue = null;
            }
            if ((dirtyFlags & 0xc000800000000L) != 0L) {
                ObservableInt observable = viewModel != null ? viewModel.getStatusVisibility() : null;
                updateRegistration(35, observable);
                statusVisibility = observable != null ? observable.get() : 0;
            } else {
                statusVisibility = 0;
            }
            if ((dirtyFlags & 0xc001000000000L) != 0L) {
                ObservableField<String> observable = viewModel != null ? viewModel.getSmartScanAccountValue() : null;
                updateRegistration(36, observable);
                smartScanAccountValue = observable != null ? observable.get() : null;
            } else {
                smartScanAccountValue = null;
            }
            if ((dirtyFlags & 0xc002000000000L) != 0L) {
                ObservableField<String> observable = viewModel != null ? viewModel.getNoteText() : null;
                updateRegistration(37, observable);
                noteText = observable != null ? observable.get() : null;
            } else {
                noteText = null;
            }
            if ((dirtyFlags & 0xc004000000000L) != 0L) {
                ObservableField<String> observable = viewModel != null ? viewModel.getSmartScanSupplierValue() : null;
                updateRegistration(38, observable);
                smartScanSupplierValue = observable != null ? observable.get() : null;
            } else {
                smartScanSupplierValue = null;
            }
            if ((dirtyFlags & 0xc008000000000L) != 0L) {
                ObservableBoolean observable = viewModel != null ? viewModel.getEditsEnabled() : null;
                updateRegistration(39, observable);
                editsEnabled = observable != null ? observable.get() : false;
            } else {
                editsEnabled = false;
            }
            if ((dirtyFlags & 0xc010000000000L) != 0L) {
                ObservableInt observable = viewModel != null ? viewModel.getAttachmentLabelRes() : null;
                updateRegistration(40, observable);
                attachmentLabelRes = observable != null ? observable.get() : 0;
            } else {
                attachmentLabelRes = 0;
            }
            if ((dirtyFlags & 0xc020000000000L) != 0L) {
                ObservableInt observable = viewModel != null ? viewModel.getVatAmountVisibility() : null;
                updateRegistration(41, observable);
                vatAmountVisibility = observable != null ? observable.get() : 0;
            } else {
                vatAmountVisibility = 0;
            }
            if ((dirtyFlags & 0xc040000000000L) != 0L) {
                ObservableInt observable = viewModel != null ? viewModel.getExtraInfoVisibility() : null;
                updateRegistration(42, observable);
                extraInfoVisibility = observable != null ? observable.get() : 0;
            } else {
                extraInfoVisibility = 0;
            }
            if ((dirtyFlags & 0xc080000000000L) != 0L) {
                ObservableField<String> observable = viewModel != null ? viewModel.getTaxAmountObservable() : null;
                updateRegistration(43, observable);
                vatAmountText = observable != null ? observable.get() : null;
            } else {
                vatAmountText = null;
            }
            if ((dirtyFlags & 0xc200000000000L) != 0L) {
                ObservableInt observable = viewModel != null ? viewModel.getAttachmentVisibility() : null;
                updateRegistration(45, observable);
                attachmentVisibility = observable != null ? observable.get() : 0;
            } else {
                attachmentVisibility = 0;
            }
            if ((dirtyFlags & 0xc400000000000L) != 0L) {
                ObservableField<String> observable = viewModel != null ? viewModel.getSmartScanInvoiceNumberValue() : null;
                updateRegistration(46, observable);
                smartScanInvoiceNumberValue = observable != null ? observable.get() : null;
            } else {
                smartScanInvoiceNumberValue = null;
            }
            if ((dirtyFlags & 0xc800000000000L) != 0L) {
                ObservableField<String> observable = viewModel != null ? viewModel.getSmartScanNoteValue() : null;
                updateRegistration(47, observable);
                smartScanNoteValue = observable != null ? observable.get() : null;
            } else {
                smartScanNoteValue = null;
            }
            // The exchange-rate visibility mask is 0xd000000000000, that is bits 51, 50 and 48. Id
            // 48 is the highest registration id, matching the last case in onFieldChange.
            if ((dirtyFlags & 0xd000000000000L) != 0L) {
                ObservableInt observable = viewModel != null ? viewModel.getExchangeRateVisibility() : null;
                updateRegistration(48, observable);
                exchangeRateVisibility = observable != null ? observable.get() : 0;
            } else {
                exchangeRateVisibility = 0;
            }
        } else {
            // Reached when no set bit falls in the outer mask, so nothing from the view model is
            // needed. These defaults exist only because Java requires every local to be assigned
            // before it is used.
            scrollVisibility = 0;
            headerTextValue = null;
            bodyTextValue = null;
            amountKeyListener = null;
            checkBoxChecked = false;
            invoiceNumberWatcher = null;
            checkBoxEnabled = false;
            descriptionWatcher = null;
            currencyWatcher = null;
            bodyWatcher = null;
            vatAmountWatcher = null;
            paymentDateWatcher = null;
            headerEnabled = false;
            smartScanSupplierValue = null;
            exchangeRateText = null;
            smartScanExchangeRateValue = null;
            currencyText = null;
            smartScanCurrencyValue = null;
            vatAmountText = null;
            smartScanVatAmountValue = null;
            descriptionText = null;
            smartScanDateValue = null;
            accountLabelRes = 0;
            smartScanAccountValue = null;
            accountEnabled = false;
            cancelButtonText = null;
            bodyEnabled = false;
            exchangeCurrencyText = null;
            quantityWatcher = null;
            costCenterWatcher = null;
            projectWatcher = null;
            noteWatcher = null;
            titleTextValue = null;
            supplierText = null;
            smartScanInvoiceNumberValue = null;
            invoiceNumberText = null;
            smartScanPaymentDateValue = null;
            paymentDateText = null;
            totalText = null;
            smartScanNoteValue = null;
            noteText = null;
            projectText = null;
            costCenterText = null;
            smartScanAttachmentValue = null;
            quantityText = null;
            editsEnabled = false;
            vatAmountVisibility = 0;
            currencyVisibility = 0;
            exchangeRateVisibility = 0;
            smartScanCostCenterValue = null;
            extraInfoVisibility = 0;
            attachmentLabelRes = 0;
            attachmentVisibility = 0;
            quantityVisibility = 0;
            exchangeCurrencyVisibility = 0;
            statusVisibility = 0;
            smartScanProjectValue = null;
            smartScanQuantityValue = null;
            smartScanDescriptionValue = null;
            smartScanTotalValue = null;
        }
        // The write phase starts here. Each guard repeats the mask that chose whether to read its
        // value, so with only bit 7 set this first block updates the checked state and nothing
        // else is written.
        if ((dirtyFlags & 0xc000000000080L) != 0L) {
            CheckBindingAdapter.setChecked(this.checkBox, checkBoxChecked);
        }
        if ((dirtyFlags & 0xc000000010000L) != 0L) {
            this.checkBox.setEnabled(checkBoxEnabled);
        }
        // Only bit 51 reaches this block, so the listeners are attached on the first pass and
        // after each invalidateAll, never on ordinary value changes. The source id of each
        // listener must match the case that handles events from that view.
        if ((0x8000000000000L & dirtyFlags) != 0L) {
            CheckBindingAdapter.setListeners(this.checkBox, this.checkedListener5, null);
            this.headerText.setOnClickListener(this.clickListener4);
            this.saveButton.setOnClickListener(this.clickListener1);
            this.cancelButton.setOnClickListener(this.clickListener2);
            this.mboundView1.setOnClickListener(this.clickListener3);
            this.descriptionEdit.setOnFocusChangeListener(this.focusListener6);
            this.vatAmountEdit.setOnFocusChangeListener(this.focusListener7);
            this.currencyEdit.setOnFocusChangeListener(this.focusListener8);
            this.smartScanExchangeRate.setOnClickListener(this.clickListener9);
            this.smartScanSupplier.setOnClickListener(this.clickListener10);
            this.invoiceNumberEdit.setOnFocusChangeListener(this.focusListener11);
            this.paymentDateEdit.setOnFocusChangeListener(this.focusListener12);
            this.smartScanTotal.setOnClickListener(this.clickListener13);
            this.noteEdit.setOnFocusChangeListener(this.focusListener14);
            this.projectEdit.setOnFocusChangeListener(this.focusListener15);
            this.costCenterEdit.setOnFocusChangeListener(this.focusListener16);
            this.smartScanAttachment.setOnClickListener(this.clickListener17);
            this.quantityEdit.setOnFocusChangeListener(this.focusListener18);
            this.actionButton.setOnClickListener(this.clickListener19);
        }
        // One visibility value drives both the scroll view and the button layout, so the two
        // always appear and disappear together.
        if ((dirtyFlags & 0xc000000100000L) != 0L) {
            this.scrollView.setVisibility(scrollVisibility);
            this.buttonLayout.setVisibility(scrollVisibility);
        }
        if ((dirtyFlags & 0xc000000000200L) != 0L) {
            TextBindingAdapter.setText(this.headerText, headerTextValue);
        }
        if ((dirtyFlags & 0xc000000001000L) != 0L) {
            this.headerText.setEnabled(headerEnabled);
        }
        if ((dirtyFlags & 0xc000000000020L) != 0L) {
            TextBindingAdapter.setText(this.bodyText, bodyTextValue);
        }
        // The non-observable values fetched at the top are applied together under bits 50 and 51.
        // The DecimalKeyListener from the view model goes to paymentDateEdit, noteEdit,
        // projectEdit and costCenterEdit, and a null listener is set on them when there is no view
        // model.
        if ((dirtyFlags & 0xc000000000000L) != 0L) {
            // Each slot number must stay paired with the same view. Otherwise
            // removeTextChangedListener would run on the wrong view, and the old watcher would
            // keep running on its own view.
            bindWatcher(0, this.bodyText, bodyWatcher);
            bindWatcher(1, this.descriptionEdit, descriptionWatcher);
            bindWatcher(2, this.vatAmountEdit, vatAmountWatcher);
            bindWatcher(3, this.currencyEdit, currencyWatcher);
            bindWatcher(4, this.invoiceNumberEdit, invoiceNumberWatcher);
            bindWatcher(5, this.paymentDateEdit, paymentDateWatcher);
            this.paymentDateEdit.setKeyListener(amountKeyListener);
            TextBindingAdapter.setText(this.titleText, titleTextValue);
            bindWatcher(6, this.noteEdit, noteWatcher);
            this.noteEdit.setKeyListener(amountKeyListener);
            bindWatcher(7, this.projectEdit, projectWatcher);
            this.projectEdit.setKeyListener(amountKeyListener);
            bindWatcher(8, this.costCenterEdit, costCenterWatcher);
            this.costCenterEdit.setKeyListener(amountKeyListener);
            bindWatcher(9, this.quantityEdit, quantityWatcher);
            TextBindingAdapter.setText(this.exchangeCurrency, exchangeCurrencyText);
        }
        if ((0xc000001000000L & dirtyFlags) != 0L) {
            this.bodyText.setEnabled(bodyEnabled);
        }
        if ((0xc000100000000L & dirtyFlags) != 0L) {
            TextBindingAdapter.setText(this.cancelButton, cancelButtonText);
        }
        // The account box follows its own enabled flag, separate from editsEnabled below.
        if ((dirtyFlags & 0xc000000004000L) != 0L) {
            this.mboundView1.setEnabled(accountEnabled);
        }
        if ((dirtyFlags & 0xc001000000000L) != 0L) {
            this.mboundView1.setSmartScanValue(smartScanAccountValue);
        }
        if ((dirtyFlags & 0xc000000000040L) != 0L) {
            this.accountLabel.setText(accountLabelRes);
        }
        if ((dirtyFlags & 0xc000000000400L) != 0L) {
            this.smartScanDate.setSmartScanValue(smartScanDateValue);
        }
        if ((dirtyFlags & 0xc000000000001L) != 0L) {
            this.smartScanDescription.setSmartScanValue(smartScanDescriptionValue);
        }
        if ((dirtyFlags & 0xc000010000000L) != 0L) {
            TextBindingAdapter.setText(this.descriptionEdit, descriptionText);
        }
        // editsEnabled turns on or off the description edit and twelve boxes in one step. The
        // date, description and account boxes are not in this group.
        if ((dirtyFlags & 0xc008000000000L) != 0L) {
            this.descriptionEdit.setEnabled(editsEnabled);
            this.smartScanVatAmount.setEnabled(editsEnabled);
            this.smartScanCurrency.setEnabled(editsEnabled);
            this.smartScanExchangeRate.setEnabled(editsEnabled);
            this.smartScanSupplier.setEnabled(editsEnabled);
            this.smartScanInvoiceNumber.setEnabled(editsEnabled);
            this.smartScanPaymentDate.setEnabled(editsEnabled);
            this.smartScanTotal.setEnabled(editsEnabled);
            this.smartScanNote.setEnabled(editsEnabled);
            this.smartScanProject.setEnabled(editsEnabled);
            this.smartScanCostCenter.setEnabled(editsEnabled);
            this.smartScanAttachment.setEnabled(editsEnabled);
            this.smartScanQuantity.setEnabled(editsEnabled);
        }
        if ((dirtyFlags & 0xc000040000000L) != 0L) {
            this.smartScanVatAmount.setSmartScanValue(smartScanVatAmountValue);
        }
        if ((dirtyFlags & 0xc020000000000L) != 0L) {
            this.smartScanVatAmount.setVisibility(vatAmountVisibility);
        }
        if ((dirtyFlags & 0xc080000000000L) != 0L) {
            TextBindingAdapter.setText(this.vatAmountEdit, vatAmountText);
        }
        if ((dirtyFlags & 0xc000400000000L) != 0L) {
            this.smartScanCurrency.setSmartScanValue(smartScanCurrencyValue);
        }
        if ((dirtyFlags & 0xc000004000000L) != 0L) {
            this.smartScanCurrency.setVisibility(currencyVisibility);
        }
        if ((0xc000000000100L & dirtyFlags) != 0L) {
            TextBindingAdapter.setText(this.currencyEdit, currencyText);
        }
        if ((dirtyFlags & 0xc000020000000L) != 0L) {
            this.smartScanExchangeRate.setSmartScanValue(smartScanExchangeRateValue);
        }
        // Both the exchange-rate box and the supplier box take their visibility from the same
        // exchangeRateVisibility value.
        if ((dirtyFlags & 0xd000000000000L) != 0L) {
            this.smartScanExchangeRate.setVisibility(exchangeRateVisibility);
            this.smartScanSupplier.setVisibility(exchangeRateVisibility);
        }
        if ((dirtyFlags & 0xc000000020000L) != 0L) {
            TextBindingAdapter.setText(this.exchangeRateLabel, exchangeRateText);
        }
        if ((dirtyFlags & 0xc004000000000L) != 0L) {
            this.smartScanSupplier.setSmartScanValue(smartScanSupplierValue);
        }
        if ((dirtyFlags & 0xc000000200000L) != 0L) {
            TextBindingAdapter.setText(this.supplierLabel, supplierText);
        }
        if ((dirtyFlags & 0xc400000000000L) != 0L) {
            this.smartScanInvoiceNumber.setSmartScanValue(smartScanInvoiceNumberValue);
        }
        if ((dirtyFlags & 0xc000000400000L) != 0L) {
            TextBindingAdapter.setText(this.invoiceNumberEdit, invoiceNumberText);
        }
        if ((dirtyFlags & 0xc000000800000L) != 0L) {
            this.smartScanPaymentDate.setSmartScanValue(smartScanPaymentDateValue);
        }
        if ((0xc000000080000L & dirtyFlags) != 0L) {
            TextBindingAdapter.setText(this.paymentDateEdit, paymentDateText);
        }
        if ((dirtyFlags & 0xc000000000004L) != 0L) {
            this.smartScanTotal.setSmartScanValue(smartScanTotalValue);
        }
        if ((0xc000002000000L & dirtyFlags) != 0L) {
            TextBindingAdapter.setText(this.totalLabel, totalText);
        }
        if ((0xc800000000000L & dirtyFlags) != 0L) {
            this.smartScanNote.setSmartScanValue(smartScanNoteValue);
        }
        if ((0xc002000000000L & dirtyFlags) != 0L) {
            TextBindingAdapter.setText(this.noteEdit, noteText);
        }
        if ((dirtyFlags & 0xc000000000008L) != 0L) {
            this.smartScanProject.setSmartScanValue(smartScanProjectValue);
        }
        if ((dirtyFlags & 0xc000000000800L) != 0L) {
            TextBindingAdapter.setText(this.projectEdit, projectText);
        }
        if ((dirtyFlags & 0xc000000000002L) != 0L) {
            this.smartScanCostCenter.setSmartScanValue(smartScanCostCenterValue);
        }
        if ((0xc000008000000L & dirtyFlags) != 0L) {
            TextBindingAdapter.setText(this.costCenterEdit, costCenterText);
        }
        if ((0xc040000000000L & dirtyFlags) != 0L) {
            this.extraInfoLayout.setVisibility(extraInfoVisibility);
        }
        if ((0xc000080000000L & dirtyFlags) != 0L) {
            // Turns the stored payment type into display text. PaymentMethod.getNameResByType maps
            // the Integer to a string resource id, which is resolved with the root view's
            // resources. A null type shows null without calling the lookup.
            this.smartScanAttachment.setSmartScanValue(smartScanAttachmentValue != null ? getRoot().getResources().getString(PaymentMethod.getNameResByType(smartScanAttachmentValue)) : null);
        }
        if ((0xc010000000000L & dirtyFlags) != 0L) {
            this.attachmentLabel2.setText(attachmentLabelRes);
        }
        if ((0xc200000000000L & dirtyFlags) != 0L) {
            this.attachmentLabel.setVisibility(attachmentVisibility);
        }
        if ((dirtyFlags & 0xc000000000010L) != 0L) {
            this.smartScanQuantity.setSmartScanValue(smartScanQuantityValue);
        }
        if ((0xc000000008000L & dirtyFlags) != 0L) {
            this.smartScanQuantity.setVisibility(quantityVisibility);
        }
        if ((0xc000000002000L & dirtyFlags) != 0L) {
            TextBindingAdapter.setText(this.quantityEdit, quantityText);
        }
        // Uses the same bits that chose to read the scan state, so the reveal animation on
        // actionButton plays whenever the state holder or its scan state changes, and on a full
        // invalidation, even when the event read is null.
        if (scanStateDirty != 0L) {
            ScanRevealAnimator.playRevealAnimation(this.actionButton, scanState);
        }
        if ((0xc000200000000L & dirtyFlags) != 0L) {
            this.exchangeCurrency.setVisibility(exchangeCurrencyVisibility);
        }
        if ((0xc000800000000L & dirtyFlags) != 0L) {
            // The included status layout is shown or hidden through its root view, driven by the
            // view model's status visibility.
            this.mboundView33.getRoot().setVisibility(statusVisibility);
        }
        // 0xa000000000000 is bits 51 and 49. The status layout is given the state holder itself
        // whenever a new one is set, but not when only the holder's scan-state field changes.
        if ((dirtyFlags & 0xa000000000000L) != 0L) {
            this.mboundView33.setItem(stateHolder);
        }
        // Runs the included binding's pending work now, after setItem above, so its views reflect
        // the new item in this same pass rather than on a later one.
        executeBindingsOn(this.mboundView33);
    }

    /**
     * Reports pending work if any of its own bits is set or the included status binding has work
     * pending, so the framework does not skip a pass that only the child needs.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }
        if (this.mboundView33.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 2251799813685248 is 0x8000000000000, bit 51 alone. Assigning it instead of OR-ing is
            // enough because every mask in executeBindings contains bit 51, so older bits would
            // add nothing. The included binding is then invalidated as well, and a pass is
            // requested.
            this.mDirtyFlags = 2251799813685248L;
        }
        this.mboundView33.invalidateAll();
        requestRebind();
    }

    /**
     * Called by the framework when a registered observable notifies. localFieldId is the id passed
     * to updateRegistration, and each case maps id n to the bit 1L << n. For example, id 18 gives
     * 0x40000, which falls in the scan-state mask 0xa000000040000 but not in the view-model
     * block's mask.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return markDirty(fieldId, 1L);
            case 1:
                return markDirty(fieldId, 2L);
            case 2:
                return markDirty(fieldId, 4L);
            case 3:
                return markDirty(fieldId, 8L);
            case 4:
                return markDirty(fieldId, 0x10L);
            case 5:
                return markDirty(fieldId, 0x20L);
            case 6:
                return markDirty(fieldId, 0x40L);
            case 7:
                return markDirty(fieldId, 0x80L);
            case 8:
                return markDirty(fieldId, 0x100L);
            case 9:
                return markDirty(fieldId, 0x200L);
            case 10:
                return markDirty(fieldId, 0x400L);
            case 11:
                return markDirty(fieldId, 0x800L);
            case 12:
                return markDirty(fieldId, 0x1000L);
            case 13:
                return markDirty(fieldId, 0x2000L);
            case 14:
                return markDirty(fieldId, 0x4000L);
            case 15:
                return markDirty(fieldId, 0x8000L);
            case 16:
                return markDirty(fieldId, 0x10000L);
            case 17:
                return markDirty(fieldId, 0x20000L);
            case 18:
                return markDirty(fieldId, 0x40000L);
            case 19:
                return markDirty(fieldId, 0x80000L);
            case 20:
                return markDirty(fieldId, 0x100000L);
            case 21:
                return markDirty(fieldId, 0x200000L);
            case 22:
                return markDirty(fieldId, 0x400000L);
            case 23:
                return markDirty(fieldId, 0x800000L);
            case 24:
                return markDirty(fieldId, 0x1000000L);
            case 25:
                return markDirty(fieldId, 0x2000000L);
            case 26:
                return markDirty(fieldId, 0x4000000L);
            case 27:
                return markDirty(fieldId, 0x8000000L);
            case 28:
                return markDirty(fieldId, 0x10000000L);
            case 29:
                return markDirty(fieldId, 0x20000000L);
            case 30:
                return markDirty(fieldId, 0x40000000L);
            case 31:
                return markDirty(fieldId, 0x80000000L);
            case 32:
                return markDirty(fieldId, 0x100000000L);
            case 33:
                return markDirty(fieldId, 0x200000000L);
            case 34:
                return markDirty(fieldId, 0x400000000L);
            case 35:
                return markDirty(fieldId, 0x800000000L);
            case 36:
                return markDirty(fieldId, 0x1000000000L);
            case 37:
                return markDirty(fieldId, 0x2000000000L);
            case 38:
                return markDirty(fieldId, 0x4000000000L);
            case 39:
                return markDirty(fieldId, 0x8000000000L);
            case 40:
                return markDirty(fieldId, 0x10000000000L);
            case 41:
                return markDirty(fieldId, 0x20000000000L);
            case 42:
                return markDirty(fieldId, 0x40000000000L);
            case 43:
                return markDirty(fieldId, 0x80000000000L);
            case 44:
                return markDirty(fieldId, 0x100000000000L);
            case 45:
                return markDirty(fieldId, 0x200000000000L);
            case 46:
                return markDirty(fieldId, 0x400000000000L);
            case 47:
                return markDirty(fieldId, 0x800000000000L);
            case 48:
                return markDirty(fieldId, 0x1000000000000L);
            // Unknown ids return false, so the framework requests no rebind for them.
            default:
                return false;
        }
    }

    /**
     * Swaps the watcher in one slot: it removes whatever was added last time, records the new
     * watcher, and adds it only if it is non-null. Passing the same watcher again removes it and
     * adds it back, so it is never attached twice. Passing null leaves the view with no watcher
     * from this slot.
     */
    private void bindWatcher(int slot, TextView view, TextWatcher watcher) {
        if (this.boundWatchers[slot] != null) {
            view.removeTextChangedListener(this.boundWatchers[slot]);
        }
        this.boundWatchers[slot] = watcher;
        if (watcher != null) {
            view.addTextChangedListener(watcher);
        }
    }

    // Only a change of the whole observable (field id 0) marks the binding dirty.
    private boolean markDirty(int fieldId, long flag) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= flag;
            }
            // Returning true is what makes the framework request a rebind after the bit is set;
            // any other field id returns false and leaves the bits untouched.
            return true;
        }
        return false;
    }
}
