/*
 * Keeps an expense scan screen's views in step with a scan state holder and a metadata view model,
 * and sends user input back to that view model. A change reported by any observable it reads sets
 * a bit in mDirtyFlags and requests a rebind. executeBindings then takes and clears all bits at
 * once, re-reads only the observables whose bits are set and writes them into the views. Clicks,
 * focus changes and the checkbox arrive through listener objects tagged with numeric ids and are
 * forwarded to the view model. An included status layout binding receives the holder and runs at
 * the end of each pass.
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

import bindingadapters.BindingAdapters;
import bindingadapters.CheckBindingAdapter;

import br.com.simplepass.loadingbutton.customViews.CircularProgressButton;

import com.torrinex.blue.expense.R;
import com.torrinex.blue.metadata.content.melvidor.fi.MelviDorMetadataViewModelFi;
import com.torrinex.blue.metadata.content.melvidor.main.MelviDorMetadataViewModel;
import com.torrinex.blue.ui.custom.bottomslide.BottomSlideLayout;
import com.torrinex.blue.ui.custom.bottomslide.content.BottomSlideContentLayout;
import com.torrinex.blue.ui.custom.bottomslide.scroll.BottomSlideScrollView;
import com.torrinex.blue.ui.custom.box.BoxEditText;
import com.torrinex.blue.ui.custom.box.BoxLayout;
import com.torrinex.blue.ui.custom.box.BoxMultiLineEditText;
import com.torrinex.blue.ui.custom.box.BoxTextView;
import com.torrinex.blue.ui.custom.box.smartscan.SmartScanBoxLayout;

import app.document.DetailsViewModel.NoteTextWatcher;

import listeners.CheckListener;
import listeners.ClickListener;
import listeners.FocusListener;

import app.metadata.MelviDorTextWatcher;

import app.slide.ScanRevealAnimator;
import app.slide.ScanStateHolder;

import input.DigitsKeyListener;

import metadata.melvidor.ui.AmountTextWatcher;

import app.update.UpdateEvent;

/**
 * Binds the smart scan expense layout to a ScanStateHolder (variable 3, kept in navigator) and an
 * MelviDorMetadataViewModelFi (variable 4, kept in viewModel). It routes clicks, focus changes
 * and the checkbox back to the view model through numbered callbacks.
 */
public class SmartScanExpenseBindingImpl extends MelviDorFiBinding implements ClickListener.ClickCallback, FocusListener.FocusCallback, CheckListener.CheckedChangeListener {

    /**
     * sIncludes describes the one included layout, and sViewsWithIds the views that have ids but
     * no bound values. Both are filled once in the static block and read by mapBindings in the
     * public constructor.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    /**
     * Each listener holds this binding and a numeric id. When its event fires it calls back
     * onClick, onFocusChange or onCheckedChanged with that id, so one switch per method can tell
     * the 14 listeners apart. The ids 1 to 14 are unique across all three kinds.
     */
    public final View.OnClickListener mCallback14;
    public final View.OnClickListener mCallback4;
    public final View.OnClickListener mCallback9;
    public final View.OnClickListener mCallback3;
    public final View.OnClickListener mCallback1;
    public final CompoundButton.OnCheckedChangeListener mCheckedCallback5;
    /**
     * View references taken from the mapped bindings array by fixed index in the constructor. A
     * view's index must match the one the layout mapping assigns, or the cast there fails with
     * ClassCastException.
     */
    public final RelativeLayout firstContainer;
    public final RelativeLayout secondContainer;
    public final BoxTextView firstText;
    public final SmartScanBoxLayout smartScanEighth;
    public final SmartScanBoxLayout smartScanEleventh;
    public final SmartScanBoxLayout smartScanFirst;
    public final SmartScanBoxLayout smartScanFourth;
    public final SmartScanBoxLayout smartScanNinth;
    public final SmartScanBoxLayout smartScanSecond;
    public final BoxTextView seventhText;
    public final SmartScanBoxLayout smartScanSeventh;
    public final SmartScanBoxLayout smartScanThird;
    public final SmartScanBoxLayout smartScanSixth;
    public final TextView tenthLabel;
    public final BoxTextView tenthText;
    public final SmartScanBoxLayout smartScanTenth;
    public final BoxTextView sixthText;
    public final BoxEditText eighthEdit;
    public final BoxEditText eleventhEdit;
    public final ImageButton scanButton;
    public final TextView amountLabel;
    public final BoxEditText ninthEdit;
    public final BoxLayout fifthLayout;
    public final BoxEditText thirdEdit;
    public final BoxEditText fourthEdit;
    public final View.OnFocusChangeListener mFocusCallback13;
    public final View.OnClickListener mCallback12;
    public final View.OnClickListener mCallback2;
    public final BoxEditText fifthEdit;
    public final View.OnFocusChangeListener mFocusCallback6;
    public final View.OnFocusChangeListener mFocusCallback10;
    public final View.OnFocusChangeListener mFocusCallback11;
    public final View.OnFocusChangeListener mFocusCallback7;
    public final View.OnClickListener mCallback8;

    // Bits 0-37 track the observed fields, bit 38 the scan state holder, bit 39 the view model and bit 40 a full rebind.
    public long mDirtyFlags = -1L;

    // Watchers attached in the previous pass, removed before the next ones are attached.
    private TextWatcher mOldNoteTextWatcher;
    private TextWatcher mOldThirdTextWatcher;
    private TextWatcher mOldFourthTextWatcher;
    private TextWatcher mOldFifthTextWatcher;
    private TextWatcher mOldEighthTextWatcher;
    private TextWatcher mOldNinthTextWatcher;
    private TextWatcher mOldAmountTextWatcher;

    static {
        // The bindings array has 40 slots, indices 0 to 39, matching the count later passed to
        // mapBindings.
        sIncludes = new ViewDataBinding.IncludedLayouts(40);
        // The status layout is included inside the view at index 2, the LinearLayout whose tag the
        // constructor clears. Its own binding object is stored at index 34, where the constructor
        // passes it to the superclass as the status binding.
        sIncludes.setIncludes(2, new String[]{"blue_smartscan_status_layout"}, new int[]{34}, new int[]{R.layout.blue_smartscan_status_layout});
        // Views with ids but no bound values get indices 35 to 39, after every bound view. They
        // are located by id and handed to the superclass, and executeBindings never writes to
        // them.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.document_image_holder, 35);
        sViewsWithIds.put(R.id.information_holder, 36);
        sViewsWithIds.put(R.id.content_layout, 37);
        sViewsWithIds.put(R.id.middle_view, 38);
        sViewsWithIds.put(R.id.send_btn_parent, 39);
    }

    public SmartScanExpenseBindingImpl(DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the root view once and returns a 40-element array of views and the
        // included binding. The private constructor then unpacks that array by index.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 40, sIncludes, sViewsWithIds));
    }

    private SmartScanExpenseBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 38 passed first matches the local observable ids 0 to 37 that onFieldChange and
        // updateRegistration use. Index 0 is the root slide layout, indices 35 to 39 come from
        // sViewsWithIds, and 34 is the included status binding.
        super(bindingComponent, root, 38
                , (AppCompatCheckBox) bindings[14]
                , (BottomSlideScrollView) bindings[1]
                , (BoxTextView) bindings[13]
                , (BoxMultiLineEditText) bindings[9]
                , (LinearLayout) bindings[37]
                , (CircularProgressButton) bindings[6]
                , (CircularProgressButton) bindings[7]
                , (FrameLayout) bindings[35]
                , (BottomSlideContentLayout) bindings[36]
                , (View) bindings[38]
                , (FrameLayout) bindings[39]
                , (ProgressTextBaseBinding) bindings[34]
                , (BottomSlideLayout) bindings[0]
        );

        // Views the superclass already holds have their tags cleared here, once mapBindings has
        // used the tags to locate them.
        checkBox.setTag(null);

