/*
 * Binds an expense-entry bottom slide to an AccountViewMetaDataViewModel and a ScanStateHolder, in
 * both directions. Construction maps 31 views once, wires numbered click and focus listeners, and
 * schedules a full first pass. Incoming changes come from setVariable or from observed fields via
 * onFieldChange. Each sets a bit in mDirtyFlags and requests a rebind; executeBindings then
 * snapshots the bits and updates only the views whose masks match. User actions flow back through
 * onClick and onFocusChange into the view model or its event stream, while an included status
 * layout shares lifecycle, invalidation and pending-work checks.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import br.com.simplepass.loadingbutton.customViews.CircularProgressButton;

import com.torrinex.blue.metadata.content.accountview.AccountViewMetaDataViewModel;
import com.torrinex.blue.metadata.content.accountview.AccountViewNamesKt;
import com.torrinex.blue.ui.custom.bottomslide.BottomSlideLayout;
import com.torrinex.blue.ui.custom.bottomslide.content.BottomSlideContentLayout;
import com.torrinex.blue.ui.custom.bottomslide.scroll.BottomSlideScrollView;
import com.torrinex.blue.ui.custom.box.BoxEditText;
import com.torrinex.blue.ui.custom.box.BoxMultiLineEditText;
import com.torrinex.blue.ui.custom.box.BoxTextView;
import com.torrinex.blue.ui.custom.box.smartscan.SmartScanBoxLayout;

import java.util.Objects;

import accountview.AmountWatcher;
import accountview.DescriptionWatcher;
import accountview.ReferenceWatcher;
import accountview.SecondaryAmountWatcher;
import accountview.ViewEvent;
import bindingadapters.BindingAdapters;
import app.bottomslide.DocumentDetailsViewModel;
import app.common.MutableUniqueEventLiveData;
import app.common.UniqueEvent;
import app.document.DetailsViewModel;
import input.DigitsKeyListener;
import listeners.ClickListener;
import listeners.FocusListener;
import app.update.UpdateEvent;
import viewmodels.ScanStateBindingAdapter;
import app.slide.ScanStateHolder;

/**
 * Implements both listener callbacks so this one instance receives every click and focus event
 * from the listener objects it creates, each tagged with a small integer id.
 */
public class ExpenseEntryBinding extends AccountViewMetaDataBinding implements FocusListener.FocusCallback, ClickListener.ClickCallback {

    /**
     * Holds 31 view slots in total; the static block places the status layout's binding at slot
     * 25, inside the view at slot 2.
     */
    public static final ViewDataBinding.IncludedLayouts includes = new ViewDataBinding.IncludedLayouts(31);
    /**
     * Maps ids of views that carry no bound values to slots 26 to 30, so mapBindings can still
     * find them by id.
     */
    public static final SparseIntArray viewIdToIndex = new SparseIntArray();

    // Bits 0-22 track the observed fields, 23 and 24 the two variables, 25 a full rebind.
    public long mDirtyFlags = -1L;

    /**
     * In each pair, the box layout receives the smart-scan hint and the inner field or text view
     * receives the value text.
     */
    public final SmartScanBoxLayout typeBox;
    public final BoxTextView typeText;
    public final SmartScanBoxLayout referenceBox;
    public final BoxEditText referenceField;
    public final SmartScanBoxLayout descriptionBox;
    public final BoxEditText descriptionField;
    public final SmartScanBoxLayout amountBox;
    public final BoxEditText amountField;
    public final SmartScanBoxLayout secondaryAmountBox;
    public final BoxEditText secondaryAmountField;
    public final SmartScanBoxLayout projectBox;
    public final BoxTextView projectText;
    public final SmartScanBoxLayout categoryBox;
    public final BoxTextView categoryText;
    /**
     * Shows the scan state through ScanStateBindingAdapter and calls saveDocument through the
     * listener with id 10.
     */
    public final ImageButton sendButton;
    public final TextView titleText;
    public final RelativeLayout infoSection;
    public final RelativeLayout detailsSection;
    public final TextView subtitleText;
    public final BoxMultiLineEditText notesField;
    /**
     * Created once in the constructor. Ids 4 to 7 route focus events and ids 1, 2, 3, 8, 9 and 10
     * route clicks back to this instance; executeBindings attaches them only on a full rebind.
     */
    public final View.OnFocusChangeListener descriptionFocusListener;
    public final View.OnClickListener closeClickListener;
    public final View.OnClickListener categoryClickListener;
    public final View.OnFocusChangeListener amountFocusListener;
    public final View.OnClickListener deleteClickListener;
    public final View.OnClickListener sendClickListener;
    public final View.OnClickListener typeClickListener;
    public final View.OnFocusChangeListener referenceFocusListener;
    public final View.OnClickListener projectClickListener;
    public final View.OnFocusChangeListener secondaryAmountFocusListener;

