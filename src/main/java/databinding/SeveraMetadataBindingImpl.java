/*
 * Binds a SeveraMetadataViewModel and a ScanStateHolder to the views of one layout, and turns the
 * layout's clicks, focus loss and keyboard Done action into calls or events on the view model.
 * Variables arrive through setVariable, and each observable the view model exposes is registered
 * under a fixed index; onFieldChange turns a change at index n into bit n of dirtyFlags, while
 * bits 26 and 27 mark the two variables and bit 28 marks a full refresh. executeBindings reads and
 * clears those bits under the lock, re-reads only the values whose bits are set and writes them
 * into the views, then runs the included status layout's binding. Listener objects are built once
 * in the constructor and attached only on a full refresh.
 */
package databinding;

import android.util.SparseIntArray;
import android.view.KeyEvent;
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

import br.com.simplepass.loadingbutton.customViews.CircularProgressButton;

import bindingadapters.BindingAdapters;

import com.torrinex.blue.metadata.content.severa.SeveraMetadataViewModel;
import com.torrinex.blue.ui.custom.bottomslide.BottomSlideLayout;
import com.torrinex.blue.ui.custom.bottomslide.content.BottomSlideContentLayout;
import com.torrinex.blue.ui.custom.bottomslide.scroll.BottomSlideScrollView;
import com.torrinex.blue.ui.custom.box.BoxEditText;
import com.torrinex.blue.ui.custom.box.BoxLayout;
import com.torrinex.blue.ui.custom.box.BoxMultiLineEditText;
import com.torrinex.blue.ui.custom.box.BoxTextView;
import com.torrinex.blue.ui.custom.box.progress.ProgressBoxLayout;
import com.torrinex.blue.ui.custom.box.smartscan.SmartScanBoxLayout;

import app.document.DetailsViewModel.NoteTextWatcher;
import app.severa.MetadataEvent;
import app.severa.SeveraMetadataTextWatcher;
import app.common.MutableUniqueEventLiveData;
import app.common.UniqueEvent;
import app.update.UpdateEvent;
import app.bottomslide.DocumentDetailsViewModel;
import app.databinding.AbstractSeveraMetadataBinding;
import app.databinding.ProgressTextBaseBinding;
import listeners.ClickListener;
import listeners.EditorActionDispatcher;
import listeners.FocusListener;
import input.DigitsKeyListener;
import app.slide.ScanRevealAnimator;
import app.slide.ScanStateHolder;

public class SeveraMetadataBindingImpl extends AbstractSeveraMetadataBinding implements FocusListener.FocusCallback, ClickListener.ClickCallback, EditorActionDispatcher.EditorActionHandler {

    /**
     * Describes 33 binding slots in all; the static block below records the one include and the
     * id-only views that mapBindings must also collect.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(33);
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Slot 2 is the LinearLayout holding the include; the arrays give the included layout's
        // name, the slot its binding fills (27) and its layout resource, and that slot is handed
        // to the base class as the ProgressTextBaseBinding.
        sIncludes.setIncludes(2, new String[]{"blue_smartscan_status_layout"}, new int[]{27}, new int[]{com.torrinex.blue.expense.R.layout.blue_smartscan_status_layout});
        // Views with an id but no binding expression get slots 28 to 32, so mapBindings still
        // finds them and the constructor can pass them to the base class.
        sViewsWithIds.put(com.torrinex.blue.expense.R.id.document_image_holder, 28);
        sViewsWithIds.put(com.torrinex.blue.expense.R.id.information_holder, 29);
        sViewsWithIds.put(com.torrinex.blue.expense.R.id.content_layout, 30);
        sViewsWithIds.put(com.torrinex.blue.expense.R.id.middle_view, 31);
        sViewsWithIds.put(com.torrinex.blue.expense.R.id.send_btn_parent, 32);
    }

    /**
     * Slot views the base class does not hold; each is filled once from the bindings array in the
     * private constructor.
     */
    public final BoxLayout amountBox;
    public final BoxLayout categoryBox;
    public final BoxTextView descriptionText;
    public final LinearLayout contentHolder;
    public final BoxLayout dateBox;
    public final BoxLayout projectBox;
    public final ImageButton scanButton;
    public final ProgressBoxLayout progressNameBox;
    public final RelativeLayout documentHolder;
    public final SmartScanBoxLayout smartScanAmountBox;
    public final RelativeLayout informationHolder;
    public final SmartScanBoxLayout smartScanDateBox;
    public final BoxTextView valueText;
    /**
     * Built once in the constructor. Each ClickListener carries the number of its case in onClick,
     * and executeBindings attaches these objects to views only when bit 28 is set.
     */
    public final View.OnClickListener endDateClickListener;
    public final View.OnClickListener scanClickListener;
    public final View.OnClickListener photoClickListener;
    public final View.OnClickListener amountClickListener;
    public final View.OnClickListener startDateClickListener;
    public final View.OnClickListener categoryClickListener;
    public final View.OnFocusChangeListener focusChangeListener;
    public final TextView titleText;
    public final View.OnClickListener projectClickListener;
    public final TextView.OnEditorActionListener editorActionListener;
    public final View.OnClickListener deleteClickListener;
    public final View.OnClickListener dateClickListener;
    public final View.OnClickListener tagClickListener;
    public final ProgressBoxLayout submitBox;
    // One bit per observable or variable whose bound views must be refreshed
    public long dirtyFlags = -1L;