        scrollView.setTag(null);

        titleView.setTag(null);

        editText.setTag(null);

        saveButton.setTag(null);

        cancelButton.setTag(null);

        // From here on, each view with a bound value or listener is cast from its fixed index and
        // has its tag cleared the same way. A wrong type at an index fails here with
        // ClassCastException rather than later in executeBindings.
        smartScanFirst = (SmartScanBoxLayout) bindings[10];
        smartScanFirst.setTag(null);

        firstText = (BoxTextView) bindings[11];
        firstText.setTag(null);

        smartScanSecond = (SmartScanBoxLayout) bindings[12];
        smartScanSecond.setTag(null);

        smartScanThird = (SmartScanBoxLayout) bindings[15];
        smartScanThird.setTag(null);

        thirdEdit = (BoxEditText) bindings[16];
        thirdEdit.setTag(null);

        smartScanFourth = (SmartScanBoxLayout) bindings[17];
        smartScanFourth.setTag(null);

        fourthEdit = (BoxEditText) bindings[18];
        fourthEdit.setTag(null);

        fifthLayout = (BoxLayout) bindings[19];
        fifthLayout.setTag(null);

        ((LinearLayout) bindings[2]).setTag(null);

        fifthEdit = (BoxEditText) bindings[20];
        fifthEdit.setTag(null);

        smartScanSixth = (SmartScanBoxLayout) bindings[21];
        smartScanSixth.setTag(null);

        sixthText = (BoxTextView) bindings[22];
        sixthText.setTag(null);

        smartScanSeventh = (SmartScanBoxLayout) bindings[23];
        smartScanSeventh.setTag(null);

        seventhText = (BoxTextView) bindings[24];
        seventhText.setTag(null);

        smartScanEighth = (SmartScanBoxLayout) bindings[25];
        smartScanEighth.setTag(null);

        eighthEdit = (BoxEditText) bindings[26];
        eighthEdit.setTag(null);

        smartScanNinth = (SmartScanBoxLayout) bindings[27];
        smartScanNinth.setTag(null);

        ninthEdit = (BoxEditText) bindings[28];
        ninthEdit.setTag(null);

        smartScanTenth = (SmartScanBoxLayout) bindings[29];
        smartScanTenth.setTag(null);

        // tenthLabel, firstContainer, secondContainer and amountLabel use the low indices 3, 4, 5
        // and 8 although they are assigned last. Only the index, not the order of these
        // statements, ties a field to its view.
        tenthLabel = (TextView) bindings[3];
        tenthLabel.setTag(null);

        tenthText = (BoxTextView) bindings[30];
        tenthText.setTag(null);

        smartScanEleventh = (SmartScanBoxLayout) bindings[31];
        smartScanEleventh.setTag(null);

        eleventhEdit = (BoxEditText) bindings[32];
        eleventhEdit.setTag(null);

        scanButton = (ImageButton) bindings[33];
        scanButton.setTag(null);

        firstContainer = (RelativeLayout) bindings[4];
        firstContainer.setTag(null);

        secondContainer = (RelativeLayout) bindings[5];
        secondContainer.setTag(null);

        amountLabel = (TextView) bindings[8];
        amountLabel.setTag(null);

        // Marks this binding as the container of the included status layout binding.
        ViewDataBinding binding = toolbarBinding;
        if (binding != null) {
            setContainedBinding(binding);
        }
        // slideLayout is the root at index 0. Its tag is cleared here and then replaced with this
        // binding under R.id.dataBinding.
        slideLayout.setTag(null);


        // Storing the binding on the root under R.id.dataBinding lets
        // DataBindingUtil.getBinding(root) return this object later.
        root.setTag(R.id.dataBinding, this);


        // The listener objects are built only after every view field is assigned. They are not
        // attached to views until the first executeBindings pass, in the branch that tests only
        // the full-rebind bit 40.
        mCallback2 = new ClickListener(this, 2);
        mCallback14 = new ClickListener(this, 14);
        mCallback3 = new ClickListener(this, 3);
        mCallback12 = new ClickListener(this, 12);
        mFocusCallback13 = new FocusListener(this, 13);
        mCallback1 = new ClickListener(this, 1);
        mFocusCallback6 = new FocusListener(this, 6);
        mFocusCallback10 = new FocusListener(this, 10);
        mFocusCallback7 = new FocusListener(this, 7);
        mFocusCallback11 = new FocusListener(this, 11);
        mCallback4 = new ClickListener(this, 4);
        mCallback8 = new ClickListener(this, 8);
        mCheckedCallback5 = new CheckListener(this, 5);
        mCallback9 = new ClickListener(this, 9);

