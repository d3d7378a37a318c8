/*
 * Binds an expense form layout to a view model and a scan-state holder through Android data
 * binding, keeping the views in step with the view model's observable fields. Each change to an
 * observable arrives in onFieldChange, which sets one bit of mDirtyFlags for the field's slot;
 * setVariable and invalidateAll set higher bits, and requestRebind leads to executeBindings.
 * executeBindings takes and clears the flag word under the object lock, re-reads and re-registers
 * only the observables whose bits are set, then writes each value into its views and into an
 * included toolbar binding. View events come back through numbered ClickListener, FocusListener
 * and CheckListener wrappers, whose source ids pick a view model call in onClick, onFocusChange or
 * onCheckedChanged. Text watchers are swapped per field slot, so each edit field carries at most
 * one watcher from this binding.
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
import androidx.databinding.ViewDataBinding;

import br.com.simplepass.loadingbutton.customViews.CircularProgressButton;

import bindingadapters.BindingAdapters;
import bindingadapters.CheckBindingAdapter;
import com.torrinex.blue.metadata.content.administration.other.AdministrationMetadataViewModel;
import com.torrinex.blue.ui.custom.bottomslide.BottomSlideLayout;
import com.torrinex.blue.ui.custom.bottomslide.content.BottomSlideContentLayout;
import com.torrinex.blue.ui.custom.bottomslide.scroll.BottomSlideScrollView;
import com.torrinex.blue.ui.custom.box.BoxEditText;
import com.torrinex.blue.ui.custom.box.BoxLayout;
import com.torrinex.blue.ui.custom.box.BoxMultiLineEditText;
import com.torrinex.blue.ui.custom.box.BoxTextView;
import com.torrinex.blue.ui.custom.box.smartscan.SmartScanBoxLayout;

import app.bottomslide.DocumentDetailsViewModel;
import app.document.DetailsViewModel.NoteTextWatcher;
import app.invoice.DocumentViewModel;
import app.invoice.DocumentViewModel.AccountTextWatcher;
import app.invoice.DocumentViewModel.CurrencyTextWatcher;
import app.invoice.DocumentViewModel.DateTextWatcher;
import app.invoice.DocumentViewModel.DescriptionTextWatcher;
import app.invoice.DocumentViewModel.NotesTextWatcher;
import app.update.UpdateEvent;
import paymentmethod.PaymentMethod;
import listeners.CheckListener;
import listeners.ClickListener;
import listeners.FocusListener;
import textinput.DecimalKeyListener;
import app.slide.ScanRevealAnimator;
import app.slide.ScanStateHolder;
import app.invoice.SupplierTextWatcher;
import watchers.VatTextWatcher;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.lifecycle.LifecycleOwner;

/**
 * Flag bits used throughout: bits 0 to 42 match the local field slots in onFieldChange, bit 43
 * marks a new scan-state holder, bit 44 marks a new view model, and bit 45 marks a full rebind.
 * Every view model mask in executeBindings has the form 0x3000... | (1L << slot), so bits 44 and
 * 45 always force a slot to be re-read.
 */
public class ExpenseFormBinding extends AdministrationOtherBinding implements ClickListener.ClickCallback, FocusListener.FocusCallback, CheckListener.CheckedChangeListener {
  /**
   * Describes the single include. The view at binding index 2 hosts a layout whose binding is
   * stored at index 43, and the private constructor casts that slot to ProgressTextBaseBinding.
   */
  public static final ViewDataBinding.IncludedLayouts sIncludes;
  /**
   * Maps ids of views that carry no binding expression to array slots 44 to 48, so mapBindings can
   * place them by id. The private constructor hands these slots to the superclass.
   */
  public static final SparseIntArray sViewsWithIds;
  /**
   * Guarded by synchronized(this) on every read and write. Example: slot 4 sets 0x10, which is 1L
   * << 4, and slot 42 sets 0x40000000000, which is 1L << 42; the long type is what lets slots
   * above 31 fit.
   */
  public long mDirtyFlags;
  // Text watchers currently attached by l(), one slot per edit field.
  private final TextWatcher[] mBoundWatchers = new TextWatcher[8];
  /**
   * Each view field is cast from a fixed index of the bindings array in the private constructor.
   * Each is then written only by the matching guarded step in executeBindings.
   */
  public final SmartScanBoxLayout smartScanAmount;
  public final BoxTextView totalText;
  public final SmartScanBoxLayout smartScanTax;
  public final SmartScanBoxLayout smartScanDate;
  public final BoxEditText dateField;
  public final SmartScanBoxLayout smartScanCurrency;
  public final BoxEditText currencyField;
  public final LinearLayout dateRow;
  public final SmartScanBoxLayout smartScanDescription;
  public final BoxEditText descriptionField;
  public final SmartScanBoxLayout smartScanSupplier;
  public final BoxEditText supplierField;
  public final LinearLayout supplierRow;
  public final SmartScanBoxLayout smartScanProject;
  public final BoxTextView projectText;
  public final SmartScanBoxLayout smartScanCostCenter;
  public final BoxTextView costCenterText;
  public final SmartScanBoxLayout smartScanAccount;
  public final TextView helperLabel;
  public final BoxEditText accountField;
  public final SmartScanBoxLayout smartScanVat;
  public final BoxEditText vatField;
  public final SmartScanBoxLayout smartScanPaymentType;
  public final BoxTextView paymentTypeText;
  public final View paymentDivider;
  public final BoxLayout paymentTypeBox;
  public final BoxEditText notesField;
  public final View notesDivider;
  public final SmartScanBoxLayout smartScanNotes;
  public final RelativeLayout smartScanRow;
  public final BoxTextView receiptLabel;
  public final ImageButton receiptButton;
  public final RelativeLayout receiptRow;
  public final TextView receiptStatusText;
  /**
   * Each listener wraps this binding together with a source id. The id, not the field's name,
   * decides which branch of onClick, onFocusChange or onCheckedChanged runs. Which view a listener
   * ends up on is decided where executeBindings attaches it.
   */
  public final View.OnClickListener onReceiptClick;
  public final View.OnClickListener onProjectClick;
  public final View.OnClickListener onCostCenterClick;
  public final View.OnClickListener onAttachClick;
  public final View.OnClickListener onAccountClick;
  public final View.OnClickListener onVatClick;
  public final View.OnFocusChangeListener onNotesFocusChange;
  public final CompoundButton.OnCheckedChangeListener onSwitchChecked;
  public final View.OnFocusChangeListener onAccountFocusChange;
  public final View.OnFocusChangeListener onSupplierFocusChange;
  public final View.OnFocusChangeListener onVatFocusChange;
  public final View.OnClickListener onDateClick;
  public final View.OnClickListener onSmartScanClick;
  public final View.OnClickListener onDescriptionClick;
  public final View.OnClickListener onPaymentTypeClick;

  static {
    // 49 is the total slot count: indexes 0 to 42 for tagged views, 43 for the included binding,
    // and 44 to 48 for the id-only views registered below.
    sIncludes = new ViewDataBinding.IncludedLayouts(49);
    sIncludes.setIncludes(2, new String[] {"blue_smartscan_status_layout"}, new int[] {43}, new int[] {com.torrinex.blue.expense.R.layout.blue_smartscan_status_layout});
    sViewsWithIds = new SparseIntArray();
    // Slots 44 to 48 are passed to the superclass as a FrameLayout, a BottomSlideContentLayout, a
    // LinearLayout, a View and a FrameLayout, in that order.
    sViewsWithIds.put(com.torrinex.blue.expense.R.id.document_image_holder, 44);
    sViewsWithIds.put(com.torrinex.blue.expense.R.id.information_holder, 45);
    sViewsWithIds.put(com.torrinex.blue.expense.R.id.content_layout, 46);
    sViewsWithIds.put(com.torrinex.blue.expense.R.id.middle_view, 47);
    sViewsWithIds.put(com.torrinex.blue.expense.R.id.send_btn_parent, 48);
  }

