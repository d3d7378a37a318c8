/*
 * Keeps the expense form's views in step with two bound objects, a scan state holder and a
 * metadata view model, and passes user input back to the metadata view model. Every change source
 * owns one bit of mDirtyFlags. Bits 0 to 44 are local observable ids and are set by the onChange
 * handlers that onFieldChange dispatches to. Bit 45 marks a new scan state holder, bit 46 a new
 * metadata view model, and bit 47 a full invalidate. executeBindings takes and clears the bits
 * under the lock, re-reads and re-registers each dirty observable, writes the affected views, and
 * then runs the included progress layout's own pass. Listener objects are built once in the
 * constructor and report back by numeric callback id.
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

import base.BaseMetadataViewModel;

import bindingadapters.BindingAdapters;
import bindingadapters.CheckBindingAdapter;

import br.com.simplepass.loadingbutton.customViews.CircularProgressButton;

import com.torrinex.blue.expense.R;
import com.torrinex.blue.metadata.content.melvidor.main.MelviDorMetadataViewModel;
import com.torrinex.blue.metadata.content.melvidor.se.MelviDorMetadataViewModelSe;
import com.torrinex.blue.ui.custom.bottomslide.BottomSlideLayout;
import com.torrinex.blue.ui.custom.bottomslide.content.BottomSlideContentLayout;
import com.torrinex.blue.ui.custom.bottomslide.scroll.BottomSlideScrollView;
import com.torrinex.blue.ui.custom.box.BoxEditText;
import com.torrinex.blue.ui.custom.box.BoxMultiLineEditText;
import com.torrinex.blue.ui.custom.box.BoxTextView;
import com.torrinex.blue.ui.custom.box.smartscan.SmartScanBoxLayout;

import app.document.DetailsViewModel;

import app.melvidor.ViewModelTextWatcher;

import input.DigitsKeyListener;

import listeners.CheckListener;
import listeners.ClickListener;
import listeners.FocusListener;

import metadata.melvidor.ui.AmountTextWatcher;

import app.payment.ui.PaymentTypeViewModel;

import app.update.UpdateEvent;
import paymentmethod.PaymentMethod;

import app.slide.ScanRevealAnimator;
import app.slide.ScanStateHolder;

import java.util.Objects;

/**
 * Binds the expense form layout to two variables. A ScanStateHolder (variable id 3) drives the
 * included progress layout and the scan button animation. An MelviDorMetadataViewModelSe
 * (variable id 4) feeds every form field. Changes of the observables are tracked by local id in
 * mDirtyFlags and applied to the views in executeBindings. User input flows back to the metadata
 * view model through the click, focus and check callbacks at the end of the class.
 */
public class ExpenseFormBinding2 extends MelviDorSeBinding implements ClickListener.ClickCallback, FocusListener.FocusCallback, CheckListener.CheckedChangeListener {

    /**
     * The 45 slots here cover indexes 0 to 44 and must equal the count passed to mapBindings in
     * the public constructor, so that every index the private constructor reads exists in the
     * array.
     */
    public static final ViewDataBinding.IncludedLayouts sKeyedIds =
        new ViewDataBinding.IncludedLayouts(45);
    static {
        // The view at index 2 holds an include tagged blue_smartscan_status_layout. Its inflated
        // binding goes into slot 39, which the private constructor hands to the base class as the
        // ProgressTextBaseBinding used for progressLayout.
        sKeyedIds.setIncludes(2,
            new String[]{"blue_smartscan_status_layout"},
            new int[]{39},
            new int[]{R.layout.blue_smartscan_status_layout});
    }

    /**
     * These views are found by resource id instead of by binding tag and are stored in slots 40 to
     * 44. They carry no binding expressions, so the private constructor passes them to the base
     * class without clearing any tag.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.document_image_holder, 40);
        sViewsWithIds.put(R.id.information_holder, 41);
        sViewsWithIds.put(R.id.content_layout, 42);
        sViewsWithIds.put(R.id.middle_view, 43);
        sViewsWithIds.put(R.id.send_btn_parent, 44);
    }

    /**
     * Bits 0 to 44 follow the local ids used in updateRegistration and onFieldChange, bit 45 marks
     * a new scan state holder, bit 46 a new metadata view model and bit 47 a full invalidate. The
     * all-ones start value is replaced by bit 47 alone when the constructor calls invalidateAll.
     * Every read or write of this field happens inside synchronized(this).
     */
    public long mDirtyFlags = -1L;
    /**
     * Clicking it calls onBankAccountClick through callback 3. Its enabled state follows
     * bankAccountEnabled (bit 13), not editable, and its smart scan value follows bit 33.
     */
    public final SmartScanBoxLayout bankAccountBox;
    /**
     * Its text is a string resource id read from amountLabelRes (bit 6) and passed to the int
     * overload of setText.
     */
    public final BoxTextView amountLabel;
    /**
     * Only its smart scan value is bound, from bit 10. No listener, enabled state or visibility
     * binding touches it.
     */
    public final SmartScanBoxLayout descriptionBox;
    public final SmartScanBoxLayout dateBox;
    /**
     * Bound four ways: text from dateText (bit 26), enabled state from editable (bit 36), a
     * DateWatcher for typed input, and focus callback 6.
     */
    public final BoxEditText dateEdit;
    public final SmartScanBoxLayout accountBox;
    /**
     * Takes its text from amountText (bit 40), gets an AmountWatcher for input, and reports focus
     * through callback 7. The editable flag does not disable it.
     */
    public final BoxEditText amountEdit;
    public final SmartScanBoxLayout quantityBox;
    /**
     * Shares quantityVisibility with quantityBox. When it loses focus (callback 8), onFocusChange
     * resets quantityText from the view model's data instead of calling a view model method.
     */
    public final BoxEditText quantityEdit;
    public final SmartScanBoxLayout vatBox;
    public final BoxTextView vatLabel;
    public final SmartScanBoxLayout vatRateBox;
    public final BoxTextView vatRateLabel;
    public final SmartScanBoxLayout priceBox;
    /**
     * Takes its text from priceText (bit 21), gets a PriceWatcher, and reports focus through
     * callback 11 to onPriceFocusChange.
     */
    public final BoxEditText priceEdit;
    public final SmartScanBoxLayout discountBox;
    /**
     * Gets a DiscountWatcher and the DigitsKeyListener shared with noteEdit. Its text comes from
     * discountText (bit 18), and focus callback 12 goes to onDiscountFocusChange.
     */
    public final BoxEditText discountEdit;
    /**
     * Clicking it calls onTotalClick (callback 13). Its smart scan value comes from bit 1 and its
     * enabled state from editable.
     */
    public final SmartScanBoxLayout totalBox;
    /**
     * Its text comes from getSummaryText, a plain getter rather than an observable, so it is
     * refreshed only on passes with bit 46 or 47.
     */
    public final TextView summaryText;
    public final BoxTextView totalLabel;
    public final SmartScanBoxLayout totalAmountBox;
    /**
     * Carries an AmountTextWatcher and the shared DigitsKeyListener and takes its text from
     * noteText (bit 3). It sits inside noteContainer, whose visibility follows bit 39.
     */
    public final BoxEditText noteEdit;
    public final LinearLayout noteContainer;
    /**
     * Clicking it calls onCategoryClick on the PaymentTypeViewModel view of the metadata object
     * (callback 15). Its smart scan text is derived from an Integer payment method type.
     */
    public final SmartScanBoxLayout categoryBox;
    public final BoxTextView projectLabel;
    public final SmartScanBoxLayout projectBox;
    /**
     * Carries a TitleTextWatcher. When it loses focus (callback 16), onFocusChange resets
     * projectText to the project name from the view model's data.
     */
    public final BoxEditText projectEdit;
    /**
     * Clicking it calls onScanClick (callback 17). The reveal animation plays on it whenever the
     * status flag computed at the start of executeBindings is true.
     */
    public final ImageButton scanButton;
    /**
     * Visibility follows errorVisibility (bit 42) and nothing else.
     */
    public final RelativeLayout errorRow;
    /**
     * Visibility follows contentVisibility (bit 19), the same value that shows or hides
     * scrollView.
     */
    public final RelativeLayout contentRow;
    /**
     * Its text comes from getPhotoStatusText, a plain getter, so it changes only on passes with
     * bit 46 or 47. Its visibility follows titleVisibility (bit 31).
     */
    public final TextView titleView;
    /**
     * Each listener field wraps this binding and a fixed callback id, and routes events to
     * onClick, onFocusChange or onCheckedChanged, where the id picks the case. This one is
     * attached to vatRateBox with id 10.
     */
    public final View.OnClickListener vatRateClick;
    public final View.OnClickListener totalClick;
    /**
     * Attached to priceEdit with id 11.
     */
    public final View.OnFocusChangeListener priceFocus;
    public final View.OnClickListener categoryClick;
    public final View.OnFocusChangeListener noteFocus;
    /**
     * Attached to quantityEdit with id 8. This is one of the two focus cases handled inside the
     * binding itself.
     */
    public final View.OnFocusChangeListener quantityFocus;
    public final View.OnClickListener vatClick;
    public final View.OnFocusChangeListener dateFocus;
    /**
     * Attached to cancelButton. Id 2 leads to requestDelete in onClick.
     */
    public final View.OnClickListener cancelClick;
    public final View.OnFocusChangeListener amountFocus;
    /**
     * Attached to headerText with id 4, which leads to onHeaderClick.
     */
    public final View.OnClickListener headerClick;
    /**
     * Attached to projectEdit with id 16, the other focus case handled inside the binding.
     */
    public final View.OnFocusChangeListener projectFocus;
    public final View.OnFocusChangeListener discountFocus;
    public final View.OnClickListener bankAccountClick;
    /**
     * Attached to scanButton. Id 17 leads to onScanClick.
     */
    public final View.OnClickListener scanClick;
    /**
     * The only CheckListener this class creates. It is attached to checkBox, and onCheckedChanged
     * does not look at its id 5.
     */
    public final CompoundButton.OnCheckedChangeListener checkChange;
    /**
     * Attached to saveButton. Id 1 leads to requestClose in onClick.
     */
    public final View.OnClickListener saveClick;
    /**
     * Watchers attached during the last pass that replaced them, kept so the next replacement can
     * remove exactly these objects before attaching new ones. They are null until the first such
     * pass.
     */
    private DetailsViewModel.NoteTextWatcher mBoundBodyTextWatcher;
    private MelviDorMetadataViewModel.DateWatcher mBoundDateWatcher;
    private MelviDorMetadataViewModel.AmountWatcher mBoundAmountWatcher;
    private ViewModelTextWatcher mBoundQuantityWatcher;
    private MelviDorMetadataViewModel.PriceWatcher mBoundPriceWatcher;
    private MelviDorMetadataViewModel.DiscountWatcher mBoundDiscountWatcher;
    /**
     * Holds the AmountTextWatcher that is on noteEdit.
     */
    private AmountTextWatcher mBoundNoteWatcher;
    /**
     * Holds the TitleTextWatcher that is on projectEdit.
     */
    private PaymentTypeViewModel.TitleTextWatcher mBoundProjectWatcher;