    /**
     * mapBindings walks the inflated tree once and fills the 33-slot array that the private
     * constructor then casts into typed fields.
     */
    public SeveraMetadataBindingImpl(DataBindingComponent component, View fragmentRoot) {
        this(component, fragmentRoot, ViewDataBinding.mapBindings(component, fragmentRoot, 33, sIncludes, sViewsWithIds));
    }

    private SeveraMetadataBindingImpl(DataBindingComponent component, View fragmentRoot, Object[] bindings) {
        // 26 is the count of local observable indexes, matching cases 0 to 25 in onFieldChange;
        // each slot cast must match the view type in the layout or a ClassCastException is thrown
        // here.
        super(component, fragmentRoot, 26,
                (BoxEditText) bindings[14],
                (BoxTextView) bindings[16],
                (BottomSlideScrollView) bindings[1],
                (BoxTextView) bindings[10],
                (BoxMultiLineEditText) bindings[8],
                (LinearLayout) bindings[30],
                (CircularProgressButton) bindings[6],
                (CircularProgressButton) bindings[7],
                (FrameLayout) bindings[28],
                (BoxTextView) bindings[23],
                (BoxTextView) bindings[12],
                (BottomSlideContentLayout) bindings[29],
                (View) bindings[31],
                (FrameLayout) bindings[32],
                (ProgressTextBaseBinding) bindings[27],
                (BoxTextView) bindings[18],
                (BottomSlideLayout) bindings[0]);
        // mapBindings has already located each view, so its tag is cleared here.
        labelInput.setTag(null);
        titleView.setTag(null);
        slideScrollView.setTag(null);
        subtitleView.setTag(null);
        multiLineInput.setTag(null);
        primaryButton.setTag(null);
        secondaryButton.setTag(null);
        firstLabelView.setTag(null);
        secondLabelView.setTag(null);
        progressNameBox = (ProgressBoxLayout) bindings[11];
        progressNameBox.setTag(null);
        smartScanAmountBox = (SmartScanBoxLayout) bindings[13];
        smartScanAmountBox.setTag(null);
        amountBox = (BoxLayout) bindings[15];
        amountBox.setTag(null);
        smartScanDateBox = (SmartScanBoxLayout) bindings[17];
        smartScanDateBox.setTag(null);
        dateBox = (BoxLayout) bindings[19];
        dateBox.setTag(null);
        ((LinearLayout) bindings[2]).setTag(null);
        valueText = (BoxTextView) bindings[20];
        valueText.setTag(null);
        contentHolder = (LinearLayout) bindings[21];
        contentHolder.setTag(null);
        categoryBox = (BoxLayout) bindings[22];
        categoryBox.setTag(null);
        projectBox = (BoxLayout) bindings[24];
        projectBox.setTag(null);
        descriptionText = (BoxTextView) bindings[25];
        descriptionText.setTag(null);
        scanButton = (ImageButton) bindings[26];
        scanButton.setTag(null);
        titleText = (TextView) bindings[3];
        titleText.setTag(null);
        documentHolder = (RelativeLayout) bindings[4];
        documentHolder.setTag(null);
        informationHolder = (RelativeLayout) bindings[5];
        informationHolder.setTag(null);
        submitBox = (ProgressBoxLayout) bindings[9];
        submitBox.setTag(null);
        // Links the included binding to this one, so a rebind it requests is routed through this
        // binding; the null check covers a slot 27 that was not filled.
        if (progressState != null) setContainedBinding(progressState);
        footerView.setTag(null);
        rootLayout.setTag(null);
        // Lets DataBindingUtil.getBinding find this object from the root view.
        fragmentRoot.setTag(com.torrinex.blue.expense.R.id.dataBinding, this);
        // ClickListeners use only the numbers 1 to 4 and 7 to 12, which are exactly the cases of
        // onClick; 5 and 6 go to the editor-action and focus handlers, and neither handler reads
        // its source id.
        focusChangeListener = new FocusListener(this, 6);
        amountClickListener = new ClickListener(this, 2);
        categoryClickListener = new ClickListener(this, 10);
        dateClickListener = new ClickListener(this, 7);
        projectClickListener = new ClickListener(this, 3);
        deleteClickListener = new ClickListener(this, 11);
        scanClickListener = new ClickListener(this, 8);
        tagClickListener = new ClickListener(this, 4);
        photoClickListener = new ClickListener(this, 12);
        endDateClickListener = new ClickListener(this, 9);
        editorActionListener = new EditorActionDispatcher(this, 5);
        startDateClickListener = new ClickListener(this, 1);
        // Replaces the initial -1 with bit 28 alone, so the first executeBindings does a full
        // pass, including attaching the listeners above.
        invalidateAll();
    }

