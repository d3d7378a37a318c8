/*
 * Binds the expense type search screen, made of a list container, a search view and a recycler
 * view, to an ExpenseTypesViewModel. Two dirty bits are used: 1 marks a replaced view model and 2
 * a full rebind from invalidateAll. executeBindings attaches the focus listener only on a full
 * rebind, and it rebuilds the query text listener from MenuCallbacks whenever either bit is set.
 * When the search field gains focus, the binding posts an EmptySearch event to the view model.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.SearchView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.torrinex.blue.expense.R;
import com.torrinex.blue.metadata.content.expense.type.ExpenseTypesViewModel;

import app.common.MutableUniqueEventLiveData;
import app.common.UniqueEvent;
import app.data.repository.MenuCallbacks;
import app.expense.type.SearchState;
import bindingadapters.AdapterBindings;
import listeners.FocusListener;

public class ExpenseTypesBinding extends ExpenseTypesBinding2 implements FocusListener.FocusCallback {

    // SparseIntArrays for resources
    public static final SparseIntArray idMap = new SparseIntArray();

    /**
     * Pending bits: -1 until the constructor calls invalidateAll, then 2, and 0 after each
     * executeBindings.
     */
    public long dirtyFlags;

    /**
     * Created once and reused on every full rebind; it calls back into onFocusChange with source
     * id 1.
     */
    public final View.OnFocusChangeListener onFocusChangeListener;

    static {
        // Puts the recycler view in slot 2 of the bindings array; the constructor reads slot 0 as
        // the container and slot 1 as the search view.
        idMap.put(R.id.listViewExpenseType, 2);
    }

    public ExpenseTypesBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, idMap));
    }

    private ExpenseTypesBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (LinearLayout) bindings[0], (RecyclerView) bindings[2], (SearchView) bindings[1]);
        dirtyFlags = -1L;

        listContainer.setTag(null);
        searchView.setTag(null);
        root.setTag(R.id.dataBinding, this);

        onFocusChangeListener = new FocusListener(this, 1);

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
            // Only bit 2 is set, and executeBindings treats it as a full rebind that sets both the
            // focus listener and the query listener.
            dirtyFlags = 2L;
        }
        requestRebind();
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
        // Variable id 4 is the only one accepted; any other id returns false and leaves the
        // binding unchanged.
        if (4 == variableId) {
            viewModel = (ExpenseTypesViewModel) variable;
            synchronized (this) {
                // Bit 1 makes the next executeBindings rebuild the query listener for the new view
                // model without reattaching the focus listener.
                dirtyFlags |= 1;
            }
            notifyPropertyChanged(4);
            requestRebind();
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void executeBindings() {
        long prevDirtyFlags;
        synchronized (this) {
            // Flags are read and cleared under the lock, so a change made while binding marks a
            // new pass instead of being lost.
            prevDirtyFlags = dirtyFlags;
            dirtyFlags = 0;
        }

        ExpenseTypesViewModel viewModel = this.viewModel;
        // MenuCallbacks is built only when a bit is set and a view model exists; with a null view
        // model the query listener gets null callbacks.
        MenuCallbacks menuCallbacks = (prevDirtyFlags & 3) != 0 && viewModel != null ? new MenuCallbacks(viewModel) : null;

        if ((prevDirtyFlags & 2) != 0) {
            searchView.setOnQueryTextFocusChangeListener(onFocusChangeListener);
        }
        if ((prevDirtyFlags & 3) != 0) {
            AdapterBindings.setOnQueryTextListener(searchView, null, menuCallbacks);
        }
    }

    @Override
    public final void onFocusChange(int mSourceId, View callbackArg_0, boolean callbackArg_1) {
        ExpenseTypesViewModel viewModel = this.viewModel;
        boolean viewModelSet = viewModel != null;
        // Without a view model, focus changes are dropped, and losing focus is always ignored.
        if (viewModelSet) {
            // Gaining focus on the search field is reported to the view model as an event.
            if (callbackArg_1) {
                LiveData events = viewModel.events;
                SearchState.EmptySearch focused = SearchState.EmptySearch.INSTANCE;
                ((MutableUniqueEventLiveData) events).setEvent(focused);
            }
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so field changes never mark this binding dirty.
        return false;
    }
}