  /**
   * mapBindings walks the root once and fills a 49-element array using sIncludes and
   * sViewsWithIds. It then hands that array to the private constructor, which does all the wiring.
   */
  public ExpenseFormBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 49, sIncludes, sViewsWithIds));
  }

  private ExpenseFormBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // 43 is the number of observable local slots this binding may register, matching ids 0 to 42
    // in onFieldChange. The casts pass shared views to the superclass, including the included
    // binding at index 43 and the root BottomSlideLayout at index 0.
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
    // Starts with every bit set. invalidateAll at the end of the constructor then overwrites the
    // word with only bit 45.
    this.mDirtyFlags = -1L;
    // Each setTag(null) clears the layout tag by which mapBindings found the view. Every tagged
    // view gets the same treatment in this constructor.
    this.checkBox.setTag(null);
    this.scrollView.setTag(null);
    this.titleView.setTag(null);
    this.editText.setTag(null);
    this.saveButton.setTag(null);
    this.cancelButton.setTag(null);
    this.smartScanAmount = (SmartScanBoxLayout) bindings[10];
    this.smartScanAmount.setTag(null);
    this.totalText = (BoxTextView) bindings[11];
    this.totalText.setTag(null);
    this.smartScanTax = (SmartScanBoxLayout) bindings[12];
    this.smartScanTax.setTag(null);
    this.smartScanDate = (SmartScanBoxLayout) bindings[15];
    this.smartScanDate.setTag(null);
    this.dateField = (BoxEditText) bindings[16];
    this.dateField.setTag(null);
    this.smartScanCurrency = (SmartScanBoxLayout) bindings[17];
    this.smartScanCurrency.setTag(null);
    this.currencyField = (BoxEditText) bindings[18];
    this.currencyField.setTag(null);
    this.dateRow = (LinearLayout) bindings[19];
    this.dateRow.setTag(null);
    // The view at index 2 hosts the include but is not kept as a field, so it is only reached here
    // to clear its tag.
    LinearLayout formLayout = (LinearLayout) bindings[2];
    formLayout.setTag(null);
    this.smartScanDescription = (SmartScanBoxLayout) bindings[20];
    this.smartScanDescription.setTag(null);
    this.descriptionField = (BoxEditText) bindings[21];
    this.descriptionField.setTag(null);
    this.smartScanSupplier = (SmartScanBoxLayout) bindings[22];
    this.smartScanSupplier.setTag(null);
    this.supplierField = (BoxEditText) bindings[23];
    this.supplierField.setTag(null);
    this.supplierRow = (LinearLayout) bindings[24];
    this.supplierRow.setTag(null);
    this.smartScanProject = (SmartScanBoxLayout) bindings[25];
    this.smartScanProject.setTag(null);
    this.projectText = (BoxTextView) bindings[26];
    this.projectText.setTag(null);
    this.smartScanCostCenter = (SmartScanBoxLayout) bindings[27];
    this.smartScanCostCenter.setTag(null);
    this.costCenterText = (BoxTextView) bindings[28];
    this.costCenterText.setTag(null);
    this.smartScanAccount = (SmartScanBoxLayout) bindings[29];
    this.smartScanAccount.setTag(null);
    this.helperLabel = (TextView) bindings[3];
    this.helperLabel.setTag(null);
    this.accountField = (BoxEditText) bindings[30];
    this.accountField.setTag(null);
    this.smartScanVat = (SmartScanBoxLayout) bindings[31];
    this.smartScanVat.setTag(null);
    this.vatField = (BoxEditText) bindings[32];
    this.vatField.setTag(null);
    this.smartScanPaymentType = (SmartScanBoxLayout) bindings[33];
    this.smartScanPaymentType.setTag(null);
    this.paymentTypeText = (BoxTextView) bindings[34];
    this.paymentTypeText.setTag(null);
    this.paymentDivider = (View) bindings[35];
    this.paymentDivider.setTag(null);
    this.paymentTypeBox = (BoxLayout) bindings[36];
    this.paymentTypeBox.setTag(null);
    this.notesField = (BoxEditText) bindings[37];
    this.notesField.setTag(null);
    this.notesDivider = (View) bindings[38];
    this.notesDivider.setTag(null);
    this.smartScanNotes = (SmartScanBoxLayout) bindings[39];
    this.smartScanNotes.setTag(null);
    this.smartScanRow = (RelativeLayout) bindings[4];
    this.smartScanRow.setTag(null);
    this.receiptLabel = (BoxTextView) bindings[40];
    this.receiptLabel.setTag(null);
    this.receiptButton = (ImageButton) bindings[41];
    this.receiptButton.setTag(null);
    this.receiptRow = (RelativeLayout) bindings[5];
    this.receiptRow.setTag(null);
    this.receiptStatusText = (TextView) bindings[8];
    this.receiptStatusText.setTag(null);
    this.helpButton.setTag(null);
    // Makes this binding the container of the included toolbar binding. The null check covers an
    // include that mapBindings did not produce.
    ViewDataBinding includedBinding = this.toolbarBinding;
    if (includedBinding != null) {
      setContainedBinding(includedBinding);
    }
    this.slideLayout.setTag(null);
    // Stores this binding on the root under the dataBinding tag id, which is where data binding
    // looks up the binding attached to a view.
    root.setTag(com.torrinex.blue.expense.R.id.dataBinding, this);
    // Source ids in use: clicks take 1, 2, 3, 4, 7, 8, 11, 13, 14 and 15, focus changes take 6, 9,
    // 10 and 12, and the one checked-change listener takes 5. A new listener needs an id that its
    // dispatch method handles, or its events are dropped.
    this.onReceiptClick = new ClickListener(this, 13);
    this.onProjectClick = new ClickListener(this, 1);
    this.onCostCenterClick = new ClickListener(this, 2);
    this.onAttachClick = new ClickListener(this, 14);
    this.onAccountClick = new ClickListener(this, 7);
    this.onVatClick = new ClickListener(this, 11);
    this.onNotesFocusChange = new FocusListener(this, 12);
    this.onSwitchChecked = new CheckListener(this, 5);
    this.onAccountFocusChange = new FocusListener(this, 9);
    this.onSupplierFocusChange = new FocusListener(this, 6);
    this.onVatFocusChange = new FocusListener(this, 10);
    this.onDateClick = new ClickListener(this, 15);
    this.onSmartScanClick = new ClickListener(this, 3);
    this.onDescriptionClick = new ClickListener(this, 4);
    this.onPaymentTypeClick = new ClickListener(this, 8);
    // The listeners must exist before this call, because the first executeBindings pass sees bit
    // 45 and attaches them to their views.
    invalidateAll();
  }

  @Override
  public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    // The included layout has its own binding, so it gets the same lifecycle owner explicitly;
    // otherwise its LiveData-style bindings would have no owner.
    toolbarBinding.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    boolean variableSet = true;
    if (3 == variableId) {
      this.scanStateHolder = (ScanStateHolder) variable;
      synchronized(this) {
        // Bit 43 is outside the big view model mask. So a new holder only re-registers slot 13,
        // replays the reveal animation and is pushed into the toolbar binding; no view model value
        // is re-read.
        mDirtyFlags |= 0x80000000000L;
      }
      // Observers of this binding are told that the property with the variable's id changed.
      notifyPropertyChanged(3);
      requestRebind();
    }
    else if (4 == variableId) {
      this.viewModel = (AdministrationMetadataViewModel) variable;
      synchronized(this) {
        // Bit 44 appears in every view model mask, so a new view model re-reads and re-registers
        // every field, rebuilds the watchers and rewrites every view value. It does not reattach
        // the click and focus listeners, replay the scan animation or call setItem on the toolbar
        // binding, since those steps need bit 43 or 45.
        mDirtyFlags |= 0x100000000000L;
      }
      notifyPropertyChanged(4);
      requestRebind();
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // localFieldId is the slot that executeBindings passed to updateRegistration. Each case casts
    // to the observable type registered in that slot, and returning true asks for a rebind.
    switch (localFieldId) {
      case 0 :
        return onChangeViewModelDateScanValue((ObservableField) object, fieldId);
      case 1 :
        return onChangeViewModelPaymentTypeScanValue((ObservableField) object, fieldId);
      case 2 :
        return onChangeViewModelVatText((ObservableField) object, fieldId);
      case 3 :
        return onChangeViewModelNoteText((ObservableField) object, fieldId);
      case 4 :
        return onChangeViewModelTotalLabelRes((ObservableInt) object, fieldId);
      case 5 :
        return onChangeViewModelSupplierText((ObservableField) object, fieldId);
      case 6 :
        return onChangeViewModelCheckBoxChecked((ObservableBoolean) object, fieldId);
      case 7 :
        return onChangeViewModelTitleText((ObservableField) object, fieldId);
      case 8 :
        return onChangeViewModelTaxScanValue((ObservableField) object, fieldId);
      case 9 :
        return onChangeViewModelTitleEnabled((ObservableBoolean) object, fieldId);
      case 10 :
        return onChangeViewModelAmountEnabled((ObservableBoolean) object, fieldId);
      case 11 :
        return onChangeViewModelCheckBoxEnabled((ObservableBoolean) object, fieldId);
      case 12 :
        return onChangeViewModelProjectText((ObservableField) object, fieldId);
      case 13 :
        return onChangeScanStateHolderState((ObservableField) object, fieldId);
      case 14 :
        return onChangeViewModelAccountText((ObservableField) object, fieldId);
      case 15 :
        return onChangeViewModelNotesText((ObservableField) object, fieldId);
      case 16 :
        return onChangeViewModelScrollVisibility((ObservableInt) object, fieldId);
      case 17 :
        return onChangeViewModelCostCenterText((ObservableField) object, fieldId);
      case 18 :
        return onChangeViewModelCurrencyText((ObservableField) object, fieldId);
      case 19 :
        return onChangeViewModelAccountScanValue((ObservableField) object, fieldId);
      case 20 :
        return onChangeViewModelEditEnabled((ObservableBoolean) object, fieldId);
      case 21 :
        return onChangeViewModelPaymentTypeText((ObservableField) object, fieldId);
      case 22 :
        return onChangeViewModelPaymentTypeVisibility((ObservableInt) object, fieldId);
      case 23 :
        return onChangeViewModelSupplierScanValue((ObservableField) object, fieldId);
      case 24 :
        return onChangeViewModelDateText((ObservableField) object, fieldId);
      case 25 :
        return onChangeViewModelProjectScanValue((ObservableField) object, fieldId);
      case 26 :
        return onChangeViewModelDescriptionScanValue((ObservableField) object, fieldId);
      case 27 :
        return onChangeViewModelNotesScanValue((ObservableField) object, fieldId);
      case 28 :
        return onChangeViewModelCancelButtonText((ObservableField) object, fieldId);
      case 29 :
        return onChangeViewModelReceiptStatusVisibility((ObservableInt) object, fieldId);
      case 30 :
        return onChangeViewModelStatusVisibility((ObservableInt) object, fieldId);
      case 31 :
        return onChangeViewModelAmountScanValue((ObservableField) object, fieldId);
      case 32 :
        return onChangeViewModelVatScanValue((ObservableField) object, fieldId);
      case 33 :
        return onChangeViewModelHelpButtonVisibility((ObservableInt) object, fieldId);
      case 34 :
        return onChangeViewModelCostCenterScanValue((ObservableField) object, fieldId);
      case 35 :
        return onChangeViewModelFieldsEnabled((ObservableBoolean) object, fieldId);
      case 36 :
        return onChangeViewModelReceiptLabelRes((ObservableInt) object, fieldId);
      case 37 :
        return onChangeViewModelNotesVisibility((ObservableInt) object, fieldId);
      case 38 :
        return onChangeViewModelDescriptionText((ObservableField) object, fieldId);
      // Slot 39 belongs to the included binding rather than to a view model field. Its bit is left
      // out of the mask that guards the field reads in executeBindings.
      case 39 :
        return onChangeToolbarBinding((ProgressTextBaseBinding) object, fieldId);
      case 40 :
        return onChangeViewModelSmartScanRowVisibility((ObservableInt) object, fieldId);
      case 41 :
        return onChangeViewModelCurrencyScanValue((ObservableField) object, fieldId);
      case 42 :
        return onChangeViewModelRowsVisibility((ObservableInt) object, fieldId);
    }
    // Unknown slots leave the flags untouched and report no change, so no rebind follows.
    return false;
  }
  /**
   * Every handler below follows this pattern. Only fieldId 0, the id an ObservableField,
   * ObservableInt or ObservableBoolean reports when set, marks the slot's bit, here bit 0 (0x1);
   * any other property id returns false.
   */
  private boolean onChangeViewModelDateScanValue(ObservableField ViewModelDateScanValue, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelPaymentTypeScanValue(ObservableField ViewModelPaymentTypeScanValue, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelVatText(ObservableField ViewModelVatText, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelNoteText(ObservableField ViewModelNoteText, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x8L;
      }
      return true;
    }
    return false;
  }
  /**
   * Slot 4 sets 0x10 = 1L << 4; the handlers keep the rule that slot n owns bit n.
   */
  private boolean onChangeViewModelTotalLabelRes(ObservableInt ViewModelTotalLabelRes, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x10L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelSupplierText(ObservableField ViewModelSupplierText, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x20L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelCheckBoxChecked(ObservableBoolean ViewModelCheckBoxChecked, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x40L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelTitleText(ObservableField ViewModelTitleText, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x80L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelTaxScanValue(ObservableField ViewModelTaxScanValue, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x100L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelTitleEnabled(ObservableBoolean ViewModelTitleEnabled, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x200L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelAmountEnabled(ObservableBoolean ViewModelAmountEnabled, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x400L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelCheckBoxEnabled(ObservableBoolean ViewModelCheckBoxEnabled, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x800L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelProjectText(ObservableField ViewModelProjectText, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x1000L;
      }
      return true;
    }
    return false;
  }
  /**
   * Bit 13 is the one field bit that does not belong to the view model. Together with bits 43 and
   * 45 it makes up the 0x280000002000 mask that re-reads the holder's state and replays the reveal
   * animation.
   */
  private boolean onChangeScanStateHolderState(ObservableField ScanStateHolderState, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x2000L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelAccountText(ObservableField ViewModelAccountText, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x4000L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelNotesText(ObservableField ViewModelNotesText, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x8000L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelScrollVisibility(ObservableInt ViewModelScrollVisibility, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x10000L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelCostCenterText(ObservableField ViewModelCostCenterText, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x20000L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelCurrencyText(ObservableField ViewModelCurrencyText, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x40000L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelAccountScanValue(ObservableField ViewModelAccountScanValue, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x80000L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelEditEnabled(ObservableBoolean ViewModelEditEnabled, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x100000L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelPaymentTypeText(ObservableField ViewModelPaymentTypeText, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x200000L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelPaymentTypeVisibility(ObservableInt ViewModelPaymentTypeVisibility, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x400000L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelSupplierScanValue(ObservableField ViewModelSupplierScanValue, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x800000L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelDateText(ObservableField ViewModelDateText, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x1000000L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelProjectScanValue(ObservableField ViewModelProjectScanValue, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x2000000L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelDescriptionScanValue(ObservableField ViewModelDescriptionScanValue, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x4000000L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelNotesScanValue(ObservableField ViewModelNotesScanValue, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x8000000L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelCancelButtonText(ObservableField ViewModelCancelButtonText, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x10000000L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelReceiptStatusVisibility(ObservableInt ViewModelReceiptStatusVisibility, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x20000000L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelStatusVisibility(ObservableInt ViewModelStatusVisibility, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x40000000L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelAmountScanValue(ObservableField ViewModelAmountScanValue, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x80000000L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelVatScanValue(ObservableField ViewModelVatScanValue, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x100000000L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelHelpButtonVisibility(ObservableInt ViewModelHelpButtonVisibility, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x200000000L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelCostCenterScanValue(ObservableField ViewModelCostCenterScanValue, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x400000000L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelFieldsEnabled(ObservableBoolean ViewModelFieldsEnabled, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x800000000L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelReceiptLabelRes(ObservableInt ViewModelReceiptLabelRes, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x1000000000L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelNotesVisibility(ObservableInt ViewModelNotesVisibility, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x2000000000L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelDescriptionText(ObservableField ViewModelDescriptionText, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x4000000000L;
      }
      return true;
    }
    return false;
  }
  /**
   * Bit 39 marks a change reported by the included binding. executeBindings has no step keyed to
   * bit 39 alone, but it always finishes with executeBindingsOn(toolbarBinding).
   */
  private boolean onChangeToolbarBinding(ProgressTextBaseBinding ToolbarBinding, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x8000000000L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelSmartScanRowVisibility(ObservableInt ViewModelSmartScanRowVisibility, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x10000000000L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelCurrencyScanValue(ObservableField ViewModelCurrencyScanValue, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x20000000000L;
      }
      return true;
    }
    return false;
  }
  /**
   * Slot 42 owns 0x40000000000, the highest field bit; bit 43 directly above is taken by the
   * holder variable.
   */
  private boolean onChangeViewModelRowsVisibility(ObservableInt ViewModelRowsVisibility, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x40000000000L;
      }
      return true;
    }
    return false;
  }

  @Override
  public final void onFocusChange(int sourceId, View view, boolean hasFocus) {
    // Source 6 is on supplierField. On focus loss the supplier text is reset from the invoice
    // data's customer number; if that differs, bit 5 is set and supplierField is rewritten on the
    // next pass. Gaining focus does nothing.
    if (sourceId == 6) {
      AdministrationMetadataViewModel viewModel = this.viewModel;
      if (viewModel != null) {
        if (!hasFocus) {
          viewModel.supplierText.set(viewModel.getInvoiceData().getCustomerNumber());
        }
      }
    }
    else if (sourceId == 12) {
      DocumentViewModel viewModel = this.viewModel;
      if (viewModel != null) {
        viewModel.onNotesFocusChanged(hasFocus);
      }
    }
    else if (sourceId == 9) {
      DocumentViewModel viewModel = this.viewModel;
      if (viewModel != null) {
        viewModel.onAccountFocusChanged(hasFocus);
      }
    }
    else if (sourceId == 10) {
      AdministrationMetadataViewModel viewModel = this.viewModel;
      if (viewModel != null) {
        if (!hasFocus) {
          viewModel.vatText.set(viewModel.formatVat());
        }
      }
    }
  }
  @Override
  public final void onClick(int sourceId, View view) {
    switch(sourceId) {
      // Source 1 is attached to saveButton.
      case 1: {
        DocumentDetailsViewModel viewModel = this.viewModel;
        if (viewModel != null) {
          viewModel.requestClose();
        }
        break;
      }
      // Source 2 is attached to cancelButton.
      case 2: {
        DocumentDetailsViewModel viewModel = this.viewModel;
        if (viewModel != null) {
          viewModel.requestDelete();
        }
        break;
      }
      // Source 3 is attached to smartScanAmount.
      case 3: {
        DocumentViewModel viewModel = this.viewModel;
        if (viewModel != null) {
          viewModel.onAmountClicked();
        }
        break;
      }
      // Source 4 is attached to titleView.
      case 4: {
        DocumentViewModel viewModel = this.viewModel;
        if (viewModel != null) {
          viewModel.onTitleClicked();
        }
        break;
      }
      // Source 7 is attached to smartScanProject.
      case 7: {
        DocumentViewModel viewModel = this.viewModel;
        if (viewModel != null) {
          viewModel.onProjectClicked();
        }
        break;
      }
      // Source 8 is attached to smartScanCostCenter.
      case 8: {
        DocumentViewModel viewModel = this.viewModel;
        if (viewModel != null) {
          viewModel.onCostCenterClicked();
        }
        break;
      }
      // Source 11 is attached to smartScanPaymentType.
      case 11: {
        DocumentViewModel viewModel = this.viewModel;
        if (viewModel != null) {
          viewModel.onPaymentTypeClicked();
        }
        break;
      }
      // Source 13 is attached to smartScanNotes.
      case 13: {
        DocumentViewModel viewModel = this.viewModel;
        if (viewModel != null) {
          viewModel.onNotesClicked();
        }
        break;
      }
      // Source 14 is attached to receiptButton.
      case 14: {
        DocumentDetailsViewModel viewModel = this.viewModel;
        if (viewModel != null) {
          viewModel.onReceiptClicked();
        }
        break;
      }
      // Source 15 is attached to helpButton.
      case 15: {
        DocumentViewModel viewModel = this.viewModel;
        if (viewModel != null) {
          viewModel.onHelpClicked();
        }
        break;
      }
      default:
        break;
    }
  }
  @Override
  public final void onCheckedChanged(int sourceId, CompoundButton switcher, boolean state) {
    DocumentViewModel viewModel = this.viewModel;
    if (viewModel != null) {
      viewModel.onCheckBoxChanged(state);
    }
  }
  @Override
  public void executeBindings() {
    // Snapshot and clear the flags in one locked step. Changes that arrive during this pass then
    // set fresh bits and lead to another pass instead of being lost.
    long dirtyFlags;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0L;
    }
    // Both variables are copied into locals once, so the whole pass works with one consistent pair
    // even if setVariable runs meanwhile.
    ScanStateHolder scanStateHolder = this.scanStateHolder;
    AdministrationMetadataViewModel viewModel = this.viewModel;
    // 0x280000002000 is bit 45 (full rebind), bit 43 (new holder) and bit 13 (holder state
    // changed). A new view model alone does not count.
    boolean scanStateChanged = (0x280000002000L & dirtyFlags) != 0L;
    UpdateEvent scanState;
    if (scanStateChanged) {
      ObservableField scanStateField = scanStateHolder != null ? scanStateHolder.state : null;
      // Re-registering slot 13 moves the observation to the current holder's state field, or drops
      // it when the holder is null, so an old holder stops causing rebinds.
      updateRegistration(13, scanStateField);
      scanState = scanStateField != null ? (UpdateEvent) scanStateField.get() : null;
    } else {
      scanState = null;
    }
    // Every value read in this pass gets a default (null, 0 or false) when its bit is clear. Each
    // write step below tests the same bits as its read, so a default reaches a view only when the
    // view model or that observable is null.
    DateTextWatcher dateWatcher;
    NoteTextWatcher noteWatcher;
    String currencyScanValue;
    String paymentTypeScanValue;
    String dateScanValue;
    VatTextWatcher vatWatcher;
    SupplierTextWatcher supplierWatcher;
    NotesTextWatcher notesWatcher;
    String receiptStatus;
    CurrencyTextWatcher currencyWatcher;
    String vatText;
    int totalLabelRes;
    String supplierText;
    boolean checkBoxChecked;
    String titleText;
    String taxScanValue;
    boolean titleEnabled;
    boolean amountEnabled;
    boolean checkBoxEnabled;
    String projectTextValue;
    String accountText;
    String notesText;
    int scrollVisibility;
    String costCenterTextValue;
    String currencyText;
    String accountScanValue;
    String paymentTypeTextValue;
    String supplierScanValue;
    String dateText;
    String projectScanValue;
    String descriptionScanValue;
    Integer notesScanValue;
    String cancelButtonText;
    int receiptStatusVisibility;
    int statusVisibility;
    String amountScanValue;
    String vatScanValue;
    int helpButtonVisibility;
    String costCenterScanValue;
    String descriptionText;
    int smartScanRowVisibility;
    DescriptionTextWatcher descriptionWatcher;
    String helperText;
    String noteText;
    AccountTextWatcher accountWatcher;
    DecimalKeyListener keyListener;
    boolean editEnabled;
    boolean fieldsEnabled;
    int rowsVisibility;
    int paymentTypeVisibility;
    int notesVisibility;
    int receiptLabelRes;
    // Skips all view model reads unless some bit other than 13, 39 or 43 is set. 0x377fffffdfff is
    // bits 0 to 45 with exactly those three cleared.
    if ((0x377fffffdfffL & dirtyFlags) != 0L) {
      // Pattern for each slot: test the slot's bit together with bits 44 and 45, re-register the
      // slot so later changes to that observable set the same bit, then read it. Example:
      // dateScanValue changing sets 0x1, 0x300000000001 matches, and smartScanDate receives the
      // value further down.
      if ((dirtyFlags & 0x300000000001L) != 0L) {
        ObservableField field = viewModel != null ? viewModel.dateScanValue : null;
        updateRegistration(0, field);
        dateScanValue = field != null ? (String) field.get() : null;
      } else {
        dateScanValue = null;
      }
      if ((dirtyFlags & 0x300000000002L) != 0L) {
        ObservableField field = viewModel != null ? viewModel.paymentTypeScanValue : null;
        updateRegistration(1, field);
        paymentTypeScanValue = field != null ? (String) field.get() : null;
      } else {
        paymentTypeScanValue = null;
      }
      // Watchers, the key listener and the two getter results are rebuilt only for a new view
      // model or a full rebind, and only when the view model exists. A field change alone never
      // recreates or swaps them.
      if ((dirtyFlags & 0x300000000000L) != 0L && viewModel != null) {
        notesWatcher = new NotesTextWatcher(viewModel);
        // getReceiptStatusText and getHelperText are plain getters, not observables. Their results
        // refresh only when bit 44 or 45 is set.
        receiptStatus = viewModel.getReceiptStatusText();
        // One DecimalKeyListener instance is created per pass and shared by accountField and
        // vatField.
        keyListener = new DecimalKeyListener();
        descriptionWatcher = new DescriptionTextWatcher(viewModel);
        // NoteTextWatcher is a non-static inner class, so it is created through the view model
        // instance.
        noteWatcher = viewModel.new NoteTextWatcher();
        dateWatcher = new DateTextWatcher(viewModel);
        supplierWatcher = new SupplierTextWatcher(viewModel);
        helperText = viewModel.getHelperText();
        currencyWatcher = new CurrencyTextWatcher(viewModel);
        vatWatcher = new VatTextWatcher(viewModel);
        accountWatcher = new AccountTextWatcher(viewModel);
      } else {
        currencyWatcher = null;
        accountWatcher = null;
        vatWatcher = null;
        descriptionWatcher = null;
        noteWatcher = null;
        dateWatcher = null;
        supplierWatcher = null;
        notesWatcher = null;
        receiptStatus = null;
        keyListener = null;
        helperText = null;
      }
      if ((dirtyFlags & 0x300000000004L) != 0L) {
        ObservableField field = viewModel != null ? viewModel.vatText : null;
        updateRegistration(2, field);
        vatText = field != null ? (String) field.get() : null;
      } else {
        vatText = null;
      }
      if ((dirtyFlags & 0x300000000008L) != 0L) {
        ObservableField field = viewModel != null ? viewModel.noteText : null;
        updateRegistration(3, field);
        noteText = field != null ? (String) field.get() : null;
      } else {
        noteText = null;
      }
      if ((dirtyFlags & 0x300000000010L) != 0L) {
        // ObservableInt and ObservableBoolean reads fall back to 0 and false rather than null when
        // the view model is missing.
        ObservableInt field = viewModel != null ? viewModel.totalLabelRes : null;
        updateRegistration(4, field);
        totalLabelRes = field != null ? field.get() : 0;
      } else {
        totalLabelRes = 0;
      }
      if ((dirtyFlags & 0x300000000020L) != 0L) {
        ObservableField field = viewModel != null ? viewModel.supplierText : null;
        updateRegistration(5, field);
        supplierText = field != null ? (String) field.get() : null;
      } else {
        supplierText = null;
      }
      if ((dirtyFlags & 0x300000000040L) != 0L) {
        ObservableBoolean field = viewModel != null ? viewModel.checkBoxChecked : null;
        updateRegistration(6, field);
        checkBoxChecked = field != null ? field.get() : false;
      } else {
        checkBoxChecked = false;
      }
      if ((dirtyFlags & 0x300000000080L) != 0L) {
        ObservableField field = viewModel != null ? viewModel.titleText : null;
        updateRegistration(7, field);
        titleText = field != null ? (String) field.get() : null;
      } else {
        titleText = null;
      }
      if ((dirtyFlags & 0x300000000100L) != 0L) {
        ObservableField field = viewModel != null ? viewModel.taxScanValue : null;
        updateRegistration(8, field);
        taxScanValue = field != null ? (String) field.get() : null;
      } else {
        taxScanValue = null;
      }
      if ((dirtyFlags & 0x300000000200L) != 0L) {
        ObservableBoolean field = viewModel != null ? viewModel.titleEnabled : null;
        updateRegistration(9, field);
        titleEnabled = field != null ? field.get() : false;
      } else {
        titleEnabled = false;
      }
      if ((dirtyFlags & 0x300000000400L) != 0L) {
        ObservableBoolean field = viewModel != null ? viewModel.amountEnabled : null;
        updateRegistration(10, field);
        amountEnabled = field != null ? field.get() : false;
      } else {
        amountEnabled = false;
      }
      if ((dirtyFlags & 0x300000000800L) != 0L) {
        ObservableBoolean field = viewModel != null ? viewModel.checkBoxEnabled : null;
        updateRegistration(11, field);
        checkBoxEnabled = field != null ? field.get() : false;
      } else {
        checkBoxEnabled = false;
      }
      if ((dirtyFlags & 0x300000001000L) != 0L) {
        ObservableField field = viewModel != null ? viewModel.projectText : null;
        updateRegistration(12, field);
        projectTextValue = field != null ? (String) field.get() : null;
      } else {
        projectTextValue = null;
      }
      if ((dirtyFlags & 0x300000004000L) != 0L) {
        ObservableField field = viewModel != null ? viewModel.accountText : null;
        updateRegistration(14, field);
        accountText = field != null ? (String) field.get() : null;
      } else {
        accountText = null;
      }
      if ((dirtyFlags & 0x300000008000L) != 0L) {
        ObservableField field = viewModel != null ? viewModel.notesText : null;
        updateRegistration(15, field);
        notesText = field != null ? (String) field.get() : null;
      } else {
        notesText = null;
      }
      if ((dirtyFlags & 0x300000010000L) != 0L) {
        ObservableInt field = viewModel != null ? viewModel.scrollVisibility : null;
        updateRegistration(16, field);
        scrollVisibility = field != null ? field.get() : 0;
      } else {
        scrollVisibility = 0;
      }
      if ((dirtyFlags & 0x300000020000L) != 0L) {
        ObservableField field = viewModel != null ? viewModel.costCenterText : null;
        updateRegistration(17, field);
        costCenterTextValue = field != null ? (String) field.get() : null;
      } else {
        costCenterTextValue = null;
      }
      if ((dirtyFlags & 0x300000040000L) != 0L) {
        // currencyText comes from a getter rather than a field, but it is registered in slot 18
        // and behaves like the other slots.
        ObservableField field = viewModel != null ? viewModel.getCurrencyText() : null;
        updateRegistration(18, field);
        currencyText = field != null ? (String) field.get() : null;
      } else {
        currencyText = null;
      }
      if ((dirtyFlags & 0x300000080000L) != 0L) {
        ObservableField field = viewModel != null ? viewModel.accountScanValue : null;
        updateRegistration(19, field);
        accountScanValue = field != null ? (String) field.get() : null;
      } else {
        accountScanValue = null;
      }
      if ((dirtyFlags & 0x300000100000L) != 0L) {
        ObservableBoolean field = viewModel != null ? viewModel.editEnabled : null;
        updateRegistration(20, field);
        editEnabled = field != null ? field.get() : false;
      } else {
        editEnabled = false;
      }
      if ((dirtyFlags & 0x300000200000L) != 0L) {
        ObservableField field = viewModel != null ? viewModel.paymentTypeText : null;
        updateRegistration(21, field);
        paymentTypeTextValue = field != null ? (String) field.get() : null;
      } else {
        paymentTypeTextValue = null;
      }
      if ((dirtyFlags & 0x300000400000L) != 0L) {
        ObservableInt field = viewModel != null ? viewModel.paymentTypeVisibility : null;
        updateRegistration(22, field);
        paymentTypeVisibility = field != null ? field.get() : 0;
      } else {
        paymentTypeVisibility = 0;
      }
      if ((dirtyFlags & 0x300000800000L) != 0L) {
        ObservableField field = viewModel != null ? viewModel.supplierScanValue : null;
        updateRegistration(23, field);
        supplierScanValue = field != null ? (String) field.get() : null;
      } else {
        supplierScanValue = null;
      }
      if ((dirtyFlags & 0x300001000000L) != 0L) {
        ObservableField field = viewModel != null ? viewModel.dateText : null;
        updateRegistration(24, field);
        dateText = field != null ? (String) field.get() : null;
      } else {
        dateText = null;
      }
      if ((dirtyFlags & 0x300002000000L) != 0L) {
        ObservableField field = viewModel != null ? viewModel.projectScanValue : null;
        updateRegistration(25, field);
        projectScanValue = field != null ? (String) field.get() : null;
      } else {
        projectScanValue = null;
      }
      if ((dirtyFlags & 0x300004000000L) != 0L) {
        ObservableField field = viewModel != null ? viewModel.descriptionScanValue : null;
        updateRegistration(26, field);
        descriptionScanValue = field != null ? (String) field.get() : null;
      } else {
        descriptionScanValue = null;
      }
      if ((dirtyFlags & 0x300008000000L) != 0L) {
        // The notes scan slot holds an Integer payment-method type, not text. It is turned into a
        // string when applied to smartScanNotes.
        ObservableField field = viewModel != null ? viewModel.notesScanValue : null;
        updateRegistration(27, field);
        notesScanValue = field != null ? (Integer) field.get() : null;
      } else {
        notesScanValue = null;
      }
      if ((dirtyFlags & 0x300010000000L) != 0L) {
        ObservableField field = viewModel != null ? viewModel.cancelButtonText : null;
        updateRegistration(28, field);
        cancelButtonText = field != null ? (String) field.get() : null;
      } else {
        cancelButtonText = null;
      }
      if ((dirtyFlags & 0x300020000000L) != 0L) {
        ObservableInt field = viewModel != null ? viewModel.receiptStatusVisibility : null;
        updateRegistration(29, field);
        receiptStatusVisibility = field != null ? field.get() : 0;
      } else {
        receiptStatusVisibility = 0;
      }
      if ((dirtyFlags & 0x300040000000L) != 0L) {
        ObservableInt field = viewModel != null ? viewModel.statusVisibility : null;
        updateRegistration(30, field);
        statusVisibility = field != null ? field.get() : 0;
      } else {
        statusVisibility = 0;
      }
      if ((dirtyFlags & 0x300080000000L) != 0L) {
        ObservableField field = viewModel != null ? viewModel.amountScanValue : null;
        updateRegistration(31, field);
        amountScanValue = field != null ? (String) field.get() : null;
      } else {
        amountScanValue = null;
      }
      if ((dirtyFlags & 0x300100000000L) != 0L) {
        ObservableField field = viewModel != null ? viewModel.vatScanValue : null;
        updateRegistration(32, field);
        vatScanValue = field != null ? (String) field.get() : null;
      } else {
        vatScanValue = null;
      }
      if ((dirtyFlags & 0x300200000000L) != 0L) {
        ObservableInt field = viewModel != null ? viewModel.helpButtonVisibility : null;
        updateRegistration(33, field);
        helpButtonVisibility = field != null ? field.get() : 0;
      } else {
        helpButtonVisibility = 0;
      }
      if ((dirtyFlags & 0x300400000000L) != 0L) {
        ObservableField field = viewModel != null ? viewModel.costCenterScanValue : null;
        updateRegistration(34, field);
        costCenterScanValue = field != null ? (String) field.get() : null;
      } else {
        costCenterScanValue = null;
      }
      if ((dirtyFlags & 0x300800000000L) != 0L) {
        ObservableBoolean field = viewModel != null ? viewModel.fieldsEnabled : null;
        updateRegistration(35, field);
        fieldsEnabled = field != null ? field.get() : false;
      } else {
        fieldsEnabled = false;
      }
      if ((dirtyFlags & 0x301000000000L) != 0L) {
        ObservableInt field = viewModel != null ? viewModel.receiptLabelRes : null;
        updateRegistration(36, field);
        receiptLabelRes = field != null ? field.get() : 0;
      } else {
        receiptLabelRes = 0;
      }
      if ((dirtyFlags & 0x302000000000L) != 0L) {
        ObservableInt field = viewModel != null ? viewModel.notesVisibility : null;
        updateRegistration(37, field);
        notesVisibility = field != null ? field.get() : 0;
      } else {
        notesVisibility = 0;
      }
      if ((dirtyFlags & 0x304000000000L) != 0L) {
        ObservableField field = viewModel != null ? viewModel.descriptionText : null;
        updateRegistration(38, field);
        descriptionText = field != null ? (String) field.get() : null;
      } else {
        descriptionText = null;
      }
      if ((dirtyFlags & 0x310000000000L) != 0L) {
        ObservableInt field = viewModel != null ? viewModel.smartScanRowVisibility : null;
        updateRegistration(40, field);
        smartScanRowVisibility = field != null ? field.get() : 0;
      } else {
        smartScanRowVisibility = 0;
      }
      if ((dirtyFlags & 0x320000000000L) != 0L) {
        ObservableField field = viewModel != null ? viewModel.currencyScanValue : null;
        updateRegistration(41, field);
        currencyScanValue = field != null ? (String) field.get() : null;
      } else {
        currencyScanValue = null;
      }
      if ((dirtyFlags & 0x340000000000L) != 0L) {
        ObservableInt field = viewModel != null ? viewModel.rowsVisibility : null;
        updateRegistration(42, field);
        rowsVisibility = field != null ? field.get() : 0;
      } else {
        rowsVisibility = 0;
      }
    } else {
      // No view model bit is set, so every value takes its default. None of the guarded writes
      // that would use these defaults will run, because their masks test the same bits.
      descriptionWatcher = null;
      checkBoxChecked = false;
      checkBoxEnabled = false;
      scrollVisibility = 0;
      helperText = null;
      accountWatcher = null;
      supplierWatcher = null;
      titleText = null;
      titleEnabled = false;
      noteText = null;
      noteWatcher = null;
      dateWatcher = null;
      currencyWatcher = null;
      keyListener = null;
      vatWatcher = null;
      notesWatcher = null;
      receiptStatus = null;
      editEnabled = false;
      cancelButtonText = null;
      amountEnabled = false;
      amountScanValue = null;
      totalLabelRes = 0;
      taxScanValue = null;
      dateScanValue = null;
      dateText = null;
      fieldsEnabled = false;
      currencyScanValue = null;
      currencyText = null;
      rowsVisibility = 0;
      descriptionScanValue = null;
      descriptionText = null;
      supplierScanValue = null;
      supplierText = null;
      projectScanValue = null;
      projectTextValue = null;
      costCenterScanValue = null;
      costCenterTextValue = null;
      accountScanValue = null;
      accountText = null;
      vatScanValue = null;
      vatText = null;
      paymentTypeScanValue = null;
      paymentTypeTextValue = null;
      paymentTypeVisibility = 0;
      notesText = null;
      notesVisibility = 0;
      notesScanValue = null;
      smartScanRowVisibility = 0;
      receiptLabelRes = 0;
      receiptStatusVisibility = 0;
      helpButtonVisibility = 0;
      statusVisibility = 0;
    }
    // From here on, each write step uses the same mask as the read that produced its value.
    if ((dirtyFlags & 0x300000000040L) != 0L) {
      CheckBindingAdapter.setChecked(this.checkBox, checkBoxChecked);
    }
    if ((dirtyFlags & 0x300000000800L) != 0L) {
      this.checkBox.setEnabled(checkBoxEnabled);
    }
    // listeners are only attached on the first full rebind
    if ((0x200000000000L & dirtyFlags) != 0L) {
      // Routing follows the source ids, for example saveButton gets source 1 (requestClose) and
      // titleView gets source 4 (onTitleClicked); onClick lists the rest.
      this.checkBox.setOnCheckedChangeListener(onSwitchChecked);
      this.titleView.setOnClickListener(onDescriptionClick);
      this.saveButton.setOnClickListener(onProjectClick);
      this.cancelButton.setOnClickListener(onCostCenterClick);
      this.smartScanAmount.setOnClickListener(onSmartScanClick);
      this.supplierField.setOnFocusChangeListener(onSupplierFocusChange);
      this.smartScanProject.setOnClickListener(onAccountClick);
      this.smartScanCostCenter.setOnClickListener(onPaymentTypeClick);
      this.accountField.setOnFocusChangeListener(onAccountFocusChange);
      this.vatField.setOnFocusChangeListener(onVatFocusChange);
      this.smartScanPaymentType.setOnClickListener(onVatClick);
      this.notesField.setOnFocusChangeListener(onNotesFocusChange);
      this.smartScanNotes.setOnClickListener(onReceiptClick);
      this.receiptButton.setOnClickListener(onAttachClick);
      this.helpButton.setOnClickListener(onDateClick);
    }
    if ((dirtyFlags & 0x300000010000L) != 0L) {
      // One visibility value drives both the scroll view and the receipt row. A value of 0 is
      // View.VISIBLE, which is also what a null view model yields.
      this.scrollView.setVisibility(scrollVisibility);
      this.receiptRow.setVisibility(scrollVisibility);
    }
    if ((dirtyFlags & 0x300000000080L) != 0L) {
      BindingAdapters.setText(this.titleView, titleText);
    }
    if ((dirtyFlags & 0x300000000200L) != 0L) {
      this.titleView.setEnabled(titleEnabled);
    }
    // noteText (slot 3, bit 0x8) feeds editText, while notesText (slot 15, bit 0x8000) feeds
    // notesField.
    if ((dirtyFlags & 0x300000000008L) != 0L) {
      BindingAdapters.setText(this.editText, noteText);
    }
    if ((dirtyFlags & 0x300000000000L) != 0L) {
      // Slots 0 to 7 are fixed per field: 0 editText, 1 dateField, 2 currencyField, 3
      // descriptionField, 4 supplierField, 5 accountField, 6 vatField, 7 notesField. With a null
      // view model each new watcher is null, so the previous one is only removed.
      swapWatcher(0, this.editText, noteWatcher);
      swapWatcher(1, this.dateField, dateWatcher);
      swapWatcher(2, this.currencyField, currencyWatcher);
      swapWatcher(3, this.descriptionField, descriptionWatcher);
      swapWatcher(4, this.supplierField, supplierWatcher);
      // helperLabel and receiptStatusText are filled from getter results, which is why they are
      // written in this bit-44/45 block and not behind a field bit.
      BindingAdapters.setText(this.helperLabel, helperText);
      swapWatcher(5, this.accountField, accountWatcher);
      // The same key listener goes on accountField and vatField; with a null view model both
      // receive null.
      this.accountField.setKeyListener(keyListener);
      swapWatcher(6, this.vatField, vatWatcher);
      this.vatField.setKeyListener(keyListener);
      swapWatcher(7, this.notesField, notesWatcher);
      BindingAdapters.setText(this.receiptStatusText, receiptStatus);
    }
    if ((dirtyFlags & 0x300000100000L) != 0L) {
      // editEnabled governs editText and paymentTypeBox together.
      this.editText.setEnabled(editEnabled);
      this.paymentTypeBox.setEnabled(editEnabled);
    }
    if ((0x300010000000L & dirtyFlags) != 0L) {
      BindingAdapters.setText(this.cancelButton, cancelButtonText);
    }
    if ((0x300000000400L & dirtyFlags) != 0L) {
      this.smartScanAmount.setEnabled(amountEnabled);
    }
    if ((dirtyFlags & 0x300080000000L) != 0L) {
      this.smartScanAmount.setSmartScanValue(amountScanValue);
    }
    if ((dirtyFlags & 0x300000000010L) != 0L) {
      this.totalText.setText(totalLabelRes);
    }
    if ((0x300000000100L & dirtyFlags) != 0L) {
      this.smartScanTax.setSmartScanValue(taxScanValue);
    }
    if ((dirtyFlags & 0x300000000001L) != 0L) {
      this.smartScanDate.setSmartScanValue(dateScanValue);
    }
    if ((dirtyFlags & 0x300001000000L) != 0L) {
      BindingAdapters.setText(this.dateField, dateText);
    }
    if ((dirtyFlags & 0x300800000000L) != 0L) {
      // fieldsEnabled toggles dateField and the nine SmartScanBoxLayout wrappers. The inner edit
      // fields such as descriptionField or vatField are not toggled here.
      this.dateField.setEnabled(fieldsEnabled);
      this.smartScanCurrency.setEnabled(fieldsEnabled);
      this.smartScanDescription.setEnabled(fieldsEnabled);
      this.smartScanSupplier.setEnabled(fieldsEnabled);
      this.smartScanProject.setEnabled(fieldsEnabled);
      this.smartScanCostCenter.setEnabled(fieldsEnabled);
      this.smartScanAccount.setEnabled(fieldsEnabled);
      this.smartScanVat.setEnabled(fieldsEnabled);
      this.smartScanPaymentType.setEnabled(fieldsEnabled);
      this.smartScanNotes.setEnabled(fieldsEnabled);
    }
    if ((dirtyFlags & 0x320000000000L) != 0L) {
      this.smartScanCurrency.setSmartScanValue(currencyScanValue);
    }
    if ((dirtyFlags & 0x300000040000L) != 0L) {
      BindingAdapters.setText(this.currencyField, currencyText);
    }
    if ((dirtyFlags & 0x340000000000L) != 0L) {
      // rowsVisibility shows or hides dateRow and supplierRow together.
      this.dateRow.setVisibility(rowsVisibility);
      this.supplierRow.setVisibility(rowsVisibility);
    }
    if ((dirtyFlags & 0x300004000000L) != 0L) {
      this.smartScanDescription.setSmartScanValue(descriptionScanValue);
    }
    if ((dirtyFlags & 0x304000000000L) != 0L) {
      BindingAdapters.setText(this.descriptionField, descriptionText);
    }
    if ((dirtyFlags & 0x300000800000L) != 0L) {
      this.smartScanSupplier.setSmartScanValue(supplierScanValue);
    }
    if ((dirtyFlags & 0x300000000020L) != 0L) {
      BindingAdapters.setText(this.supplierField, supplierText);
    }
    if ((dirtyFlags & 0x300002000000L) != 0L) {
      this.smartScanProject.setSmartScanValue(projectScanValue);
    }
    if ((dirtyFlags & 0x300000001000L) != 0L) {
      BindingAdapters.setText(this.projectText, projectTextValue);
    }
    if ((dirtyFlags & 0x300400000000L) != 0L) {
      this.smartScanCostCenter.setSmartScanValue(costCenterScanValue);
    }
    if ((dirtyFlags & 0x300000020000L) != 0L) {
      BindingAdapters.setText(this.costCenterText, costCenterTextValue);
    }
    if ((dirtyFlags & 0x300000080000L) != 0L) {
      this.smartScanAccount.setSmartScanValue(accountScanValue);
    }
    if ((dirtyFlags & 0x300000004000L) != 0L) {
      BindingAdapters.setText(this.accountField, accountText);
    }
    if ((dirtyFlags & 0x300100000000L) != 0L) {
      this.smartScanVat.setSmartScanValue(vatScanValue);
    }
    if ((dirtyFlags & 0x300000000004L) != 0L) {
      BindingAdapters.setText(this.vatField, vatText);
    }
    if ((dirtyFlags & 0x300000000002L) != 0L) {
      this.smartScanPaymentType.setSmartScanValue(paymentTypeScanValue);
    }
    if ((dirtyFlags & 0x300000200000L) != 0L) {
      BindingAdapters.setText(this.paymentTypeText, paymentTypeTextValue);
    }
    if ((dirtyFlags & 0x300000400000L) != 0L) {
      // paymentTypeVisibility drives the divider and the payment type box as a pair.
      this.paymentDivider.setVisibility(paymentTypeVisibility);
      this.paymentTypeBox.setVisibility(paymentTypeVisibility);
    }
    if ((dirtyFlags & 0x300000008000L) != 0L) {
      BindingAdapters.setText(this.notesField, notesText);
    }
    if ((0x302000000000L & dirtyFlags) != 0L) {
      // notesVisibility drives notesDivider and smartScanNotes together.
      this.notesDivider.setVisibility(notesVisibility);
      this.smartScanNotes.setVisibility(notesVisibility);
    }
    if ((0x300008000000L & dirtyFlags) != 0L) {
      // A non-null type is mapped by PaymentMethod.getNameResByType to a string resource and
      // resolved through the root view's resources. A null type is passed on as null.
      this.smartScanNotes.setSmartScanValue(notesScanValue != null ? getRoot().getResources().getString(PaymentMethod.getNameResByType(notesScanValue)) : null);
    }
    if ((0x310000000000L & dirtyFlags) != 0L) {
      this.smartScanRow.setVisibility(smartScanRowVisibility);
    }
    if ((0x301000000000L & dirtyFlags) != 0L) {
      this.receiptLabel.setText(receiptLabelRes);
    }
    if (scanStateChanged) {
      // Runs for every bit that re-reads scanState, so a full rebind from invalidateAll replays
      // the animation too. scanState may be null when the holder or its state is null.
      ScanRevealAnimator.playRevealAnimation(this.receiptButton, scanState);
    }
    if ((0x300020000000L & dirtyFlags) != 0L) {
      this.receiptStatusText.setVisibility(receiptStatusVisibility);
    }
    if ((0x300200000000L & dirtyFlags) != 0L) {
      this.helpButton.setVisibility(helpButtonVisibility);
    }
    if ((0x300040000000L & dirtyFlags) != 0L) {
      // statusVisibility applies to the root view of the included toolbar binding.
      toolbarBinding.getRoot().setVisibility(statusVisibility);
    }
    if ((dirtyFlags & 0x280000000000L) != 0L) {
      // Only a new holder or a full rebind pushes the holder into the included binding. A state
      // change inside the holder (bit 13) does not, since the holder object itself is unchanged.
      toolbarBinding.setItem(scanStateHolder);
    }
    // Always runs the included binding's own pending work, even when this pass changed nothing in
    // it.
    executeBindingsOn(toolbarBinding);
  }
  /**
   * Keeps at most one watcher from this binding in each slot. Example for slot 6: the first full
   * rebind adds vatWatcher to vatField, a later new view model removes that instance and adds a
   * fresh one, and a null view model only removes it. A slot must always be used with the same
   * view, or a watcher would be removed from the wrong field.
   */
  private void swapWatcher(int slot, TextView view, TextWatcher next) {
    if (mBoundWatchers[slot] != null) {
      view.removeTextChangedListener(mBoundWatchers[slot]);
    }
    if (next != null) {
      view.addTextChangedListener(next);
    }
    // The slot is stored even when next is null, so the following call does not try to remove a
    // watcher that was already taken off.
    mBoundWatchers[slot] = next;
  }
  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    if (toolbarBinding.hasPendingBindings()) {
      return true;
    }
    return false;
  }
  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Overwrites rather than ORs. Bit 45 alone is enough, because every mask in executeBindings
      // includes it: a full pass re-reads and rewrites every value, reattaches the listeners,
      // replays the reveal animation and calls setItem on the included binding.
      mDirtyFlags = 0x200000000000L;
    }
    // The included binding is invalidated too, so its own next pass is a full one as well.
    toolbarBinding.invalidateAll();
    requestRebind();
  }
}