    /**
     * Forwards the owner to the included layout, so both bindings observe under the same owner.
     */
    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        progressState.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Variable id 3 is the scan-state holder and 4 is the view model; any other id returns false
     * so the caller knows this binding has no such variable. A wrong type throws
     * ClassCastException at the cast, and null is accepted and later reads as defaults.
     */
    @Override
    public boolean setVariable(int variableId, Object value) {
        if (3 == variableId) {
            slideState = (ScanStateHolder) value;
            synchronized (this) {
                // Bit 26 is matched only by the scan-state masks (0x14200000 and 0x14000000), so
                // setting the holder re-reads nothing from the view model.
                dirtyFlags |= 0x4000000L;
            }
            notifyPropertyChanged(3);
            requestRebind();
        } else if (4 == variableId) {
            viewModel = (SeveraMetadataViewModel) value;
            synchronized (this) {
                // Bit 27 is in every view-model mask (all of the form 0x18…) but not in
                // 0x10000000, so a new view model refreshes every value and watcher while the
                // listeners stay as attached.
                dirtyFlags |= 0x8000000L;
            }
            notifyPropertyChanged(4);
            requestRebind();
        } else {
            return false;
        }
        return true;
    }

    /**
     * Acts only when focus is lost and a view model is set; any other case leaves the amount field
     * untouched.
     */
    @Override
    public final void onFocusChange(int sourceId, View view, boolean hasFocus) {
        final SeveraMetadataViewModel vm = viewModel;
        boolean flag = vm != null;
        // Writing amountText fires onFieldChange index 12, which sets 0x1000; on the next pass
        // mask 0x18001000 writes the reformatted text back into labelInput.
        if (flag && !hasFocus) vm.amountText.set(vm.getAmountText());
    }

    /**
     * Consumes only the Done action, and only when a view model is set, posting ConfirmEvent to
     * its events; returning false otherwise lets the view's default handling run.
     */
    @Override
    public final boolean onEditorAction(int sourceId, TextView view, int actionId, KeyEvent event) {
        final SeveraMetadataViewModel vm = viewModel;
        boolean flag = vm != null;
        // 6 is EditorInfo.IME_ACTION_DONE
        if (flag && actionId == 6) {
            ((MutableUniqueEventLiveData) vm.events).setEvent(MetadataEvent.ConfirmEvent.INSTANCE);
            return true;
        }
        return false;
    }

    /**
     * Dispatches on the number each ClickListener was built with. Cases 1, 2 and 12 call
     * DocumentDetailsViewModel methods on viewModel, which must be assignable to that type; the
     * other cases post a MetadataEvent through the view model's events. With no view model every
     * case does nothing, and an unknown number falls through the switch unhandled.
     */
    @Override
    public final void onClick(int sourceId, View view) {
        final DocumentDetailsViewModel docVm;
        final SeveraMetadataViewModel metaVm;
        switch (sourceId) {
            // Number 1 comes from startDateClickListener, which executeBindings attaches to
            // primaryButton.
            case 1:
                docVm = viewModel;
                if (docVm != null) {
                    docVm.requestClose();
                }
                break;
            // Number 2 comes from amountClickListener on secondaryButton.
            case 2:
                docVm = viewModel;
                if (docVm != null) {
                    docVm.requestDelete();
                }
                break;
            // Number 3 comes from projectClickListener on submitBox; for example, tapping
            // submitBox posts SaveEvent.
            case 3:
                metaVm = viewModel;
                if (metaVm != null) {
                    ((MutableUniqueEventLiveData) metaVm.events).setEvent(MetadataEvent.SaveEvent.INSTANCE);
                }
                break;
            // Number 4 comes from tagClickListener on progressNameBox.
            case 4:
                metaVm = viewModel;
                if (metaVm != null) {
                    ((MutableUniqueEventLiveData) metaVm.events).setEvent(MetadataEvent.RefreshEvent.INSTANCE);
                }
                break;
            // Number 7 comes from dateClickListener on amountBox.
            case 7:
                metaVm = viewModel;
                if (metaVm != null) {
                    ((MutableUniqueEventLiveData) metaVm.events).setEvent(MetadataEvent.ResetEvent.INSTANCE);
                }
                break;
            // Number 8 comes from scanClickListener on smartScanDateBox; the event carries
            // severaData's end date, read at click time rather than at bind time.
            case 8:
                metaVm = viewModel;
                if (metaVm != null) {
                    ((MutableUniqueEventLiveData) metaVm.events).setEvent(new MetadataEvent.StartDateClickEvent(metaVm.severaData.getEndDateUtc()));
                }
                break;
            // Number 9 comes from endDateClickListener on dateBox.
            case 9:
                metaVm = viewModel;
                if (metaVm != null) {
                    ((MutableUniqueEventLiveData) metaVm.events).setEvent(MetadataEvent.CancelEvent.INSTANCE);
                }
                break;
            // Number 10 comes from categoryClickListener on categoryBox; the event carries
            // severaData's start date, read at click time.
            case 10:
                metaVm = viewModel;
                if (metaVm != null) {
                    ((MutableUniqueEventLiveData) metaVm.events).setEvent(new MetadataEvent.EndDateClickEvent(metaVm.severaData.getStartDateUtc()));
                }
                break;
            // Number 11 comes from deleteClickListener on projectBox.
            case 11:
                metaVm = viewModel;
                if (metaVm != null) {
                    ((MutableUniqueEventLiveData) metaVm.events).setEvent(MetadataEvent.ClearEvent.INSTANCE);
                }
                break;
            // Number 12 comes from photoClickListener on scanButton.
            case 12:
                docVm = viewModel;
                if (docVm != null) {
                    docVm.saveDocument();
                }
                break;
        }
    }

