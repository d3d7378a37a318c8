/*
 * Binds an AddCompaniesViewModel to the add-companies layout, enabling the add button from the
 * model's canAdd LiveData. setVariable stores the model and marks bit 0x2, a canAdd change marks
 * bit 0x1 through onFieldChange, and invalidateAll sets bit 0x4. executeBindings then swaps out
 * the flag word under the lock and pushes the unboxed value to the button. The flag word is shared
 * by all these callers and is only read and reset inside synchronized blocks.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LiveData;

import com.torrinex.blue.companies.add.AddCompaniesViewModel;
import com.torrinex.blue.expense.R;

public class AddCompaniesBinding extends AddCompaniesBindingBase {

    /**
     * Maps view ids that have no binding expression to their slots in the bindings array; slots 2
     * to 4 match the casts in the private constructor.
     */
    public static final SparseIntArray sViewIds = new SparseIntArray();

    static {
        sViewIds.put(R.id.select_companies_txt, 2);
        sViewIds.put(R.id.companies_list, 3);
        sViewIds.put(R.id.bottom_layout, 4);
    }

    /**
     * All bits are set so that hasPendingBindings reports true until the constructor's
     * invalidateAll narrows the word to 0x4.
     */
    public long mDirtyFlags = -1L;

    public AddCompaniesBinding(@NonNull final DataBindingComponent bindingComponent, @NonNull final View root) {
        // Five slots: 0 is the root layout, 1 is the add button, and 2 to 4 come from sViewIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewIds));
    }

    private AddCompaniesBinding(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        super(bindingComponent, root, 1
                , (android.widget.LinearLayout) bindings[4]
                , (com.torrinex.blue.ui.recyclerview.AutoRecyclerView) bindings[3]
                , (androidx.appcompat.widget.AppCompatButton) bindings[1]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
        );
        // Tags on bound views are cleared after mapping, and the root then gets this binding under
        // R.id.dataBinding so it can be found from the view.
        this.addButton.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        // Marks everything dirty so the first executeBindings sets the button state even when no
        // view model has been set.
        invalidateAll();
    }

    @Override
    public boolean setVariable(final int variable, @Nullable final Object value) {
        boolean handledOrBound = true;

        // Variable id 4 is the view model; any other id returns false so the caller knows it was
        // not bound.
        if (4 == variable) {
            viewModel = (AddCompaniesViewModel) value;
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            notifyPropertyChanged(4);
            requestRebind();
        }
        else
            handledOrBound = false;

        return handledOrBound;
    }

    @Override
    public boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        switch(localFieldId) {
            case 0 :
                // Local id 0 is the canAdd LiveData registered in executeBindings; other ids are
                // ignored.
                return onChangeViewModelCanAdd((LiveData<Boolean>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModelCanAdd(final LiveData<Boolean> viewModelCanAdd, final int fieldId) {
        switch (fieldId) {
            // Field id 0 means the value itself changed, so bit 0x1 is marked and true is
            // returned.
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0L;

        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }

        boolean androidSafeUnboxViewModelCanAddGetValue = false;
        AddCompaniesViewModel viewModel = this.viewModel;

        // Mask 0x7 covers canAdd (0x1), the model (0x2) and full invalidation (0x4), so any of
        // them re-reads the LiveData.
        if ((dirtyFlags & 0x7L) != 0L) {
            LiveData<Boolean> viewModelCanAdd = viewModel != null ? viewModel.getCanAdd() : null;
            // Re-registering under id 0 moves the observer to the current model's LiveData, or
            // drops it when the model is null.
            updateLiveDataRegistration(0, viewModelCanAdd);
            // safeUnbox turns a null model, a null LiveData or a null value into false, so the
            // button stays disabled until canAdd holds true.
            androidSafeUnboxViewModelCanAddGetValue = safeUnbox(viewModelCanAdd != null ? viewModelCanAdd.getValue() : null);
        }

        if ((dirtyFlags & 0x7L) != 0L) {
            this.addButton.setEnabled(androidSafeUnboxViewModelCanAddGetValue);
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }
}
