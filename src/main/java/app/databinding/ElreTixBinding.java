/*
 * Binds a layout that holds a LinearLayout and a ListView passed up to ListViewBindingBase; it
 * binds no data, so a rebind only clears the dirty flags that invalidateAll sets.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.torrinex.blue.expense.R;
import com.torrinex.blue.metadata.content.alredex.currency.ElreTixViewModel;

public class ElreTixBinding extends ListViewBindingBase {
    /**
     * Starts at -1, all bits set, so the binding reads as pending until the first executeBindings
     * resets it to 0.
     */
    public long mDirtyFlags = -1L;
    public static final SparseIntArray currencyIdMap = new SparseIntArray();

    static {
        // Puts the currency_list view in slot 1 of the array from mapBindings; the private
        // constructor casts that slot to ListView.
        currencyIdMap.put(R.id.currency_list, 1);
    }

    public ElreTixBinding(DataBindingComponent dataBindingComponent, View root) {
        // 2 is the array size: slot 0 holds a LinearLayout whose tag is then cleared, slot 1 the
        // list.
        this(dataBindingComponent, root, ViewDataBinding.mapBindings(dataBindingComponent, root, 2, null, currencyIdMap));
    }

    private ElreTixBinding(DataBindingComponent dataBindingComponent, View root, Object[] varAll) {
        super(dataBindingComponent, root, 0, (ListView) varAll[1]);
        Object tmp;
        tmp = varAll[0];
        ((LinearLayout) tmp).setTag(null);
        // Tags the root so this binding can be looked up from its view.
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }
    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 2L;
        }
        requestRebind();
    }
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only variable id 4 is accepted and reported as set; any other id returns false.
        if (4 == variableId) {
            // The view model is accepted but not bound to any view of this layout.
            ElreTixViewModel viewModel = (ElreTixViewModel) variable;
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
                mDirtyFlags = 0L;
        }
    }
}
