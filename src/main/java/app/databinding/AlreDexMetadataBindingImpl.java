/*
 * Keeps the views of a box-styled form in step with an AlreDexMetadataViewModel and sends their
 * focus and click events back to it. Each observable change or view-model swap ORs a bit into
 * mDirtyFlags and requests a rebind. executeBindings then takes and clears those bits in one
 * synchronized step and updates only the views whose bits are set. A pass carrying 0x100 or 0x200
 * also rebuilds the four text watchers from the current view model, and only 0x200 attaches the
 * focus and click wrappers, so the first pass after construction wires everything. The callbacks
 * read mViewModel when the event happens and do nothing while it is null.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;

import alredex.AmountTextWatcher;
import alredex.DescriptionTextWatcher;
import alredex.CodeTextWatcher;
import alredex.ReferenceNumberWatcher;
import bindingadapters.BindingAdapters;
import com.torrinex.blue.metadata.content.alredex.main.AlreDexMetadataViewModel;
import com.torrinex.blue.ui.custom.box.BoxEditText;
import com.torrinex.blue.ui.custom.box.BoxLayout;
import com.torrinex.blue.ui.custom.box.BoxTextView;
import listeners.ClickListener;
import listeners.FocusListener;

/**
 * Binds the auto-invoice metadata layout to an AlreDexMetadataViewModel. Flags 0x1 to 0x80
 * follow the eight observed fields, 0x100 follows the view model itself, and 0x200 means a full
 * invalidation.
 */
public class AlreDexMetadataBindingImpl extends AlreDexMetadataBinding3 implements FocusListener.FocusCallback, ClickListener.ClickCallback {

    // views
    @NonNull
    public final BoxLayout mboundView1;
    @NonNull
    public final BoxLayout mboundView2;
    @NonNull
    public final BoxLayout mboundView3;
    // listeners
    public final View.OnFocusChangeListener mFocusChangeListener;
    /**
     * The wrappers are created once, in the constructor, and are attached only in passes carrying
     * 0x200. Each one forwards to onFocusChange or onClick with its fixed source id, and that id
     * selects the view-model method to call.
     */
    public final View.OnClickListener mEditClickListener;
    public final View.OnClickListener mRemoveClickListener;
    /**
     * This wrapper has source id 2, so a click on mboundView2 reaches emitDeleteRequest in
     * onClick.
     */
    public final View.OnClickListener mSaveClickListener;
    // watchers attached in the last pass
    private ReferenceNumberWatcher mAttachedReferenceNumberWatcher;
    /**
     * These fields hold the exact watcher instances added in the last 0x100 or 0x200 pass, so the
     * next such pass can remove them. They are null before the first pass and after any pass made
     * with a null view model.
     */
    private AmountTextWatcher mAttachedAmountTextWatcher;
    private DescriptionTextWatcher mAttachedDescriptionTextWatcher;
    private CodeTextWatcher mAttachedNoteTextWatcher;