    /**
     * Applies pending changes in one pass: it snapshots the dirty bits, reads each needed value,
     * then writes only the views whose masks overlap the snapshot. A value whose bits are clear
     * keeps its default but is never written, so defaults reach views only when the view model,
     * holder or observable is null.
     */
    @Override
    public void executeBindings() {
        final long dirty;
        // Reading and zeroing together under the lock means a change that arrives mid-pass sets a
        // fresh bit and causes another rebind, instead of being wiped unseen.
        synchronized (this) {
            dirty = dirtyFlags;
            dirtyFlags = 0L;
        }
        ScanStateHolder scanState = slideState;
        SeveraMetadataViewModel vm = viewModel;
        // Bit 21 is the scan-state field, bit 26 the holder variable and bit 28 a full refresh;
        // after setVariable(3, holder) the flags hold 0x4000000, which overlaps this mask, so the
        // field is re-registered and the animation replayed.
        final boolean scanStateDirty = (dirty & 0x14200000L) != 0L;
        UpdateEvent scanEvent = null;
        if (scanStateDirty) {
            final ObservableField<UpdateEvent> updateEvent = scanState != null ? scanState.getScanState() : null;
            // Registering before reading moves the listener at index 21 from the previous holder's
            // field to the current one; a null field only drops the old registration.
            updateRegistration(21, updateEvent);
            scanEvent = updateEvent != null ? updateEvent.get() : null;
        }
        // Defaults: null strings and watchers, false booleans and 0 ints; 0 equals View.VISIBLE,
        // so a missing visibility field leaves its views shown.
        NoteTextWatcher noteTextWatcher = null;
        SeveraMetadataTextWatcher severaMetadataTextWatcher = null;
        DigitsKeyListener digitsKeyListener = null;
        String titleValue = null;
        String caseTextValue = null;
        String vatTextValue = null;
        String endDateTextValue = null;
        boolean hasCaseNameValue = false;
        String dueAmountLabelValue = null;
        String secondaryButtonTextValue = null;
        String productNameValue = null;
        int productVisibilityValue = 0;
        String startDateDisplayValue = null;
        String startDateTextValue = null;
        int progressVisibilityValue = 0;
        String descriptionTextValue = null;
        String amountTextValue = null;
        boolean hasProductNameValue = false;
        int endDateVisibilityValue = 0;
        int startTimeVisibilityValue = 0;
        String startTimeTextValue = null;
        String endTimeTextValue = null;
        String amountLabelValue = null;
        int documentHolderVisibilityValue = 0;
        int productRowVisibilityValue = 0;
        int infoVisibilityValue = 0;
        String startDateLabelValue = null;
        boolean editableValue = false;
        // 0x1BD7FFFF covers view-model bits 0 to 25 except 19 and 21, plus bits 27 and 28; a pass
        // flagged with bit 26 alone reads nothing from the view model.
        if ((dirty & 0x1BD7FFFFL) != 0L) {
            // Each block below uses mask = bit n | bit 27 | bit 28 and registers its observable
            // under index n, so onFieldChange can set bit n later; here n is 0, giving 0x18000001.
            if ((dirty & 0x18000001L) != 0L) {
                final ObservableField<String> caseTextField = vm != null ? vm.getCaseText() : null;
                updateRegistration(0, caseTextField);
                caseTextValue = caseTextField != null ? caseTextField.get() : null;
            }
            if ((dirty & 0x18000002L) != 0L) {
                final ObservableField<String> vatTextField = vm != null ? vm.getVatText() : null;
                updateRegistration(1, vatTextField);
                vatTextValue = vatTextField != null ? vatTextField.get() : null;
            }
            if ((dirty & 0x18000004L) != 0L) {
                final ObservableField<String> endDateField = vm != null ? vm.endDateText : null;
                updateRegistration(2, endDateField);
                endDateTextValue = endDateField != null ? endDateField.get() : null;
            }
            if ((dirty & 0x18000008L) != 0L) {
                final ObservableBoolean caseNameEnabledField = vm != null ? vm.getHasCaseName() : null;
                updateRegistration(3, caseNameEnabledField);
                hasCaseNameValue = caseNameEnabledField != null ? caseNameEnabledField.get() : false;
            }
            if ((dirty & 0x18000010L) != 0L) {
                final ObservableField<String> dueAmountLabelField = vm != null ? vm.dueAmountLabel : null;
                updateRegistration(4, dueAmountLabelField);
                dueAmountLabelValue = dueAmountLabelField != null ? dueAmountLabelField.get() : null;
            }
            if ((dirty & 0x18000020L) != 0L) {
                final ObservableField<String> secondaryButtonField = vm != null ? vm.secondaryButtonText : null;
                updateRegistration(5, secondaryButtonField);
                secondaryButtonTextValue = secondaryButtonField != null ? secondaryButtonField.get() : null;
            }
            // Uses only bits 27 and 28, because these values are not observables: the title is
            // read once rather than watched, and a new pair of text watchers plus a key listener
            // is created on each such pass.
            if ((dirty & 0x18000000L) != 0L && vm != null) {
                noteTextWatcher = vm.new NoteTextWatcher();
                titleValue = vm.getScreenTitle();
                severaMetadataTextWatcher = new SeveraMetadataTextWatcher(vm);
                digitsKeyListener = new DigitsKeyListener();
            }
            if ((dirty & 0x18000040L) != 0L) {
                final ObservableField<String> projectNameField = vm != null ? vm.getProductName() : null;
                updateRegistration(6, projectNameField);
                productNameValue = projectNameField != null ? projectNameField.get() : null;
            }
            if ((dirty & 0x18000080L) != 0L) {
                final ObservableInt productVisibleField = vm != null ? vm.getProductVisibility() : null;
                updateRegistration(7, productVisibleField);
                productVisibilityValue = productVisibleField != null ? productVisibleField.get() : 0;
            }
            if ((dirty & 0x18000100L) != 0L) {
                final ObservableField<String> startDateDisplayField = vm != null ? vm.startDateDisplay : null;
                updateRegistration(8, startDateDisplayField);
                startDateDisplayValue = startDateDisplayField != null ? startDateDisplayField.get() : null;
            }
            if ((dirty & 0x18000200L) != 0L) {
                final ObservableField<String> startDateTextField = vm != null ? vm.startDateText : null;
                updateRegistration(9, startDateTextField);
                startDateTextValue = startDateTextField != null ? startDateTextField.get() : null;
            }
            if ((dirty & 0x18000400L) != 0L) {
                final ObservableInt progressVisibilityField = vm != null ? vm.progressVisibility : null;
                updateRegistration(10, progressVisibilityField);
                progressVisibilityValue = progressVisibilityField != null ? progressVisibilityField.get() : 0;
            }
            if ((dirty & 0x18000800L) != 0L) {
                final ObservableField<String> descriptionField = vm != null ? vm.descriptionText : null;
                updateRegistration(11, descriptionField);
                descriptionTextValue = descriptionField != null ? descriptionField.get() : null;
            }
            // amountText is also written from onFocusChange, which makes this block run again
            // after the field loses focus.
            if ((dirty & 0x18001000L) != 0L) {
                final ObservableField<String> amountField = vm != null ? vm.amountText : null;
                updateRegistration(12, amountField);
                amountTextValue = amountField != null ? amountField.get() : null;
            }
            if ((dirty & 0x18002000L) != 0L) {
                final ObservableBoolean projectEnabledField = vm != null ? vm.getHasProductName() : null;
                updateRegistration(13, projectEnabledField);
                hasProductNameValue = projectEnabledField != null ? projectEnabledField.get() : false;
            }
            if ((dirty & 0x18004000L) != 0L) {
                final ObservableInt endDateVisibilityField = vm != null ? vm.getEndDateVisibility() : null;
                updateRegistration(14, endDateVisibilityField);
                endDateVisibilityValue = endDateVisibilityField != null ? endDateVisibilityField.get() : 0;
            }
            if ((dirty & 0x18008000L) != 0L) {
                final ObservableInt startTimeVisibilityField = vm != null ? vm.getStartTimeVisibility() : null;
                updateRegistration(15, startTimeVisibilityField);
                startTimeVisibilityValue = startTimeVisibilityField != null ? startTimeVisibilityField.get() : 0;
            }
            if ((dirty & 0x18010000L) != 0L) {
                final ObservableField<String> startTimeTextField = vm != null ? vm.startTimeText : null;
                updateRegistration(16, startTimeTextField);
                startTimeTextValue = startTimeTextField != null ? startTimeTextField.get() : null;
            }
            if ((dirty & 0x18020000L) != 0L) {
                final ObservableField<String> endTimeTextField = vm != null ? vm.endTimeText : null;
                updateRegistration(17, endTimeTextField);
                endTimeTextValue = endTimeTextField != null ? endTimeTextField.get() : null;
            }
            if ((dirty & 0x18040000L) != 0L) {
                final ObservableField<String> amountLabelField = vm != null ? vm.getAmountLabel() : null;
                updateRegistration(18, amountLabelField);
                amountLabelValue = amountLabelField != null ? amountLabelField.get() : null;
            }
            // Index 20 is bit 0x100000, so together with bits 27 and 28 the mask reads 0x18100000.
            if ((dirty & 0x18100000L) != 0L) {
                final ObservableInt documentHolderVisibilityField = vm != null ? vm.documentHolderVisibility : null;
                updateRegistration(20, documentHolderVisibilityField);
                documentHolderVisibilityValue = documentHolderVisibilityField != null ? documentHolderVisibilityField.get() : 0;
            }
            if ((dirty & 0x18400000L) != 0L) {
                final ObservableInt productRowVisibilityField = vm != null ? vm.getProductRowVisibility() : null;
                updateRegistration(22, productRowVisibilityField);
                productRowVisibilityValue = productRowVisibilityField != null ? productRowVisibilityField.get() : 0;
            }
            if ((dirty & 0x18800000L) != 0L) {
                final ObservableInt infoVisibilityField = vm != null ? vm.infoVisibility : null;
                updateRegistration(23, infoVisibilityField);
                infoVisibilityValue = infoVisibilityField != null ? infoVisibilityField.get() : 0;
            }
            // Index 24 is bit 0x1000000, so the mask reads 0x19000000.
            if ((dirty & 0x19000000L) != 0L) {
                final ObservableField<String> startDateLabelField = vm != null ? vm.startDateLabel : null;
                updateRegistration(24, startDateLabelField);
                startDateLabelValue = startDateLabelField != null ? startDateLabelField.get() : null;
            }
            // Index 25 is bit 0x2000000, so the mask reads 0x1A000000.
            if ((dirty & 0x1A000000L) != 0L) {
                final ObservableBoolean editableField = vm != null ? vm.editable : null;
                updateRegistration(25, editableField);
                editableValue = editableField != null ? editableField.get() : false;
            }
        }
        // Each write reuses the mask of the value it shows, so a change to amountText alone
        // touches only labelInput.
        if ((dirty & 0x18001000L) != 0L) BindingAdapters.setText(labelInput, amountTextValue);
        // Runs when the view model is replaced or on a full refresh, attaching the watchers and
        // key listener built above; with no view model those are null, and the title is set to
        // null.
        if ((dirty & 0x18000000L) != 0L) {
            labelInput.addTextChangedListener(severaMetadataTextWatcher);
            labelInput.setKeyListener(digitsKeyListener);
            multiLineInput.addTextChangedListener(noteTextWatcher);
            BindingAdapters.setText(titleText, titleValue);
        }
        // Bit 28 only: the listener objects never change, so they are attached on full refreshes,
        // the first of which comes from the constructor's invalidateAll.
        if ((dirty & 0x10000000L) != 0L) {
            labelInput.setOnEditorActionListener(editorActionListener);
            labelInput.setOnFocusChangeListener(focusChangeListener);
            primaryButton.setOnClickListener(startDateClickListener);
            secondaryButton.setOnClickListener(amountClickListener);
            progressNameBox.setOnClickListener(tagClickListener);
            amountBox.setOnClickListener(dateClickListener);
            smartScanDateBox.setOnClickListener(scanClickListener);
            dateBox.setOnClickListener(endDateClickListener);
            categoryBox.setOnClickListener(categoryClickListener);
            projectBox.setOnClickListener(deleteClickListener);
            scanButton.setOnClickListener(photoClickListener);
            submitBox.setOnClickListener(projectClickListener);
        }
        if ((dirty & 0x18000002L) != 0L) BindingAdapters.setText(titleView, vatTextValue);
        // One visibility value drives both slideScrollView and informationHolder.
        if ((dirty & 0x18800000L) != 0L) {
            slideScrollView.setVisibility(infoVisibilityValue);
            informationHolder.setVisibility(infoVisibilityValue);
        }
        if ((dirty & 0x18000001L) != 0L) BindingAdapters.setText(subtitleView, caseTextValue);
        if ((dirty & 0x18000800L) != 0L) BindingAdapters.setText(multiLineInput, descriptionTextValue);
        // One editable flag enables or disables seven inputs; with no view model it is false, so
        // all seven are disabled.
        if ((dirty & 0x1A000000L) != 0L) {
            multiLineInput.setEnabled(editableValue);
            smartScanAmountBox.setEnabled(editableValue);
            amountBox.setEnabled(editableValue);
            smartScanDateBox.setEnabled(editableValue);
            dateBox.setEnabled(editableValue);
            categoryBox.setEnabled(editableValue);
            projectBox.setEnabled(editableValue);
        }
        if ((dirty & 0x18000020L) != 0L) BindingAdapters.setText(secondaryButton, secondaryButtonTextValue);
        if ((dirty & 0x18000004L) != 0L) BindingAdapters.setText(firstLabelView, endDateTextValue);
        if ((dirty & 0x18000040L) != 0L) BindingAdapters.setText(secondLabelView, productNameValue);
        // progressNameBox is enabled by hasProductName, while submitBox is enabled by hasCaseName
        // further down.
        if ((dirty & 0x18002000L) != 0L) progressNameBox.setEnabled(hasProductNameValue);
        // endDateVisibility sets the progress indicator of both progress boxes, not the visibility
        // of the boxes themselves.
        if ((dirty & 0x18004000L) != 0L) {
            progressNameBox.setProgressVisibility(endDateVisibilityValue);
            submitBox.setProgressVisibility(endDateVisibilityValue);
        }
        // productRowVisibility shows or hides the two smart-scan boxes and amountBox together.
        if ((dirty & 0x18400000L) != 0L) {
            smartScanAmountBox.setVisibility(productRowVisibilityValue);
            amountBox.setVisibility(productRowVisibilityValue);
            smartScanDateBox.setVisibility(productRowVisibilityValue);
        }
        // Each smart-scan box takes its hint and its value from separate observables, so either
        // can refresh without the other.
        if ((dirty & 0x18000010L) != 0L) smartScanAmountBox.setBoxLayoutHint(dueAmountLabelValue);
        if ((dirty & 0x18040000L) != 0L) smartScanAmountBox.setSmartScanValue(amountLabelValue);
        if ((dirty & 0x19000000L) != 0L) smartScanDateBox.setBoxLayoutHint(startDateLabelValue);
        if ((dirty & 0x18000100L) != 0L) smartScanDateBox.setSmartScanValue(startDateDisplayValue);
        if ((dirty & 0x18008000L) != 0L) dateBox.setVisibility(startTimeVisibilityValue);
        if ((dirty & 0x18010000L) != 0L) BindingAdapters.setText(valueText, startTimeTextValue);
        if ((dirty & 0x18000080L) != 0L) contentHolder.setVisibility(productVisibilityValue);
        if ((dirty & 0x18020000L) != 0L) BindingAdapters.setText(descriptionText, endTimeTextValue);
        // Runs whenever the scan field, the holder or a full refresh is flagged, even if scanEvent
        // is null, so the animator is called with null when no holder or field exists.
        if (scanStateDirty) ScanRevealAnimator.playRevealAnimation(scanButton, scanEvent);
        if ((dirty & 0x18100000L) != 0L) documentHolder.setVisibility(documentHolderVisibilityValue);
        if ((dirty & 0x18000008L) != 0L) submitBox.setEnabled(hasCaseNameValue);
        // The visibility goes to the included layout's root view, not to a view of this layout.
        if ((dirty & 0x18000400L) != 0L) progressState.getRoot().setVisibility(progressVisibilityValue);
        // Only a new holder or a full refresh passes the holder on; a change inside its scan field
        // (bit 21) alone does not.
        if ((dirty & 0x14000000L) != 0L) progressState.setItem(scanState);
        if ((dirty & 0x18000200L) != 0L) BindingAdapters.setText(footerView, startDateTextValue);
        // The included binding runs its own pending work last, after setItem has given it the
        // current holder.
        executeBindingsOn(progressState);
    }

