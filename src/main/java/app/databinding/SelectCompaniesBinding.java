/*
 * Binds a company-selection screen to a SelectCompaniesViewModel, whose only bound value is a
 * LiveData loading flag that decides whether the continue button can be pressed. Setting the view
 * model or a new loading value sets a bit in mDirtyFlags and requests a rebind, and
 * executeBindings re-reads the flag and rewrites the button.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.torrinex.blue.companies.select.multiple.SelectCompaniesViewModel;
import com.torrinex.blue.expense.R;
import com.torrinex.blue.ui.recyclerview.AutoRecyclerView;

public class SelectCompaniesBinding extends SelectCompaniesBaseBinding  {

    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // These views are found by id rather than by a binding tag and are stored at slots 2 to 4,
        // which the constructor hands to the base class.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.select_companies_txt, 2);
        sViewsWithIds.put(R.id.companies_list, 3);
        sViewsWithIds.put(R.id.bottom_layout, 4);
    }

    public SelectCompaniesBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }
    private SelectCompaniesBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 1 is the number of local observable slots, used only for the loading LiveData.
        super(bindingComponent, root, 1
            , (LinearLayout) bindings[4]
            , (AutoRecyclerView) bindings[3]
            , (AppCompatButton) bindings[1]
            , (AppCompatTextView) bindings[2]
            );
        this.continueButton.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * 0x4 is the full-refresh bit, and the single mask 0x7 in executeBindings contains it.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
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

    /**
     * Only id 4 is accepted, setting bit 0x2 and requesting a rebind; any other id returns false.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (4 == variableId) {
            this.mViewModel = (SelectCompaniesViewModel) variable;
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            notifyPropertyChanged(4);
            super.requestRebind();
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelIsLoading((LiveData<Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelIsLoading(LiveData<Boolean> ViewModelIsLoading, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        LiveData<Boolean> viewModelIsLoading = null;
        Boolean viewModelIsLoadingGetValue = null;
        boolean androidDatabindingSafeUnboxViewModelIsLoadingGetValue = false;
        SelectCompaniesViewModel viewModel = mViewModel;

        // All three bits, loading flag, view model and full refresh, share mask 0x7, so any of
        // them re-reads the flag and rewrites the button; the inner test repeats the same mask.
        if ((dirtyFlags & 0x7L) != 0) {


            if ((dirtyFlags & 0x7L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isLoading
                        viewModelIsLoading = viewModel.isLoading();
                    }
                    // A LiveData registration delivers updates only once a lifecycle owner is set
                    // on this binding; passing null when there is no view model moves listening
                    // off the previous LiveData.
                    updateLiveDataRegistration(0, viewModelIsLoading);


                    // When there is no LiveData or it holds no value yet, the Boolean stays null
                    // and safeUnbox below turns it into false, which leaves the button enabled.
                    if (viewModelIsLoading != null) {
                        // read viewModel.isLoading.getValue()
                        viewModelIsLoadingGetValue = viewModelIsLoading.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isLoading.getValue())
                    androidDatabindingSafeUnboxViewModelIsLoadingGetValue = ViewDataBinding.safeUnbox(viewModelIsLoadingGetValue);
            }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // The button's enabled state is the inverse of the isLoading value.
            this.continueButton.setEnabled(!androidDatabindingSafeUnboxViewModelIsLoadingGetValue);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.isLoading
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
