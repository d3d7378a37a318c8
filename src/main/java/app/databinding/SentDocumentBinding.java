/*
 * Shows a document list and an empty-state text according to two observable visibility ints on a
 * view model. setVariable stores the view model and marks it dirty, and changes to either
 * observable arrive through onFieldChange, each setting its own bit. executeBindings then re-reads
 * and applies only the visibilities whose bits are set. Each view takes its visibility only from
 * its own int.
 */
package app.databinding;

import com.torrinex.blue.expense.R;

public class SentDocumentBinding extends SentDocumentBindingBase {

    /**
     * Bit 0x1 is the content visibility field, 0x2 the empty visibility field, 0x4 a new view
     * model and 0x8 a full invalidation. The constructor's invalidateAll replaces the initial -1
     * with 0x8.
     */
    public long mDirtyFlags = -1L;

    public SentDocumentBinding(@androidx.annotation.NonNull androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull android.view.View root) {
        // Three binding slots and no includes or id-only views; slot 0 is the root layout, whose
        // tag is cleared but which is not kept.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, null));
    }
    private SentDocumentBinding(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, java.lang.Object[] bindings) {
        // The 2 is the number of local field ids, one for each observable visibility.
        super(bindingComponent, root, 2
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            );
        this.emptyText.setTag(null);
        ((android.widget.RelativeLayout) bindings[0]).setTag(null);
        this.documentList.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 0x8 drops pending bits, but 0x8 is in both masks 0xd and 0xe, so both
                // visibilities are re-read anyway.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable java.lang.Object variable)  {
        boolean variableSet = true;
        // variable id 4: viewModel
        if (4 == variableId) {
            // Only id 4 is handled and others return false. The new model's observables are
            // registered on the next executeBindings, not here.
            this.viewModel = (com.torrinex.blue.archive.tabs.sent.SentDocumentViewModel) variable;
            synchronized(this) {
                mDirtyFlags |= 0x4L;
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
    protected boolean onFieldChange(int localFieldId, java.lang.Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelContentVisibility((androidx.databinding.ObservableInt) object, fieldId);
            case 1 :
                return onChangeViewModelEmptyVisibility((androidx.databinding.ObservableInt) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelContentVisibility(androidx.databinding.ObservableInt ViewModelContentVisibility, int fieldId) {
        switch (fieldId) {
            // Only whole-object notifications (BR._all) set the bit; any other property id returns
            // false, and the empty-visibility handler below works the same way.
            case com.torrinex.blue.expense.BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeViewModelEmptyVisibility(androidx.databinding.ObservableInt ViewModelEmptyVisibility, int fieldId) {
        switch (fieldId) {
            case com.torrinex.blue.expense.BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Snapshot and clear under the lock, so a change during the pass leaves its bit for
            // the next one.
            mDirtyFlags = 0;
        }
        com.torrinex.blue.archive.tabs.sent.SentDocumentViewModel viewModel = this.viewModel;
        int viewModelContentVisibility = 0;
        int viewModelEmptyVisibility = 0;

        if ((dirtyFlags & 0xfL) != 0) {

            // 0xd is 0x8, 0x4 or 0x1. A change to the empty field alone does not re-read the
            // content visibility.
            if ((dirtyFlags & 0xdL) != 0) {
                    androidx.databinding.ObservableInt contentVisibility = null;
                    if (viewModel != null) {
                        // read viewModel.contentVisibility
                        contentVisibility = viewModel.getContentVisibility();
                    }
                    // Re-registers local id 0 on the current model's field, so a replaced view
                    // model no longer triggers rebinds; with no model the registration is cleared.
                    updateRegistration(0, contentVisibility);
                    if (contentVisibility != null) {
                        viewModelContentVisibility = contentVisibility.get();
                    }
            }
            // 0xe is 0x8, 0x4 or 0x2, the mirror of the list mask.
            if ((dirtyFlags & 0xeL) != 0) {
                    androidx.databinding.ObservableInt emptyVisibility = null;
                    if (viewModel != null) {
                        // read viewModel.emptyVisibility
                        emptyVisibility = viewModel.getEmptyVisibility();
                    }
                    updateRegistration(1, emptyVisibility);
                    if (emptyVisibility != null) {
                        viewModelEmptyVisibility = emptyVisibility.get();
                    }
            }
        }
        if ((dirtyFlags & 0xdL) != 0) {
            // With no view model both ints stay 0, View.VISIBLE, so the list and the empty text
            // are both shown.
            this.documentList.setVisibility(viewModelContentVisibility);
        }
        if ((dirtyFlags & 0xeL) != 0) {
            this.emptyText.setVisibility(viewModelEmptyVisibility);
        }
    }
}
