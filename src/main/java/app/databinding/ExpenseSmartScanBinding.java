/*
 * Binds an expense screen's views to an ExpenseMetadataViewModel and a ScanStateHolder using a
 * single dirty-flag word. setVariable and onFieldChange set bits in mDirtyFlags and ask for a
 * rebind. executeBindings then takes and clears those bits, reads only the observables whose bits
 * are set, re-registers them, and pushes their values to the matching views. ClickListener and
 * FocusListener route view events back through onClick and onFocusChange by numeric id. The
 * included bottom section binding shares the lifecycle owner, the invalidation and the execution
 * pass.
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
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;

import br.com.simplepass.loadingbutton.customViews.CircularProgressButton;

import com.torrinex.blue.expense.R;
import com.torrinex.blue.metadata.content.expense.main.ExpenseMetadataViewModel;
import com.torrinex.blue.ui.custom.bottomslide.BottomSlideLayout;
import com.torrinex.blue.ui.custom.bottomslide.content.BottomSlideContentLayout;
import com.torrinex.blue.ui.custom.bottomslide.scroll.BottomSlideScrollView;
import com.torrinex.blue.ui.custom.box.BoxEditText;
import com.torrinex.blue.ui.custom.box.BoxLayout;
import com.torrinex.blue.ui.custom.box.BoxMultiLineEditText;
import com.torrinex.blue.ui.custom.box.BoxTextView;
import com.torrinex.blue.ui.custom.box.smartscan.SmartScanBoxLayout;

import app.bottomslide.DocumentDetailsViewModel;
import app.common.UniqueEvent;
import app.document.DetailsViewModel.NoteTextWatcher;
import app.expense.metadata.ExpenseMetadataEvent;
import app.update.UpdateEvent;
import expense.ExpenseTextWatcher;
import input.DigitsKeyListener;
import listeners.ClickListener;
import listeners.FocusListener;
import app.slide.ScanRevealAnimator;
import app.slide.ScanStateHolder;

/**
 * Serves as both the click callback and the focus callback for its own listeners, so the ids given
 * to them in the constructor must match the cases in onClick.
 */
public class ExpenseSmartScanBinding extends ExpenseMetadataBinding implements ClickListener.ClickCallback, FocusListener.FocusCallback {

    // views
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to binding slots 19 to 23, which mapBindings fills by id lookup because those
     * views have no binding tag.
     */
    public static final SparseIntArray sViewsWithIds;
    public final SmartScanBoxLayout documentSmartScanBox;
    public final SmartScanBoxLayout informationSmartScanBox;
    public final ImageButton cameraButton;
    public final TextView amountTextView;
    public final RelativeLayout documentImageHolder;
    public final RelativeLayout informationHolder;
    public final BoxLayout sendBox;
    /**
     * The listeners are created once in the constructor and attached once in executeBindings. They
     * read this.viewModel only when an event arrives, so a new view model needs no new listeners.
     */
    public final View.OnClickListener mSendBoxClickListener;
    public final View.OnClickListener mInformationSmartScanClickListener;
    public final View.OnFocusChangeListener mAmountFocusListener;
    public final View.OnClickListener mCameraClickListener;
    public final View.OnClickListener mDocumentClickListener;
    public final View.OnClickListener mFirstActionClickListener;
    public final View.OnClickListener mSecondActionClickListener;
    /**
     * Holds the watcher currently attached to inputField, so the next pass can remove it before it
     * adds a replacement.
     */
    private ExpenseTextWatcher mAttachedExpenseTextWatcher;
    /**
     * Holds the watcher currently attached to commentInput, for the same removal before a new one
     * is added.
     */
    private NoteTextWatcher mAttachedNoteTextWatcher;
    /**
     * Bits 0x1 to 0x4000 follow observable registrations 0 to 14, 0x8000 marks a new controller,
     * 0x10000 a new view model and 0x20000 a full invalidation. Every access is synchronized on
     * this.
     */
    public long mDirtyFlags = -1L;