    static {
        // Slot 25 is later passed to the superclass as the included layout's binding, so this
        // index and that cast must stay in step.
        includes.setIncludes(2, new String[]{"blue_smartscan_status_layout"}, new int[]{25}, new int[]{com.torrinex.blue.expense.R.layout.blue_smartscan_status_layout});
        // These views have ids but no bound values; the superclass receives slots 26 to 30 as its
        // image holder, information holder, content layout, middle view and send-button parent.
        viewIdToIndex.put(com.torrinex.blue.expense.R.id.document_image_holder, 26);
        viewIdToIndex.put(com.torrinex.blue.expense.R.id.information_holder, 27);
        viewIdToIndex.put(com.torrinex.blue.expense.R.id.content_layout, 28);
        viewIdToIndex.put(com.torrinex.blue.expense.R.id.middle_view, 29);
        viewIdToIndex.put(com.torrinex.blue.expense.R.id.send_btn_parent, 30);
    }

    /**
     * mapBindings walks the root's view tree once and fills a 31-slot array, which the private
     * constructor then unpacks.
     */
    public ExpenseEntryBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 31, includes, viewIdToIndex));
    }

    /**
     * Casts every slot to its view type; the slot numbers must match the layout, or a cast throws
     * ClassCastException at inflation.
     */
    private ExpenseEntryBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 23 passed up is the number of observer registration slots, matching slot ids 0 to 22
        // handled in onFieldChange.
        super(bindingComponent, root, 23, (BottomSlideScrollView) bindings[1], (LinearLayout) bindings[28], (CircularProgressButton) bindings[6], (CircularProgressButton) bindings[7], (FrameLayout) bindings[26], (BottomSlideContentLayout) bindings[27], (View) bindings[29], (FrameLayout) bindings[30], (ProgressTextBaseBinding) bindings[25], (BottomSlideLayout) bindings[0]);
        // Each setTag(null) clears the marker tag that the layout gave this view for mapBindings;
        // the binding keeps a direct field reference instead.
        this.scrollView.setTag(null);
        this.closeButton.setTag(null);
        this.deleteButton.setTag(null);
        this.typeBox = (SmartScanBoxLayout) bindings[10];
        this.typeBox.setTag(null);
        this.typeText = (BoxTextView) bindings[11];
        this.typeText.setTag(null);
        this.referenceBox = (SmartScanBoxLayout) bindings[12];
        this.referenceBox.setTag(null);
        this.referenceField = (BoxEditText) bindings[13];
        this.referenceField.setTag(null);
        this.descriptionBox = (SmartScanBoxLayout) bindings[14];
        this.descriptionBox.setTag(null);
        this.descriptionField = (BoxEditText) bindings[15];
        this.descriptionField.setTag(null);
        this.amountBox = (SmartScanBoxLayout) bindings[16];
        this.amountBox.setTag(null);
        this.amountField = (BoxEditText) bindings[17];
        this.amountField.setTag(null);
        this.secondaryAmountBox = (SmartScanBoxLayout) bindings[18];
        this.secondaryAmountBox.setTag(null);
        this.secondaryAmountField = (BoxEditText) bindings[19];
        this.secondaryAmountField.setTag(null);
        ((LinearLayout) bindings[2]).setTag(null);
        this.projectBox = (SmartScanBoxLayout) bindings[20];
        this.projectBox.setTag(null);
        this.projectText = (BoxTextView) bindings[21];
        this.projectText.setTag(null);
        this.categoryBox = (SmartScanBoxLayout) bindings[22];
        this.categoryBox.setTag(null);
        this.categoryText = (BoxTextView) bindings[23];
        this.categoryText.setTag(null);
        this.sendButton = (ImageButton) bindings[24];
        this.sendButton.setTag(null);
        this.titleText = (TextView) bindings[3];
        this.titleText.setTag(null);
        this.infoSection = (RelativeLayout) bindings[4];
        this.infoSection.setTag(null);
        this.detailsSection = (RelativeLayout) bindings[5];
        this.detailsSection.setTag(null);
        this.subtitleText = (TextView) bindings[8];
        this.subtitleText.setTag(null);
        this.notesField = (BoxMultiLineEditText) bindings[9];
        this.notesField.setTag(null);
        // includedLayout is set by the superclass from slot 25; setContainedBinding joins it to
        // this binding, and the call is skipped when no include was found.
        ProgressTextBaseBinding progressTextBaseBinding = this.includedLayout;
        if (progressTextBaseBinding != null) {
            setContainedBinding(progressTextBaseBinding);
        }
        this.bottomSlide.setTag(null);
        // Tagging the root with this binding lets the binding be looked up later from the view.
        root.setTag(com.torrinex.blue.expense.R.id.dataBinding, this);
        // Each listener stores this instance and a fixed id; onFocusChange and onClick dispatch on
        // that id, so the numbers here must match the branches there.
        this.descriptionFocusListener = new FocusListener(this, 5);
        this.closeClickListener = new ClickListener(this, 1);
        this.categoryClickListener = new ClickListener(this, 9);
        this.amountFocusListener = new FocusListener(this, 6);
        this.deleteClickListener = new ClickListener(this, 2);
        this.sendClickListener = new ClickListener(this, 10);
        this.typeClickListener = new ClickListener(this, 3);
        this.referenceFocusListener = new FocusListener(this, 4);
        this.projectClickListener = new ClickListener(this, 8);
        this.secondaryAmountFocusListener = new FocusListener(this, 7);
        // Replaces the initial -1 with just the full-rebind bit, so the first executeBindings
        // applies every value, registers every observer and attaches every listener.
        invalidateAll();
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.includedLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int i, Object obj) {
        if (3 == i) {
            this.slideController = (ScanStateHolder) obj;
            synchronized (this) {
                // 8388608 is bit 23 (0x800000). Together with the full-rebind bit, it forms the
                // masks that refresh the send button's scan state and the include's item, leaving
                // view model fields untouched.
                this.mDirtyFlags |= 8388608;
            }
            notifyPropertyChanged(3);
            // requestRebind schedules a later executeBindings pass rather than updating views
            // inside this call.
            requestRebind();
            return true;
        } else if (4 != i) {
            return false;
        } else {
            this.viewModel = (AccountViewMetaDataViewModel) obj;
            synchronized (this) {
                // 16777216 is bit 24 (0x1000000). Every view model mask of the form 0x3000xxx
                // includes it, so a new view model rereads all its fields, re-registers their
                // observers and adds the text watchers again.
                this.mDirtyFlags |= 16777216;
            }
            notifyPropertyChanged(4);
            requestRebind();
            return true;
        }
    }

    /**
     * FocusListener objects call this with their id: 4 reference, 5 description, 6 amount, 7
     * secondary amount. Gaining focus (z true) does nothing, and so does any event while the view
     * model is null.
     */
    @Override
    public final void onFocusChange(int i, View view, boolean z) {
        // On losing focus each field is reset to its stored or formatted value.
        if (i != 4) {
            if (i != 5) {
                if (i != 6) {
                    // Secondary amount: the typed text is replaced by
                    // getFormattedSecondaryAmount(). That field is observed in slot 7, so
                    // secondaryAmountField is rewritten on the next pass.
                    if (i == 7) {
                        AccountViewMetaDataViewModel accountViewMetaDataViewModel = viewModel;
                        if (accountViewMetaDataViewModel != null) {
                            Objects.requireNonNull(accountViewMetaDataViewModel);
                            if (!z) {
                                accountViewMetaDataViewModel.secondaryAmountText.set(accountViewMetaDataViewModel.getFormattedSecondaryAmount());
                            }
                        }
                    }
                } else {
                    // Amount: getAmountText() is the same field observed in slot 18, so the
                    // formatted amount flows back into amountField on the next pass.
                    AccountViewMetaDataViewModel accountViewMetaDataViewModel = viewModel;
                    if (accountViewMetaDataViewModel != null) {
                        Objects.requireNonNull(accountViewMetaDataViewModel);
                        if (!z) {
                            accountViewMetaDataViewModel.getAmountText().set(accountViewMetaDataViewModel.getFormattedAmount());
                        }
                    }
                }
            } else {
                // Description: resets from the metadata through AccountViewNamesKt.getDescription.
                // The field is observed in slot 3, so descriptionField is rewritten after the
                // rebind.
                AccountViewMetaDataViewModel accountViewMetaDataViewModel = viewModel;
                if (accountViewMetaDataViewModel != null) {
                    Objects.requireNonNull(accountViewMetaDataViewModel);
                    if (!z) {
                        accountViewMetaDataViewModel.descriptionText.set(AccountViewNamesKt.getDescription(accountViewMetaDataViewModel.getMetadata()));
                    }
                }
            }
        } else {
            // Reference: resets to the metadata's account number. referenceText sits in slot 20
            // (bit 0x100000), so referenceField shows it after the next rebind.
            AccountViewMetaDataViewModel accountViewMetaDataViewModel = viewModel;
            if (accountViewMetaDataViewModel != null) {
                Objects.requireNonNull(accountViewMetaDataViewModel);
                if (!z) {
                    accountViewMetaDataViewModel.referenceText.set(AccountViewNamesKt.getAccountNumber(accountViewMetaDataViewModel.getMetadata()));
                }
            }
        }
    }

    /**
     * ClickListener objects call this with their id. Ids without a branch are ignored, as is every
     * click while the view model is null.
     */
    @Override
    public final void onClick(int i, View view) {
        if (i == 1) {
            // Close and delete call DocumentDetailsViewModel methods; the view model field is
            // assignable to that type, so the same object serves both roles.
            DocumentDetailsViewModel documentDetailsViewModel = viewModel;
            if (documentDetailsViewModel != null) {
                documentDetailsViewModel.requestClose();
            }
        } else if (i == 2) {
            DocumentDetailsViewModel documentDetailsViewModel2 = viewModel;
            if (documentDetailsViewModel2 != null) {
                documentDetailsViewModel2.requestDelete();
            }
        } else if (i == 3) {
            // Posts a TypeClick event carrying the metadata's document type. The cast requires
            // getViewEvents() to return a MutableUniqueEventLiveData at runtime, or it throws
            // ClassCastException.
            AccountViewMetaDataViewModel accountViewMetaDataViewModel = viewModel;
            if (accountViewMetaDataViewModel != null) {
                LiveData events = accountViewMetaDataViewModel.getViewEvents();
                ViewEvent.TypeClick typeClick = new ViewEvent.TypeClick(accountViewMetaDataViewModel.getMetadata().getDocumentType());
                ((MutableUniqueEventLiveData) events).setEvent(typeClick);
            }
        } else if (i == 8) {
            // The project box click posts the ViewEvent.Dismiss singleton to the same event
            // stream.
            AccountViewMetaDataViewModel accountViewMetaDataViewModel2 = viewModel;
            if (accountViewMetaDataViewModel2 != null) {
                LiveData events = accountViewMetaDataViewModel2.getViewEvents();
                ViewEvent projectClick = ViewEvent.Dismiss.INSTANCE;
                ((MutableUniqueEventLiveData) events).setEvent(projectClick);
            }
        } else if (i == 9) {
            // The category box click posts the ViewEvent.Cancel singleton.
            AccountViewMetaDataViewModel accountViewMetaDataViewModel3 = viewModel;
            if (accountViewMetaDataViewModel3 != null) {
                LiveData events = accountViewMetaDataViewModel3.getViewEvents();
                ViewEvent categoryClick = ViewEvent.Cancel.INSTANCE;
                ((MutableUniqueEventLiveData) events).setEvent(categoryClick);
            }
        } else if (i == 10) {
            // The send button asks the view model to save the document.
            DocumentDetailsViewModel documentDetailsViewModel = viewModel;
            if (documentDetailsViewModel != null) {
                documentDetailsViewModel.saveDocument();
            }
        }
    }

    /**
     * Each block below runs only when its mask shares a bit with the snapshot. For example, a
     * referenceText change sets 0x100000; 0x100000 & 0x3100000 is non-zero, so referenceField is
     * rewritten, while 0x100000 & 0x3200000 is zero and amountBox is left alone.
     */
    @Override
    public void executeBindings() {
        long j2;
        synchronized (this) {
            // Snapshot and clear under the lock; a change arriving while views are updated sets
            // fresh bits and is picked up by a later pass.
            j2 = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        // Both variables are read once into locals and used for the whole pass.
        ScanStateHolder scanStateHolder = this.slideController;
        AccountViewMetaDataViewModel model = this.viewModel;
        // 0x2820000 covers bit 17 (the scan-state field), bit 23 (a new ScanStateHolder) and bit
        // 25 (full rebind). Bit 24 is absent, so a new view model alone does not touch the send
        // button's scan state.
        boolean scanStateChanged = (j2 & 0x2820000L) != 0L;
        UpdateEvent scanState = null;
        if (scanStateChanged) {
            ObservableField scanStateField = scanStateHolder != null ? scanStateHolder.getScanState() : null;
            // Observes the holder's scan-state field in slot 17, replacing any earlier one; with a
            // null holder it registers null and the send button receives a null state.
            updateRegistration(17, scanStateField);
            scanState = scanStateField != null ? (UpdateEvent) scanStateField.get() : null;
        }
        // Every value starts at null, 0 or false, and that is what the views receive when the view
        // model is null.
        String categoryTextValue = null;
        String descriptionSmartScan = null;
        String categorySmartScan = null;
        String descriptionTextValue = null;
        String deleteButtonText = null;
        DetailsViewModel.NoteTextWatcher noteTextWatcher = null;
        DescriptionWatcher descriptionWatcher = null;
        String title = null;
        String subtitle = null;
        ReferenceWatcher referenceWatcher = null;
        SecondaryAmountWatcher secondaryAmountWatcher = null;
        DigitsKeyListener digitsKeyListener = null;
        AmountWatcher amountWatcher = null;
        int subtitleVisibility = 0;
        String projectSmartScan = null;
        String secondaryAmountTextValue = null;
        String projectTextValue = null;
        int statusVisibility = 0;
        String notes = null;
        int typeTextRes = 0;
        String typeSmartScan = null;
        String secondaryAmountSmartScan = null;
        int infoSectionVisibility = 0;
        String referenceSmartScan = null;
        String amountTextValue = null;
        int detailsSectionVisibility = 0;
        String referenceTextValue = null;
        String amountSmartScan = null;
        boolean editable = false;
        // 0x37dbfff joins all model masks below: bits 0 to 13, 15, 16 and 18 to 22, plus bits 24
        // and 25. Bits 14, 17 and 23 are left out, so a scan-state change alone skips this block.
        if ((j2 & 0x37dbfffL) != 0L) {
            if ((j2 & 0x3000001L) != 0L) {
                ObservableField field = model != null ? model.categoryText : null;
                // Observes categoryText in slot 0, so a later change reaches onFieldChange case 0
                // and sets bit 0x1.
                updateRegistration(0, field);
                categoryTextValue = field != null ? (String) field.get() : null;
            }
            if ((j2 & 0x3000002L) != 0L) {
                ObservableField field = model != null ? model.descriptionSmartScanValue : null;
                updateRegistration(1, field);
                descriptionSmartScan = field != null ? (String) field.get() : null;
            }
            if ((j2 & 0x3000004L) != 0L) {
                ObservableField field = model != null ? model.categorySmartScanValue : null;
                updateRegistration(2, field);
                categorySmartScan = field != null ? (String) field.get() : null;
            }
            if ((j2 & 0x3000008L) != 0L) {
                ObservableField field = model != null ? model.descriptionText : null;
                updateRegistration(3, field);
                descriptionTextValue = field != null ? (String) field.get() : null;
            }
            if ((j2 & 0x3000010L) != 0L) {
                ObservableField field = model != null ? model.deleteButtonText : null;
                updateRegistration(4, field);
                deleteButtonText = field != null ? (String) field.get() : null;
            }
            // Read once per new view model or full rebind and never observed: a later title change
            // reaches titleText only after the view model is set again or all bindings are
            // invalidated.
            if ((j2 & 0x3000000L) != 0L && model != null) {
                // Fresh watchers and one key listener are built on each such pass and attached to
                // the fields below.
                noteTextWatcher = model.new NoteTextWatcher();
                descriptionWatcher = new DescriptionWatcher(model);
                title = model.getTitle().get();
                subtitle = model.getSubtitle();
                referenceWatcher = new ReferenceWatcher(model);
                secondaryAmountWatcher = new SecondaryAmountWatcher(model);
                digitsKeyListener = new DigitsKeyListener();
                amountWatcher = new AmountWatcher(model);
            }
            if ((j2 & 0x3000020L) != 0L) {
                // Visibility values go straight to setVisibility; without a model they default to
                // 0, which is View.VISIBLE.
                ObservableInt field = model != null ? model.subtitleVisibility : null;
                updateRegistration(5, field);
                subtitleVisibility = field != null ? field.get() : 0;
            }
            if ((j2 & 0x3000040L) != 0L) {
                ObservableField field = model != null ? model.projectSmartScanValue : null;
                updateRegistration(6, field);
                projectSmartScan = field != null ? (String) field.get() : null;
            }
            if ((j2 & 0x3000080L) != 0L) {
                ObservableField field = model != null ? model.secondaryAmountText : null;
                updateRegistration(7, field);
                secondaryAmountTextValue = field != null ? (String) field.get() : null;
            }
            if ((j2 & 0x3000100L) != 0L) {
                ObservableField field = model != null ? model.projectText : null;
                updateRegistration(8, field);
                projectTextValue = field != null ? (String) field.get() : null;
            }
            if ((j2 & 0x3000200L) != 0L) {
                // statusVisibility drives the included status layout's root, not a view of this
                // layout.
                ObservableInt field = model != null ? model.statusVisibility : null;
                updateRegistration(9, field);
                statusVisibility = field != null ? field.get() : 0;
            }
            if ((j2 & 0x3000400L) != 0L) {
                ObservableField field = model != null ? model.notes : null;
                updateRegistration(10, field);
                notes = field != null ? (String) field.get() : null;
            }
            if ((j2 & 0x3000800L) != 0L) {
                // typeTextRes holds a string resource id, which typeText resolves through
                // setText(int).
                ObservableInt field = model != null ? model.typeTextRes : null;
                updateRegistration(11, field);
                typeTextRes = field != null ? field.get() : 0;
            }
            if ((j2 & 0x3001000L) != 0L) {
                ObservableField field = model != null ? model.typeSmartScanValue : null;
                updateRegistration(12, field);
                typeSmartScan = field != null ? (String) field.get() : null;
            }
            if ((j2 & 0x3002000L) != 0L) {
                ObservableField field = model != null ? model.secondaryAmountSmartScanValue : null;
                updateRegistration(13, field);
                secondaryAmountSmartScan = field != null ? (String) field.get() : null;
            }
            if ((j2 & 0x3008000L) != 0L) {
                ObservableInt field = model != null ? model.infoSectionVisibility : null;
                updateRegistration(15, field);
                infoSectionVisibility = field != null ? field.get() : 0;
            }
            if ((j2 & 0x3010000L) != 0L) {
                ObservableField field = model != null ? model.referenceSmartScanValue : null;
                updateRegistration(16, field);
                referenceSmartScan = field != null ? (String) field.get() : null;
            }
            if ((j2 & 0x3040000L) != 0L) {
                // Reads through getAmountText(), the same field that onFocusChange writes the
                // formatted amount into.
                ObservableField field = model != null ? model.getAmountText() : null;
                updateRegistration(18, field);
                amountTextValue = field != null ? (String) field.get() : null;
            }
            if ((j2 & 0x3080000L) != 0L) {
                ObservableInt field = model != null ? model.detailsSectionVisibility : null;
                updateRegistration(19, field);
                detailsSectionVisibility = field != null ? field.get() : 0;
            }
            if ((j2 & 0x3100000L) != 0L) {
                ObservableField field = model != null ? model.referenceText : null;
                updateRegistration(20, field);
                referenceTextValue = field != null ? (String) field.get() : null;
            }
            if ((j2 & 0x3200000L) != 0L) {
                ObservableField field = model != null ? model.amountSmartScanValue : null;
                updateRegistration(21, field);
                amountSmartScan = field != null ? (String) field.get() : null;
            }
            if ((j2 & 0x3400000L) != 0L) {
                ObservableBoolean field = model != null ? model.editable : null;
                updateRegistration(22, field);
                // A missing model or field yields false, which disables every input view below.
                editable = field != null && field.get();
            }
        }
        // The scroll view and the details section share one visibility value.
        if ((j2 & 0x3080000L) != 0L) {
            this.scrollView.setVisibility(detailsSectionVisibility);
            this.detailsSection.setVisibility(detailsSectionVisibility);
        }
        // Listeners are attached only on a full rebind (bit 25), which invalidateAll sets; setting
        // variables does not attach them again.
        if ((j2 & 0x2000000L) != 0L) {
            this.closeButton.setOnClickListener(this.closeClickListener);
            this.deleteButton.setOnClickListener(this.deleteClickListener);
            this.typeBox.setOnClickListener(this.typeClickListener);
            this.referenceField.setOnFocusChangeListener(this.referenceFocusListener);
            this.descriptionField.setOnFocusChangeListener(this.descriptionFocusListener);
            this.amountField.setOnFocusChangeListener(this.amountFocusListener);
            this.secondaryAmountField.setOnFocusChangeListener(this.secondaryAmountFocusListener);
            this.projectBox.setOnClickListener(this.projectClickListener);
            this.categoryBox.setOnClickListener(this.categoryClickListener);
            this.sendButton.setOnClickListener(this.sendClickListener);
        }
        if ((j2 & 0x3000010L) != 0L) {
            BindingAdapters.setText(this.deleteButton, deleteButtonText);
        }
        // Applies the editable flag to nine views: most box layouts, plus descriptionField,
        // projectText and notesField directly.
        if ((j2 & 0x3400000L) != 0L) {
            this.typeBox.setEnabled(editable);
            this.referenceBox.setEnabled(editable);
            this.descriptionField.setEnabled(editable);
            this.amountBox.setEnabled(editable);
            this.secondaryAmountBox.setEnabled(editable);
            this.projectBox.setEnabled(editable);
            this.projectText.setEnabled(editable);
            this.categoryBox.setEnabled(editable);
            this.notesField.setEnabled(editable);
        }
        if ((j2 & 0x3001000L) != 0L) {
            this.typeBox.setSmartScanValue(typeSmartScan);
        }
        if ((j2 & 0x3000800L) != 0L) {
            this.typeText.setText(typeTextRes);
        }
        if ((j2 & 0x3010000L) != 0L) {
            this.referenceBox.setSmartScanValue(referenceSmartScan);
        }
        if ((j2 & 0x3100000L) != 0L) {
            BindingAdapters.setText(this.referenceField, referenceTextValue);
        }
        // addTextChangedListener adds rather than replaces, so each pass through this block gives
        // each field one more watcher.
        if ((j2 & 0x3000000L) != 0L) {
            this.referenceField.addTextChangedListener(referenceWatcher);
            this.descriptionField.addTextChangedListener(descriptionWatcher);
            this.amountField.addTextChangedListener(amountWatcher);
            // One DigitsKeyListener instance serves both amount fields.
            this.amountField.setKeyListener(digitsKeyListener);
            this.secondaryAmountField.addTextChangedListener(secondaryAmountWatcher);
            this.secondaryAmountField.setKeyListener(digitsKeyListener);
            BindingAdapters.setText(this.titleText, title);
            BindingAdapters.setText(this.subtitleText, subtitle);
            this.notesField.addTextChangedListener(noteTextWatcher);
        }
        if ((j2 & 0x3000002L) != 0L) {
            this.descriptionBox.setSmartScanValue(descriptionSmartScan);
        }
        if ((j2 & 0x3000008L) != 0L) {
            BindingAdapters.setText(this.descriptionField, descriptionTextValue);
        }
        if ((j2 & 0x3200000L) != 0L) {
            this.amountBox.setSmartScanValue(amountSmartScan);
        }
        if ((j2 & 0x3040000L) != 0L) {
            BindingAdapters.setText(this.amountField, amountTextValue);
        }
        if ((j2 & 0x3002000L) != 0L) {
            this.secondaryAmountBox.setSmartScanValue(secondaryAmountSmartScan);
        }
        if ((j2 & 0x3000080L) != 0L) {
            BindingAdapters.setText(this.secondaryAmountField, secondaryAmountTextValue);
        }
        if ((j2 & 0x3000040L) != 0L) {
            this.projectBox.setSmartScanValue(projectSmartScan);
        }
        if ((j2 & 0x3000100L) != 0L) {
            BindingAdapters.setText(this.projectText, projectTextValue);
        }
        if ((j2 & 0x3000004L) != 0L) {
            this.categoryBox.setSmartScanValue(categorySmartScan);
        }
        if ((j2 & 0x3000001L) != 0L) {
            BindingAdapters.setText(this.categoryText, categoryTextValue);
        }
        // ScanStateBindingAdapter applies the scan state, possibly null, to the send button.
        if (scanStateChanged) {
            ScanStateBindingAdapter.setScanState(this.sendButton, scanState);
        }
        if ((j2 & 0x3008000L) != 0L) {
            this.infoSection.setVisibility(infoSectionVisibility);
        }
        if ((j2 & 0x3000020L) != 0L) {
            this.subtitleText.setVisibility(subtitleVisibility);
        }
        if ((j2 & 0x3000400L) != 0L) {
            BindingAdapters.setText(this.notesField, notes);
        }
        if ((j2 & 0x3000200L) != 0L) {
            // Shows or hides the whole included status layout through its root view.
            this.includedLayout.getRoot().setVisibility(statusVisibility);
        }
        // 0x2800000 is bits 23 and 25: the include's item changes only with a new ScanStateHolder
        // or a full rebind, not when its scan-state field changes.
        if ((j2 & 0x2800000L) != 0L) {
            this.includedLayout.setItem(scanStateHolder);
        }
        // Runs the included binding's pending work right after this pass, so both layouts reflect
        // the same state.
        executeBindingsOn(this.includedLayout);
    }

    /**
     * Reports pending work if any local dirty bit is set; otherwise it asks the included layout,
     * so callers see changes from either binding.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        return this.includedLayout.hasPendingBindings();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Plain assignment, not OR: other pending bits can be dropped because every mask
            // includes bit 25, so the next pass rereads all values, re-registers all observers and
            // attaches the listeners.
            this.mDirtyFlags = 33554432;
        }
        this.includedLayout.invalidateAll();
        requestRebind();
    }

    /**
     * Called when the observable registered in slot i changes; i2 is the changed property id. Slot
     * i maps to bit 1L << i, so slot 9 (statusVisibility) sets 0x200 and matches mask 0x3000200.
     * Returning true lets the base class request a rebind.
     */
    @Override
    public boolean onFieldChange(int i, Object obj, int i2) {
        // Only a plain value change (field id 0) marks the matching dirty bit.
        switch (i) {
            // Slot 0 is categoryText; any property id other than 0 is ignored with false.
            case 0:
                if (i2 == 0) {
                    synchronized (this) {
                        this.mDirtyFlags |= 0x1L;
                    }
                    return true;
                }
                return false;
            case 1:
                if (i2 == 0) {
                    synchronized (this) {
                        this.mDirtyFlags |= 0x2L;
                    }
                    return true;
                }
                return false;
            case 2:
                if (i2 == 0) {
                    synchronized (this) {
                        this.mDirtyFlags |= 0x4L;
                    }
                    return true;
                }
                return false;
            case 3:
                if (i2 == 0) {
                    synchronized (this) {
                        this.mDirtyFlags |= 0x8L;
                    }
                    return true;
                }
                return false;
            case 4:
                if (i2 == 0) {
                    synchronized (this) {
                        this.mDirtyFlags |= 0x10L;
                    }
                    return true;
                }
                return false;
            case 5:
                if (i2 == 0) {
                    synchronized (this) {
                        this.mDirtyFlags |= 0x20L;
                    }
                    return true;
                }
                return false;
            case 6:
                if (i2 == 0) {
                    synchronized (this) {
                        this.mDirtyFlags |= 0x40L;
                    }
                    return true;
                }
                return false;
            case 7:
                if (i2 == 0) {
                    synchronized (this) {
                        this.mDirtyFlags |= 0x80L;
                    }
                    return true;
                }
                return false;
            case 8:
                if (i2 == 0) {
                    synchronized (this) {
                        this.mDirtyFlags |= 0x100L;
                    }
                    return true;
                }
                return false;
            case 9:
                if (i2 == 0) {
                    synchronized (this) {
                        this.mDirtyFlags |= 0x200L;
                    }
                    return true;
                }
                return false;
            case 10:
                if (i2 == 0) {
                    synchronized (this) {
                        this.mDirtyFlags |= 0x400L;
                    }
                    return true;
                }
                return false;
            case 11:
                if (i2 == 0) {
                    synchronized (this) {
                        this.mDirtyFlags |= 0x800L;
                    }
                    return true;
                }
                return false;
            case 12:
                if (i2 == 0) {
                    synchronized (this) {
                        this.mDirtyFlags |= 0x1000L;
                    }
                    return true;
                }
                return false;
            case 13:
                if (i2 == 0) {
                    synchronized (this) {
                        this.mDirtyFlags |= 0x2000L;
                    }
                    return true;
                }
                return false;
            case 14:
                if (i2 == 0) {
                    synchronized (this) {
                        this.mDirtyFlags |= 0x4000L;
                    }
                    return true;
                }
                return false;
            case 15:
                if (i2 == 0) {
                    synchronized (this) {
                        this.mDirtyFlags |= 0x8000L;
                    }
                    return true;
                }
                return false;
            case 16:
                if (i2 == 0) {
                    synchronized (this) {
                        this.mDirtyFlags |= 0x10000L;
                    }
                    return true;
                }
                return false;
            // Slot 17 is the ScanStateHolder's scan-state field; bit 0x20000 reaches only the
            // scanStateChanged check, not the model block.
            case 17:
                if (i2 == 0) {
                    synchronized (this) {
                        this.mDirtyFlags |= 0x20000L;
                    }
                    return true;
                }
                return false;
            case 18:
                if (i2 == 0) {
                    synchronized (this) {
                        this.mDirtyFlags |= 0x40000L;
                    }
                    return true;
                }
                return false;
            case 19:
                if (i2 == 0) {
                    synchronized (this) {
                        this.mDirtyFlags |= 0x80000L;
                    }
                    return true;
                }
                return false;
            case 20:
                if (i2 == 0) {
                    synchronized (this) {
                        this.mDirtyFlags |= 0x100000L;
                    }
                    return true;
                }
                return false;
            case 21:
                if (i2 == 0) {
                    synchronized (this) {
                        this.mDirtyFlags |= 0x200000L;
                    }
                    return true;
                }
                return false;
            // Slot 22 is the editable flag; bit 0x400000 enables or disables the input views on
            // the next pass.
            case 22:
                if (i2 == 0) {
                    synchronized (this) {
                        this.mDirtyFlags |= 0x400000L;
                    }
                    return true;
                }
                return false;
            // Only slots 0 to 22 are registered by executeBindings, so any other slot reports no
            // change.
            default:
                return false;
        }
    }
}