        // mDirtyFlags starts at -1, with all bits set, but invalidateAll overwrites it with bit 40
        // alone and schedules the first pass. Every mask in executeBindings contains bit 40, so
        // that pass re-reads everything, and it is the only kind of pass that attaches the
        // listeners.
        invalidateAll();
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        // The included status binding is a separate ViewDataBinding, so it is handed the same
        // lifecycle owner explicitly. Otherwise it would not get the owner set on this screen.
        super.setLifecycleOwner(lifecycleOwner);
        toolbarBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Maps a local observable id to the bit it dirties. Go by executeBindings for what each id
        // watches: id 0, for example, is registered there for viewModel.thirdSmartScanValue, and
        // id 12 for the holder's scan state. An id with no case returns false, so no rebind is
        // requested.
        switch (localFieldId) {
            case 0:
                return onChangeViewModelTitle((ObservableField<String>) object, fieldId);
            case 1:
                return onChangeViewModelNetAmount((ObservableField<String>) object, fieldId);
            case 2:
                return onChangeViewModelGrossAmount((ObservableField<String>) object, fieldId);
            case 3:
                return onChangeViewModelNote((ObservableField<String>) object, fieldId);
            case 4:
                return onChangeViewModelFeedbackVisibility((ObservableInt) object, fieldId);
            case 5:
                return onChangeViewModelLastExpenseMarked((ObservableBoolean) object, fieldId);
            case 6:
                return onChangeViewModelLastExpenseMarkedLabel((ObservableField<String>) object, fieldId);
            case 7:
                return onChangeViewModelScanStateHolderDate((ObservableField<String>) object, fieldId);
            case 8:
                return onChangeViewModelScanStateHolderEditEnabled((ObservableBoolean) object, fieldId);
            case 9:
                return onChangeViewModelScanStateHolderForthEnabled((ObservableBoolean) object, fieldId);
            case 10:
                return onChangeViewModelScanStateHolderMarkLastExpenseEnabled((ObservableBoolean) object, fieldId);
            case 11:
                return onChangeViewModelScanStateHolderMileageKm((ObservableField<String>) object, fieldId);
            case 12:
                // Id 12 is the only observable taken from the holder rather than the view model,
                // and the raw ObservableField type matches the unchecked get in executeBindings.
                return onChangeScanState((ObservableField) object, fieldId);
            case 13:
                return onChangeViewModelScanStateHolderReceiptNumber((ObservableField<String>) object, fieldId);
            case 14:
                return onChangeViewModelScanStateHolderScanStateViewVisibility((ObservableInt) object, fieldId);
            case 15:
                return onChangeViewModelScanStateHolderSecond((ObservableField<String>) object, fieldId);
            case 16:
                return onChangeViewModelScanStateHolderSeventh((ObservableField<String>) object, fieldId);
            case 17:
                return onChangeViewModelScanStateHolderSixth((ObservableField<String>) object, fieldId);
            case 18:
                return onChangeViewModelScanStateHolderSixthSeventhVisible((ObservableBoolean) object, fieldId);
            case 19:
                return onChangeViewModelScanStateHolderSwitchToMultiEnabled((ObservableField<String>) object, fieldId);
            case 20:
                return onChangeViewModelScanStateHolderTax((ObservableField<String>) object, fieldId);
            case 21:
                return onChangeViewModelScanStateHolderTenth((ObservableField<String>) object, fieldId);
            case 22:
                return onChangeViewModelScanStateHolderText((ObservableField<String>) object, fieldId);
            case 23:
                return onChangeViewModelScanStateHolderTime((ObservableField<String>) object, fieldId);
            case 24:
                return onChangeViewModelScanStateHolderTotal((ObservableField<String>) object, fieldId);
            case 25:
                return onChangeViewModelScanStateHolderTotalGrossAmountVisible((ObservableInt) object, fieldId);
            case 26:
                return onChangeViewModelScanStateHolderTotalInvoiceVisible((ObservableInt) object, fieldId);
            case 27:
                return onChangeViewModelScanStateHolderToolbarTitle((ObservableInt) object, fieldId);
            case 28:
                return onChangeViewModelScanStateHolderTotalSixth((ObservableField<String>) object, fieldId);
            case 29:
                return onChangeViewModelScanStateHolderEleventh((ObservableField<String>) object, fieldId);
            case 30:
                return onChangeViewModelScanStateHolderTotalEighth((ObservableField<String>) object, fieldId);
            case 31:
                return onChangeViewModelScanStateHolderEditsEnabled((ObservableBoolean) object, fieldId);
            case 32:
                return onChangeViewModelScanStateHolderVisibility((ObservableInt) object, fieldId);
            case 33:
                return onChangeViewModelScanStateHolderFourth((ObservableField<String>) object, fieldId);
            case 34:
                // Id 34 stands for the included status binding. Its handler sets bit 34, which no
                // mask in executeBindings tests, so such a change only leads to a pass whose
                // effect on that binding is the closing executeBindingsOn call.
                return onChangeToolbarBinding((ProgressTextBaseBinding) object, fieldId);
            case 35:
                return onChangeViewModelFirstContainerVisibility((ObservableInt) object, fieldId);
            case 36:
                return onChangeViewModelScanStateHolderEighth((ObservableField<String>) object, fieldId);
            case 37:
                return onChangeViewModelTitleEditsVisibility((ObservableInt) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeViewModelTitle(ObservableField<String> object, int fieldId) {
        // Observable fields report a changed value with property id 0, so only that id dirties bit
        // 0. The lock pairs with the one in executeBindings: a change during a pass is either
        // taken by it or left for the next pass. Returning true makes the caller request a rebind.
        // Every handler below follows this pattern with its own bit.
        if ((fieldId == 0)) {
            synchronized (this) {
                mDirtyFlags |= (1 << 0);
            }
            return true;
        } else {
            return false;
        }
    }

    private boolean onChangeViewModelNetAmount(ObservableField<String> object, int fieldId) {
        if ((fieldId == 0)) {
            synchronized (this) {
                mDirtyFlags |= (1 << 1);
            }
            return true;
        } else {
            return false;
        }
    }

    private boolean onChangeViewModelGrossAmount(ObservableField<String> object, int fieldId) {
        if ((fieldId == 0)) {
            synchronized (this) {
                mDirtyFlags |= (1 << 2);
            }
            return true;
        } else {
            return false;
        }
    }

    private boolean onChangeViewModelNote(ObservableField<String> object, int fieldId) {
        if ((fieldId == 0)) {
            synchronized (this) {
                mDirtyFlags |= (1 << 3);
            }
            return true;
        } else {
            return false;
        }
    }

    private boolean onChangeViewModelFeedbackVisibility(ObservableInt object, int fieldId) {
        if ((fieldId == 0)) {
            synchronized (this) {
                mDirtyFlags |= (1 << 4);
            }
            return true;
        } else {
            return false;
        }
    }

    private boolean onChangeViewModelLastExpenseMarked(ObservableBoolean object, int fieldId) {
        if ((fieldId == 0)) {
            synchronized (this) {
                mDirtyFlags |= (1 << 5);
            }
            return true;
        } else {
            return false;
        }
    }

    private boolean onChangeViewModelLastExpenseMarkedLabel(ObservableField<String> object, int fieldId) {
        if ((fieldId == 0)) {
            synchronized (this) {
                mDirtyFlags |= (1 << 6);
            }
            return true;
        } else {
            return false;
        }
    }

    private boolean onChangeViewModelScanStateHolderDate(ObservableField<String> object, int fieldId) {
        if ((fieldId == 0)) {
            synchronized (this) {
                mDirtyFlags |= (1 << 7);
            }
            return true;
        } else {
            return false;
        }
    }

    private boolean onChangeViewModelScanStateHolderEditEnabled(ObservableBoolean object, int fieldId) {
        if ((fieldId == 0)) {
            synchronized (this) {
                mDirtyFlags |= (1 << 8);
            }
            return true;
        } else {
            return false;
        }
    }

    private boolean onChangeViewModelScanStateHolderForthEnabled(ObservableBoolean object, int fieldId) {
        if ((fieldId == 0)) {
            synchronized (this) {
                mDirtyFlags |= (1 << 9);
            }
            return true;
        } else {
            return false;
        }
    }

    private boolean onChangeViewModelScanStateHolderMarkLastExpenseEnabled(ObservableBoolean object, int fieldId) {
        if ((fieldId == 0)) {
            synchronized (this) {
                mDirtyFlags |= (1 << 10);
            }
            return true;
        } else {
            return false;
        }
    }

    private boolean onChangeViewModelScanStateHolderMileageKm(ObservableField<String> object, int fieldId) {
        if ((fieldId == 0)) {
            synchronized (this) {
                mDirtyFlags |= (1 << 11);
            }
            return true;
        } else {
            return false;
        }
    }

    /**
     * The scan state field is registered from the holder, not the view model. Its bit 12 therefore
     * appears only in the scan state mask of executeBindings and is left out of the view model
     * mask 0x1bbffffefffL.
     */
    private boolean onChangeScanState(ObservableField object, int fieldId) {
        if ((fieldId == 0)) {
            synchronized (this) {
                mDirtyFlags |= (1 << 12);
            }
            return true;
        } else {
            return false;
        }
    }

    private boolean onChangeViewModelScanStateHolderReceiptNumber(ObservableField<String> object, int fieldId) {
        if ((fieldId == 0)) {
            synchronized (this) {
                mDirtyFlags |= (1 << 13);
            }
            return true;
        } else {
            return false;
        }
    }

    private boolean onChangeViewModelScanStateHolderScanStateViewVisibility(ObservableInt object, int fieldId) {
        if ((fieldId == 0)) {
            synchronized (this) {
                mDirtyFlags |= (1 << 14);
            }
            return true;
        } else {
            return false;
        }
    }

    private boolean onChangeViewModelScanStateHolderSecond(ObservableField<String> object, int fieldId) {
        if ((fieldId == 0)) {
            synchronized (this) {
                mDirtyFlags |= (1 << 15);
            }
            return true;
        } else {
            return false;
        }
    }

    private boolean onChangeViewModelScanStateHolderSeventh(ObservableField<String> object, int fieldId) {
        if ((fieldId == 0)) {
            synchronized (this) {
                mDirtyFlags |= (1 << 16);
            }
            return true;
        } else {
            return false;
        }
    }

    private boolean onChangeViewModelScanStateHolderSixth(ObservableField<String> object, int fieldId) {
        if ((fieldId == 0)) {
            synchronized (this) {
                mDirtyFlags |= (1 << 17);
            }
            return true;
        } else {
            return false;
        }
    }

    private boolean onChangeViewModelScanStateHolderSixthSeventhVisible(ObservableBoolean object, int fieldId) {
        if ((fieldId == 0)) {
            synchronized (this) {
                mDirtyFlags |= (1 << 18);
            }
            return true;
        } else {
            return false;
        }
    }

    private boolean onChangeViewModelScanStateHolderSwitchToMultiEnabled(ObservableField<String> object, int fieldId) {
        if ((fieldId == 0)) {
            synchronized (this) {
                mDirtyFlags |= (1 << 19);
            }
            return true;
        } else {
            return false;
        }
    }

    private boolean onChangeViewModelScanStateHolderTax(ObservableField<String> object, int fieldId) {
        if ((fieldId == 0)) {
            synchronized (this) {
                mDirtyFlags |= (1 << 20);
            }
            return true;
        } else {
            return false;
        }
    }

    private boolean onChangeViewModelScanStateHolderTenth(ObservableField<String> object, int fieldId) {
        if ((fieldId == 0)) {
            synchronized (this) {
                mDirtyFlags |= (1 << 21);
            }
            return true;
        } else {
            return false;
        }
    }

    private boolean onChangeViewModelScanStateHolderText(ObservableField<String> object, int fieldId) {
        if ((fieldId == 0)) {
            synchronized (this) {
                mDirtyFlags |= (1 << 22);
            }
            return true;
        } else {
            return false;
        }
    }

    private boolean onChangeViewModelScanStateHolderTime(ObservableField<String> object, int fieldId) {
        if ((fieldId == 0)) {
            synchronized (this) {
                mDirtyFlags |= (1 << 23);
            }
            return true;
        } else {
            return false;
        }
    }

    private boolean onChangeViewModelScanStateHolderTotal(ObservableField<String> object, int fieldId) {
        if ((fieldId == 0)) {
            synchronized (this) {
                mDirtyFlags |= (1 << 24);
            }
            return true;
        } else {
            return false;
        }
    }

    private boolean onChangeViewModelScanStateHolderTotalGrossAmountVisible(ObservableInt object, int fieldId) {
        if ((fieldId == 0)) {
            synchronized (this) {
                mDirtyFlags |= (1 << 25);
            }
            return true;
        } else {
            return false;
        }
    }

    private boolean onChangeViewModelScanStateHolderTotalInvoiceVisible(ObservableInt object, int fieldId) {
        if ((fieldId == 0)) {
            synchronized (this) {
                mDirtyFlags |= (1 << 26);
            }
            return true;
        } else {
            return false;
        }
    }

    private boolean onChangeViewModelScanStateHolderToolbarTitle(ObservableInt object, int fieldId) {
        if ((fieldId == 0)) {
            synchronized (this) {
                mDirtyFlags |= (1 << 27);
            }
            return true;
        } else {
            return false;
        }
    }

    private boolean onChangeViewModelScanStateHolderTotalSixth(ObservableField<String> object, int fieldId) {
        if ((fieldId == 0)) {
            synchronized (this) {
                mDirtyFlags |= (1 << 28);
            }
            return true;
        } else {
            return false;
        }
    }

    private boolean onChangeViewModelScanStateHolderEleventh(ObservableField<String> object, int fieldId) {
        if ((fieldId == 0)) {
            synchronized (this) {
                mDirtyFlags |= (1 << 29);
            }
            return true;
        } else {
            return false;
        }
    }

    private boolean onChangeViewModelScanStateHolderTotalEighth(ObservableField<String> object, int fieldId) {
        if ((fieldId == 0)) {
            synchronized (this) {
                mDirtyFlags |= (1 << 30);
            }
            return true;
        } else {
            return false;
        }
    }

    private boolean onChangeViewModelScanStateHolderEditsEnabled(ObservableBoolean object, int fieldId) {
        if ((fieldId == 0)) {
            synchronized (this) {
                // From bit 31 on, the shift must be on a long. The int 1 << 31 is negative, and
                // widening it would set bits 31 through 63. The int 1 << 32 wraps to 1, which
                // would dirty bit 0 instead of bit 32.
                mDirtyFlags |= (1L << 31);
            }
            return true;
        } else {
            return false;
        }
    }

    private boolean onChangeViewModelScanStateHolderVisibility(ObservableInt object, int fieldId) {
        if ((fieldId == 0)) {
            synchronized (this) {
                mDirtyFlags |= (1L << 32);
            }
            return true;
        } else {
            return false;
        }
    }

    private boolean onChangeViewModelScanStateHolderFourth(ObservableField<String> object, int fieldId) {
        if ((fieldId == 0)) {
            synchronized (this) {
                mDirtyFlags |= (1L << 33);
            }
            return true;
        } else {
            return false;
        }
    }

    private boolean onChangeToolbarBinding(ProgressTextBaseBinding object, int fieldId) {
        if ((fieldId == 0)) {
            synchronized (this) {
                // Setting bit 34 still makes mDirtyFlags non-zero, so hasPendingBindings reports
                // work and the next pass runs the included binding through executeBindingsOn.
                mDirtyFlags |= (1L << 34);
            }
            return true;
        } else {
            return false;
        }
    }

    private boolean onChangeViewModelFirstContainerVisibility(ObservableInt object, int fieldId) {
        if ((fieldId == 0)) {
            synchronized (this) {
                mDirtyFlags |= (1L << 35);
            }
            return true;
        } else {
            return false;
        }
    }

    private boolean onChangeViewModelScanStateHolderEighth(ObservableField<String> object, int fieldId) {
        if ((fieldId == 0)) {
            synchronized (this) {
                mDirtyFlags |= (1L << 36);
            }
            return true;
        } else {
            return false;
        }
    }

    private boolean onChangeViewModelTitleEditsVisibility(ObservableInt object, int fieldId) {
        if ((fieldId == 0)) {
            synchronized (this) {
                // Bit 37 is the highest observable bit. Bits 38 to 40 belong to the two variables
                // and the full rebind, and only setVariable and invalidateAll set them.
                mDirtyFlags |= (1L << 37);
            }
            return true;
        } else {
            return false;
        }
    }

    @Override
    public final void onFocusChange(int localFocusCallId, View view, boolean hasFocus) {
        // Focus ids 6, 7, 10, 11 and 13 belong to thirdEdit, fourthEdit, eighthEdit, ninthEdit and
        // eleventhEdit, as attached in executeBindings. viewModel is read when the event fires, so
        // a replaced view model gets the events without re-attaching listeners. Events that arrive
        // while it is null are dropped.
        switch (localFocusCallId) {
            case 6:
                if (viewModel != null) {
                    viewModel.onThirdFocusChange(hasFocus);
                }
                break;

            case 7:
                if (viewModel != null) {
                    viewModel.onFourthFocusChange(hasFocus);
                }
                break;

            case 10:
                if (viewModel != null) {
                    viewModel.onEighthFocusChange(hasFocus);
                }
                break;

            case 11:
                if (viewModel != null) {
                    viewModel.onNinthFocusChange(hasFocus);
                }
                break;

            // eleventhEdit, which shows grossAmount and carries the amount watcher, reports
            // through onGrossAmountFocusChange rather than a numbered method.
            case 13:
                if (viewModel != null) {
                    viewModel.onGrossAmountFocusChange(hasFocus);
                }
                break;

            default:
                break;
        }
    }


    @Override
    public final void onClick(int localClickCallId, View view) {
        // Click ids as attached in executeBindings: 1 is saveButton and calls requestClose, 2 is
        // cancelButton and calls requestDelete, 3 is smartScanFirst, 4 titleView, 8
        // smartScanSixth, 9 smartScanSeventh, 12 smartScanTenth and 14 scanButton. Unlisted ids
        // fall to default and do nothing, and with a null viewModel every click is ignored.
        switch (localClickCallId) {
            case 1:
                if (viewModel != null) {
                    viewModel.requestClose();
                }
                break;

            case 2:
                if (viewModel != null) {
                    viewModel.requestDelete();
                }
                break;

            case 3:
                if (viewModel != null) {
                    viewModel.onFirstFieldClick();
                }
                break;

            case 4:
                if (viewModel != null) {
                    viewModel.onTitleClick();
                }
                break;

            case 8:
                if (viewModel != null) {
                    viewModel.onSixthFieldClick();
                }
                break;

            case 9:
                if (viewModel != null) {
                    viewModel.onSeventhFieldClick();
                }
                break;

            case 12:
                if (viewModel != null) {
                    viewModel.onTenthFieldClick();
                }
                break;

            case 14:
                if (viewModel != null) {
                    viewModel.onScanClick();
                }
                break;

            default:
                break;
        }
    }

    @Override
    public final void onCheckedChanged(int localCompoundCheckedCallId, CompoundButton buttonView, boolean isChecked) {
        // Only one checked listener exists, id 5 on checkBox, so the id is not examined. A second
        // checkbox listener with another id would need a switch here.
        if (viewModel != null) {
            viewModel.onCheckBoxCheckedChange(isChecked);
        }
    }

    @Override
    public void executeBindings() {
        // Flags are copied and zeroed in one locked step. A field that changes while the views are
        // being written sets its bit again and causes another pass, so the change is not lost.
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        // Both variables are read once into locals. A setVariable call during the pass therefore
        // affects only the next pass, whose bit it sets.
        ScanStateHolder scanStateHolder = navigator;
        MelviDorMetadataViewModelFi viewModelFi = viewModel;
        // The mask 0x14000001000L holds bits 40, 38 and 12: a full rebind, a new holder or a
        // changed scan state field. After setVariable(3, holder), for example, the flags are
        // 0x4000000000L, which meets bit 38, so the scan state is re-read and re-registered.
        boolean scanStateDirty = (dirtyFlags & 0x14000001000L) != 0L;
        UpdateEvent scanStateValue = null;
        if (scanStateDirty) {
            ObservableField scanState = null;
            if (scanStateHolder != null) {
                scanState = scanStateHolder.getScanState();
            }
            // updateRegistration moves local id 12 to the current field. When the holder or its
            // field is null it drops the old listener, so a replaced holder no longer drives this
            // binding.
            updateRegistration(12, scanState);
            if (scanState != null) {
                scanStateValue = (UpdateEvent) scanState.get();
            }
        }
        // These locals start at null, 0 and false and keep those values when their observable is
        // missing. With a null view model the views are written with null text, disabled and
        // unchecked states, and visibility 0, which is View.VISIBLE.
        String thirdSmartScanValue = null;
        String tenthSmartScanValue = null;
        String grossAmount = null;
        String note = null;
        int firstTextRes = 0;
        boolean checkBoxChecked = false;
        String titleText = null;
        String amountLabelText = null;
        DigitsKeyListener amountKeyListener = null;
        MelviDorTextWatcher fifthTextWatcher = null;
        MelviDorMetadataViewModel.FourthTextWatcher fourthTextWatcher = null;
        NoteTextWatcher noteTextWatcher = null;
        MelviDorMetadataViewModel.ThirdTextWatcher thirdTextWatcher = null;
        String tenthLabelText = null;
        MelviDorMetadataViewModel.EighthTextWatcher eighthTextWatcher = null;
        AmountTextWatcher amountTextWatcher = null;
        MelviDorMetadataViewModel.NinthTextWatcher ninthTextWatcher = null;
        String secondSmartScanValue = null;
        boolean titleEnabled = false;
        boolean firstSmartScanEnabled = false;
        boolean checkBoxEnabled = false;
        String sixthTextValue = null;
        String ninthText = null;
        int scrollViewVisibility = 0;
        String seventhTextValue = null;
        String eighthText = null;
        String ninthSmartScanValue = null;
        boolean noteEnabled = false;
        String tenthTextValue = null;
        String fifthText = null;
        String thirdText = null;
        String sixthSmartScanValue = null;
        String fourthSmartScanValue = null;
        String cancelButtonText = null;
        int amountLabelVisibility = 0;
        int fifthLayoutVisibility = 0;
        int statusVisibility = 0;
        String firstSmartScanValue = null;
        String eleventhSmartScanValue = null;
        String seventhSmartScanValue = null;
        boolean fieldsEnabled = false;
        int fourthSmartScanVisibility = 0;
        String fourthText = null;
        int firstContainerVisibility = 0;
        String eighthSmartScanValue = null;
        int sixthSeventhVisibility = 0;

        // 0x1bbffffefffL covers bits 0 to 37 except 12 and 34, plus bits 39 and 40. Bit 12 (scan
        // state), bit 34 (status binding) and bit 38 (holder) are handled outside this block, so a
        // change to only those skips every view model read.
        if ((dirtyFlags & 0x1bbffffefffL) != 0L) {
            // Every field block tests its own bit together with bit 39 (new view model) and bit 40
            // (full rebind): 0x18000000001L is bits 40, 39 and 0. Inside the block the field is
            // re-registered under its id, so later changes dirty this bit, and then it is read. A
            // null field leaves the default.
            if ((dirtyFlags & 0x18000000001L) != 0L) {
                ObservableField field = null;
                if (viewModelFi != null) {
                    field = viewModelFi.thirdSmartScanValue;
                }
                // The id passed to updateRegistration is the case number in onFieldChange and the
                // bit it sets. A field moved to another id needs its bit changed in both the read
                // mask here and the write mask further down.
                updateRegistration(0, field);
                if (field != null) {
                    thirdSmartScanValue = (String) field.get();
                }
            }
            if ((dirtyFlags & 0x18000000002L) != 0L) {
                ObservableField field = null;
                if (viewModelFi != null) {
                    field = viewModelFi.tenthSmartScanValue;
                }
                updateRegistration(1, field);
                if (field != null) {
                    tenthSmartScanValue = (String) field.get();
                }
            }
            if ((dirtyFlags & 0x18000000004L) != 0L) {
                ObservableField field = null;
                if (viewModelFi != null) {
                    field = viewModelFi.grossAmount;
                }
                updateRegistration(2, field);
                if (field != null) {
                    grossAmount = (String) field.get();
                }
            }
            if ((dirtyFlags & 0x18000000008L) != 0L) {
                ObservableField field = null;
                if (viewModelFi != null) {
                    field = viewModelFi.note;
                }
                updateRegistration(3, field);
                if (field != null) {
                    note = (String) field.get();
                }
            }
            if ((dirtyFlags & 0x18000000010L) != 0L) {
                ObservableInt intField = null;
                if (viewModelFi != null) {
                    intField = viewModelFi.firstTextRes;
                }
                updateRegistration(4, intField);
                if (intField != null) {
                    firstTextRes = intField.get();
                }
            }
            if ((dirtyFlags & 0x18000000020L) != 0L) {
                ObservableBoolean booleanField = null;
                if (viewModelFi != null) {
                    booleanField = viewModelFi.checkBoxChecked;
                }
                updateRegistration(5, booleanField);
                if (booleanField != null) {
                    checkBoxChecked = booleanField.get();
                }
            }
            if ((dirtyFlags & 0x18000000040L) != 0L) {
                ObservableField field = null;
                if (viewModelFi != null) {
                    field = viewModelFi.titleText;
                }
                updateRegistration(6, field);
                if (field != null) {
                    titleText = (String) field.get();
                }
            }
            // The label texts come from plain getters, and the watchers and key listener are
            // created fresh, only when the view model itself changes or on a full rebind. A later
            // change that these getters would reflect reaches the labels only after one of those.
            // With a null view model all of these stay null.
            if ((dirtyFlags & 0x18000000000L) != 0L && viewModelFi != null) {
                amountLabelText = viewModelFi.getAmountLabelText();
                amountKeyListener = new DigitsKeyListener();
                fifthTextWatcher = new MelviDorTextWatcher(viewModelFi);
                fourthTextWatcher = new MelviDorMetadataViewModel.FourthTextWatcher(viewModelFi);
                noteTextWatcher = viewModelFi.new NoteTextWatcher();
                thirdTextWatcher = new MelviDorMetadataViewModel.ThirdTextWatcher(viewModelFi);
                tenthLabelText = viewModelFi.getTenthLabelText();
                eighthTextWatcher = new MelviDorMetadataViewModel.EighthTextWatcher(viewModelFi);
                amountTextWatcher = new AmountTextWatcher(viewModelFi);
                ninthTextWatcher = new MelviDorMetadataViewModel.NinthTextWatcher(viewModelFi);
            }
            if ((dirtyFlags & 0x18000000080L) != 0L) {
                ObservableField field = null;
                if (viewModelFi != null) {
                    field = viewModelFi.secondSmartScanValue;
                }
                updateRegistration(7, field);
                if (field != null) {
                    secondSmartScanValue = (String) field.get();
                }
            }
            if ((dirtyFlags & 0x18000000100L) != 0L) {
                ObservableBoolean booleanField = null;
                if (viewModelFi != null) {
                    booleanField = viewModelFi.titleEnabled;
                }
                updateRegistration(8, booleanField);
                if (booleanField != null) {
                    titleEnabled = booleanField.get();
                }
            }
            if ((dirtyFlags & 0x18000000200L) != 0L) {
                ObservableBoolean booleanField = null;
                if (viewModelFi != null) {
                    booleanField = viewModelFi.firstSmartScanEnabled;
                }
                updateRegistration(9, booleanField);
                if (booleanField != null) {
                    firstSmartScanEnabled = booleanField.get();
                }
            }
            if ((dirtyFlags & 0x18000000400L) != 0L) {
                ObservableBoolean booleanField = null;
                if (viewModelFi != null) {
                    booleanField = viewModelFi.checkBoxEnabled;
                }
                updateRegistration(10, booleanField);
                if (booleanField != null) {
                    checkBoxEnabled = booleanField.get();
                }
            }
            if ((dirtyFlags & 0x18000000800L) != 0L) {
                ObservableField field = null;
                if (viewModelFi != null) {
                    field = viewModelFi.sixthText;
                }
                updateRegistration(11, field);
                if (field != null) {
                    sixthTextValue = (String) field.get();
                }
            }
            // Id 12 is skipped here because it belongs to the holder's scan state, read above.
            if ((dirtyFlags & 0x18000002000L) != 0L) {
                ObservableField field = null;
                if (viewModelFi != null) {
                    field = viewModelFi.ninthText;
                }
                updateRegistration(13, field);
                if (field != null) {
                    ninthText = (String) field.get();
                }
            }
            if ((dirtyFlags & 0x18000004000L) != 0L) {
                ObservableInt intField = null;
                if (viewModelFi != null) {
                    intField = viewModelFi.scrollViewVisibility;
                }
                updateRegistration(14, intField);
                if (intField != null) {
                    scrollViewVisibility = intField.get();
                }
            }
            if ((dirtyFlags & 0x18000008000L) != 0L) {
                ObservableField field = null;
                if (viewModelFi != null) {
                    field = viewModelFi.seventhText;
                }
                updateRegistration(15, field);
                if (field != null) {
                    seventhTextValue = (String) field.get();
                }
            }
            if ((dirtyFlags & 0x18000010000L) != 0L) {
                ObservableField field = null;
                if (viewModelFi != null) {
                    field = viewModelFi.eighthText;
                }
                updateRegistration(16, field);
                if (field != null) {
                    eighthText = (String) field.get();
                }
            }
            if ((dirtyFlags & 0x18000020000L) != 0L) {
                ObservableField field = null;
                if (viewModelFi != null) {
                    field = viewModelFi.ninthSmartScanValue;
                }
                updateRegistration(17, field);
                if (field != null) {
                    ninthSmartScanValue = (String) field.get();
                }
            }
            if ((dirtyFlags & 0x18000040000L) != 0L) {
                ObservableBoolean booleanField = null;
                if (viewModelFi != null) {
                    booleanField = viewModelFi.noteEnabled;
                }
                updateRegistration(18, booleanField);
                if (booleanField != null) {
                    noteEnabled = booleanField.get();
                }
            }
            if ((dirtyFlags & 0x18000080000L) != 0L) {
                ObservableField field = null;
                if (viewModelFi != null) {
                    field = viewModelFi.tenthText;
                }
                updateRegistration(19, field);
                if (field != null) {
                    tenthTextValue = (String) field.get();
                }
            }
            if ((dirtyFlags & 0x18000100000L) != 0L) {
                ObservableField field = null;
                if (viewModelFi != null) {
                    field = viewModelFi.fifthText;
                }
                updateRegistration(20, field);
                if (field != null) {
                    fifthText = (String) field.get();
                }
            }
            if ((dirtyFlags & 0x18000200000L) != 0L) {
                ObservableField field = null;
                if (viewModelFi != null) {
                    field = viewModelFi.thirdText;
                }
                updateRegistration(21, field);
                if (field != null) {
                    thirdText = (String) field.get();
                }
            }
            if ((dirtyFlags & 0x18000400000L) != 0L) {
                ObservableField field = null;
                if (viewModelFi != null) {
                    field = viewModelFi.sixthSmartScanValue;
                }
                updateRegistration(22, field);
                if (field != null) {
                    sixthSmartScanValue = (String) field.get();
                }
            }
            if ((dirtyFlags & 0x18000800000L) != 0L) {
                ObservableField field = null;
                if (viewModelFi != null) {
                    field = viewModelFi.fourthSmartScanValue;
                }
                updateRegistration(23, field);
                if (field != null) {
                    fourthSmartScanValue = (String) field.get();
                }
            }
            if ((dirtyFlags & 0x18001000000L) != 0L) {
                ObservableField field = null;
                if (viewModelFi != null) {
                    field = viewModelFi.cancelButtonText;
                }
                updateRegistration(24, field);
                if (field != null) {
                    cancelButtonText = (String) field.get();
                }
            }
            if ((dirtyFlags & 0x18002000000L) != 0L) {
                ObservableInt intField = null;
                if (viewModelFi != null) {
                    intField = viewModelFi.amountLabelVisibility;
                }
                updateRegistration(25, intField);
                if (intField != null) {
                    amountLabelVisibility = intField.get();
                }
            }
            if ((dirtyFlags & 0x18004000000L) != 0L) {
                ObservableInt intField = null;
                if (viewModelFi != null) {
                    intField = viewModelFi.fifthLayoutVisibility;
                }
                updateRegistration(26, intField);
                if (intField != null) {
                    fifthLayoutVisibility = intField.get();
                }
            }
            if ((dirtyFlags & 0x18008000000L) != 0L) {
                ObservableInt intField = null;
                if (viewModelFi != null) {
                    intField = viewModelFi.statusVisibility;
                }
                updateRegistration(27, intField);
                if (intField != null) {
                    statusVisibility = intField.get();
                }
            }
            if ((dirtyFlags & 0x18010000000L) != 0L) {
                ObservableField field = null;
                if (viewModelFi != null) {
                    field = viewModelFi.firstSmartScanValue;
                }
                updateRegistration(28, field);
                if (field != null) {
                    firstSmartScanValue = (String) field.get();
                }
            }
            if ((dirtyFlags & 0x18020000000L) != 0L) {
                ObservableField field = null;
                if (viewModelFi != null) {
                    field = viewModelFi.eleventhSmartScanValue;
                }
                updateRegistration(29, field);
                if (field != null) {
                    eleventhSmartScanValue = (String) field.get();
                }
            }
            if ((dirtyFlags & 0x18040000000L) != 0L) {
                ObservableField field = null;
                if (viewModelFi != null) {
                    field = viewModelFi.seventhSmartScanValue;
                }
                updateRegistration(30, field);
                if (field != null) {
                    seventhSmartScanValue = (String) field.get();
                }
            }
            if ((dirtyFlags & 0x18080000000L) != 0L) {
                ObservableBoolean booleanField = null;
                if (viewModelFi != null) {
                    booleanField = viewModelFi.fieldsEnabled;
                }
                updateRegistration(31, booleanField);
                if (booleanField != null) {
                    fieldsEnabled = booleanField.get();
                }
            }
            if ((dirtyFlags & 0x18100000000L) != 0L) {
                ObservableInt intField = null;
                if (viewModelFi != null) {
                    intField = viewModelFi.fourthSmartScanVisibility;
                }
                updateRegistration(32, intField);
                if (intField != null) {
                    fourthSmartScanVisibility = intField.get();
                }
            }
            if ((dirtyFlags & 0x18200000000L) != 0L) {
                ObservableField field = null;
                if (viewModelFi != null) {
                    field = viewModelFi.fourthText;
                }
                updateRegistration(33, field);
                if (field != null) {
                    fourthText = (String) field.get();
                }
            }
            // Id 34 is skipped because it is the included status binding, not a view model field.
            if ((dirtyFlags & 0x18800000000L) != 0L) {
                ObservableInt intField = null;
                if (viewModelFi != null) {
                    intField = viewModelFi.firstContainerVisibility;
                }
                updateRegistration(35, intField);
                if (intField != null) {
                    firstContainerVisibility = intField.get();
                }
            }
            // Bits 36 and 37 share a hex digit with bits 39 and 40, so these masks read
            // 0x19000000000L and 0x1a000000000L: 0x18000000000L plus 2^36 or plus 2^37.
            if ((dirtyFlags & 0x19000000000L) != 0L) {
                ObservableField field = null;
                if (viewModelFi != null) {
                    field = viewModelFi.eighthSmartScanValue;
                }
                updateRegistration(36, field);
                if (field != null) {
                    eighthSmartScanValue = (String) field.get();
                }
            }
            if ((dirtyFlags & 0x1a000000000L) != 0L) {
                ObservableInt intField = null;
                if (viewModelFi != null) {
                    intField = viewModelFi.sixthSeventhVisibility;
                }
                updateRegistration(37, intField);
                if (intField != null) {
                    sixthSeventhVisibility = intField.get();
                }
            }
        }

        // Each view is written only when the mask that produced its value is dirty. A view whose
        // bit is clear keeps what it shows, even though its local still holds a default.
        if ((dirtyFlags & 0x18000000020L) != 0L) {
            CheckBindingAdapter.setChecked(checkBox, checkBoxChecked);
        }
        if ((dirtyFlags & 0x18000000400L) != 0L) {
            checkBox.setEnabled(checkBoxEnabled);
        }
        // Mask 0x10000000000L is bit 40 alone, so listeners are attached only on a full rebind,
        // the first one coming from the constructor's invalidateAll. setVariable never sets bit 40
        // and has no need to, because the listeners look up viewModel when an event fires.
        if ((dirtyFlags & 0x10000000000L) != 0L) {
            CheckBindingAdapter.setListeners(checkBox, mCheckedCallback5, null);
            titleView.setOnClickListener(mCallback4);
            saveButton.setOnClickListener(mCallback1);
            cancelButton.setOnClickListener(mCallback2);
            smartScanFirst.setOnClickListener(mCallback3);
            thirdEdit.setOnFocusChangeListener(mFocusCallback6);
            fourthEdit.setOnFocusChangeListener(mFocusCallback7);
            smartScanSixth.setOnClickListener(mCallback8);
            smartScanSeventh.setOnClickListener(mCallback9);
            eighthEdit.setOnFocusChangeListener(mFocusCallback10);
            ninthEdit.setOnFocusChangeListener(mFocusCallback11);
            smartScanTenth.setOnClickListener(mCallback12);
            eleventhEdit.setOnFocusChangeListener(mFocusCallback13);
            scanButton.setOnClickListener(mCallback14);
        }
        // One visibility value drives both the scroll view and secondContainer, so they show or
        // hide together.
        if ((dirtyFlags & 0x18000004000L) != 0L) {
            scrollView.setVisibility(scrollViewVisibility);
            secondContainer.setVisibility(scrollViewVisibility);
        }
        if ((dirtyFlags & 0x18000000040L) != 0L) {
            BindingAdapters.setText(titleView, titleText);
        }
        if ((dirtyFlags & 0x18000000100L) != 0L) {
            titleView.setEnabled(titleEnabled);
        }
        // The note is written before its watcher is swapped below. thirdEdit, fourthEdit,
        // fifthEdit, eighthEdit, ninthEdit and eleventhEdit are written after their new watchers
        // are attached. Moving these blocks changes which watcher, if any, sees the written text.
        if ((dirtyFlags & 0x18000000008L) != 0L) {
            BindingAdapters.setText(editText, note);
        }
        // A new view model brings new watcher objects, so each old watcher is removed before the
        // new one is added. Without the removal, every replacement would leave one more watcher on
        // the field, and edits would also reach earlier view models. The watcher stored in the
        // mOld field is the one removed next time.
        if ((dirtyFlags & 0x18000000000L) != 0L) {
            if (mOldNoteTextWatcher != null) editText.removeTextChangedListener(mOldNoteTextWatcher);
            if (noteTextWatcher != null) editText.addTextChangedListener(noteTextWatcher);
            mOldNoteTextWatcher = noteTextWatcher;
            if (mOldThirdTextWatcher != null) thirdEdit.removeTextChangedListener(mOldThirdTextWatcher);
            if (thirdTextWatcher != null) thirdEdit.addTextChangedListener(thirdTextWatcher);
            mOldThirdTextWatcher = thirdTextWatcher;
            if (mOldFourthTextWatcher != null) fourthEdit.removeTextChangedListener(mOldFourthTextWatcher);
            if (fourthTextWatcher != null) fourthEdit.addTextChangedListener(fourthTextWatcher);
            mOldFourthTextWatcher = fourthTextWatcher;
            if (mOldFifthTextWatcher != null) fifthEdit.removeTextChangedListener(mOldFifthTextWatcher);
            if (fifthTextWatcher != null) fifthEdit.addTextChangedListener(fifthTextWatcher);
            mOldFifthTextWatcher = fifthTextWatcher;
            if (mOldEighthTextWatcher != null) eighthEdit.removeTextChangedListener(mOldEighthTextWatcher);
            if (eighthTextWatcher != null) eighthEdit.addTextChangedListener(eighthTextWatcher);
            mOldEighthTextWatcher = eighthTextWatcher;
            if (mOldNinthTextWatcher != null) ninthEdit.removeTextChangedListener(mOldNinthTextWatcher);
            if (ninthTextWatcher != null) ninthEdit.addTextChangedListener(ninthTextWatcher);
            mOldNinthTextWatcher = ninthTextWatcher;
            // ninthEdit and eleventhEdit share the one DigitsKeyListener instance created in this
            // pass. With a null view model both receive null.
            ninthEdit.setKeyListener(amountKeyListener);
            // Both labels take the getter values read above, so they are refreshed only when bit
            // 39 or bit 40 is set.
            BindingAdapters.setText(tenthLabel, tenthLabelText);
            if (mOldAmountTextWatcher != null) eleventhEdit.removeTextChangedListener(mOldAmountTextWatcher);
            if (amountTextWatcher != null) eleventhEdit.addTextChangedListener(amountTextWatcher);
            mOldAmountTextWatcher = amountTextWatcher;
            eleventhEdit.setKeyListener(amountKeyListener);
            BindingAdapters.setText(amountLabel, amountLabelText);
        }
        if ((dirtyFlags & 0x18000040000L) != 0L) {
            editText.setEnabled(noteEnabled);
        }
        if ((dirtyFlags & 0x18001000000L) != 0L) {
            BindingAdapters.setText(cancelButton, cancelButtonText);
        }
        if ((dirtyFlags & 0x18000000200L) != 0L) {
            smartScanFirst.setEnabled(firstSmartScanEnabled);
        }
        // smartScanFirst's enabled state and its value come from separate bits, 9 and 28, so a
        // change to one does not rewrite the other.
        if ((dirtyFlags & 0x18010000000L) != 0L) {
            smartScanFirst.setSmartScanValue(firstSmartScanValue);
        }
        if ((dirtyFlags & 0x18000000010L) != 0L) {
            firstText.setText(firstTextRes);
        }
        if ((dirtyFlags & 0x18000000080L) != 0L) {
            smartScanSecond.setSmartScanValue(secondSmartScanValue);
        }
        if ((dirtyFlags & 0x18000000001L) != 0L) {
            smartScanThird.setSmartScanValue(thirdSmartScanValue);
        }
        if ((dirtyFlags & 0x18000200000L) != 0L) {
            BindingAdapters.setText(thirdEdit, thirdText);
        }
        // One fieldsEnabled flag enables or disables these nine views together. smartScanFirst,
        // titleView and the note have their own flags, and smartScanSecond, smartScanThird and the
        // fourth, fifth, eighth, ninth and eleventh edits have no enabled binding.
        if ((dirtyFlags & 0x18080000000L) != 0L) {
            thirdEdit.setEnabled(fieldsEnabled);
            smartScanFourth.setEnabled(fieldsEnabled);
            fifthLayout.setEnabled(fieldsEnabled);
            smartScanSixth.setEnabled(fieldsEnabled);
            smartScanSeventh.setEnabled(fieldsEnabled);
            smartScanEighth.setEnabled(fieldsEnabled);
            smartScanNinth.setEnabled(fieldsEnabled);
            smartScanTenth.setEnabled(fieldsEnabled);
            smartScanEleventh.setEnabled(fieldsEnabled);
        }
        if ((dirtyFlags & 0x18000800000L) != 0L) {
            smartScanFourth.setSmartScanValue(fourthSmartScanValue);
        }
        if ((dirtyFlags & 0x18100000000L) != 0L) {
            smartScanFourth.setVisibility(fourthSmartScanVisibility);
        }
        if ((dirtyFlags & 0x18200000000L) != 0L) {
            BindingAdapters.setText(fourthEdit, fourthText);
        }
        if ((dirtyFlags & 0x18004000000L) != 0L) {
            fifthLayout.setVisibility(fifthLayoutVisibility);
        }
        if ((dirtyFlags & 0x18000100000L) != 0L) {
            BindingAdapters.setText(fifthEdit, fifthText);
        }
        if ((dirtyFlags & 0x18000400000L) != 0L) {
            smartScanSixth.setSmartScanValue(sixthSmartScanValue);
        }
        // sixthSeventhVisibility drives both smartScanSixth and smartScanSeventh, so the two rows
        // show or hide together.
        if ((dirtyFlags & 0x1a000000000L) != 0L) {
            smartScanSixth.setVisibility(sixthSeventhVisibility);
            smartScanSeventh.setVisibility(sixthSeventhVisibility);
        }
        if ((dirtyFlags & 0x18000000800L) != 0L) {
            BindingAdapters.setText(sixthText, sixthTextValue);
        }
        if ((dirtyFlags & 0x18040000000L) != 0L) {
            smartScanSeventh.setSmartScanValue(seventhSmartScanValue);
        }
        if ((dirtyFlags & 0x18000008000L) != 0L) {
            BindingAdapters.setText(seventhText, seventhTextValue);
        }
        if ((dirtyFlags & 0x19000000000L) != 0L) {
            smartScanEighth.setSmartScanValue(eighthSmartScanValue);
        }
        if ((dirtyFlags & 0x18000010000L) != 0L) {
            BindingAdapters.setText(eighthEdit, eighthText);
        }
        if ((dirtyFlags & 0x18000020000L) != 0L) {
            smartScanNinth.setSmartScanValue(ninthSmartScanValue);
        }
        if ((dirtyFlags & 0x18000002000L) != 0L) {
            BindingAdapters.setText(ninthEdit, ninthText);
        }
        if ((dirtyFlags & 0x18000000002L) != 0L) {
            smartScanTenth.setSmartScanValue(tenthSmartScanValue);
        }
        if ((dirtyFlags & 0x18000080000L) != 0L) {
            BindingAdapters.setText(tenthText, tenthTextValue);
        }
        if ((dirtyFlags & 0x18020000000L) != 0L) {
            smartScanEleventh.setSmartScanValue(eleventhSmartScanValue);
        }
        // eleventhEdit shows grossAmount, which is read under local id 2.
        if ((dirtyFlags & 0x18000000004L) != 0L) {
            BindingAdapters.setText(eleventhEdit, grossAmount);
        }
        // The reveal animation runs on every pass that re-reads the scan state, including a full
        // rebind and a new holder. It receives null when the holder or its field is missing.
        if (scanStateDirty) {
            ScanRevealAnimator.playRevealAnimation(scanButton, scanStateValue);
        }
        if ((dirtyFlags & 0x18800000000L) != 0L) {
            firstContainer.setVisibility(firstContainerVisibility);
        }
        if ((dirtyFlags & 0x18002000000L) != 0L) {
            amountLabel.setVisibility(amountLabelVisibility);
        }
        // The status layout's root visibility comes from the view model (bit 27), while its item
        // comes from the holder (bit 38). The two are updated independently.
        if ((dirtyFlags & 0x18008000000L) != 0L) {
            toolbarBinding.getRoot().setVisibility(statusVisibility);
        }
        // 0x14000000000L is bits 40 and 38, so the status binding is handed the holder on a full
        // rebind or when variable 3 changes.
        if ((dirtyFlags & 0x14000000000L) != 0L) {
            toolbarBinding.setItem(scanStateHolder);
        }
        // The included binding runs last, so it sees the item just set and does its work in this
        // same pass instead of waiting for its own scheduling.
        executeBindingsOn(toolbarBinding);
    }

    @Override
    public boolean hasPendingBindings() {
        // Pending work means any dirty bit here or in the included status binding. The lock
        // matches the one held by every writer of mDirtyFlags.
        synchronized (this) {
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
        // The flags are assigned rather than ORed, which drops any dirty bits. Nothing is lost,
        // because bit 40 is part of every mask in executeBindings, so the next pass re-reads and
        // rewrites every view.
        synchronized (this) {
            mDirtyFlags = 0x10000000000L;
        }
        // The included binding is invalidated too, so executeBindingsOn at the end of the pass
        // rewrites all of its views as well.
        toolbarBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Variable 3 is the holder and variable 4 the view model. Any other id returns false
        // without changing state, and a value of the wrong type throws ClassCastException at the
        // cast.
        boolean variableSet = true;
        if (3 == variableId) {
            navigator = (ScanStateHolder) variable;
            synchronized (this) {
                // Bit 38 is in only two masks, the scan state read and the status binding's
                // setItem, so a new holder leaves every view model field untouched.
                mDirtyFlags |= 0x4000000000L;
            }
            // notifyPropertyChanged tells observers of this binding's own properties that the
            // variable changed, and requestRebind schedules the pass that applies bit 38.
            notifyPropertyChanged(3);
            super.requestRebind();
        } else if (4 == variableId) {
            viewModel = (MelviDorMetadataViewModelFi) variable;
            synchronized (this) {
                // Bit 39 is in every view model field mask but not in the listener mask.
                // setVariable(4, vm), for example, makes the flags 0x8000000000L, so the next pass
                // re-reads and re-registers every view model field and swaps all text watchers,
                // while the listeners stay as attached.
                mDirtyFlags |= 0x8000000000L;
            }
            notifyPropertyChanged(4);
            super.requestRebind();
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