    static {
        // Reserves 24 slots, indexes 0 to 23, for the views and the included binding.
        sIncludes = new ViewDataBinding.IncludedLayouts(24);
        // The include sits inside the view in slot 2, and its binding is stored in slot 18, which
        // the constructor passes to the parent as the bottom section.
        sIncludes.setIncludes(2, new String[]{"blue_smartscan_status_layout"}, new int[]{18}, new int[]{R.layout.blue_smartscan_status_layout});

        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.document_image_holder, 19);
        sViewsWithIds.put(R.id.information_holder, 20);
        sViewsWithIds.put(R.id.content_layout, 21);
        sViewsWithIds.put(R.id.middle_view, 22);
        sViewsWithIds.put(R.id.send_btn_parent, 23);
    }

    public ExpenseSmartScanBinding(final DataBindingComponent bindingComponent, final View view) {
        // mapBindings walks the inflated hierarchy and returns the 24-slot array that the private
        // constructor unpacks by index.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 24, ExpenseSmartScanBinding.sIncludes, ExpenseSmartScanBinding.sViewsWithIds));
    }

    private ExpenseSmartScanBinding(final DataBindingComponent bindingComponent, final View view, final Object[] array) {
        // The 15 tells ViewDataBinding how many observable registration ids to reserve, matching
        // ids 0 to 14 used by updateRegistration and onFieldChange. The array indexes must stay in
        // step with sIncludes and sViewsWithIds.
        super(bindingComponent, view, 15, (BoxEditText) array[12], (BoxTextView) array[16], (BoxTextView) array[10], (SmartScanBoxLayout) array[13], (BottomSlideScrollView) array[1], (BoxTextView) array[14], (BoxMultiLineEditText) array[8], (LinearLayout) array[21], (CircularProgressButton) array[6], (CircularProgressButton) array[7], (FrameLayout) array[19], (BottomSlideContentLayout) array[20], (View) array[22], (FrameLayout) array[23], (ProgressTextBaseBinding) array[18], (BottomSlideLayout) array[0]);
        // Clears the tags that mapping used to find each view, so they do not linger as view tags.
        this.inputField.setTag(null);
        this.labelText.setTag(null);
        this.valueText.setTag(null);
        this.smartScanBox.setTag(null);
        this.bottomSlideScroll.setTag(null);
        this.amountText.setTag(null);
        this.commentInput.setTag(null);
        this.saveButton.setTag(null);
        this.submitButton.setTag(null);
        (this.documentSmartScanBox = (SmartScanBoxLayout) array[11]).setTag(null);
        (this.informationSmartScanBox = (SmartScanBoxLayout) array[15]).setTag(null);
        (this.cameraButton = (ImageButton) array[17]).setTag(null);
        ((LinearLayout) array[2]).setTag(null);
        (this.amountTextView = (TextView) array[3]).setTag(null);
        (this.documentImageHolder = (RelativeLayout) array[4]).setTag(null);
        (this.informationHolder = (RelativeLayout) array[5]).setTag(null);
        (this.sendBox = (BoxLayout) array[9]).setTag(null);
        // Attaches the included bottom section binding to this one as its parent binding.
        setContainedBinding(this.bottomSection);
        this.bottomSlideLayout.setTag(null);
        // Stores this binding on the root view, so DataBindingUtil.getBinding can find it from the
        // view.
        view.setTag(R.id.dataBinding, this);
        // Each id given here is the case number that onClick or onFocusChange receives. For
        // example, 3 belongs to sendBox and leads to checkExpenseTypeList.
        this.mSendBoxClickListener = new ClickListener(this, 3);
        this.mInformationSmartScanClickListener = new ClickListener(this, 6);
        this.mAmountFocusListener = new FocusListener(this, 4);
        this.mCameraClickListener = new ClickListener(this, 7);
        this.mDocumentClickListener = new ClickListener(this, 5);

        this.mFirstActionClickListener = new ClickListener(this, 1);
        this.mSecondActionClickListener = new ClickListener(this, 2);
        // Replaces the initial -1 flag value with only the full-invalidation bit, and schedules
        // the first binding pass.
        this.invalidateAll();
    }

    /**
     * Passes the same owner to the included binding, so its observables follow this screen's
     * lifecycle.
     */
    @Override
    public void setLifecycleOwner(final LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.bottomSection.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Variable id 3 stores the scan controller and sets 0x8000, and id 4 stores the view model and
     * sets 0x10000. Any other id returns false so the caller knows it was not handled. The flag is
     * set before requestRebind so the scheduled pass sees it.
     */
    @Override
    public boolean setVariable(final int n, final Object o) {
        if (3 == n) {
            this.bottomSlideController = (ScanStateHolder) o;
            synchronized (this) {
                this.mDirtyFlags |= 0x8000L;
            }
            this.notifyPropertyChanged(3);
            this.requestRebind();
            return true;
        }
        if (4 != n) {
            return false;
        }
        this.viewModel = (ExpenseMetadataViewModel) o;
        synchronized (this) {
            this.mDirtyFlags |= 0x10000L;
        }
        this.notifyPropertyChanged(4);
        this.requestRebind();
        return true;
    }

    /**
     * The id is ignored because only the amount field carries this listener, with id 4. Nothing
     * happens while the view model is null.
     */
    @Override
    public final void onFocusChange(final int n, final View view, final boolean b) {
        final ExpenseMetadataViewModel viewModel = this.viewModel;
        final boolean b2 = viewModel != null;
        if (b2) {
            // Reformat the amount once the field loses focus
            if (!b) {
                // Writing amountDisplay fires registration 12, which sets 0x1000, and the next
                // pass puts the formatted text back into inputField.
                viewModel.getAmountDisplay().set(viewModel.getFormattedAmount());
            }
        }
    }

    /**
     * Each case forwards to the view model only when one is set. With a null view model, or an
     * unknown id, the event is dropped through the break.
     */
    @Override
    public final void onClick(final int n, final View view) {
        switch (n) {
            default: {
                break;
            }
            case 7: {
                // The view model field is read through its DocumentDetailsViewModel type here,
                // which the assignment requires ExpenseMetadataViewModel to be.
                final DocumentDetailsViewModel detailsViewModel = this.viewModel;
                if (detailsViewModel != null) { // null != object
                    detailsViewModel.onCameraClick();
                    return;
                }
                break;
            }
            case 6: {
                final ExpenseMetadataViewModel viewModel = this.viewModel;
                if (viewModel != null) { // null != object
                    viewModel.checkCurrencyList();
                    return;
                }
                break;
            }
            case 5: {
                final ExpenseMetadataViewModel viewModel2 = this.viewModel;
                if (viewModel2 != null) { // null != object
                    // Rather than calling a method, it posts a ScanStatus event wrapped in
                    // UniqueEvent to the validation result, for whatever observes it.
                    viewModel2.getValidationResult().setValue(new UniqueEvent<>(ExpenseMetadataEvent.ScanStatus.INSTANCE));
                    return;
                }
                break;
            }
            case 3: {
                final ExpenseMetadataViewModel viewModel3 = this.viewModel;
                if (viewModel3 != null) { // null != object
                    viewModel3.checkExpenseTypeList();
                    return;
                }
                break;
            }
            case 2: {
                final DocumentDetailsViewModel detailsViewModel2 = this.viewModel;
                if (detailsViewModel2 != null) { // null != object
                    detailsViewModel2.onSubmitClick();
                    return;
                }
                break;
            }
            case 1: {
                final DocumentDetailsViewModel detailsViewModel3 = this.viewModel;
                if (detailsViewModel3 != null) { // null != object
                    detailsViewModel3.onSaveClick();
                    return;
                }
                break;
            }
        }
    }

    /**
     * Reads each observable only when its own bit, the view-model bit 0x10000 or the invalidate
     * bit 0x20000 is set, then writes the views under the same masks. Example: after
     * setVariable(4, vm) the flags are 0x10000, so every 0x3xxxx mask matches and all view-model
     * fields are read. The scan mask 0x28800 does not match, so the animation is skipped.
     */
    @Override
    public void executeBindings() {
        long mDirtyFlags = 0;
        synchronized (this) {
            // Takes a copy of the dirty flags and then resets mDirtyFlags to 0
            mDirtyFlags = this.mDirtyFlags;
            // Clearing the flags under the lock lets changes that arrive during this pass set new
            // bits for the next pass instead of being lost.
            this.mDirtyFlags = 0L;
        }
        final ScanStateHolder bottomSlideController = this.bottomSlideController;
        final ExpenseMetadataViewModel viewModel = this.viewModel;
        // These defaults are what the views receive when the view model is null. Texts become
        // null, visibility becomes 0 (View.VISIBLE), and editable becomes false, which disables
        // the editable views.
        String text = null;
        int visibility = 0;
        boolean editable = false;

        NoteTextWatcher textEdit = null;
        ExpenseTextWatcher expenseTextWatcher = null;
        String text2 = null;
        String text3 = null;
        String text4 = null;
        String text5 = null;
        String text6 = null;
        String text7 = null;
        int visibility3 = 0;
        int visibility4 = 0;
        String text8 = null;
        DigitsKeyListener digitKeyListener = null;
        String text9 = null;
        String text10 = null;

        // The scan state is read when the controller or its observed state changed
        final long n6 = mDirtyFlags & 0x28800L;
        // The mask covers a new controller (0x8000), a change to the scan state field (0x800) and
        // a full invalidation (0x20000).
        final boolean scanStateMoreThanOne = 0L < n6;
        final boolean isReveal = scanStateMoreThanOne;
        UpdateEvent data = null;
        if (isReveal) {
            final ScanStateHolder nsScan = bottomSlideController;
            ObservableField p;
            if (nsScan != null) {
                p = nsScan.getScanState();
            } else {
                p = null;
            }
            // Registration 11 moves to the current controller's scan state. With a null controller
            // it passes null, leaving that id without an observed field.
            updateRegistration(11, p);
            if (p != null) {
                data = (UpdateEvent) p.get();
            }
        }
        // The mask 0x375FF combines every view-model field bit with 0x10000 and 0x20000. A pass
        // triggered only by the scan state or the controller skips all view-model reads.
        if ((mDirtyFlags & 0x375FFL) != 0x0L) {
            if ((mDirtyFlags & 0x30001L) != 0x0L) {
                ObservableField p2;
                if (viewModel != null) {
                    p2 = viewModel.getCurrencyCodeText();
                } else {
                    p2 = null;
                }
                // Registering again on every read keeps id 0 bound to the current view model's
                // field, so changes to a replaced view model's field are no longer heard.
                updateRegistration(0, p2);
                if (p2 != null) {
                    text = (String) p2.get();
                }
            }
            if ((mDirtyFlags & 0x30002L) != 0x0L) {
                ObservableField p3;
                if (viewModel != null) {
                    p3 = viewModel.submitText;
                } else {
                    p3 = null;
                }
                updateRegistration(1, p3);
                if (p3 != null) {
                    text7 = (String) p3.get();
                }
            }
            // Fresh watchers and a fresh key listener are built only when the view model is
            // replaced or everything is invalidated. The title is read without a registration, so
            // a change to it alone does not trigger a rebind.
            if ((mDirtyFlags & 0x30000L) != 0x0L && viewModel != null) {
                textEdit = viewModel.new NoteTextWatcher();
                text9 = viewModel.getTitle().get();
                digitKeyListener = new DigitsKeyListener();
                expenseTextWatcher = new ExpenseTextWatcher(viewModel);
            }
            if ((mDirtyFlags & 0x30004L) != 0x0L) {
                ObservableField p4;
                if (viewModel != null) {
                    p4 = viewModel.getDateText();
                } else {
                    p4 = null;
                }
                updateRegistration(2, p4);
                if (p4 != null) {
                    text2 = (String) p4.get();
                }
            }
            if ((mDirtyFlags & 0x30008L) != 0x0L) {
                ObservableInt p5;
                if (viewModel != null) {
                    p5 = viewModel.bottomSectionVisibility;
                } else {
                    p5 = null;
                }
                updateRegistration(3, p5);
                if (p5 != null) {
                    visibility4 = p5.get();
                }
            }
            if ((mDirtyFlags & 0x30010L) != 0x0L) {
                ObservableField p6;
                if (viewModel != null) {
                    p6 = viewModel.commentText;
                } else {
                    p6 = null;
                }
                updateRegistration(4, p6);
                if (p6 != null) {
                    text5 = (String) p6.get();
                }
            }
            if ((mDirtyFlags & 0x30020L) != 0x0L) {
                ObservableField p7;
                if (viewModel != null) {
                    p7 = viewModel.getDateDisplay();
                } else {
                    p7 = null;
                }
                updateRegistration(5, p7);
                if (p7 != null) {
                    text8 = (String) p7.get();
                }
            }
            if ((mDirtyFlags & 0x30040L) != 0x0L) {
                ObservableField p8;
                if (viewModel != null) {
                    p8 = viewModel.getSourceValue();
                } else {
                    p8 = null;
                }
                updateRegistration(6, p8);
                if (p8 != null) {
                    text3 = (String) p8.get();
                }
            }
            if ((mDirtyFlags & 0x30080L) != 0x0L) {
                ObservableField p9;
                if (viewModel != null) {
                    p9 = viewModel.getCurrencyDisplay();
                } else {
                    p9 = null;
                }
                updateRegistration(7, p9);
                if (p9 != null) {
                    text4 = (String) p9.get();
                }
            }
            if ((mDirtyFlags & 0x30100L) != 0x0L) {
                ObservableField p10;
                if (viewModel != null) {
                    p10 = viewModel.getAmountText();
                } else {
                    p10 = null;
                }
                updateRegistration(8, p10);
                if (p10 != null) {
                    text6 = (String) p10.get();
                }
            }
            if ((mDirtyFlags & 0x30400L) != 0x0L) {
                ObservableInt p11;
                if (viewModel != null) {
                    p11 = viewModel.documentHolderVisibility;
                } else {
                    p11 = null;
                }
                updateRegistration(10, p11);
                if (p11 != null) {
                    visibility3 = p11.get();
                }
            }
            if ((mDirtyFlags & 0x31000L) != 0x0L) {
                ObservableField p12;
                if (viewModel != null) {
                    p12 = viewModel.getAmountDisplay();
                } else {
                    p12 = null;
                }
                updateRegistration(12, p12);
                if (p12 != null) {
                    text10 = (String) p12.get();
                }
            }
            // scrollVisibility
            if ((mDirtyFlags & 0x32000L) != 0x0L) {
                ObservableInt p13;
                if (viewModel != null) {
                    p13 = viewModel.scrollVisibility;
                } else {
                    p13 = null;
                }
                updateRegistration(13, p13);
                if (p13 != null) {
                    visibility = p13.get();
                }
            }
            // editable
            if ((mDirtyFlags & 0x34000L) != 0x0L) {
                ObservableBoolean p14;
                if (viewModel != null) {
                    p14 = viewModel.editable;
                } else {
                    p14 = null;
                }
                updateRegistration(14, p14);
                if (p14 != null) {
                    editable = p14.get();
                }
            }
        }

        // TextViewBindingAdapter.setText skips the write when the text already matches, which
        // avoids needless text-change callbacks.
        if ((mDirtyFlags & 0x31000L) != 0x0L) {
            final BoxEditText inputField = this.inputField;

            TextViewBindingAdapter.setText(inputField, (CharSequence) text10);
        }
        if ((mDirtyFlags & 0x30000L) != 0x0L) {
            // Removing the stored watcher first keeps at most one ExpenseTextWatcher on the field.
            // With a null view model the old one is removed and none is added.
            this.inputField.removeTextChangedListener(this.mAttachedExpenseTextWatcher);
            this.mAttachedExpenseTextWatcher = expenseTextWatcher;
            if (expenseTextWatcher != null) {
                this.inputField.addTextChangedListener(expenseTextWatcher);
            }

            // Passes null when there is no view model, which clears the key listener.
            this.inputField.setKeyListener(digitKeyListener);

            // The same swap as above keeps at most one NoteTextWatcher on the comment field.
            this.commentInput.removeTextChangedListener(this.mAttachedNoteTextWatcher);
            this.mAttachedNoteTextWatcher = textEdit;
            if (textEdit != null) {
                this.commentInput.addTextChangedListener(textEdit);
            }

            TextViewBindingAdapter.setText(this.amountTextView, (CharSequence) text9);
        }
        // One editable flag enables or disables all six input views together.
        if ((mDirtyFlags & 0x34000L) != 0x0L) {
            this.inputField.setEnabled(editable);
            this.smartScanBox.setEnabled(editable);
            this.amountText.setEnabled(editable);
            this.commentInput.setEnabled(editable);
            this.informationSmartScanBox.setEnabled(editable);
            this.sendBox.setEnabled(editable);
        }
        // The invalidate bit is the only trigger here, so listeners are set on the first pass and
        // after each invalidateAll, never on ordinary field changes.
        if ((mDirtyFlags & 0x20000L) != 0x0L) {
            this.inputField.setOnFocusChangeListener(this.mAmountFocusListener);
            this.smartScanBox.setOnClickListener(this.mDocumentClickListener);
            this.saveButton.setOnClickListener(this.mFirstActionClickListener);
            this.submitButton.setOnClickListener(this.mSecondActionClickListener);
            this.informationSmartScanBox.setOnClickListener(this.mInformationSmartScanClickListener);
            this.cameraButton.setOnClickListener(this.mCameraClickListener);
            this.sendBox.setOnClickListener(this.mSendBoxClickListener);
        }
        if ((mDirtyFlags & 0x30080L) != 0x0L) {
            final BoxTextView labelText = this.labelText;

            TextViewBindingAdapter.setText(labelText, (CharSequence) text4);
        }
        if ((mDirtyFlags & 0x30040L) != 0x0L) {
            TextViewBindingAdapter.setText(this.valueText, (CharSequence) text3);
        }
        if ((mDirtyFlags & 0x30004L) != 0x0L) {
            this.smartScanBox.setSmartScanValue(text2);
        }
        // A single scrollVisibility value drives both the scroll view and the information holder.
        if ((mDirtyFlags & 0x32000L) != 0x0L) {
            this.bottomSlideScroll.setVisibility(visibility);
            this.informationHolder.setVisibility(visibility);
        }
        if ((mDirtyFlags & 0x30020L) != 0x0L) {
            TextViewBindingAdapter.setText(this.amountText, (CharSequence) text8);
        }
        if ((mDirtyFlags & 0x30010L) != 0x0L) {
            TextViewBindingAdapter.setText(this.commentInput, (CharSequence) text5);
        }
        if ((mDirtyFlags & 0x30002L) != 0x0L) {
            TextViewBindingAdapter.setText(this.submitButton, (CharSequence) text7);
        }
        if ((mDirtyFlags & 0x30100L) != 0x0L) {
            this.documentSmartScanBox.setSmartScanValue(text6);
        }
        if ((mDirtyFlags & 0x30001L) != 0x0L) {
            this.informationSmartScanBox.setSmartScanValue(text);
        }

        // Runs under the same conditions that read the scan state, so after invalidateAll the
        // animation is called even when the state, and therefore data, is null.
        if (scanStateMoreThanOne) {
            ScanRevealAnimator.playRevealAnimation(this.cameraButton, data);
        }
        if ((mDirtyFlags & 0x30400L) != 0x0L) {
            this.documentImageHolder.setVisibility(visibility3);
        }
        if ((mDirtyFlags & 0x30008L) != 0x0L) {
            // The visibility goes on the included layout's root view, not on a view in this
            // layout.
            this.bottomSection.getRoot().setVisibility(visibility4);
        }
        // The controller is handed to the bottom section when it is replaced or on full
        // invalidation, and not when only its scan state changes.
        if ((mDirtyFlags & 0x28000L) != 0x0L) {
            this.bottomSection.setItem(bottomSlideController);
        }
        // Runs the included binding's own pending work after this layout's views are updated.
        executeBindingsOn(this.bottomSection);
    }

    /**
     * Reports pending work when this binding has dirty bits or the included binding still has its
     * own.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }
        if (this.bottomSection.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Assigns rather than ORs the invalidate bit, since 0x20000 is part of every mask in
     * executeBindings and therefore already makes the pass do all of its work.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 0x20000L;
        }
        // Invalidates the included binding too, so both are fully rebound in the same pass.
        this.bottomSection.invalidateAll();
        this.requestRebind();
    }

    /**
     * Marks the matching dirty flag when an observed field changes.
     */
    @Override
    public boolean onFieldChange(final int n, final Object o, final int n2) {
        // The first argument is the registration id from updateRegistration, and the third is the
        // changed property id, where 0 means the whole observable changed. Returning true asks for
        // a rebind. Any other property id, or an unknown registration, returns false and sets no
        // bit.
        boolean b = true;
        switch (n) {
            // Registration 0 is the currency code text, and its bit 0x1 updates
            // informationSmartScanBox.
            case 0: {
                final ObservableField field = (ObservableField) o;
                if (n2 == 0) {
                    synchronized (this) {
                        this.mDirtyFlags |= 0x1L;
                    }
                    break;
                }
                b = false;
                break;
            }
            case 1: {
                final ObservableField field2 = (ObservableField) o;
                if (n2 == 0) {
                    synchronized (this) {
                        this.mDirtyFlags |= 0x2L;
                    }
                    break;
                }
                b = false;
                break;
            }
            case 2: {
                final ObservableField field3 = (ObservableField) o;
                if (n2 == 0) {
                    synchronized (this) {
                        this.mDirtyFlags |= 0x4L;
                    }
                    break;
                }
                b = false;
                break;
            }
            // Registration 3 holds an ObservableInt for the bottom section's visibility.
            case 3: {
                final ObservableInt observableInt = (ObservableInt) o;
                if (n2 == 0) {
                    synchronized (this) {
                        this.mDirtyFlags |= 0x8L;
                    }
                    break;
                }
                b = false;
                break;
            }
            case 4: {
                final ObservableField field4 = (ObservableField) o;
                if (n2 == 0) {
                    synchronized (this) {
                        this.mDirtyFlags |= 0x10L;
                    }
                    break;
                }
                b = false;
                break;
            }
            case 5: {
                final ObservableField field5 = (ObservableField) o;
                if (n2 == 0) {
                    synchronized (this) {
                        this.mDirtyFlags |= 0x20L;
                    }
                    break;
                }
                b = false;
                break;
            }
            case 6: {
                final ObservableField field6 = (ObservableField) o;
                if (n2 == 0) {
                    synchronized (this) {
                        this.mDirtyFlags |= 0x40L;
                    }
                    break;
                }
                b = false;
                break;
            }
            case 7: {
                final ObservableField field7 = (ObservableField) o;
                if (n2 == 0) {
                    synchronized (this) {
                        this.mDirtyFlags |= 0x80L;
                    }
                    break;
                }
                b = false;
                break;
            }
            case 8: {
                final ObservableField field8 = (ObservableField) o;
                if (n2 == 0) {
                    synchronized (this) {
                        this.mDirtyFlags |= 0x100L;
                    }
                    break;
                }
                b = false;
                break;
            }
            case 9: {
                final ProgressTextBaseBinding bottomSection = (ProgressTextBaseBinding) o;
                if (n2 == 0) {
                    synchronized (this) {
                        this.mDirtyFlags |= 0x200L;
                    }
                    break;
                }
                b = false;
                break;
            }
            case 10: {
                final ObservableInt observableInt2 = (ObservableInt) o;
                if (n2 == 0) {
                    synchronized (this) {
                        this.mDirtyFlags |= 0x400L;
                    }
                    break;
                }
                b = false;
                break;
            }
            // Registration 11 is the controller's scan state, and its bit 0x800 re-triggers the
            // reveal animation.
            case 11: {
                final ObservableField field9 = (ObservableField) o;
                if (n2 == 0) {
                    synchronized (this) {
                        this.mDirtyFlags |= 0x800L;
                    }
                    break;
                }
                b = false;
                break;
            }
            // Registration 12 is the amount display, which onFocusChange writes when focus leaves
            // the amount field.
            case 12: {
                final ObservableField field10 = (ObservableField) o;
                if (n2 == 0) {
                    synchronized (this) {
                        this.mDirtyFlags |= 0x1000L;
                    }
                    break;
                }
                b = false;
                break;
            }
            case 13: {
                final ObservableInt observableInt3 = (ObservableInt) o;
                if (n2 == 0) {
                    synchronized (this) {
                        this.mDirtyFlags |= 0x2000L;
                    }
                    break;
                }
                b = false;
                break;
            }
            // Registration 14 is the editable flag, and its bit 0x4000 re-enables or disables the
            // six input views.
            case 14: {
                final ObservableBoolean observableBoolean = (ObservableBoolean) o;
                if (n2 == 0) {
                    synchronized (this) {
                        this.mDirtyFlags |= 0x4000L;
                    }
                    break;
                }
                b = false;
                break;
            }
            default: {
                b = false;
                break;
            }
        }
        return b;
    }

}