    /**
     * mapBindings walks root and fills a 13-slot array with the tagged views. There are no
     * included layouts and no id-only views.
     */
    public AlreDexMetadataBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, null, null));
    }
    /**
     * The 8 is the number of observable slots used by onFieldChange. Nine array entries go to the
     * base class. The remaining four, indexes 0, 11, 5 and 7, become the root LinearLayout and
     * mboundView1 to mboundView3.
     */
    private AlreDexMetadataBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 8
            , (BoxTextView) bindings[6]
            , (BoxEditText) bindings[8]
            , (BoxEditText) bindings[10]
            , (BoxTextView) bindings[12]
            , (BoxLayout) bindings[9]
            , (BoxLayout) bindings[3]
            , (BoxTextView) bindings[4]
            , (BoxEditText) bindings[1]
            , (BoxEditText) bindings[2]
            );
        // The tags that data binding used to locate these views are cleared. setRootTag then tags
        // root with this binding so the binding can be found from its root view.
        this.owner.setTag(null);
        this.amount.setTag(null);
        this.amountTitle.setTag(null);
        this.accountTitle.setTag(null);
        this.amountTitleLayout.setTag(null);
        this.vatCodeLayout.setTag(null);
        this.vatCode.setTag(null);
        this.dueDate.setTag(null);
        this.status.setTag(null);
        ((LinearLayout) bindings[0]).setTag(null);
        this.mboundView1 = (BoxLayout) bindings[11];
        this.mboundView1.setTag(null);
        this.mboundView2 = (BoxLayout) bindings[5];
        this.mboundView2.setTag(null);
        this.mboundView3 = (BoxLayout) bindings[7];
        this.mboundView3.setTag(null);
        setRootTag(root);
        // listeners
        mFocusChangeListener = new FocusListener(this, 3);
        mEditClickListener = new ClickListener(this, 1);
        mRemoveClickListener = new ClickListener(this, 4);
        mSaveClickListener = new ClickListener(this, 2);
        // invalidateAll replaces the all-ones initial value of mDirtyFlags with 0x200. Every mask
        // tested in executeBindings contains 0x200, so the first pass runs every branch.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The flags are assigned rather than ORed. That is enough because 0x200 already selects
        // every branch, so any bits that were pending are covered.
        synchronized(this) {
                mDirtyFlags = 0x200L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Any set bit means work is pending. The flags drop to zero only when executeBindings
        // takes them.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot number passed to updateRegistration in executeBindings, from 0
        // to 7, so each case casts to the type registered in that slot. An unknown slot returns
        // false and marks nothing.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelAccountTitle((ObservableField<String>) object, fieldId);
            case 1 :
                return onChangeViewModelAmount((ObservableField<String>) object, fieldId);
            case 2 :
                return onChangeViewModelDueDate((ObservableField<String>) object, fieldId);
            case 3 :
                return onChangeViewModelStatus((ObservableField<String>) object, fieldId);
            case 4 :
                return onChangeViewModelVatCode((ObservableField<String>) object, fieldId);
            case 5 :
                return onChangeViewModelAmountTitle((ObservableField<String>) object, fieldId);
            case 6 :
                return onChangeViewModelOwner((ObservableField<String>) object, fieldId);
            case 7 :
                return onChangeViewModelEditing((ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelAccountTitle(ObservableField<String> ViewModelAccountTitle, int fieldId) {
        // Field id 0 is the whole-object change that ObservableField.set reports, and any other id
        // is ignored. Example: accountTitle.set("x") sets 0x1. The next pass then matches only the
        // 0x301 masks, rereads accountTitle and calls setText on its view, leaving the watchers
        // and the other views untouched.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelAmount(ObservableField<String> ViewModelAmount, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelDueDate(ObservableField<String> ViewModelDueDate, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelStatus(ObservableField<String> ViewModelStatus, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelVatCode(ObservableField<String> ViewModelVatCode, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelAmountTitle(ObservableField<String> ViewModelAmountTitle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelOwner(ObservableField<String> ViewModelOwner, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelEditing(ObservableBoolean ViewModelEditing, int fieldId) {
        // The same rule applies to ObservableBoolean. A toggle of editing sets 0x80, which
        // re-enables or disables the eight views in the 0x380 block.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Variable id 4 is the only one accepted here. Any other id returns false without touching
        // the flags.
        if (4 == variableId) {
            setViewModel((AlreDexMetadataViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable AlreDexMetadataViewModel ViewModel) {
        // The field is assigned outside the lock. The 0x100 bit then makes the next pass reread
        // and re-register all eight fields and rebuild the watchers. With a null view model, every
        // bound value falls back to null or false.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        // Id 4 tells property observers of this binding that its view-model variable changed.
        notifyPropertyChanged(4);
        requestRebind();
    }
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and cleared under the same lock the setters use. A change that
            // arrives during the pass therefore sets fresh bits and schedules another pass instead
            // of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        AlreDexMetadataViewModel viewModel = this.mViewModel;
        ObservableField<String> viewModelAccountTitle = null;
        ObservableField<String> viewModelAmount = null;
        ObservableField<String> viewModelDueDate = null;
        ObservableField<String> viewModelStatus = null;
        ObservableField<String> viewModelVatCode = null;
        ObservableField<String> viewModelAmountTitle = null;
        ObservableField<String> viewModelOwner = null;
        ObservableBoolean viewModelEditing = null;
        String viewModelAccountTitleValue = null;
        String viewModelAmountValue = null;
        String viewModelDueDateValue = null;
        String viewModelStatusValue = null;
        String viewModelVatCodeValue = null;
        String viewModelAmountTitleValue = null;
        String viewModelOwnerValue = null;
        boolean viewModelEditingValue = false;
        ReferenceNumberWatcher referenceNumberWatcher = null;
        AmountTextWatcher amountTextWatcher = null;
        CodeTextWatcher noteTextWatcher = null;
        DescriptionTextWatcher descriptionTextWatcher = null;

        // 0x3ff is the union of all ten bits. Each inner mask pairs one field bit with 0x300, so a
        // view-model swap or a full invalidation refreshes every field.
        if ((dirtyFlags & 0x3ffL) != 0) {
            if ((dirtyFlags & 0x301L) != 0) {
                if (viewModel != null) {
                    viewModelAccountTitle = viewModel.accountTitle;
                }
                // updateRegistration points slot 0 at the current field and drops the listener on
                // a field from an earlier view model. When given null, it only unregisters.
                updateRegistration(0, viewModelAccountTitle);
                if (viewModelAccountTitle != null) {
                    viewModelAccountTitleValue = viewModelAccountTitle.get();
                }
            }
            // Watchers are rebuilt only when the view model itself changed, so individual field
            // changes keep the attached instances. With a null view model, all four stay null.
            if ((dirtyFlags & 0x300L) != 0) {
                if (viewModel != null) {
                    referenceNumberWatcher = new ReferenceNumberWatcher(viewModel);
                    amountTextWatcher = new AmountTextWatcher(viewModel);
                    noteTextWatcher = new CodeTextWatcher(viewModel);
                    descriptionTextWatcher = new DescriptionTextWatcher(viewModel);
                }
            }
            if ((dirtyFlags & 0x302L) != 0) {
                if (viewModel != null) {
                    viewModelAmount = viewModel.getAmount();
                }
                updateRegistration(1, viewModelAmount);
                if (viewModelAmount != null) {
                    viewModelAmountValue = viewModelAmount.get();
                }
            }
            if ((dirtyFlags & 0x304L) != 0) {
                if (viewModel != null) {
                    viewModelDueDate = viewModel.getDueDate();
                }
                updateRegistration(2, viewModelDueDate);
                if (viewModelDueDate != null) {
                    viewModelDueDateValue = viewModelDueDate.get();
                }
            }
            if ((dirtyFlags & 0x308L) != 0) {
                if (viewModel != null) {
                    viewModelStatus = viewModel.status;
                }
                updateRegistration(3, viewModelStatus);
                if (viewModelStatus != null) {
                    viewModelStatusValue = viewModelStatus.get();
                }
            }
            if ((dirtyFlags & 0x310L) != 0) {
                if (viewModel != null) {
                    viewModelVatCode = viewModel.vatCode;
                }
                updateRegistration(4, viewModelVatCode);
                if (viewModelVatCode != null) {
                    viewModelVatCodeValue = viewModelVatCode.get();
                }
            }
            if ((dirtyFlags & 0x320L) != 0) {
                if (viewModel != null) {
                    viewModelAmountTitle = viewModel.amountTitle;
                }
                updateRegistration(5, viewModelAmountTitle);
                if (viewModelAmountTitle != null) {
                    viewModelAmountTitleValue = viewModelAmountTitle.get();
                }
            }
            if ((dirtyFlags & 0x340L) != 0) {
                if (viewModel != null) {
                    viewModelOwner = viewModel.owner;
                }
                updateRegistration(6, viewModelOwner);
                if (viewModelOwner != null) {
                    viewModelOwnerValue = viewModelOwner.get();
                }
            }
            if ((dirtyFlags & 0x380L) != 0) {
                if (viewModel != null) {
                    viewModelEditing = viewModel.editing;
                }
                updateRegistration(7, viewModelEditing);
                if (viewModelEditing != null) {
                    // A null editing field leaves the value false, which disables every view in
                    // the 0x380 block.
                    viewModelEditingValue = viewModelEditing.get();
                }
            }
        }

        if ((dirtyFlags & 0x340L) != 0) {
            BindingAdapters.setText(this.owner, viewModelOwnerValue);
        }
        if ((dirtyFlags & 0x302L) != 0) {
            BindingAdapters.setText(this.amount, viewModelAmountValue);
        }
        // addTextChangedListener adds a watcher to those already on the view. A view-model swap
        // therefore first removes the watchers attached in the previous pass.
        if ((dirtyFlags & 0x300L) != 0) {
            this.amount.removeTextChangedListener(mAttachedReferenceNumberWatcher);
            this.amountTitle.removeTextChangedListener(mAttachedAmountTextWatcher);
            this.dueDate.removeTextChangedListener(mAttachedDescriptionTextWatcher);
            this.status.removeTextChangedListener(mAttachedNoteTextWatcher);
            // As coded, the reference-number watcher goes on amount, the amount watcher on
            // amountTitle, the description watcher on dueDate and the code watcher on status.
            // These pairings decide which view-model input each view feeds.
            this.amount.addTextChangedListener(referenceNumberWatcher);
            this.amountTitle.addTextChangedListener(amountTextWatcher);
            this.dueDate.addTextChangedListener(descriptionTextWatcher);
            this.status.addTextChangedListener(noteTextWatcher); // status shows codeText: the supplier
            // The instances are stored after being added so that the next swap removes exactly
            // these watchers and no others.
            mAttachedReferenceNumberWatcher = referenceNumberWatcher;
            mAttachedAmountTextWatcher = amountTextWatcher;
            mAttachedDescriptionTextWatcher = descriptionTextWatcher;
            mAttachedNoteTextWatcher = noteTextWatcher;
        }
        if ((dirtyFlags & 0x320L) != 0) {
            BindingAdapters.setText(this.amountTitle, viewModelAmountTitleValue);
        }
        // Listeners are attached only on a full invalidation. The wrapper objects never change,
        // and they read mViewModel at event time, so a view-model swap needs no re-attachment.
        if ((dirtyFlags & 0x200L) != 0) {
            this.amountTitle.setOnFocusChangeListener(mFocusChangeListener);
            this.vatCodeLayout.setOnClickListener(mEditClickListener);
            this.mboundView1.setOnClickListener(mRemoveClickListener);
            this.mboundView2.setOnClickListener(mSaveClickListener);
        }
        if ((dirtyFlags & 0x301L) != 0) {
            BindingAdapters.setText(this.accountTitle, viewModelAccountTitleValue);
        }
        if ((dirtyFlags & 0x380L) != 0) {
            // amount, owner and accountTitle are not in this list, so this pass never changes
            // their enabled state.
            this.amountTitleLayout.setEnabled(viewModelEditingValue);
            this.vatCodeLayout.setEnabled(viewModelEditingValue);
            this.vatCode.setEnabled(viewModelEditingValue);
            this.dueDate.setEnabled(viewModelEditingValue);
            this.status.setEnabled(viewModelEditingValue);
            this.mboundView1.setEnabled(viewModelEditingValue);
            this.mboundView2.setEnabled(viewModelEditingValue);
            this.mboundView3.setEnabled(viewModelEditingValue);
        }
        if ((dirtyFlags & 0x310L) != 0) {
            BindingAdapters.setText(this.vatCode, viewModelVatCodeValue);
        }
        if ((dirtyFlags & 0x304L) != 0) {
            BindingAdapters.setText(this.dueDate, viewModelDueDateValue);
        }
        if ((dirtyFlags & 0x308L) != 0) {
            BindingAdapters.setText(this.status, viewModelStatusValue);
        }
    }
    // callback impls
    @Override
    public final void onFocusChange(int sourceId, View callbackArg_0, boolean callbackArg_1) {
        // localize variables for thread safety
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        AlreDexMetadataViewModel viewModel = mViewModel;

        // viewModel != null
        viewModelJavaLangObjectNull = (viewModel) != (null);
        // Only the new focus state reaches onFocusChanged. The view argument and sourceId are
        // unused, and nothing happens without a view model.
        if (viewModelJavaLangObjectNull) {
            viewModel.onFocusChanged(callbackArg_1);
        }
    }
    @Override
    public final void onClick(int sourceId, View callbackArg_0) {
        // localize variables for thread safety
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        AlreDexMetadataViewModel viewModel = mViewModel;

        // Ids follow the constructor. Id 1 is the edit wrapper on vatCodeLayout and calls
        // onEditClicked. Id 2 is on mboundView2 and calls emitDeleteRequest. Id 4 is on
        // mboundView1 and calls onRemoveClicked. Id 3 belongs to the focus wrapper, has no case
        // here and does nothing.
        switch(sourceId) {
            case 1: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.onEditClicked();
                }
                break;
            }
            case 2: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.emitDeleteRequest();
                }
                break;
            }
            case 4: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.onRemoveClicked();
                }
                break;
            }
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.accountTitle
        flag 1 (0x2L): viewModel.amount
        flag 2 (0x4L): viewModel.dueDate
        flag 3 (0x8L): viewModel.status
        flag 4 (0x10L): viewModel.vatCode
        flag 5 (0x20L): viewModel.amountTitle
        flag 6 (0x40L): viewModel.owner
        flag 7 (0x80L): viewModel.editing
        flag 8 (0x100L): viewModel
        flag 9 (0x200L): null
    flag mapping end*/
}
