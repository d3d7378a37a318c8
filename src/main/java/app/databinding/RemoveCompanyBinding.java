/*
 * Binds the remove-companies screen to a RemoveCompanyViewModel so the remove button is disabled
 * while the model's isLoading LiveData holds true. setVariable stores the model and marks it
 * dirty. executeBindings registers on the current isLoading LiveData and sets the button's enabled
 * state, and onFieldChange marks the binding dirty again whenever that LiveData emits.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.torrinex.blue.companies.remove.RemoveCompanyViewModel;
import com.torrinex.blue.expense.R;
import com.torrinex.blue.ui.recyclerview.AutoRecyclerView;

public class RemoveCompanyBinding extends AbstractRemoveCompanyBinding {

    /**
     * Views that have ids but no bound expression, mapped to binding-array slots 2 to 4 so
     * mapBindings can place them.
     */
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.select_companies_txt, 2);
        sViewsWithIds.put(R.id.companies_list, 3);
        sViewsWithIds.put(R.id.bottom_layout, 4);
    }

    public long mDirtyFlags = -1L;

    public RemoveCompanyBinding(@androidx.annotation.NonNull DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        // Five slots: 0 the root, 1 the remove button, and 2 to 4 from sViewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }

    private RemoveCompanyBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 1 covers the single LiveData slot used by updateLiveDataRegistration.
        super(
            bindingComponent,
            root,
            1,
            (LinearLayout) bindings[4],
            (AutoRecyclerView) bindings[3],
            (AppCompatButton) bindings[1],
            (AppCompatTextView) bindings[2]);

        this.removeButton.setTag(null);

        ((ConstraintLayout) bindings[0]).setTag(null);

        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (4 == variableId) {
            this.viewModel = (RemoveCompanyViewModel) variable;
            synchronized(this) {
                // 0x2 marks the view model as replaced, which falls inside the 0x7 mask checked in
                // executeBindings.
                mDirtyFlags |= 0x2L;
            }
            notifyPropertyChanged(4);
            super.requestRebind();
        } else {
            variableSet = false;
        }
        return variableSet;
    }


    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // viewModel
        RemoveCompanyViewModel viewModel = this.viewModel;
        boolean viewModelIsLoadingValue = false;

        // 0x7 is 0x1|0x2|0x4: a loading-state change, a new view model or a full invalidation.
        if ((dirtyFlags & 0x7L) != 0) {
            // viewModel.isLoading
            LiveData viewModelIsLoading = null;
            if (viewModel != null) {
                viewModelIsLoading = viewModel.isLoading();
            }
            // Moves the slot 0 observer onto the current LiveData; a null model drops the
            // observer.
            updateLiveDataRegistration(0, viewModelIsLoading);

            // safeUnbox turns null into false, so with no model, no LiveData or no value yet, the
            // button stays enabled.
            viewModelIsLoadingValue = ViewDataBinding.safeUnbox(
                    viewModelIsLoading != null ? (java.lang.Boolean) viewModelIsLoading.getValue() : null);
        }

        if ((dirtyFlags & 0x7L) != 0) {
            this.removeButton.setEnabled(!viewModelIsLoadingValue);
        }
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
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 marks a full invalidation, which the 0x7 mask includes.
                mDirtyFlags = 0x4L;
        }
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelIsLoading((LiveData) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelIsLoading(LiveData ViewModelIsLoading, int fieldId) {
        // fieldId 0 is what the LiveData observer reports on each emission; it sets 0x1 so the
        // next pass rereads the loading value.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
}
