/*
 * Binds the smart-scan expense details screen to a ScanStateHolder and an expense view model. It
 * pushes observable values into text fields, scan boxes and visibilities, and routes clicks and
 * focus changes back into the view model. Views come from a 26-slot array filled by mapBindings in
 * the public constructor; the private constructor passes most of them to the parent class and
 * keeps the rest as fields. A single 64-bit dirty mask ties the work together: setVariable,
 * onFieldChange and invalidateAll set bits, and executeBindings consumes them, re-reading only the
 * observables whose own bit or owning variable changed.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;

import br.com.simplepass.loadingbutton.customViews.CircularProgressButton;

import com.torrinex.blue.expense.R;
import com.torrinex.blue.metadata.content.expense.main.ExpenseMetadataViewModel;
import com.torrinex.blue.metadata.content.expense.sefi.ExpenseMetadataViewModelSeFi;
import com.torrinex.blue.ui.custom.bottomslide.BottomSlideLayout;
import com.torrinex.blue.ui.custom.bottomslide.content.BottomSlideContentLayout;
import com.torrinex.blue.ui.custom.bottomslide.scroll.BottomSlideScrollView;
import com.torrinex.blue.ui.custom.box.BoxEditText;
import com.torrinex.blue.ui.custom.box.BoxLayout;
import com.torrinex.blue.ui.custom.box.BoxMultiLineEditText;
import com.torrinex.blue.ui.custom.box.BoxTextView;
import com.torrinex.blue.ui.custom.box.smartscan.SmartScanBoxLayout;

import app.bottomslide.DocumentDetailsViewModel;
import listeners.ClickListener;
import listeners.FocusListener;
import app.common.MutableUniqueEventLiveData;
import app.common.UniqueEvent;
import app.document.DetailsViewModel.NoteTextWatcher;
import app.expense.metadata.ExpenseMetadataEvent;
import app.expense.metadata2.ExpenseAmountWatcher;
import input.AmountKeyListener;
import app.slide.ScanRevealAnimator;
import app.slide.ScanStateHolder;
import app.update.UpdateEvent;
import expense.ExpenseTextWatcher;

/**
 * Implements both listener callbacks so the eight listener objects built in the constructor (six
 * click, two focus) can report back here with the integer id they were created with.
 */
public class ExpenseSmartScanBinding2 extends ExpenseMetadataBinding2 implements ClickListener.ClickCallback, FocusListener.FocusCallback {

    /**
     * Tells mapBindings that slot 2 holds an included layout whose binding is placed in slot 20 of
     * the root array.
     */
    public static final ViewDataBinding.IncludedLayouts INCLUDES;
    /**
     * Maps plain view ids to slots 21 to 25 so mapBindings can also place views that carry no
     * binding expression.
     */
    public static final SparseIntArray sViewsWithIds;
    @NonNull
    public final RelativeLayout hiddenLayout;
    @NonNull
    public final SmartScanBoxLayout smartScanFirstBox;
    @NonNull
    public final SmartScanBoxLayout smartScanSecondBox;
    @NonNull
    public final SmartScanBoxLayout smartScanThirdBox;
    @NonNull
    public final ImageButton scanButton;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final RelativeLayout sendButtonParent;
    /**
     * Bits 0 to 16 mirror the observable local ids passed to updateRegistration, bit 17 marks a
     * new handler, bit 18 a new viewModel and bit 19 a full invalidate. All reads and writes
     * happen under the lock on this binding.
     */
    public long mDirtyFlags;
    @NonNull
    public final BoxLayout contentBox;
    @NonNull
    public final View.OnClickListener smartScanClickListener;
    @NonNull
    public final View.OnClickListener contentClickListener;
    @NonNull
    public final View.OnClickListener scanButtonClickListener;

    @NonNull
    public final View.OnFocusChangeListener firstFieldFocusListener;

    @NonNull
    public final View.OnFocusChangeListener secondFieldFocusListener;

    @NonNull
    public final View.OnClickListener optionClickListener;

    @NonNull
    public final View.OnClickListener fieldClickListener;

    @NonNull
    public final View.OnClickListener sendClickListener;

