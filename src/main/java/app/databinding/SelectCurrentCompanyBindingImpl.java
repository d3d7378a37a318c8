/*
 * Binds a SelectCurrentCompanyViewModel to the company-selection layout so that the confirm button
 * is enabled only while the model's currentCompanySelected LiveData holds true. executeBindings
 * fetches the LiveData, registers it under local field id 0 and unboxes its value. A LiveData
 * update comes back through onFieldChange, which sets bit 0x1 and schedules another pass. Setting
 * the view model through setVariable sets bit 0x2, so the LiveData is fetched again from the new
 * model.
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
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.torrinex.blue.companies.select.current.SelectCurrentCompanyViewModel;
import com.torrinex.blue.expense.R;

public class SelectCurrentCompanyBindingImpl extends SelectCompanyBinding {

    /**
     * Slot 0 is the root ConstraintLayout and slot 1, the confirm button, has no entry here; the
     * constructor clears the tags of both.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.bottom_layout, 4);
        sViewsWithIds.put(R.id.select_companies_txt, 2);
        sViewsWithIds.put(R.id.companies_list, 3);
    }
    // 0x1 for currentCompanySelected, 0x2 for the view model, 0x4 for a full rebind
    public long dirtyFlags = -1L;

    public SelectCurrentCompanyBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }
    private SelectCurrentCompanyBindingImpl(DataBindingComponent bindingComponent, View root, Object[] binding) {
        // One observable slot, for the LiveData registered as local field id 0.
        super(bindingComponent, root, 1
            ,(LinearLayout) binding[4],(RecyclerView) binding[3],
            (AppCompatButton) binding[1],
             (AppCompatTextView) binding[2]);
        confirmButton.setTag(null);
        ((ConstraintLayout) binding[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return callbackCurrentCompanySelected((LiveData<Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean callbackCurrentCompanySelected(LiveData<Boolean> ViewModelCurrentCompanySelected, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    dirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        LiveData<Boolean> ViewModelCurrentCompanySelected = null;
        Boolean ViewModelCurrentCompanySelectedGetValue = null;
        boolean ViewModelCurrentCompanySelectedGetValueBoolean = false;
        SelectCurrentCompanyViewModel viewModel = mViewModel;

        // 0x7 makes every bit trigger the same work, so a LiveData change, a new model or a full
        // rebind each re-fetch, re-register and re-read.
        if ((dirtyFlags & 0x7L) != 0) {
                if (viewModel != null) {
                    ViewModelCurrentCompanySelected = viewModel.getCurrentCompanySelected();
                }
                // LiveData is observed through the binding's lifecycle owner; if none is set,
                // value changes are not delivered and the button keeps its last state.
                updateLiveDataRegistration(0, ViewModelCurrentCompanySelected);

                if (ViewModelCurrentCompanySelected != null) {
                    ViewModelCurrentCompanySelectedGetValue = ViewModelCurrentCompanySelected.getValue();
                }

                // safeUnbox turns null into false, so a null model, a null LiveData or a LiveData
                // with no value yet all disable the button. Example: getValue() returns
                // Boolean.TRUE, so the button is enabled.
                ViewModelCurrentCompanySelectedGetValueBoolean = safeUnbox(ViewModelCurrentCompanySelectedGetValue);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            this.confirmButton.setEnabled(ViewModelCurrentCompanySelectedGetValueBoolean);
        }
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (4 == variableId) {
            // Assigned directly instead of through a setter; bit 0x2 then makes the next pass
            // fetch currentCompanySelected from this model, and a null model registers null, which
            // stops observing the old LiveData.
            this.mViewModel = (SelectCurrentCompanyViewModel) variable;
            synchronized(this) {
                dirtyFlags |= 0x2L;
            }
            notifyPropertyChanged(4);
            requestRebind();
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }
}