    /**
     * True if this binding has any bit set or the included layout has work pending; the lock
     * covers only this binding's own flags.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) return true;
        }
        if (progressState.hasPendingBindings()) return true;
        return false;
    }

    /**
     * Assigns rather than ORs, because bit 28 is in every mask of executeBindings and other bits
     * would add nothing; the included binding is invalidated too before the rebind is requested.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x10000000L;
        }
        progressState.invalidateAll();
        requestRebind();
    }

    /**
     * Called for an observable registered by updateRegistration, with the index it was registered
     * under; index n sets bit n (1L << n). For example, index 12 sets 4096, which executeBindings
     * maps to labelInput's text. Field id 0 means the whole observable changed; any other field
     * id, or an index outside the cases, returns false and leaves the flags unchanged.
     */
    @Override
    public boolean onFieldChange(int index, Object observable, int fieldId) {
        switch (index) {
            // Index 0 is caseText: bit 1 is matched by mask 0x18000001, which rewrites
            // subtitleView.
            case 0: {
                final ObservableField<String> o = (ObservableField) observable;
                if (fieldId == 0) {
                    synchronized (this) {
                        dirtyFlags |= 1L;
                    }
                } else {
                    return false;
                }
                return true;
            }
            case 1: {
                final ObservableField<String> o = (ObservableField) observable;
                if (fieldId == 0) {
                    synchronized (this) {
                        dirtyFlags |= 2L;
                    }
                } else {
                    return false;
                }
                return true;
            }
            case 2: {
                final ObservableField<String> o = (ObservableField) observable;
                if (fieldId == 0) {
                    synchronized (this) {
                        dirtyFlags |= 4L;
                    }
                } else {
                    return false;
                }
                return true;
            }
            case 3: {
                final ObservableBoolean o = (ObservableBoolean) observable;
                if (fieldId == 0) {
                    synchronized (this) {
                        dirtyFlags |= 8L;
                    }
                } else {
                    return false;
                }
                return true;
            }
            case 4: {
                final ObservableField<String> o = (ObservableField) observable;
                if (fieldId == 0) {
                    synchronized (this) {
                        dirtyFlags |= 16L;
                    }
                } else {
                    return false;
                }
                return true;
            }
            case 5: {
                final ObservableField<String> o = (ObservableField) observable;
                if (fieldId == 0) {
                    synchronized (this) {
                        dirtyFlags |= 32L;
                    }
                } else {
                    return false;
                }
                return true;
            }
            case 6: {
                final ObservableField<String> o = (ObservableField) observable;
                if (fieldId == 0) {
                    synchronized (this) {
                        dirtyFlags |= 64L;
                    }
                } else {
                    return false;
                }
                return true;
            }
            case 7: {
                final ObservableInt o = (ObservableInt) observable;
                if (fieldId == 0) {
                    synchronized (this) {
                        dirtyFlags |= 128L;
                    }
                } else {
                    return false;
                }
                return true;
            }
            case 8: {
                final ObservableField<String> o = (ObservableField) observable;
                if (fieldId == 0) {
                    synchronized (this) {
                        dirtyFlags |= 256L;
                    }
                } else {
                    return false;
                }
                return true;
            }
            case 9: {
                final ObservableField<String> o = (ObservableField) observable;
                if (fieldId == 0) {
                    synchronized (this) {
                        dirtyFlags |= 512L;
                    }
                } else {
                    return false;
                }
                return true;
            }
            case 10: {
                final ObservableInt o = (ObservableInt) observable;
                if (fieldId == 0) {
                    synchronized (this) {
                        dirtyFlags |= 1024L;
                    }
                } else {
                    return false;
                }
                return true;
            }
            case 11: {
                final ObservableField<String> o = (ObservableField) observable;
                if (fieldId == 0) {
                    synchronized (this) {
                        dirtyFlags |= 2048L;
                    }
                } else {
                    return false;
                }
                return true;
            }
            case 12: {
                final ObservableField<String> o = (ObservableField) observable;
                if (fieldId == 0) {
                    synchronized (this) {
                        dirtyFlags |= 4096L;
                    }
                } else {
                    return false;
                }
                return true;
            }
            case 13: {
                final ObservableBoolean o = (ObservableBoolean) observable;
                if (fieldId == 0) {
                    synchronized (this) {
                        dirtyFlags |= 8192L;
                    }
                } else {
                    return false;
                }
                return true;
            }
            case 14: {
                final ObservableInt o = (ObservableInt) observable;
                if (fieldId == 0) {
                    synchronized (this) {
                        dirtyFlags |= 16384L;
                    }
                } else {
                    return false;
                }
                return true;
            }
            case 15: {
                final ObservableInt o = (ObservableInt) observable;
                if (fieldId == 0) {
                    synchronized (this) {
                        dirtyFlags |= 32768L;
                    }
                } else {
                    return false;
                }
                return true;
            }
            case 16: {
                final ObservableField<String> o = (ObservableField) observable;
                if (fieldId == 0) {
                    synchronized (this) {
                        dirtyFlags |= 65536L;
                    }
                } else {
                    return false;
                }
                return true;
            }
            case 17: {
                final ObservableField<String> o = (ObservableField) observable;
                if (fieldId == 0) {
                    synchronized (this) {
                        dirtyFlags |= 131072L;
                    }
                } else {
                    return false;
                }
                return true;
            }
            case 18: {
                final ObservableField<String> o = (ObservableField) observable;
                if (fieldId == 0) {
                    synchronized (this) {
                        dirtyFlags |= 262144L;
                    }
                } else {
                    return false;
                }
                return true;
            }
            // Index 19 is typed as the included binding and sets bit 19 in the same way as the
            // other cases.
            case 19: {
                final ProgressTextBaseBinding o = (ProgressTextBaseBinding) observable;
                if (fieldId == 0) {
                    synchronized (this) {
                        dirtyFlags |= 524288L;
                    }
                } else {
                    return false;
                }
                return true;
            }
            case 20: {
                final ObservableInt o = (ObservableInt) observable;
                if (fieldId == 0) {
                    synchronized (this) {
                        dirtyFlags |= 1048576L;
                    }
                } else {
                    return false;
                }
                return true;
            }
            // Index 21 is the holder's scan-state field; bit 0x200000 is matched by mask
            // 0x14200000, which replays the reveal animation.
            case 21: {
                final ObservableField<UpdateEvent> o = (ObservableField<UpdateEvent>) observable;
                if (fieldId == 0) {
                    synchronized (this) {
                        dirtyFlags |= 2097152L;
                    }
                } else {
                    return false;
                }
                return true;
            }
            case 22: {
                final ObservableInt o = (ObservableInt) observable;
                if (fieldId == 0) {
                    synchronized (this) {
                        dirtyFlags |= 4194304L;
                    }
                } else {
                    return false;
                }
                return true;
            }
            case 23: {
                final ObservableInt o = (ObservableInt) observable;
                if (fieldId == 0) {
                    synchronized (this) {
                        dirtyFlags |= 8388608L;
                    }
                } else {
                    return false;
                }
                return true;
            }
            case 24: {
                final ObservableField<String> o = (ObservableField) observable;
                if (fieldId == 0) {
                    synchronized (this) {
                        dirtyFlags |= 16777216L;
                    }
                } else {
                    return false;
                }
                return true;
            }
            // Index 25 is editable: bit 0x2000000 is matched by mask 0x1A000000, which re-enables
            // or disables the seven inputs.
            case 25: {
                final ObservableBoolean o = (ObservableBoolean) observable;
                if (fieldId == 0) {
                    synchronized (this) {
                        dirtyFlags |= 33554432L;
                    }
                } else {
                    return false;
                }
                return true;
            }
        }
        return false;
    }
}