    /**
     * Remembers the watcher last attached to nameInput so the next rebind can detach it before
     * attaching a new one; the two fields below do the same for descriptionInput and notesInput.
     */
    @Nullable
    private ExpenseTextWatcher mNameInputWatcher;
    @Nullable
    private ExpenseAmountWatcher mDescriptionInputWatcher;
    @Nullable
    private NoteTextWatcher mNotesInputWatcher;

    static {
        // 26 slots, one for each array index from 0 to 25 used by the constructors.
        INCLUDES = new ViewDataBinding.IncludedLayouts(26);
        INCLUDES.setIncludes(2, new String[]{"blue_smartscan_status_layout"}, new int[]{20}, new int[]{R.layout.blue_smartscan_status_layout});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.document_image_holder, 21);
        sViewsWithIds.put(R.id.information_holder, 22);
        sViewsWithIds.put(R.id.content_layout, 23);
        sViewsWithIds.put(R.id.middle_view, 24);
        sViewsWithIds.put(R.id.send_btn_parent, 25);
    }

    /**
     * Builds the slot array from the inflated view tree, then hands it to the private constructor,
     * which casts each slot to its view type.
     */
    public ExpenseSmartScanBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View view) {
        this(bindingComponent, view, mapBindings(bindingComponent, view, 26, INCLUDES, sViewsWithIds));
    }

    private ExpenseSmartScanBinding2(@Nullable DataBindingComponent bindingComponent, View view, Object[] root) {
        // The 17 passed here is the number of local observable ids, 0 through 16, that
        // updateRegistration and onFieldChange use.
        super(bindingComponent, view, 17, (BoxEditText) root[12], (BoxEditText) root[14], (BoxTextView) root[18], (BoxTextView) root[10],
                (SmartScanBoxLayout) root[15], (BottomSlideScrollView) root[1], (BoxTextView) root[16],
                (BoxMultiLineEditText) root[8], (LinearLayout) root[23], (CircularProgressButton) root[6],
                (CircularProgressButton) root[7], (FrameLayout) root[21], (BottomSlideContentLayout) root[22], (View) root[24],
                (FrameLayout) root[25], (ProgressTextBaseBinding) root[20], (BottomSlideLayout) root[0]);
        // A temporary all-bits value; invalidateAll at the end of the constructor replaces it with
        // only the full-invalidate bit.
        mDirtyFlags = -1;
        // mapBindings places bound views by their layout tags; clearing each tag afterwards leaves
        // the view's tag free for other use.
        nameInput.setTag(null);
        descriptionInput.setTag(null);
        amountLabel.setTag(null);
        dateLabel.setTag(null);
        smartScanLayout.setTag(null);
        bottomSlideScroll.setTag(null);
        categoryLabel.setTag(null);
        notesInput.setTag(null);
        saveButton.setTag(null);
        submitButton.setTag(null);
        smartScanFirstBox = (SmartScanBoxLayout) root[11];
        smartScanFirstBox.setTag(null);
        smartScanSecondBox = (SmartScanBoxLayout) root[13];
        smartScanSecondBox.setTag(null);
        smartScanThirdBox = (SmartScanBoxLayout) root[17];
        smartScanThirdBox.setTag(null);
        scanButton = (ImageButton) root[19];
        scanButton.setTag(null);
        LinearLayout linearLayout = (LinearLayout) root[2];
        linearLayout.setTag(null);
        titleText = (TextView) root[3];
        titleText.setTag(null);
        hiddenLayout = (RelativeLayout) root[4];
        hiddenLayout.setTag(null);
        sendButtonParent = (RelativeLayout) root[5];
        sendButtonParent.setTag(null);
        contentBox = (BoxLayout) root[9];
        contentBox.setTag(null);
        // Registers the included status binding as a child so its own changes are noticed by this
        // binding.
        setContainedBinding(includedBinding);
        bottomSlideLayout.setTag(null);
        // Lets the library find this binding again from the root view.
        view.setTag(R.id.dataBinding, this);
        // The ids here are what onClick and onFocusChange switch on: 1 saveButton, 2 submitButton,
        // 3 contentBox, 4 and 5 the focus listeners for nameInput and descriptionInput, 6
        // smartScanLayout, 7 smartScanThirdBox, 8 scanButton.
        smartScanClickListener = new ClickListener(this, 7);
        contentClickListener = new ClickListener(this, 3);
        scanButtonClickListener = new ClickListener(this, 8);
        firstFieldFocusListener = new FocusListener(this, 4);
        secondFieldFocusListener = new FocusListener(this, 5);
        optionClickListener = new ClickListener(this, 1);
        fieldClickListener = new ClickListener(this, 6);
        sendClickListener = new ClickListener(this, 2);

        // Marks everything dirty and schedules the first executeBindings, which attaches the
        // listeners and fills every view.
        invalidateAll();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // Also passes the owner to the included binding so both bindings observe under the same
        // lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        includedBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int var, @Nullable Object object) {
        boolean wasHandled = true;
        if (3 == var) {
            handler = (ScanStateHolder) object;
            synchronized (this) {
                mDirtyFlags |= 0x20000L;
            }
            notifyPropertyChanged(3);
            super.requestRebind();
        } else if (4 == var) {
            viewModel = (ExpenseMetadataViewModelSeFi) object;
            synchronized (this) {
                mDirtyFlags |= 0x40000L;
            }
            notifyPropertyChanged(4);
            super.requestRebind();
        } else {
            wasHandled = false;
        }
        return wasHandled;
    }

    @Override
    public void onClick(int sourceId, View view) {
        switch (sourceId) {
            case 1: {
                DocumentDetailsViewModel h_ = viewModel;
                if ((h_ != null ? 1 : 0) != 0) {
                    h_.requestClose();
                }
                break;
            }
            case 2: {
                DocumentDetailsViewModel h_ = viewModel;
                if ((h_ != null ? 1 : 0) != 0) {
                    h_.requestDelete();
                }
                break;
            }
            case 3: {
                ExpenseMetadataViewModel h = viewModel;
                if ((h != null ? 1 : 0) != 0) {
                    h.checkExpenseTypeList();
                }
                break;
            }
            // Clicking smartScanLayout sends no direct call to the model; it posts a ScanStatus
            // event on the model's validation result for whatever observes it.
            case 6: {
                ExpenseMetadataViewModel h = viewModel;
                if ((h != null ? 1 : 0) != 0) {
                    ((MutableUniqueEventLiveData) h.getValidationResult()).setEvent(ExpenseMetadataEvent.ScanStatus.INSTANCE);
                }
                break;
            }
            case 7: {
                ExpenseMetadataViewModel h = viewModel;
                if ((h != null ? 1 : 0) != 0) {
                    h.checkCurrencyList();
                }
                break;
            }
            case 8: {
                // The scan button's click saves the document; the button's look is driven
                // separately, by the scan-state animation in executeBindings.
                DocumentDetailsViewModel h2 = viewModel;
                if ((h2 != null ? 1 : 0) != 0) {
                    h2.saveDocument();
                }
                break;
            }
        }
    }

    @Override
    public void onFocusChange(int sourceId, View view, boolean hasFocus) {

        switch (sourceId) {

            case 4: {

                ExpenseMetadataViewModel h = viewModel;
                if ((h != null ? 1 : 0) != 0) {

                    // Reformat the amount once the field loses focus
                    if (!hasFocus) {
                        // amountDisplay is observed as local id 13, so this set goes through
                        // onFieldChange to bit 0x2000, and the next pass re-sets the text of
                        // nameInput.
                        h.getAmountDisplay().set(h.getFormattedAmount());
                    }
                }
                break;
            }

            case 5: {

                ExpenseMetadataViewModelSeFi h = viewModel;
                if ((h != null ? 1 : 0) != 0) {

                    if (!hasFocus) {
                        // initialAmountDisplay is local id 3, bound to descriptionInput's text, so
                        // the reformatted value returns to that field on the next pass.
                        h.getInitialAmountDisplay().set(h.formatAmount());
                    }
                }
                break;
            }
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        // Snapshots the mask and clears it under the lock, so a change that arrives during this
        // pass sets a fresh bit for the next pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        ScanStateHolder h_ = handler;
        ExpenseMetadataViewModelSeFi h = viewModel;
        UpdateEvent scanStateGet = null;
        // 0xa1000 is bit 19 (full invalidate), bit 17 (new handler) and bit 12 (scan state
        // changed). Any of these re-reads the scan state.
        if ((dirtyFlags & 0xa1000L) != 0) {
            ObservableField<?> scanStateObservable = null;
            if (h_ != null) {
                scanStateObservable = h_.getScanState();
            }
            // Re-registers local id 12 on the current observable; passing null drops the
            // observation when the handler is gone.
            updateRegistration(12, scanStateObservable);
            if (scanStateObservable != null) {
                scanStateGet = (UpdateEvent) scanStateObservable.get();
            }
        }
        // When viewModel is null these defaults reach the views: null text, false for enabled, and
        // 0 for the visibilities, which is View.VISIBLE.
        NoteTextWatcher notesTextWatcher = null;
        String notesTitleGet = null;
        ExpenseTextWatcher descriptionTextWatcher = null;
        AmountKeyListener amountKeyListener = null;
        ExpenseAmountWatcher nameTextWatcher = null;
        boolean viewModelEditableGet = false;
        String viewModelCurrencyCodeTextGet = null;
        String viewModelNameTextGet = null;
        String viewModelDateTextGet = null;
        String viewModelInitialAmountDisplayGet = null;
        int viewModelBottomSlideVisibility = 0;
        String viewModelNotesText = null;
        String viewModelDateDisplayGet = null;
        String viewModelSourceValueGet = null;
        String viewModelCurrencyDisplayGet = null;
        String viewModelAmountText = null;
        int viewModelHiddenVisibility = 0;
        String viewModelAmountDisplayGet = null;
        int viewModelSendVisibility = 0;
        String viewModelAmountDisplay2Get = null;
        // 0xdebff covers the view-model observable bits plus bits 18 and 19; the scan-state bit 12
        // and bit 17 are handled outside this block.
        if ((dirtyFlags & 0xdebffL) != 0) {
            // Each sub-mask adds bits 18 and 19 to one observable bit. For example, a change to
            // currencyCodeText alone gives 0x1, which matches 0xc0001, so only this value is
            // re-read and only smartScanThirdBox is updated.
            if ((dirtyFlags & 0xc0001L) != 0) {
                ObservableField<?> observable = h != null ? h.getCurrencyCodeText() : null;
                updateRegistration(0, observable);
                if (observable != null) {
                    viewModelCurrencyCodeTextGet = (String) observable.get();
                }
            }
            if ((dirtyFlags & 0xc0002L) != 0) {
                ObservableField<?> observable = h != null ? h.nameText : null;
                updateRegistration(1, observable);
                if (observable != null) {
                    viewModelNameTextGet = (String) observable.get();
                }
            }
            // The watchers and the key listener capture h, so they are rebuilt only when a new
            // viewModel is set or everything is invalidated, not on every field change.
            if ((dirtyFlags & 0xc0000L) != 0 && h != null) {
                // NoteTextWatcher is an inner class of the model, so this instance is bound to h
                // itself.
                notesTextWatcher = h.new NoteTextWatcher();
                notesTitleGet = h.getNotesTitle();
                descriptionTextWatcher = new ExpenseTextWatcher(h);
                amountKeyListener = new AmountKeyListener();
                nameTextWatcher = new ExpenseAmountWatcher(h);
            }
            if ((dirtyFlags & 0xc0004L) != 0) {
                ObservableField<?> observable = h != null ? h.getDateText() : null;
                updateRegistration(2, observable);
                if (observable != null) {
                    viewModelDateTextGet = (String) observable.get();
                }
            }
            if ((dirtyFlags & 0xc0008L) != 0) {
                ObservableField<?> observable = h != null ? h.getInitialAmountDisplay() : null;
                updateRegistration(3, observable);
                if (observable != null) {
                    viewModelInitialAmountDisplayGet = (String) observable.get();
                }
            }
            if ((dirtyFlags & 0xc0010L) != 0) {
                ObservableInt observable = h != null ? h.bottomSlideVisibility : null;
                updateRegistration(4, observable);
                if (observable != null) {
                    viewModelBottomSlideVisibility = observable.get();
                }
            }
            if ((dirtyFlags & 0xc0020L) != 0) {
                ObservableField<?> observable = h != null ? h.notesText : null;
                updateRegistration(5, observable);
                if (observable != null) {
                    viewModelNotesText = (String) observable.get();
                }
            }
            if ((dirtyFlags & 0xc0040L) != 0) {
                ObservableField<?> observable = h != null ? h.getDateDisplay() : null;
                updateRegistration(6, observable);
                if (observable != null) {
                    viewModelDateDisplayGet = (String) observable.get();
                }
            }
            if ((dirtyFlags & 0xc0080L) != 0) {
                ObservableField<?> observable = h != null ? h.getSourceValue() : null;
                updateRegistration(7, observable);
                if (observable != null) {
                    viewModelSourceValueGet = (String) observable.get();
                }
            }
            if ((dirtyFlags & 0xc0100L) != 0) {
                ObservableField<?> observable = h != null ? h.getCurrencyDisplay() : null;
                updateRegistration(8, observable);
                if (observable != null) {
                    viewModelCurrencyDisplayGet = (String) observable.get();
                }
            }
            if ((dirtyFlags & 0xc0200L) != 0) {
                ObservableField<?> observable = h != null ? h.getAmountText() : null;
                updateRegistration(9, observable);
                if (observable != null) {
                    viewModelAmountText = (String) observable.get();
                }
            }
            if ((dirtyFlags & 0xc0800L) != 0) {
                ObservableInt observable = h != null ? h.hiddenVisibility : null;
                updateRegistration(11, observable);
                if (observable != null) {
                    viewModelHiddenVisibility = observable.get();
                }
            }
            if ((dirtyFlags & 0xc2000L) != 0) {
                ObservableField<?> observable = h != null ? h.getAmountDisplay() : null;
                updateRegistration(13, observable);
                if (observable != null) {
                    viewModelAmountDisplayGet = (String) observable.get();
                }
            }
            if ((dirtyFlags & 0xc4000L) != 0) {
                ObservableInt observable = h != null ? h.sendVisibility : null;
                updateRegistration(14, observable);
                if (observable != null) {
                    viewModelSendVisibility = observable.get();
                }
            }
            if ((dirtyFlags & 0xc8000L) != 0) {
                ObservableField<?> observable = h != null ? h.getAmountDisplay2() : null;
                updateRegistration(15, observable);
                if (observable != null) {
                    viewModelAmountDisplay2Get = (String) observable.get();
                }
            }
            if ((dirtyFlags & 0xd0000L) != 0) {
                ObservableBoolean observable = h != null ? h.editable : null;
                updateRegistration(16, observable);
                if (observable != null) {
                    viewModelEditableGet = observable.get();
                }
            }
        }
        // Shares mask 0xc2000 with the amountDisplay read, which is why the reformat in
        // onFocusChange reaches nameInput.
        if ((dirtyFlags & 0xc2000L) != 0) {
            TextViewBindingAdapter.setText(nameInput, viewModelAmountDisplayGet);
        }
        // Removing the previous watcher before adding the new one keeps repeated viewModel changes
        // from stacking several watchers on the same field.
        if ((dirtyFlags & 0xc0000L) != 0) {
            // Each amount box writes the amount it shows: nameInput the total, descriptionInput the VAT.
            nameInput.removeTextChangedListener(mNameInputWatcher);
            mNameInputWatcher = descriptionTextWatcher;
            if (descriptionTextWatcher != null) {
                nameInput.addTextChangedListener(descriptionTextWatcher);
            }
            // The same AmountKeyListener instance is shared by nameInput and descriptionInput.
            nameInput.setKeyListener(amountKeyListener);
            descriptionInput.removeTextChangedListener(mDescriptionInputWatcher);
            mDescriptionInputWatcher = nameTextWatcher;
            if (nameTextWatcher != null) {
                descriptionInput.addTextChangedListener(nameTextWatcher);
            }
            descriptionInput.setKeyListener(amountKeyListener);
            notesInput.removeTextChangedListener(mNotesInputWatcher);
            mNotesInputWatcher = notesTextWatcher;
            if (notesTextWatcher != null) {
                notesInput.addTextChangedListener(notesTextWatcher);
            }
            TextViewBindingAdapter.setText(titleText, notesTitleGet);
        }
        // The editable flag (local id 16) enables or disables seven views together, including both
        // amount inputs and the notes field.
        if ((dirtyFlags & 0xd0000L) != 0) {
            nameInput.setEnabled(viewModelEditableGet);
            descriptionInput.setEnabled(viewModelEditableGet);
            smartScanLayout.setEnabled(viewModelEditableGet);
            categoryLabel.setEnabled(viewModelEditableGet);
            notesInput.setEnabled(viewModelEditableGet);
            smartScanThirdBox.setEnabled(viewModelEditableGet);
            contentBox.setEnabled(viewModelEditableGet);
        }
        // Listeners are attached only on a full rebind
        if ((dirtyFlags & 0x80000L) != 0) {
            // The listener objects are final and call back into this binding rather than holding a
            // model, so a new viewModel needs no reattachment.
            nameInput.setOnFocusChangeListener(firstFieldFocusListener);
            descriptionInput.setOnFocusChangeListener(secondFieldFocusListener);
            smartScanLayout.setOnClickListener(fieldClickListener);
            saveButton.setOnClickListener(optionClickListener);
            submitButton.setOnClickListener(sendClickListener);
            smartScanThirdBox.setOnClickListener(smartScanClickListener);
            scanButton.setOnClickListener(scanButtonClickListener);
            contentBox.setOnClickListener(contentClickListener);
        }
        // descriptionInput shows initialAmountDisplay, the value that the focus listener with id 5
        // reformats on blur.
        if ((dirtyFlags & 0xc0008L) != 0) {
            TextViewBindingAdapter.setText(descriptionInput, viewModelInitialAmountDisplayGet);
        }
        if ((dirtyFlags & 0xc0100L) != 0) {
            TextViewBindingAdapter.setText(amountLabel, viewModelCurrencyDisplayGet);
        }
        if ((dirtyFlags & 0xc0080L) != 0) {
            TextViewBindingAdapter.setText(dateLabel, viewModelSourceValueGet);
        }
        if ((dirtyFlags & 0xc0004L) != 0) {
            smartScanLayout.setSmartScanValue(viewModelDateTextGet);
        }
        // sendVisibility drives both the scroll area and the send button parent, so they are
        // always shown or hidden together.
        if ((dirtyFlags & 0xc4000L) != 0) {
            bottomSlideScroll.setVisibility(viewModelSendVisibility);
            sendButtonParent.setVisibility(viewModelSendVisibility);
        }
        if ((dirtyFlags & 0xc0040L) != 0) {
            TextViewBindingAdapter.setText(categoryLabel, viewModelDateDisplayGet);
        }
        if ((dirtyFlags & 0xc0020L) != 0) {
            TextViewBindingAdapter.setText(notesInput, viewModelNotesText);
        }
        if ((dirtyFlags & 0xc0002L) != 0) {
            TextViewBindingAdapter.setText(submitButton, viewModelNameTextGet);
        }
        if ((dirtyFlags & 0xc0200L) != 0) {
            smartScanFirstBox.setSmartScanValue(viewModelAmountText);
        }
        if ((dirtyFlags & 0xc8000L) != 0) {
            smartScanSecondBox.setSmartScanValue(viewModelAmountDisplay2Get);
        }
        if ((dirtyFlags & 0xc0001L) != 0) {
            smartScanThirdBox.setSmartScanValue(viewModelCurrencyCodeTextGet);
        }
        // Plays the reveal animation on scanButton whenever the scan state value, the handler or
        // the whole binding changes, passing null when there is no state.
        if ((dirtyFlags & 0xa1000L) != 0) {
            ScanRevealAnimator.playRevealAnimation(scanButton, scanStateGet);
        }
        if ((dirtyFlags & 0xc0800L) != 0) {
            hiddenLayout.setVisibility(viewModelHiddenVisibility);
        }
        if ((dirtyFlags & 0xc0010L) != 0) {
            // bottomSlideVisibility is applied to the included layout's root view, not to a view
            // of this layout.
            includedBinding.getRoot().setVisibility(viewModelBottomSlideVisibility);
        }
        if ((dirtyFlags & 0xa0000L) != 0) {
            // The included status layout receives the same ScanStateHolder, and only when the
            // handler is set or everything is invalidated.
            includedBinding.setItem(h_);
        }
        // Runs the included binding's pending work in the same pass so both layouts update
        // together.
        executeBindingsOn(includedBinding);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (includedBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 524288;
        }
        // Also invalidates the included binding, which then rebinds through executeBindingsOn in
        // the next pass.
        includedBinding.invalidateAll();

        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        boolean wasHandled = true;
        switch (localFieldId) {
            case 0:
                // fieldId 0 is the library's id for a whole-object change; it sets bit 1 <<
                // localFieldId, here 0x1 for currencyCodeText.
                if (fieldId == 0) {
                    synchronized (this) {
                        mDirtyFlags |= 0x1L;
                    }
                } else wasHandled = false;
                break;
            case 1:
                if (fieldId == 0) {
                    synchronized (this) {
                        mDirtyFlags |= 0x2L;
                    }
                } else wasHandled = false;
                break;
            case 2:
                if (fieldId == 0) {
                    synchronized (this) {
                        mDirtyFlags |= 0x4L;
                    }
                } else wasHandled = false;
                break;
            case 3:
                if (fieldId == 0) {
                    synchronized (this) {
                        mDirtyFlags |= 0x8L;
                    }
                } else wasHandled = false;
                break;
            case 4:
                if (fieldId == 0) {
                    synchronized (this) {
                        mDirtyFlags |= 0x10L;
                    }
                } else wasHandled = false;
                break;
            case 5:
                if (fieldId == 0) {
                    synchronized (this) {
                        mDirtyFlags |= 0x20L;
                    }
                } else wasHandled = false;
                break;
            case 6:
                if (fieldId == 0) {
                    synchronized (this) {
                        mDirtyFlags |= 0x40L;
                    }
                } else wasHandled = false;
                break;
            case 7:
                if (fieldId == 0) {
                    synchronized (this) {
                        mDirtyFlags |= 0x80L;
                    }
                } else wasHandled = false;
                break;
            case 8:
                if (fieldId == 0) {
                    synchronized (this) {
                        mDirtyFlags |= 0x100L;
                    }
                } else wasHandled = false;
                break;
            case 9:
                if (fieldId == 0) {
                    synchronized (this) {
                        mDirtyFlags |= 0x200L;
                    }
                } else wasHandled = false;
                break;
            case 10:
                if (fieldId == 0) {
                    synchronized (this) {
                        mDirtyFlags |= 0x400L;
                    }
                } else wasHandled = false;
                break;
            case 11:
                if (fieldId == 0) {
                    synchronized (this) {
                        mDirtyFlags |= 0x800L;
                    }
                } else wasHandled = false;
                break;
            case 12:
                if (fieldId == 0) {
                    synchronized (this) {
                        // Bit 12 is the scan-state observable from the handler, consumed by mask
                        // 0xa1000 rather than the view-model block.
                        mDirtyFlags |= 0x1000L;
                    }
                } else wasHandled = false;
                break;
            case 13:
                if (fieldId == 0) {
                    synchronized (this) {
                        mDirtyFlags |= 0x2000L;
                    }
                } else wasHandled = false;
                break;
            case 14:
                if (fieldId == 0) {
                    synchronized (this) {
                        mDirtyFlags |= 0x4000L;
                    }
                } else wasHandled = false;
                break;
            case 15:
                if (fieldId == 0) {
                    synchronized (this) {
                        mDirtyFlags |= 0x8000L;
                    }
                } else wasHandled = false;
                break;
            case 16:
                if (fieldId == 0) {
                    synchronized (this) {
                        // Bit 16 is the editable flag; mask 0xd0000 re-reads it and sets enabled
                        // on the seven bound views.
                        mDirtyFlags |= 0x10000L;
                    }
                } else wasHandled = false;
                break;
            // An unknown local id is reported as unhandled and sets no bit.
            default:
                wasHandled = false;
        }
        return wasHandled;
    }
}