    /**
     * mapBindings walks the inflated root and fills a 45-slot array with the tagged views, the
     * id-mapped views and the included binding. The private constructor then unpacks that array by
     * index.
     */
    public ExpenseFormBinding2(DataBindingComponent bindingComponent,
                               View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 45,
                sKeyedIds, sViewsWithIds));
    }

    /**
     * Unpacks the array by the indexes fixed in sKeyedIds, sViewsWithIds and the layout's binding
     * tags. A cast throws ClassCastException if the layout puts a different view type at one of
     * these indexes.
     */
    private ExpenseFormBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Here 45 is the number of local observable ids, 0 to 44, that onFieldChange handles. It
        // is not the slot count.
        super(bindingComponent, root, 45
                , (AppCompatCheckBox) bindings[14]
                , (BottomSlideScrollView) bindings[1]
                , (BoxTextView) bindings[13]
                , (BoxMultiLineEditText) bindings[9]
                , (LinearLayout) bindings[42]
                , (CircularProgressButton) bindings[6]
                , (CircularProgressButton) bindings[7]
                , (FrameLayout) bindings[40]
                , (BottomSlideContentLayout) bindings[41]
                , (View) bindings[43]
                , (FrameLayout) bindings[44]
                , (ProgressTextBaseBinding) bindings[39]
                , (BottomSlideLayout) bindings[0]
                );
        // Clearing the tag removes the binding marker that mapBindings used to find the view,
        // leaving the view tag free for other use.
        this.checkBox.setTag(null);
        this.scrollView.setTag(null);
        this.headerText.setTag(null);
        this.bodyText.setTag(null);
        this.saveButton.setTag(null);
        this.cancelButton.setTag(null);
        this.bankAccountBox = (SmartScanBoxLayout) bindings[10];
        this.bankAccountBox.setTag(null);
        this.amountLabel = (BoxTextView) bindings[11];
        this.amountLabel.setTag(null);
        this.descriptionBox = (SmartScanBoxLayout) bindings[12];
        this.descriptionBox.setTag(null);
        this.dateBox = (SmartScanBoxLayout) bindings[15];
        this.dateBox.setTag(null);
        this.dateEdit = (BoxEditText) bindings[16];
        this.dateEdit.setTag(null);
        this.accountBox = (SmartScanBoxLayout) bindings[17];
        this.accountBox.setTag(null);
        this.amountEdit = (BoxEditText) bindings[18];
        this.amountEdit.setTag(null);
        this.quantityBox = (SmartScanBoxLayout) bindings[19];
        this.quantityBox.setTag(null);
        // The LinearLayout that holds the include is needed only for mapping, so it is cleared but
        // not kept in a field.
        LinearLayout mboundView19 = (LinearLayout) bindings[2];
        mboundView19.setTag(null);
        this.quantityEdit = (BoxEditText) bindings[20];
        this.quantityEdit.setTag(null);
        this.vatBox = (SmartScanBoxLayout) bindings[21];
        this.vatBox.setTag(null);
        this.vatLabel = (BoxTextView) bindings[22];
        this.vatLabel.setTag(null);
        this.vatRateBox = (SmartScanBoxLayout) bindings[23];
        this.vatRateBox.setTag(null);
        this.vatRateLabel = (BoxTextView) bindings[24];
        this.vatRateLabel.setTag(null);
        this.priceBox = (SmartScanBoxLayout) bindings[25];
        this.priceBox.setTag(null);
        this.priceEdit = (BoxEditText) bindings[26];
        this.priceEdit.setTag(null);
        this.discountBox = (SmartScanBoxLayout) bindings[27];
        this.discountBox.setTag(null);
        this.discountEdit = (BoxEditText) bindings[28];
        this.discountEdit.setTag(null);
        this.totalBox = (SmartScanBoxLayout) bindings[29];
        this.totalBox.setTag(null);
        this.summaryText = (TextView) bindings[3];
        this.summaryText.setTag(null);
        this.totalLabel = (BoxTextView) bindings[30];
        this.totalLabel.setTag(null);
        this.totalAmountBox = (SmartScanBoxLayout) bindings[31];
        this.totalAmountBox.setTag(null);
        this.noteEdit = (BoxEditText) bindings[32];
        this.noteEdit.setTag(null);
        this.noteContainer = (LinearLayout) bindings[33];
        this.noteContainer.setTag(null);
        this.categoryBox = (SmartScanBoxLayout) bindings[34];
        this.categoryBox.setTag(null);
        this.projectLabel = (BoxTextView) bindings[35];
        this.projectLabel.setTag(null);
        this.projectBox = (SmartScanBoxLayout) bindings[36];
        this.projectBox.setTag(null);
        this.projectEdit = (BoxEditText) bindings[37];
        this.projectEdit.setTag(null);
        this.scanButton = (ImageButton) bindings[38];
        this.scanButton.setTag(null);
        this.errorRow = (RelativeLayout) bindings[4];
        this.errorRow.setTag(null);
        this.contentRow = (RelativeLayout) bindings[5];
        this.contentRow.setTag(null);
        this.titleView = (TextView) bindings[8];
        this.titleView.setTag(null);
        // Links the included progress binding to this one so that its rebind requests reach this
        // binding. setLifecycleOwner, invalidateAll and hasPendingBindings also forward to it.
        setContainedBinding(this.progressLayout);
        this.slideLayout.setTag(null);
        // Lets code find this binding again from its root view through the dataBinding tag key.
        root.setTag(R.id.dataBinding, this);

        // Callback ids 1 to 17 are unique across the three listener kinds. An id that has no case
        // in onClick or onFocusChange does nothing when its event fires.
        this.vatRateClick = new ClickListener(this, 10);
        this.totalClick = new ClickListener(this, 13);
        this.priceFocus = new FocusListener(this, 11);
        this.categoryClick = new ClickListener(this, 15);
        this.noteFocus = new FocusListener(this, 14);
        this.quantityFocus = new FocusListener(this, 8);
        this.vatClick = new ClickListener(this, 9);
        this.dateFocus = new FocusListener(this, 6);
        this.cancelClick = new ClickListener(this, 2);
        this.amountFocus = new FocusListener(this, 7);
        this.headerClick = new ClickListener(this, 4);
        this.projectFocus = new FocusListener(this, 16);
        this.discountFocus = new FocusListener(this, 12);
        this.bankAccountClick = new ClickListener(this, 3);
        this.scanClick = new ClickListener(this, 17);
        this.checkChange = new CheckListener(this, 5);
        this.saveClick = new ClickListener(this, 1);
        // Sets bit 47 and requests the first pass, which reads every observable, builds the
        // watchers and attaches all the listeners.
        invalidateAll();
    }

    /**
     * Also passes the owner to the included binding, which is a separate ViewDataBinding and does
     * not receive it from this one.
     */
    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        progressLayout.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Runs one pass: take the bits, read and re-register each dirty observable, then write only
     * the views whose bits are set. For example, after quantityText changes, bit 7 (0x80) is set.
     * 0x80 passes the outer mask 0xddfffffdffff, the quantityText block re-registers id 7 and
     * reads the string, and only the write guarded by 0xc00000000080 runs, so quantityEdit alone
     * gets new text before the included layout runs its pass.
     */
    @Override
    public void executeBindings() {
        long dirtyFlags;
        // Because the bits are taken and cleared under the lock, a change reported while the rest
        // of this pass runs sets fresh bits and leads to a later pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        // The two variables are copied once, so the whole pass works on one pair of objects even
        // if setVariable runs meanwhile.
        ScanStateHolder viewModel = this.mViewModel;
        MelviDorMetadataViewModelSe metadataViewModel = this.mMetadataViewModel;
        // 0xa00000020000 combines bit 17 (status changed), bit 45 (new scan state holder) and bit
        // 47 (full invalidate). The same flag later decides whether the reveal animation plays.
        boolean viewModelStatusChanged = (dirtyFlags & 0xa00000020000L) != 0L;
        UpdateEvent viewModelStatusValue = null;

        if (viewModelStatusChanged) {
            ObservableField viewModelStatus = null;
            if (viewModel != null) {
                // read viewModel.status
                viewModelStatus = viewModel.status;
            }
            // Registering id 17 with the current status field moves the listener off any earlier
            // field. With a null holder, null is registered and no status field is watched.
            updateRegistration(17, viewModelStatus);
            if (viewModelStatus != null) {
                viewModelStatusValue = (UpdateEvent) viewModelStatus.get();
            }
        }

        // Defaults that remain when the metadata view model or one of its observables is null:
        // null strings, false booleans and 0 ints. Visibility 0 equals View.VISIBLE, so those
        // views stay shown. The false values disable checkBox, headerText, bodyText,
        // bankAccountBox and the editable group whenever their write runs.
        String dateSmartScanValue = null;
        String totalSmartScanValue = null;
        int quantityVisibilityValue = 0;
        String noteTextValue = null;
        String projectSmartScanValue = null;
        String bodyTextValue = null;
        int amountLabelResValue = 0;
        String quantityTextValue = null;
        PaymentTypeViewModel.TitleTextWatcher projectWatcher = null;
        String titleTextValue = null;
        DigitsKeyListener keyListener = null;
        MelviDorMetadataViewModel.AmountWatcher amountWatcher = null;
        DetailsViewModel.NoteTextWatcher bodyTextWatcher = null;
        MelviDorMetadataViewModel.DateWatcher dateWatcher = null;
        ViewModelTextWatcher quantityWatcher = null;
        String summaryTextValue = null;
        MelviDorMetadataViewModel.PriceWatcher priceWatcher = null;
        AmountTextWatcher noteWatcher = null;
        MelviDorMetadataViewModel.DiscountWatcher discountWatcher = null;
        boolean checkBoxCheckedValue = false;
        String headerTextValue = null;
        String descriptionSmartScanValue = null;
        boolean headerEnabledValue = false;
        String projectTextValue = null;
        boolean bankAccountEnabledValue = false;
        int projectVisibilityValue = 0;
        boolean checkBoxEnabledValue = false;
        String vatTextValue = null;
        String discountTextValue = null;
        int contentVisibilityValue = 0;
        String vatRateTextValue = null;
        String priceTextValue = null;
        String discountSmartScanValue = null;
        boolean bodyTextEnabledValue = false;
        String totalTextValue = null;
        String quantitySmartScanValue = null;
        String dateTextValue = null;
        String vatSmartScanValue = null;
        String accountSmartScanValue = null;
        Integer categorySmartScanValue = null;
        String cancelButtonTextValue = null;
        int titleVisibilityValue = 0;
        int statusVisibilityValue = 0;
        String bankAccountSmartScanValue = null;
        String totalAmountSmartScanValue = null;
        String vatRateSmartScanValue = null;
        boolean editableValue = false;
        int projectLabelResValue = 0;
        int accountVisibilityValue = 0;
        int noteVisibilityValue = 0;
        String amountTextValue = null;
        int errorVisibilityValue = 0;
        String priceSmartScanValue = null;
        int vatVisibilityValue = 0;

        // 0xddfffffdffff covers bits 0 to 47 except 17, 41 and 45, so the whole read stage is
        // skipped when only the status, the included binding or the scan state holder changed.
        if ((dirtyFlags & 0xddfffffdffffL) != 0L) {
            // Each mask here is 0xc00000000000, bits 46 and 47, plus the observable's own bit. A
            // new metadata view model or a full invalidate therefore re-reads everything. Here the
            // own bit is 0, for dateSmartScan, which feeds dateBox.
            if ((dirtyFlags & 0xc00000000001L) != 0L) {
                ObservableField metadataViewModelDateSmartScan = null;
                if (metadataViewModel != null) {
                    // read metadataViewModel.dateSmartScan
                    metadataViewModelDateSmartScan = metadataViewModel.dateSmartScan;
                }
                // Re-registering id 0 on each read keeps the listener on the field of the current
                // view model. After a swap, the previous view model's field no longer reports to
                // this binding.
                updateRegistration(0, metadataViewModelDateSmartScan);
                if (metadataViewModelDateSmartScan != null) {
                    dateSmartScanValue = (String) metadataViewModelDateSmartScan.get();
                }
            }
            // Bit 1 (0x2) is totalSmartScan, shown as the smart scan value of totalBox.
            if ((dirtyFlags & 0xc00000000002L) != 0L) {
                ObservableField metadataViewModelTotalSmartScan = null;
                if (metadataViewModel != null) {
                    // read metadataViewModel.totalSmartScan
                    metadataViewModelTotalSmartScan = metadataViewModel.totalSmartScan;
                }
                updateRegistration(1, metadataViewModelTotalSmartScan);
                if (metadataViewModelTotalSmartScan != null) {
                    totalSmartScanValue = (String) metadataViewModelTotalSmartScan.get();
                }
            }
            // Bit 2 is quantityVisibility, applied to both quantityBox and quantityEdit.
            if ((dirtyFlags & 0xc00000000004L) != 0L) {
                ObservableInt metadataViewModelQuantityVisibility = null;
                if (metadataViewModel != null) {
                    // read metadataViewModel.quantityVisibility
                    metadataViewModelQuantityVisibility = metadataViewModel.quantityVisibility;
                }
                updateRegistration(2, metadataViewModelQuantityVisibility);
                if (metadataViewModelQuantityVisibility != null) {
                    quantityVisibilityValue = metadataViewModelQuantityVisibility.get();
                }
            }
            // Bit 3 is noteText, written into noteEdit after the watcher swap.
            if ((dirtyFlags & 0xc00000000008L) != 0L) {
                ObservableField metadataViewModelNoteText = null;
                if (metadataViewModel != null) {
                    // read metadataViewModel.noteText
                    metadataViewModelNoteText = metadataViewModel.noteText;
                }
                updateRegistration(3, metadataViewModelNoteText);
                if (metadataViewModelNoteText != null) {
                    noteTextValue = (String) metadataViewModelNoteText.get();
                }
            }
            // Bit 4 is projectSmartScan, shown on projectBox.
            if ((dirtyFlags & 0xc00000000010L) != 0L) {
                ObservableField metadataViewModelProjectSmartScan = null;
                if (metadataViewModel != null) {
                    // read metadataViewModel.projectSmartScan
                    metadataViewModelProjectSmartScan = metadataViewModel.projectSmartScan;
                }
                updateRegistration(4, metadataViewModelProjectSmartScan);
                if (metadataViewModelProjectSmartScan != null) {
                    projectSmartScanValue = (String) metadataViewModelProjectSmartScan.get();
                }
            }
            // Bit 5 is bodyText, written into the bodyText view before the watcher swap.
            if ((dirtyFlags & 0xc00000000020L) != 0L) {
                ObservableField metadataViewModelBodyText = null;
                if (metadataViewModel != null) {
                    // read metadataViewModel.bodyText
                    metadataViewModelBodyText = metadataViewModel.bodyText;
                }
                updateRegistration(5, metadataViewModelBodyText);
                if (metadataViewModelBodyText != null) {
                    bodyTextValue = (String) metadataViewModelBodyText.get();
                }
            }
            // Bit 6 is amountLabelRes, a string resource id for amountLabel.
            if ((dirtyFlags & 0xc00000000040L) != 0L) {
                ObservableInt metadataViewModelAmountLabelRes = null;
                if (metadataViewModel != null) {
                    // read metadataViewModel.amountLabelRes
                    metadataViewModelAmountLabelRes = metadataViewModel.amountLabelRes;
                }
                updateRegistration(6, metadataViewModelAmountLabelRes);
                if (metadataViewModelAmountLabelRes != null) {
                    amountLabelResValue = metadataViewModelAmountLabelRes.get();
                }
            }
            // Bit 7 is quantityText. Besides outside changes, focus callback 8 sets it, so losing
            // focus on quantityEdit leads to a pass through here.
            if ((dirtyFlags & 0xc00000000080L) != 0L) {
                ObservableField metadataViewModelQuantityText = null;
                if (metadataViewModel != null) {
                    // read metadataViewModel.quantityText
                    metadataViewModelQuantityText = metadataViewModel.quantityText;
                }
                updateRegistration(7, metadataViewModelQuantityText);
                if (metadataViewModelQuantityText != null) {
                    quantityTextValue = (String) metadataViewModelQuantityText.get();
                }
            }
            // Only bits 46 and 47 reach this block, so the watchers, the key listener and the two
            // getter-based texts are rebuilt only when a metadata view model is set or everything
            // is invalidated. With a null view model all of them stay null. Each watcher is built
            // around, or as an inner object of, this particular view model, which is why a swap
            // must replace them.
            if ((dirtyFlags & 0xc00000000000L) != 0L && metadataViewModel != null) {
                // Inner-class creation ties this watcher to the current view model instance, and
                // the same holds for the NoteTextWatcher below.
                projectWatcher = metadataViewModel.new TitleTextWatcher();
                titleTextValue = metadataViewModel.getPhotoStatusText();
                // One DigitsKeyListener is created per rebuild and later set on both discountEdit
                // and noteEdit.
                keyListener = new DigitsKeyListener();
                amountWatcher = new MelviDorMetadataViewModel.AmountWatcher(metadataViewModel);
                bodyTextWatcher = metadataViewModel.new NoteTextWatcher();
                dateWatcher = new MelviDorMetadataViewModel.DateWatcher(metadataViewModel);
                quantityWatcher = new ViewModelTextWatcher(metadataViewModel);
                summaryTextValue = metadataViewModel.getSummaryText();
                priceWatcher = new MelviDorMetadataViewModel.PriceWatcher(metadataViewModel);
                noteWatcher = new AmountTextWatcher(metadataViewModel);
                discountWatcher = new MelviDorMetadataViewModel.DiscountWatcher(metadataViewModel);
            }
            // Bit 8 is checkBoxChecked, written through CheckBindingAdapter.
            if ((dirtyFlags & 0xc00000000100L) != 0L) {
                ObservableBoolean metadataViewModelCheckBoxChecked = null;
                if (metadataViewModel != null) {
                    // read metadataViewModel.checkBoxChecked
                    metadataViewModelCheckBoxChecked = metadataViewModel.checkBoxChecked;
                }
                updateRegistration(8, metadataViewModelCheckBoxChecked);
                if (metadataViewModelCheckBoxChecked != null) {
                    checkBoxCheckedValue = metadataViewModelCheckBoxChecked.get();
                }
            }
            // Bit 9 is headerText. Its enabled state has a separate bit, 11.
            if ((dirtyFlags & 0xc00000000200L) != 0L) {
                ObservableField metadataViewModelHeaderText = null;
                if (metadataViewModel != null) {
                    // read metadataViewModel.headerText
                    metadataViewModelHeaderText = metadataViewModel.headerText;
                }
                updateRegistration(9, metadataViewModelHeaderText);
                if (metadataViewModelHeaderText != null) {
                    headerTextValue = (String) metadataViewModelHeaderText.get();
                }
            }
            // Bit 10 is descriptionSmartScan, the only binding on descriptionBox.
            if ((dirtyFlags & 0xc00000000400L) != 0L) {
                ObservableField metadataViewModelDescriptionSmartScan = null;
                if (metadataViewModel != null) {
                    // read metadataViewModel.descriptionSmartScan
                    metadataViewModelDescriptionSmartScan = metadataViewModel.descriptionSmartScan;
                }
                updateRegistration(10, metadataViewModelDescriptionSmartScan);
                if (metadataViewModelDescriptionSmartScan != null) {
                    descriptionSmartScanValue = (String) metadataViewModelDescriptionSmartScan.get();
                }
            }
            // Bit 11 is headerEnabled for the headerText view.
            if ((dirtyFlags & 0xc00000000800L) != 0L) {
                ObservableBoolean metadataViewModelHeaderEnabled = null;
                if (metadataViewModel != null) {
                    // read metadataViewModel.headerEnabled
                    metadataViewModelHeaderEnabled = metadataViewModel.headerEnabled;
                }
                updateRegistration(11, metadataViewModelHeaderEnabled);
                if (metadataViewModelHeaderEnabled != null) {
                    headerEnabledValue = metadataViewModelHeaderEnabled.get();
                }
            }
            // Bit 12 is projectText. Focus callback 16 sets it when projectEdit loses focus.
            if ((dirtyFlags & 0xc00000001000L) != 0L) {
                ObservableField metadataViewModelProjectText = null;
                if (metadataViewModel != null) {
                    // read metadataViewModel.projectText
                    metadataViewModelProjectText = metadataViewModel.projectText;
                }
                updateRegistration(12, metadataViewModelProjectText);
                if (metadataViewModelProjectText != null) {
                    projectTextValue = (String) metadataViewModelProjectText.get();
                }
            }
            // Bit 13 is bankAccountEnabled, which keeps bankAccountBox outside the editable group.
            if ((dirtyFlags & 0xc00000002000L) != 0L) {
                ObservableBoolean metadataViewModelBankAccountEnabled = null;
                if (metadataViewModel != null) {
                    // read metadataViewModel.bankAccountEnabled
                    metadataViewModelBankAccountEnabled = metadataViewModel.bankAccountEnabled;
                }
                updateRegistration(13, metadataViewModelBankAccountEnabled);
                if (metadataViewModelBankAccountEnabled != null) {
                    bankAccountEnabledValue = metadataViewModelBankAccountEnabled.get();
                }
            }
            // Bit 14 is projectVisibility. It applies to projectBox only, not to projectLabel or
            // projectEdit.
            if ((dirtyFlags & 0xc00000004000L) != 0L) {
                ObservableInt metadataViewModelProjectVisibility = null;
                if (metadataViewModel != null) {
                    // read metadataViewModel.projectVisibility
                    metadataViewModelProjectVisibility = metadataViewModel.projectVisibility;
                }
                updateRegistration(14, metadataViewModelProjectVisibility);
                if (metadataViewModelProjectVisibility != null) {
                    projectVisibilityValue = metadataViewModelProjectVisibility.get();
                }
            }
            // Bit 15 is checkBoxEnabled, independent of the checked state in bit 8.
            if ((dirtyFlags & 0xc00000008000L) != 0L) {
                ObservableBoolean metadataViewModelCheckBoxEnabled = null;
                if (metadataViewModel != null) {
                    // read metadataViewModel.checkBoxEnabled
                    metadataViewModelCheckBoxEnabled = metadataViewModel.checkBoxEnabled;
                }
                updateRegistration(15, metadataViewModelCheckBoxEnabled);
                if (metadataViewModelCheckBoxEnabled != null) {
                    checkBoxEnabledValue = metadataViewModelCheckBoxEnabled.get();
                }
            }
            // Bit 16 is vatText, the text of vatLabel.
            if ((dirtyFlags & 0xc00000010000L) != 0L) {
                ObservableField metadataViewModelVatText = null;
                if (metadataViewModel != null) {
                    // read metadataViewModel.vatText
                    metadataViewModelVatText = metadataViewModel.vatText;
                }
                updateRegistration(16, metadataViewModelVatText);
                if (metadataViewModelVatText != null) {
                    vatTextValue = (String) metadataViewModelVatText.get();
                }
            }
            // Bit 18 is discountText for discountEdit. Id 17 is skipped here because it belongs to
            // the holder's status, read before the defaults.
            if ((dirtyFlags & 0xc00000040000L) != 0L) {
                ObservableField metadataViewModelDiscountText = null;
                if (metadataViewModel != null) {
                    // read metadataViewModel.discountText
                    metadataViewModelDiscountText = metadataViewModel.discountText;
                }
                updateRegistration(18, metadataViewModelDiscountText);
                if (metadataViewModelDiscountText != null) {
                    discountTextValue = (String) metadataViewModelDiscountText.get();
                }
            }
            // Bit 19 is contentVisibility, shared by scrollView and contentRow.
            if ((dirtyFlags & 0xc00000080000L) != 0L) {
                ObservableInt metadataViewModelContentVisibility = null;
                if (metadataViewModel != null) {
                    // read metadataViewModel.contentVisibility
                    metadataViewModelContentVisibility = metadataViewModel.contentVisibility;
                }
                updateRegistration(19, metadataViewModelContentVisibility);
                if (metadataViewModelContentVisibility != null) {
                    contentVisibilityValue = metadataViewModelContentVisibility.get();
                }
            }
            // Bit 20 is vatRateText for vatRateLabel.
            if ((dirtyFlags & 0xc00000100000L) != 0L) {
                ObservableField metadataViewModelVatRateText = null;
                if (metadataViewModel != null) {
                    // read metadataViewModel.vatRateText
                    metadataViewModelVatRateText = metadataViewModel.vatRateText;
                }
                updateRegistration(20, metadataViewModelVatRateText);
                if (metadataViewModelVatRateText != null) {
                    vatRateTextValue = (String) metadataViewModelVatRateText.get();
                }
            }
            // Bit 21 is priceText for priceEdit.
            if ((dirtyFlags & 0xc00000200000L) != 0L) {
                ObservableField metadataViewModelPriceText = null;
                if (metadataViewModel != null) {
                    // read metadataViewModel.priceText
                    metadataViewModelPriceText = metadataViewModel.priceText;
                }
                updateRegistration(21, metadataViewModelPriceText);
                if (metadataViewModelPriceText != null) {
                    priceTextValue = (String) metadataViewModelPriceText.get();
                }
            }
            // Bit 22 is discountSmartScan for discountBox.
            if ((dirtyFlags & 0xc00000400000L) != 0L) {
                ObservableField metadataViewModelDiscountSmartScan = null;
                if (metadataViewModel != null) {
                    // read metadataViewModel.discountSmartScan
                    metadataViewModelDiscountSmartScan = metadataViewModel.discountSmartScan;
                }
                updateRegistration(22, metadataViewModelDiscountSmartScan);
                if (metadataViewModelDiscountSmartScan != null) {
                    discountSmartScanValue = (String) metadataViewModelDiscountSmartScan.get();
                }
            }
            // Bit 23 is bodyTextEnabled for the bodyText view.
            if ((dirtyFlags & 0xc00000800000L) != 0L) {
                ObservableBoolean metadataViewModelBodyTextEnabled = null;
                if (metadataViewModel != null) {
                    // read metadataViewModel.bodyTextEnabled
                    metadataViewModelBodyTextEnabled = metadataViewModel.bodyTextEnabled;
                }
                updateRegistration(23, metadataViewModelBodyTextEnabled);
                if (metadataViewModelBodyTextEnabled != null) {
                    bodyTextEnabledValue = metadataViewModelBodyTextEnabled.get();
                }
            }
            // Bit 24 is totalText for totalLabel.
            if ((dirtyFlags & 0xc00001000000L) != 0L) {
                ObservableField metadataViewModelTotalText = null;
                if (metadataViewModel != null) {
                    // read metadataViewModel.totalText
                    metadataViewModelTotalText = metadataViewModel.totalText;
                }
                updateRegistration(24, metadataViewModelTotalText);
                if (metadataViewModelTotalText != null) {
                    totalTextValue = (String) metadataViewModelTotalText.get();
                }
            }
            // Bit 25 is quantitySmartScan for quantityBox.
            if ((dirtyFlags & 0xc00002000000L) != 0L) {
                ObservableField metadataViewModelQuantitySmartScan = null;
                if (metadataViewModel != null) {
                    // read metadataViewModel.quantitySmartScan
                    metadataViewModelQuantitySmartScan = metadataViewModel.quantitySmartScan;
                }
                updateRegistration(25, metadataViewModelQuantitySmartScan);
                if (metadataViewModelQuantitySmartScan != null) {
                    quantitySmartScanValue = (String) metadataViewModelQuantitySmartScan.get();
                }
            }
            // Bit 26 is dateText, written into dateEdit after its DateWatcher is in place.
            if ((dirtyFlags & 0xc00004000000L) != 0L) {
                ObservableField metadataViewModelDateText = null;
                if (metadataViewModel != null) {
                    // read metadataViewModel.dateText
                    metadataViewModelDateText = metadataViewModel.dateText;
                }
                updateRegistration(26, metadataViewModelDateText);
                if (metadataViewModelDateText != null) {
                    dateTextValue = (String) metadataViewModelDateText.get();
                }
            }
            // Bit 27 is vatSmartScan for vatBox.
            if ((dirtyFlags & 0xc00008000000L) != 0L) {
                ObservableField metadataViewModelVatSmartScan = null;
                if (metadataViewModel != null) {
                    // read metadataViewModel.vatSmartScan
                    metadataViewModelVatSmartScan = metadataViewModel.vatSmartScan;
                }
                updateRegistration(27, metadataViewModelVatSmartScan);
                if (metadataViewModelVatSmartScan != null) {
                    vatSmartScanValue = (String) metadataViewModelVatSmartScan.get();
                }
            }
            // Bit 28 is accountSmartScan for accountBox.
            if ((dirtyFlags & 0xc00010000000L) != 0L) {
                ObservableField metadataViewModelAccountSmartScan = null;
                if (metadataViewModel != null) {
                    // read metadataViewModel.accountSmartScan
                    metadataViewModelAccountSmartScan = metadataViewModel.accountSmartScan;
                }
                updateRegistration(28, metadataViewModelAccountSmartScan);
                if (metadataViewModelAccountSmartScan != null) {
                    accountSmartScanValue = (String) metadataViewModelAccountSmartScan.get();
                }
            }
            // Bit 29 is categorySmartScan, which holds an Integer rather than a String. It becomes
            // display text only at the write step.
            if ((dirtyFlags & 0xc00020000000L) != 0L) {
                ObservableField metadataViewModelCategorySmartScan = null;
                if (metadataViewModel != null) {
                    // read metadataViewModel.categorySmartScan
                    metadataViewModelCategorySmartScan = metadataViewModel.categorySmartScan;
                }
                updateRegistration(29, metadataViewModelCategorySmartScan);
                if (metadataViewModelCategorySmartScan != null) {
                    categorySmartScanValue = (Integer) metadataViewModelCategorySmartScan.get();
                }
            }
            // Bit 30 is cancelButtonText, the label of cancelButton.
            if ((dirtyFlags & 0xc00040000000L) != 0L) {
                ObservableField metadataViewModelCancelButtonText = null;
                if (metadataViewModel != null) {
                    // read metadataViewModel.cancelButtonText
                    metadataViewModelCancelButtonText = metadataViewModel.cancelButtonText;
                }
                updateRegistration(30, metadataViewModelCancelButtonText);
                if (metadataViewModelCancelButtonText != null) {
                    cancelButtonTextValue = (String) metadataViewModelCancelButtonText.get();
                }
            }
            // Bit 31 is titleVisibility for titleView.
            if ((dirtyFlags & 0xc00080000000L) != 0L) {
                ObservableInt metadataViewModelTitleVisibility = null;
                if (metadataViewModel != null) {
                    // read metadataViewModel.titleVisibility
                    metadataViewModelTitleVisibility = metadataViewModel.titleVisibility;
                }
                updateRegistration(31, metadataViewModelTitleVisibility);
                if (metadataViewModelTitleVisibility != null) {
                    titleVisibilityValue = metadataViewModelTitleVisibility.get();
                }
            }
            // Bit 32 is statusVisibility, applied to the root view of the included progress
            // layout.
            if ((dirtyFlags & 0xc00100000000L) != 0L) {
                ObservableInt metadataViewModelStatusVisibility = null;
                if (metadataViewModel != null) {
                    // read metadataViewModel.statusVisibility
                    metadataViewModelStatusVisibility = metadataViewModel.statusVisibility;
                }
                updateRegistration(32, metadataViewModelStatusVisibility);
                if (metadataViewModelStatusVisibility != null) {
                    statusVisibilityValue = metadataViewModelStatusVisibility.get();
                }
            }
            // Bit 33 is bankAccountSmartScan for bankAccountBox.
            if ((dirtyFlags & 0xc00200000000L) != 0L) {
                ObservableField metadataViewModelBankAccountSmartScan = null;
                if (metadataViewModel != null) {
                    // read metadataViewModel.bankAccountSmartScan
                    metadataViewModelBankAccountSmartScan = metadataViewModel.bankAccountSmartScan;
                }
                updateRegistration(33, metadataViewModelBankAccountSmartScan);
                if (metadataViewModelBankAccountSmartScan != null) {
                    bankAccountSmartScanValue = (String) metadataViewModelBankAccountSmartScan.get();
                }
            }
            // Bit 34 is totalAmountSmartScan for totalAmountBox.
            if ((dirtyFlags & 0xc00400000000L) != 0L) {
                ObservableField metadataViewModelTotalAmountSmartScan = null;
                if (metadataViewModel != null) {
                    // read metadataViewModel.totalAmountSmartScan
                    metadataViewModelTotalAmountSmartScan = metadataViewModel.totalAmountSmartScan;
                }
                updateRegistration(34, metadataViewModelTotalAmountSmartScan);
                if (metadataViewModelTotalAmountSmartScan != null) {
                    totalAmountSmartScanValue = (String) metadataViewModelTotalAmountSmartScan.get();
                }
            }
            // Bit 35 is vatRateSmartScan for vatRateBox.
            if ((dirtyFlags & 0xc00800000000L) != 0L) {
                ObservableField metadataViewModelVatRateSmartScan = null;
                if (metadataViewModel != null) {
                    // read metadataViewModel.vatRateSmartScan
                    metadataViewModelVatRateSmartScan = metadataViewModel.vatRateSmartScan;
                }
                updateRegistration(35, metadataViewModelVatRateSmartScan);
                if (metadataViewModelVatRateSmartScan != null) {
                    vatRateSmartScanValue = (String) metadataViewModelVatRateSmartScan.get();
                }
            }
            // Bit 36 is editable, the one flag that drives the enabled state of eleven views.
            if ((dirtyFlags & 0xc01000000000L) != 0L) {
                ObservableBoolean metadataViewModelEditable = null;
                if (metadataViewModel != null) {
                    // read metadataViewModel.editable
                    metadataViewModelEditable = metadataViewModel.editable;
                }
                updateRegistration(36, metadataViewModelEditable);
                if (metadataViewModelEditable != null) {
                    editableValue = metadataViewModelEditable.get();
                }
            }
            // Bit 37 is projectLabelRes, a string resource id for projectLabel.
            if ((dirtyFlags & 0xc02000000000L) != 0L) {
                ObservableInt metadataViewModelProjectLabelRes = null;
                if (metadataViewModel != null) {
                    // read metadataViewModel.projectLabelRes
                    metadataViewModelProjectLabelRes = metadataViewModel.projectLabelRes;
                }
                updateRegistration(37, metadataViewModelProjectLabelRes);
                if (metadataViewModelProjectLabelRes != null) {
                    projectLabelResValue = metadataViewModelProjectLabelRes.get();
                }
            }
            // Bit 38 is accountVisibility for accountBox.
            if ((dirtyFlags & 0xc04000000000L) != 0L) {
                ObservableInt metadataViewModelAccountVisibility = null;
                if (metadataViewModel != null) {
                    // read metadataViewModel.accountVisibility
                    metadataViewModelAccountVisibility = metadataViewModel.accountVisibility;
                }
                updateRegistration(38, metadataViewModelAccountVisibility);
                if (metadataViewModelAccountVisibility != null) {
                    accountVisibilityValue = metadataViewModelAccountVisibility.get();
                }
            }
            // Bit 39 is noteVisibility. It hides noteContainer rather than noteEdit itself.
            if ((dirtyFlags & 0xc08000000000L) != 0L) {
                ObservableInt metadataViewModelNoteVisibility = null;
                if (metadataViewModel != null) {
                    // read metadataViewModel.noteVisibility
                    metadataViewModelNoteVisibility = metadataViewModel.noteVisibility;
                }
                updateRegistration(39, metadataViewModelNoteVisibility);
                if (metadataViewModelNoteVisibility != null) {
                    noteVisibilityValue = metadataViewModelNoteVisibility.get();
                }
            }
            // Bit 40 is amountText for amountEdit.
            if ((dirtyFlags & 0xc10000000000L) != 0L) {
                ObservableField metadataViewModelAmountText = null;
                if (metadataViewModel != null) {
                    // read metadataViewModel.amountText
                    metadataViewModelAmountText = metadataViewModel.amountText;
                }
                updateRegistration(40, metadataViewModelAmountText);
                if (metadataViewModelAmountText != null) {
                    amountTextValue = (String) metadataViewModelAmountText.get();
                }
            }
            // Bit 42 is errorVisibility. Bit 41 is skipped because it belongs to the included
            // progress binding and has no observable to read here.
            if ((dirtyFlags & 0xc40000000000L) != 0L) {
                ObservableInt metadataViewModelErrorVisibility = null;
                if (metadataViewModel != null) {
                    // read metadataViewModel.errorVisibility
                    metadataViewModelErrorVisibility = metadataViewModel.errorVisibility;
                }
                updateRegistration(42, metadataViewModelErrorVisibility);
                if (metadataViewModelErrorVisibility != null) {
                    errorVisibilityValue = metadataViewModelErrorVisibility.get();
                }
            }
            // Bit 43 is priceSmartScan for priceBox.
            if ((dirtyFlags & 0xc80000000000L) != 0L) {
                ObservableField metadataViewModelPriceSmartScan = null;
                if (metadataViewModel != null) {
                    // read metadataViewModel.priceSmartScan
                    metadataViewModelPriceSmartScan = metadataViewModel.priceSmartScan;
                }
                updateRegistration(43, metadataViewModelPriceSmartScan);
                if (metadataViewModelPriceSmartScan != null) {
                    priceSmartScanValue = (String) metadataViewModelPriceSmartScan.get();
                }
            }
            // 0xd00000000000 combines bits 47, 46 and 44. Bit 44 is vatVisibility, shared by
            // vatBox and vatRateBox.
            if ((dirtyFlags & 0xd00000000000L) != 0L) {
                ObservableInt metadataViewModelVatVisibility = null;
                if (metadataViewModel != null) {
                    // read metadataViewModel.vatVisibility
                    metadataViewModelVatVisibility = metadataViewModel.vatVisibility;
                }
                updateRegistration(44, metadataViewModelVatVisibility);
                if (metadataViewModelVatVisibility != null) {
                    vatVisibilityValue = metadataViewModelVatVisibility.get();
                }
            }
        }
        // batch finished
        if ((dirtyFlags & 0xc00000000100L) != 0L) {
            // The checked state and the enabled state just below have separate bits, 8 and 15, so
            // either can change without rewriting the other.
            CheckBindingAdapter.setChecked(this.checkBox, checkBoxCheckedValue);
        }
        if ((dirtyFlags & 0xc00000008000L) != 0L) {
            this.checkBox.setEnabled(checkBoxEnabledValue);
        }
        // This block needs bit 47, set only by invalidateAll. The listener objects never change,
        // so they are attached on the first pass and again only after a later invalidateAll, not
        // when a variable is set.
        if ((dirtyFlags & 0x800000000000L) != 0L) {
            this.checkBox.setOnCheckedChangeListener(this.checkChange);
            this.headerText.setOnClickListener(this.headerClick);
            this.saveButton.setOnClickListener(this.saveClick);
            this.cancelButton.setOnClickListener(this.cancelClick);
            this.bankAccountBox.setOnClickListener(this.bankAccountClick);
            this.dateEdit.setOnFocusChangeListener(this.dateFocus);
            this.amountEdit.setOnFocusChangeListener(this.amountFocus);
            this.quantityEdit.setOnFocusChangeListener(this.quantityFocus);
            this.vatBox.setOnClickListener(this.vatClick);
            this.vatRateBox.setOnClickListener(this.vatRateClick);
            this.priceEdit.setOnFocusChangeListener(this.priceFocus);
            this.discountEdit.setOnFocusChangeListener(this.discountFocus);
            this.totalBox.setOnClickListener(this.totalClick);
            this.noteEdit.setOnFocusChangeListener(this.noteFocus);
            this.categoryBox.setOnClickListener(this.categoryClick);
            this.projectEdit.setOnFocusChangeListener(this.projectFocus);
            this.scanButton.setOnClickListener(this.scanClick);
        }
        // A single value shows or hides both the scroll area and contentRow.
        if ((dirtyFlags & 0xc00000080000L) != 0L) {
            this.scrollView.setVisibility(contentVisibilityValue);
            this.contentRow.setVisibility(contentVisibilityValue);
        }
        // The text (bit 9) and the enabled state below (bit 11) of headerText are written
        // independently.
        if ((dirtyFlags & 0xc00000000200L) != 0L) {
            BindingAdapters.setText(this.headerText, headerTextValue);
        }
        if ((dirtyFlags & 0xc00000000800L) != 0L) {
            this.headerText.setEnabled(headerEnabledValue);
        }
        // bodyText gets its text here, before the watcher swap below. In a pass that does both,
        // this write happens while the previous watcher is still attached. The other edits receive
        // their text after the swap.
        if ((dirtyFlags & 0xc00000000020L) != 0L) {
            BindingAdapters.setText(this.bodyText, bodyTextValue);
        }
        // Same bits as the block that built the watchers, so the watchers attached here are the
        // ones made for the current metadata view model in this pass. Watchers attached by an
        // earlier pass are removed first.
        if ((dirtyFlags & 0xc00000000000L) != 0L) {
            this.bodyText.removeTextChangedListener(mBoundBodyTextWatcher);
            this.dateEdit.removeTextChangedListener(mBoundDateWatcher);
            this.amountEdit.removeTextChangedListener(mBoundAmountWatcher);
            this.quantityEdit.removeTextChangedListener(mBoundQuantityWatcher);
            this.priceEdit.removeTextChangedListener(mBoundPriceWatcher);
            this.discountEdit.removeTextChangedListener(mBoundDiscountWatcher);
            this.noteEdit.removeTextChangedListener(mBoundNoteWatcher);
            this.projectEdit.removeTextChangedListener(mBoundProjectWatcher);
            // The new references are stored so the next swap can remove them. With a null view
            // model, null is what gets stored and passed to addTextChangedListener.
            mBoundBodyTextWatcher = bodyTextWatcher;
            mBoundDateWatcher = dateWatcher;
            mBoundAmountWatcher = amountWatcher;
            mBoundQuantityWatcher = quantityWatcher;
            mBoundPriceWatcher = priceWatcher;
            mBoundDiscountWatcher = discountWatcher;
            mBoundNoteWatcher = noteWatcher;
            mBoundProjectWatcher = projectWatcher;
            this.bodyText.addTextChangedListener(bodyTextWatcher);
            this.dateEdit.addTextChangedListener(dateWatcher);
            this.amountEdit.addTextChangedListener(amountWatcher);
            this.quantityEdit.addTextChangedListener(quantityWatcher);
            this.priceEdit.addTextChangedListener(priceWatcher);
            this.discountEdit.addTextChangedListener(discountWatcher);
            // setKeyListener gives discountEdit, and noteEdit a few lines later, the same
            // DigitsKeyListener instance built in this pass.
            this.discountEdit.setKeyListener(keyListener);
            // summaryText, and titleView at the end of this block, depend on plain getters, so
            // they are written under the same bits that read them.
            BindingAdapters.setText(this.summaryText, summaryTextValue);
            this.noteEdit.addTextChangedListener(noteWatcher);
            this.noteEdit.setKeyListener(keyListener);
            this.projectEdit.addTextChangedListener(projectWatcher);
            BindingAdapters.setText(this.titleView, titleTextValue);
        }
        // Bit 23 is the only thing that enables or disables bodyText. The editable group does not
        // include it.
        if ((dirtyFlags & 0xc00000800000L) != 0L) {
            this.bodyText.setEnabled(bodyTextEnabledValue);
        }
        // The cancel button's label comes from an observable (bit 30), while the save button's
        // label is not bound in this class.
        if ((dirtyFlags & 0xc00040000000L) != 0L) {
            BindingAdapters.setText(this.cancelButton, cancelButtonTextValue);
        }
        // bankAccountBox follows bit 13 for its enabled state and bit 33 below for its smart scan
        // value.
        if ((dirtyFlags & 0xc00000002000L) != 0L) {
            this.bankAccountBox.setEnabled(bankAccountEnabledValue);
        }
        if ((dirtyFlags & 0xc00200000000L) != 0L) {
            this.bankAccountBox.setSmartScanValue(bankAccountSmartScanValue);
        }
        // The int is used as a string resource id.
        if ((dirtyFlags & 0xc00000000040L) != 0L) {
            this.amountLabel.setText(amountLabelResValue);
        }
        if ((dirtyFlags & 0xc00000000400L) != 0L) {
            this.descriptionBox.setSmartScanValue(descriptionSmartScanValue);
        }
        // Bit 0: the date box shows its smart scan value separately from dateEdit's text, which is
        // written just below.
        if ((dirtyFlags & 0xc00000000001L) != 0L) {
            this.dateBox.setSmartScanValue(dateSmartScanValue);
        }
        if ((dirtyFlags & 0xc00004000000L) != 0L) {
            BindingAdapters.setText(this.dateEdit, dateTextValue);
        }
        // editable (bit 36) enables or disables dateEdit and ten boxes together. amountEdit,
        // quantityEdit, priceEdit, discountEdit, noteEdit, projectEdit, descriptionBox and
        // bankAccountBox are not part of this group.
        if ((dirtyFlags & 0xc01000000000L) != 0L) {
            this.dateEdit.setEnabled(editableValue);
            this.accountBox.setEnabled(editableValue);
            this.quantityBox.setEnabled(editableValue);
            this.vatBox.setEnabled(editableValue);
            this.vatRateBox.setEnabled(editableValue);
            this.priceBox.setEnabled(editableValue);
            this.discountBox.setEnabled(editableValue);
            this.totalBox.setEnabled(editableValue);
            this.totalAmountBox.setEnabled(editableValue);
            this.categoryBox.setEnabled(editableValue);
            this.projectBox.setEnabled(editableValue);
        }
        if ((dirtyFlags & 0xc00010000000L) != 0L) {
            this.accountBox.setSmartScanValue(accountSmartScanValue);
        }
        if ((dirtyFlags & 0xc04000000000L) != 0L) {
            this.accountBox.setVisibility(accountVisibilityValue);
        }
        if ((dirtyFlags & 0xc10000000000L) != 0L) {
            BindingAdapters.setText(this.amountEdit, amountTextValue);
        }
        if ((dirtyFlags & 0xc00002000000L) != 0L) {
            this.quantityBox.setSmartScanValue(quantitySmartScanValue);
        }
        // quantityBox and quantityEdit are shown or hidden together from one value.
        if ((dirtyFlags & 0xc00000000004L) != 0L) {
            this.quantityBox.setVisibility(quantityVisibilityValue);
            this.quantityEdit.setVisibility(quantityVisibilityValue);
        }
        if ((dirtyFlags & 0xc00000000080L) != 0L) {
            BindingAdapters.setText(this.quantityEdit, quantityTextValue);
        }
        if ((dirtyFlags & 0xc00008000000L) != 0L) {
            this.vatBox.setSmartScanValue(vatSmartScanValue);
        }
        // vatBox and vatRateBox are shown or hidden together from one value.
        if ((dirtyFlags & 0xd00000000000L) != 0L) {
            this.vatBox.setVisibility(vatVisibilityValue);
            this.vatRateBox.setVisibility(vatVisibilityValue);
        }
        if ((dirtyFlags & 0xc00000010000L) != 0L) {
            BindingAdapters.setText(this.vatLabel, vatTextValue);
        }
        if ((dirtyFlags & 0xc00800000000L) != 0L) {
            this.vatRateBox.setSmartScanValue(vatRateSmartScanValue);
        }
        if ((dirtyFlags & 0xc00000100000L) != 0L) {
            BindingAdapters.setText(this.vatRateLabel, vatRateTextValue);
        }
        if ((dirtyFlags & 0xc80000000000L) != 0L) {
            this.priceBox.setSmartScanValue(priceSmartScanValue);
        }
        if ((dirtyFlags & 0xc00000200000L) != 0L) {
            BindingAdapters.setText(this.priceEdit, priceTextValue);
        }
        if ((dirtyFlags & 0xc00000400000L) != 0L) {
            this.discountBox.setSmartScanValue(discountSmartScanValue);
        }
        if ((dirtyFlags & 0xc00000040000L) != 0L) {
            BindingAdapters.setText(this.discountEdit, discountTextValue);
        }
        if ((dirtyFlags & 0xc00000000002L) != 0L) {
            this.totalBox.setSmartScanValue(totalSmartScanValue);
        }
        if ((dirtyFlags & 0xc00001000000L) != 0L) {
            BindingAdapters.setText(this.totalLabel, totalTextValue);
        }
        if ((dirtyFlags & 0xc00400000000L) != 0L) {
            this.totalAmountBox.setSmartScanValue(totalAmountSmartScanValue);
        }
        if ((dirtyFlags & 0xc00000000008L) != 0L) {
            BindingAdapters.setText(this.noteEdit, noteTextValue);
        }
        if ((dirtyFlags & 0xc08000000000L) != 0L) {
            this.noteContainer.setVisibility(noteVisibilityValue);
        }
        if ((dirtyFlags & 0xc00020000000L) != 0L) {
            // The Integer is mapped by PaymentMethod.getNameResByType to a string resource, which
            // is then resolved through the root view's resources. A null Integer is passed on as
            // null without any lookup.
            this.categoryBox.setSmartScanValue(categorySmartScanValue != null ? getRoot().getResources().getString(PaymentMethod.getNameResByType(categorySmartScanValue)) : null);
        }
        if ((dirtyFlags & 0xc02000000000L) != 0L) {
            // The int is used as a string resource id for projectLabel.
            this.projectLabel.setText(projectLabelResValue);
        }
        if ((dirtyFlags & 0xc00000000010L) != 0L) {
            this.projectBox.setSmartScanValue(projectSmartScanValue);
        }
        if ((dirtyFlags & 0xc00000004000L) != 0L) {
            this.projectBox.setVisibility(projectVisibilityValue);
        }
        if ((dirtyFlags & 0xc00000001000L) != 0L) {
            BindingAdapters.setText(this.projectEdit, projectTextValue);
        }
        // Uses the flag computed at the start, so the animation plays again whenever the status
        // changes, a new holder is set or everything is invalidated. With a null holder or null
        // status, the value passed is null.
        if (viewModelStatusChanged) {
            ScanRevealAnimator.playRevealAnimation(this.scanButton, viewModelStatusValue);
        }
        if ((dirtyFlags & 0xc40000000000L) != 0L) {
            this.errorRow.setVisibility(errorVisibilityValue);
        }
        if ((dirtyFlags & 0xc00080000000L) != 0L) {
            this.titleView.setVisibility(titleVisibilityValue);
        }
        if ((dirtyFlags & 0xc00100000000L) != 0L) {
            // The visibility is applied to the include's root view from this binding, not from
            // inside the included layout.
            this.progressLayout.getRoot().setVisibility(statusVisibilityValue);
        }
        // The included layout receives the holder itself only on bits 45 and 47. A status change
        // alone does not set it again.
        if ((dirtyFlags & 0xa00000000000L) != 0L) {
            this.progressLayout.setItem(viewModel);
        }
        // Runs after this binding's own writes on every pass, so the included layout sees the item
        // set just above.
        executeBindingsOn(this.progressLayout);
    }

    /**
     * Receives the local id that was passed to updateRegistration and casts the object to the type
     * registered under that id. Returning true lets the base class schedule a rebind. An id
     * outside 0 to 44 returns false and changes nothing.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // every observable reports its changes under field id 0
        switch (localFieldId) {
            case 0 :
                return onChangeMetadataViewModelDateSmartScan((ObservableField) object, fieldId);
            case 1 :
                return onChangeMetadataViewModelTotalSmartScan((ObservableField) object, fieldId);
            case 2 :
                return onChangeMetadataViewModelQuantityVisibility((ObservableInt) object, fieldId);
            case 3 :
                return onChangeMetadataViewModelNoteText((ObservableField) object, fieldId);
            case 4 :
                return onChangeMetadataViewModelProjectSmartScan((ObservableField) object, fieldId);
            case 5 :
                return onChangeMetadataViewModelBodyText((ObservableField) object, fieldId);
            case 6 :
                return onChangeMetadataViewModelAmountLabelRes((ObservableInt) object, fieldId);
            case 7 :
                return onChangeMetadataViewModelQuantityText((ObservableField) object, fieldId);
            case 8 :
                return onChangeMetadataViewModelCheckBoxChecked((ObservableBoolean) object, fieldId);
            case 9 :
                return onChangeMetadataViewModelHeaderText((ObservableField) object, fieldId);
            case 10 :
                return onChangeMetadataViewModelDescriptionSmartScan((ObservableField) object, fieldId);
            case 11 :
                return onChangeMetadataViewModelHeaderEnabled((ObservableBoolean) object, fieldId);
            case 12 :
                return onChangeMetadataViewModelProjectText((ObservableField) object, fieldId);
            case 13 :
                return onChangeMetadataViewModelBankAccountEnabled((ObservableBoolean) object, fieldId);
            case 14 :
                return onChangeMetadataViewModelProjectVisibility((ObservableInt) object, fieldId);
            case 15 :
                return onChangeMetadataViewModelCheckBoxEnabled((ObservableBoolean) object, fieldId);
            case 16 :
                return onChangeMetadataViewModelVatText((ObservableField) object, fieldId);
            case 17 :
                return onChangeViewModelStatus((ObservableField) object, fieldId);
            case 18 :
                return onChangeMetadataViewModelDiscountText((ObservableField) object, fieldId);
            case 19 :
                return onChangeMetadataViewModelContentVisibility((ObservableInt) object, fieldId);
            case 20 :
                return onChangeMetadataViewModelVatRateText((ObservableField) object, fieldId);
            case 21 :
                return onChangeMetadataViewModelPriceText((ObservableField) object, fieldId);
            case 22 :
                return onChangeMetadataViewModelDiscountSmartScan((ObservableField) object, fieldId);
            case 23 :
                return onChangeMetadataViewModelBodyTextEnabled((ObservableBoolean) object, fieldId);
            case 24 :
                return onChangeMetadataViewModelTotalText((ObservableField) object, fieldId);
            case 25 :
                return onChangeMetadataViewModelQuantitySmartScan((ObservableField) object, fieldId);
            case 26 :
                return onChangeMetadataViewModelDateText((ObservableField) object, fieldId);
            case 27 :
                return onChangeMetadataViewModelVatSmartScan((ObservableField) object, fieldId);
            case 28 :
                return onChangeMetadataViewModelAccountSmartScan((ObservableField) object, fieldId);
            case 29 :
                return onChangeMetadataViewModelCategorySmartScan((ObservableField) object, fieldId);
            case 30 :
                return onChangeMetadataViewModelCancelButtonText((ObservableField) object, fieldId);
            case 31 :
                return onChangeMetadataViewModelTitleVisibility((ObservableInt) object, fieldId);
            case 32 :
                return onChangeMetadataViewModelStatusVisibility((ObservableInt) object, fieldId);
            case 33 :
                return onChangeMetadataViewModelBankAccountSmartScan((ObservableField) object, fieldId);
            case 34 :
                return onChangeMetadataViewModelTotalAmountSmartScan((ObservableField) object, fieldId);
            case 35 :
                return onChangeMetadataViewModelVatRateSmartScan((ObservableField) object, fieldId);
            case 36 :
                return onChangeMetadataViewModelEditable((ObservableBoolean) object, fieldId);
            case 37 :
                return onChangeMetadataViewModelProjectLabelRes((ObservableInt) object, fieldId);
            case 38 :
                return onChangeMetadataViewModelAccountVisibility((ObservableInt) object, fieldId);
            case 39 :
                return onChangeMetadataViewModelNoteVisibility((ObservableInt) object, fieldId);
            case 40 :
                return onChangeMetadataViewModelAmountText((ObservableField) object, fieldId);
            case 41 :
                return onChangeProgressLayout((ProgressTextBaseBinding) object, fieldId);
            case 42 :
                return onChangeMetadataViewModelErrorVisibility((ObservableInt) object, fieldId);
            case 43 :
                return onChangeMetadataViewModelPriceSmartScan((ObservableField) object, fieldId);
            case 44 :
                return onChangeMetadataViewModelVatVisibility((ObservableInt) object, fieldId);
        }
        return false;
    }
    /**
     * Handler for id 0: sets bit 1L << 0. Each handler below follows the same rule, so the handler
     * for id n sets 1L << n, and a fieldId other than 0 is ignored.
     */
    private boolean onChangeMetadataViewModelDateSmartScan(ObservableField MetadataViewModelDateSmartScan, int fieldId) {
        if (fieldId == 0) {
            // This is the same lock that executeBindings uses when it takes the bits, so a bit set
            // here is seen either by the current take or by the next pass.
            synchronized(this) {
                    this.mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Id 1 sets 0x2, so totalBox's smart scan value is rewritten on the next pass.
     */
    private boolean onChangeMetadataViewModelTotalSmartScan(ObservableField MetadataViewModelTotalSmartScan, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    this.mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Id 2 sets 0x4, which re-applies visibility to quantityBox and quantityEdit.
     */
    private boolean onChangeMetadataViewModelQuantityVisibility(ObservableInt MetadataViewModelQuantityVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    this.mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Id 3 sets 0x8, which rewrites noteEdit's text.
     */
    private boolean onChangeMetadataViewModelNoteText(ObservableField MetadataViewModelNoteText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    this.mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Id 4 sets 0x10 for projectBox.
     */
    private boolean onChangeMetadataViewModelProjectSmartScan(ObservableField MetadataViewModelProjectSmartScan, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    this.mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Id 5 sets 0x20 for the bodyText view's text.
     */
    private boolean onChangeMetadataViewModelBodyText(ObservableField MetadataViewModelBodyText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    this.mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Id 6 sets 0x40 for amountLabel's resource.
     */
    private boolean onChangeMetadataViewModelAmountLabelRes(ObservableInt MetadataViewModelAmountLabelRes, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    this.mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    /**
     * Id 7 sets 0x80. This is also reached after focus callback 8 sets quantityText.
     */
    private boolean onChangeMetadataViewModelQuantityText(ObservableField MetadataViewModelQuantityText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    this.mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    /**
     * Id 8 sets 0x100, which re-applies the checked state of checkBox.
     */
    private boolean onChangeMetadataViewModelCheckBoxChecked(ObservableBoolean MetadataViewModelCheckBoxChecked, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    this.mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    /**
     * Id 9 sets 0x200 for headerText's text.
     */
    private boolean onChangeMetadataViewModelHeaderText(ObservableField MetadataViewModelHeaderText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    this.mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    /**
     * Id 10 sets 0x400 for descriptionBox.
     */
    private boolean onChangeMetadataViewModelDescriptionSmartScan(ObservableField MetadataViewModelDescriptionSmartScan, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    this.mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    /**
     * Id 11 sets 0x800 for headerText's enabled state.
     */
    private boolean onChangeMetadataViewModelHeaderEnabled(ObservableBoolean MetadataViewModelHeaderEnabled, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    this.mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    /**
     * Id 12 sets 0x1000. This is also reached after focus callback 16 sets projectText.
     */
    private boolean onChangeMetadataViewModelProjectText(ObservableField MetadataViewModelProjectText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    this.mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Id 13 sets 0x2000 for bankAccountBox's enabled state.
     */
    private boolean onChangeMetadataViewModelBankAccountEnabled(ObservableBoolean MetadataViewModelBankAccountEnabled, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    this.mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Id 14 sets 0x4000 for projectBox's visibility.
     */
    private boolean onChangeMetadataViewModelProjectVisibility(ObservableInt MetadataViewModelProjectVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    this.mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Id 15 sets 0x8000 for checkBox's enabled state.
     */
    private boolean onChangeMetadataViewModelCheckBoxEnabled(ObservableBoolean MetadataViewModelCheckBoxEnabled, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    this.mDirtyFlags |= 0x8000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Id 16 sets 0x10000 for vatLabel.
     */
    private boolean onChangeMetadataViewModelVatText(ObservableField MetadataViewModelVatText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    this.mDirtyFlags |= 0x10000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Id 17 belongs to the scan state holder's status. Its bit, 0x20000, is tested only by the
     * 0xa00000020000 check at the start of executeBindings, which triggers the reveal animation.
     */
    private boolean onChangeViewModelStatus(ObservableField ViewModelStatus, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    this.mDirtyFlags |= 0x20000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Id 18 sets 0x40000 for discountEdit's text.
     */
    private boolean onChangeMetadataViewModelDiscountText(ObservableField MetadataViewModelDiscountText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    this.mDirtyFlags |= 0x40000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Id 19 sets 0x80000, which updates scrollView and contentRow together.
     */
    private boolean onChangeMetadataViewModelContentVisibility(ObservableInt MetadataViewModelContentVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    this.mDirtyFlags |= 0x80000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Id 20 sets 0x100000 for vatRateLabel.
     */
    private boolean onChangeMetadataViewModelVatRateText(ObservableField MetadataViewModelVatRateText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    this.mDirtyFlags |= 0x100000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Id 21 sets 0x200000 for priceEdit's text.
     */
    private boolean onChangeMetadataViewModelPriceText(ObservableField MetadataViewModelPriceText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    this.mDirtyFlags |= 0x200000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Id 22 sets 0x400000 for discountBox.
     */
    private boolean onChangeMetadataViewModelDiscountSmartScan(ObservableField MetadataViewModelDiscountSmartScan, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    this.mDirtyFlags |= 0x400000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Id 23 sets 0x800000 for the bodyText view's enabled state.
     */
    private boolean onChangeMetadataViewModelBodyTextEnabled(ObservableBoolean MetadataViewModelBodyTextEnabled, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    this.mDirtyFlags |= 0x800000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Id 24 sets 0x1000000 for totalLabel.
     */
    private boolean onChangeMetadataViewModelTotalText(ObservableField MetadataViewModelTotalText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    this.mDirtyFlags |= 0x1000000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Id 25 sets 0x2000000 for quantityBox's smart scan value.
     */
    private boolean onChangeMetadataViewModelQuantitySmartScan(ObservableField MetadataViewModelQuantitySmartScan, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    this.mDirtyFlags |= 0x2000000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Id 26 sets 0x4000000 for dateEdit's text.
     */
    private boolean onChangeMetadataViewModelDateText(ObservableField MetadataViewModelDateText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    this.mDirtyFlags |= 0x4000000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Id 27 sets 0x8000000 for vatBox.
     */
    private boolean onChangeMetadataViewModelVatSmartScan(ObservableField MetadataViewModelVatSmartScan, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    this.mDirtyFlags |= 0x8000000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Id 28 sets 0x10000000 for accountBox.
     */
    private boolean onChangeMetadataViewModelAccountSmartScan(ObservableField MetadataViewModelAccountSmartScan, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    this.mDirtyFlags |= 0x10000000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Id 29 sets 0x20000000, which re-resolves the payment method name shown on categoryBox.
     */
    private boolean onChangeMetadataViewModelCategorySmartScan(ObservableField MetadataViewModelCategorySmartScan, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    this.mDirtyFlags |= 0x20000000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Id 30 sets 0x40000000 for cancelButton's label.
     */
    private boolean onChangeMetadataViewModelCancelButtonText(ObservableField MetadataViewModelCancelButtonText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    this.mDirtyFlags |= 0x40000000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Id 31 sets 0x80000000 for titleView's visibility.
     */
    private boolean onChangeMetadataViewModelTitleVisibility(ObservableInt MetadataViewModelTitleVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    this.mDirtyFlags |= 0x80000000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Id 32 sets 0x100000000 for the visibility of the included layout's root view.
     */
    private boolean onChangeMetadataViewModelStatusVisibility(ObservableInt MetadataViewModelStatusVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    this.mDirtyFlags |= 0x100000000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Id 33 sets 0x200000000 for bankAccountBox's smart scan value.
     */
    private boolean onChangeMetadataViewModelBankAccountSmartScan(ObservableField MetadataViewModelBankAccountSmartScan, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    this.mDirtyFlags |= 0x200000000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Id 34 sets 0x400000000 for totalAmountBox.
     */
    private boolean onChangeMetadataViewModelTotalAmountSmartScan(ObservableField MetadataViewModelTotalAmountSmartScan, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    this.mDirtyFlags |= 0x400000000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Id 35 sets 0x800000000 for vatRateBox.
     */
    private boolean onChangeMetadataViewModelVatRateSmartScan(ObservableField MetadataViewModelVatRateSmartScan, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    this.mDirtyFlags |= 0x800000000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Id 36 sets 0x1000000000, which re-applies the enabled state of all eleven views in the
     * editable group at once.
     */
    private boolean onChangeMetadataViewModelEditable(ObservableBoolean MetadataViewModelEditable, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    this.mDirtyFlags |= 0x1000000000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Id 37 sets 0x2000000000 for projectLabel's resource.
     */
    private boolean onChangeMetadataViewModelProjectLabelRes(ObservableInt MetadataViewModelProjectLabelRes, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    this.mDirtyFlags |= 0x2000000000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Id 38 sets 0x4000000000 for accountBox's visibility.
     */
    private boolean onChangeMetadataViewModelAccountVisibility(ObservableInt MetadataViewModelAccountVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    this.mDirtyFlags |= 0x4000000000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Id 39 sets 0x8000000000 for noteContainer's visibility.
     */
    private boolean onChangeMetadataViewModelNoteVisibility(ObservableInt MetadataViewModelNoteVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    this.mDirtyFlags |= 0x8000000000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Id 40 sets 0x10000000000 for amountEdit's text.
     */
    private boolean onChangeMetadataViewModelAmountText(ObservableField MetadataViewModelAmountText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    this.mDirtyFlags |= 0x10000000000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Id 41 is reserved for the included binding and sets 0x20000000000. No write in
     * executeBindings tests this bit, so a pass caused by it alone reaches only the
     * executeBindingsOn call at the end.
     */
    private boolean onChangeProgressLayout(ProgressTextBaseBinding ProgressLayout, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    this.mDirtyFlags |= 0x20000000000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Id 42 sets 0x40000000000 for errorRow.
     */
    private boolean onChangeMetadataViewModelErrorVisibility(ObservableInt MetadataViewModelErrorVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    this.mDirtyFlags |= 0x40000000000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Id 43 sets 0x80000000000 for priceBox.
     */
    private boolean onChangeMetadataViewModelPriceSmartScan(ObservableField MetadataViewModelPriceSmartScan, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    this.mDirtyFlags |= 0x80000000000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Id 44 sets 0x100000000000, which updates vatBox and vatRateBox visibility together.
     */
    private boolean onChangeMetadataViewModelVatVisibility(ObservableInt MetadataViewModelVatVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    this.mDirtyFlags |= 0x100000000000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Sets the matching variable and its bit, notifies property listeners on this binding under
     * the same id, and requests a rebind. Any other id returns false, which tells callers the
     * variable is not part of this layout. A value of the wrong type throws at the cast.
     */
    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // 3 is the scan state holder, 4 the metadata view model
        if (3 == variableId) {
            this.mViewModel = (ScanStateHolder) variable;
            synchronized(this) {
                // Bit 45 makes the next pass re-register the status field, replay the reveal
                // animation and hand the holder to the progress layout, without re-reading any
                // metadata observable.
                this.mDirtyFlags |= 0x200000000000L;
            }
            notifyPropertyChanged(3);
            requestRebind();
        }
        else if (4 == variableId) {
            this.mMetadataViewModel = (MelviDorMetadataViewModelSe) variable;
            synchronized(this) {
                // Bit 46 is part of every 0xc00000000000 mask, so the next pass re-reads and
                // re-registers all metadata observables and rebuilds the watchers.
                this.mDirtyFlags |= 0x400000000000L;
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
     * Assigns instead of ORs, because bit 47 by itself already passes every mask in
     * executeBindings, so other pending bits would add nothing. The included binding is
     * invalidated as well, so its own views are fully rewritten during executeBindingsOn.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x800000000000L;
        }
        progressLayout.invalidateAll();
        requestRebind();
    }

    /**
     * Reports pending work if any bit is set here or the included binding has pending work. The
     * included binding is checked after the lock is released, since its state is kept in its own
     * object.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (progressLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Dispatches by the id given to each FocusListener. Ids 6, 7, 11, 12 and 14 pass the new focus
     * state to a view model method, while 8 and 16 act on focus loss inside this binding. A null
     * metadata view model turns every case into a no-op.
     */
    @Override
    public final void onFocusChange(int callbackId, View callbackView, boolean callbackHasFocus) {
        switch(callbackId) {
            // Id 6 comes from dateEdit.
            case 6: {
                // localize variables for thread safety
                MelviDorMetadataViewModel metadataViewModel = mMetadataViewModel;
                if (metadataViewModel != null) {
                    metadataViewModel.onDateFocusChange(callbackHasFocus);
                }
                break;
            }
            // Id 7 comes from amountEdit.
            case 7: {
                // localize variables for thread safety
                MelviDorMetadataViewModel metadataViewModel = mMetadataViewModel;
                if (metadataViewModel != null) {
                    metadataViewModel.onAmountFocusChange(callbackHasFocus);
                }
                break;
            }
            // Id 8 comes from quantityEdit.
            case 8: {
                // localize variables for thread safety
                MelviDorMetadataViewModelSe metadataViewModel = mMetadataViewModel;
                if (metadataViewModel != null) {
                    Objects.requireNonNull(metadataViewModel);
                    // Only focus loss matters here. Setting quantityText to the value of
                    // getData().getOcrNumber() marks bit 7, so the next pass writes that value
                    // back into quantityEdit.
                    if (!callbackHasFocus) {
                        // on focus loss the field shows the stored value again
                        metadataViewModel.quantityText.set(metadataViewModel.getData().getOcrNumber());
                    }
                }
                break;
            }
            // Id 11 comes from priceEdit.
            case 11: {
                // localize variables for thread safety
                MelviDorMetadataViewModel metadataViewModel = mMetadataViewModel;
                if (metadataViewModel != null) {
                    metadataViewModel.onPriceFocusChange(callbackHasFocus);
                }
                break;
            }
            // Id 12 comes from discountEdit.
            case 12: {
                // localize variables for thread safety
                MelviDorMetadataViewModel metadataViewModel = mMetadataViewModel;
                if (metadataViewModel != null) {
                    metadataViewModel.onDiscountFocusChange(callbackHasFocus);
                }
                break;
            }
            // Id 14 comes from noteEdit.
            case 14: {
                // localize variables for thread safety
                MelviDorMetadataViewModel metadataViewModel = mMetadataViewModel;
                if (metadataViewModel != null) {
                    metadataViewModel.onNoteFocusChange(callbackHasFocus);
                }
                break;
            }
            // Id 16 comes from projectEdit.
            case 16: {
                // localize variables for thread safety
                MelviDorMetadataViewModelSe metadataViewModel = mMetadataViewModel;
                if (metadataViewModel != null) {
                    Objects.requireNonNull(metadataViewModel);
                    // Only focus loss matters here. Setting projectText marks bit 12, so the next
                    // pass writes the project name from getData() back into projectEdit.
                    if (!callbackHasFocus) {
                        // on focus loss the field shows the stored value again
                        metadataViewModel.projectText.set(metadataViewModel.getData().getProjectName());
                    }
                }
                break;
            }
        }
    }
    /**
     * Click callbacks. The metadata view model is used here through several supertypes.
     * MelviDorMetadataViewModelSe must stay assignable to BaseMetadataViewModel,
     * MelviDorMetadataViewModel and PaymentTypeViewModel for these cases to compile.
     */
    @Override
    public final void onClick(int callbackId, View callbackView) {
        // Id 1 comes from saveButton and calls requestClose, id 2 from cancelButton and calls
        // requestDelete, and id 17 from scanButton. Ids 3, 4, 9, 10 and 13 come from
        // bankAccountBox, headerText, vatBox, vatRateBox and totalBox, and id 15 from categoryBox.
        // Ids belonging to focus or check listeners have no case here and do nothing.
        switch(callbackId) {
            case 1: {
                // localize variables for thread safety
                BaseMetadataViewModel metadataViewModel = mMetadataViewModel;
                if (metadataViewModel != null) {
                    metadataViewModel.requestClose();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                BaseMetadataViewModel metadataViewModel = mMetadataViewModel;
                if (metadataViewModel != null) {
                    metadataViewModel.requestDelete();
                }
                break;
            }
            // Id 3 is bankAccountBox, which stays clickable regardless of editable, since its
            // enabled state follows bit 13.
            case 3: {
                // localize variables for thread safety
                MelviDorMetadataViewModel metadataViewModel = mMetadataViewModel;
                if (metadataViewModel != null) {
                    metadataViewModel.onBankAccountClick();
                }
                break;
            }
            // Id 4 is headerText. Whether it reacts depends on headerEnabled (bit 11).
            case 4: {
                // localize variables for thread safety
                MelviDorMetadataViewModel metadataViewModel = mMetadataViewModel;
                if (metadataViewModel != null) {
                    metadataViewModel.onHeaderClick();
                }
                break;
            }
            case 9: {
                // localize variables for thread safety
                MelviDorMetadataViewModel metadataViewModel = mMetadataViewModel;
                if (metadataViewModel != null) {
                    metadataViewModel.onVatClick();
                }
                break;
            }
            case 10: {
                // localize variables for thread safety
                MelviDorMetadataViewModel metadataViewModel = mMetadataViewModel;
                if (metadataViewModel != null) {
                    metadataViewModel.onVatRateClick();
                }
                break;
            }
            // Id 13 is totalBox, part of the editable group.
            case 13: {
                // localize variables for thread safety
                MelviDorMetadataViewModel metadataViewModel = mMetadataViewModel;
                if (metadataViewModel != null) {
                    metadataViewModel.onTotalClick();
                }
                break;
            }
            // Id 15 is categoryBox. Here the metadata view model is handled as a
            // PaymentTypeViewModel.
            case 15: {
                // localize variables for thread safety
                PaymentTypeViewModel metadataViewModel = mMetadataViewModel;
                if (metadataViewModel != null) {
                    metadataViewModel.onCategoryClick();
                }
                break;
            }
            case 17: {
                // localize variables for thread safety
                BaseMetadataViewModel metadataViewModel = mMetadataViewModel;
                if (metadataViewModel != null) {
                    metadataViewModel.onScanClick();
                }
                break;
            }
        }
    }
    /**
     * The callback id is not checked. checkChange is the only CheckListener this class creates,
     * and it is attached to checkBox, so the new checked state is forwarded as is.
     */
    @Override
    public final void onCheckedChanged(int callbackId, CompoundButton callbackButton, boolean callbackChecked) {
        // localize variables for thread safety
        MelviDorMetadataViewModel metadataViewModel = mMetadataViewModel;
        if (metadataViewModel != null) {
            metadataViewModel.onCheckBoxChanged(callbackChecked);
        }
    }
}
