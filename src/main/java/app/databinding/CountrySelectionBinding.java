package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.torrinex.blue.expense.R;
import com.torrinex.blue.login.country.CountrySelectionViewModel;

/**
 * This layout binds no variables, so a rebind only clears the dirty state.
 */
public class CountrySelectionBinding extends ListBinding {

    public static final SparseIntArray idMap = new SparseIntArray();

    // variables
    public long dirtyFlags;

    static {
        idMap.put(R.id.country_name_lst, 1);
    }

    public CountrySelectionBinding(DataBindingComponent bindingComponent, View root) {
        // There are two view slots: 0 is the root layout, and 1 is the list found through idMap.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, null, idMap));
    }

    private CountrySelectionBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (RecyclerView) bindings[1]);
        // -1 marks everything dirty until invalidateAll below replaces it with the single flag.
        dirtyFlags = -1L;

        ((LinearLayoutCompat) bindings[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);

        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 2 is the only flag this layout uses, and any nonzero value means a rebind is
            // pending.
            dirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // Nothing is bound, so clearing the flags ends hasPendingBindings.
            dirtyFlags = 0L;
        }
    }

    /**
     * Sets a layout variable on the binding.
     *
     * @param variableId The id of the variable to set.
     * @param variable   The value of the variable.
     * @return True if the variable id belongs to this layout.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Variable 4 is reported as accepted, although nothing is stored.
        if (4 == variableId) {
            // Only the type of the view model is checked; this layout does not bind it.
            CountrySelectionViewModel viewModel = (CountrySelectionViewModel) variable;
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
