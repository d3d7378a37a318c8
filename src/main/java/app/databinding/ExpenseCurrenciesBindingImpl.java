/*
 * Binds the currency search screen, giving the search view a focus listener and menu callbacks
 * built from the view model. setVariable and invalidateAll set bits in mDirtyFlags and request a
 * rebind. executeBindings consumes those bits and rebinds only what they select. When the search
 * field gains focus, onFocusChange emits a Cleared search state through the view model's
 * searchEvents.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.SearchView;

import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import bindingadapters.AdapterBindings;
import com.torrinex.blue.expense.R;
import com.torrinex.blue.metadata.content.expense.currency.ExpenseCurrenciesViewModel;
import app.expense2.SearchState;
import app.common.MutableUniqueEventLiveData;
import app.common.UniqueEvent;
import listeners.FocusListener;
import app.data.repository.MenuCallbacks;

import java.util.Objects;

public class ExpenseCurrenciesBindingImpl extends ExpenseCurrenciesBindingBase implements FocusListener.Listener {

    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // The view with this id is placed at index 2 of the bindings array, which the constructor
        // passes on as the recycler view.
        sViewsWithIds.put(R.id.listViewExpenseCurrency, 2);
    }

    public final View.OnFocusChangeListener focusListener;
    /**
     * Dirty bits are 0x1 for a replaced view model and 0x2 for a full rebind.
     */
    public long mDirtyFlags;

    public ExpenseCurrenciesBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(
            bindingComponent, root,
            ExpenseCurrenciesBindingImpl.mapBindings(bindingComponent, root, 3, null, sViewsWithIds)
        );
    }

    private ExpenseCurrenciesBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // localFieldCount is 0, so no observable is ever registered and onFieldChange has nothing
        // to handle.
        super(
            bindingComponent, root, 0,
            (LinearLayout) bindings[0],
            (RecyclerView) bindings[2],
            (SearchView) bindings[1]
        );

        mDirtyFlags = -1L;

        layout.setTag(null);
        searchView.setTag(null);

        root.setTag(R.id.dataBinding, this);

        // Source id 1 is handed back to onFocusChange, which does not read it.
        focusListener = new FocusListener(this, 1);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object object) {
        boolean variableSet = true;
        if (4 == variableId) {
            viewModel = (ExpenseCurrenciesViewModel) object;
            synchronized (this) {
                mDirtyFlags |= 1L;
            }
            notifyPropertyChanged(4);
            requestRebind();
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final void onFocusChange(int sourceId, View callbackArg_0, boolean callbackArg_1) {
        ExpenseCurrenciesViewModel mViewModel = viewModel;
        if ((mViewModel) != (null)) {
            Objects.requireNonNull(mViewModel);
            // the search field gained focus
            if (callbackArg_1) {
                // Losing focus emits nothing. Each gain sends Cleared, which expands the sheet, in a new UniqueEvent.
                LiveData searchEvents = mViewModel.searchEvents;
                SearchState.Cleared focused = SearchState.Cleared.INSTANCE;
                ((MutableUniqueEventLiveData) searchEvents).setEvent(focused);
            }
        }
    }

    @Override
    public void executeBindings() {
        long oldVal = 0;
        synchronized (this) {
            oldVal = mDirtyFlags;
            mDirtyFlags = 0;
        }

        MenuCallbacks itemMenuCallbacks = null;
        ExpenseCurrenciesViewModel mViewModel = viewModel;

        // Mask 0x3 means a new view model or a full rebind rebuilds the menu callbacks. With a
        // null view model they stay null, and null is passed on.
        if ((oldVal & 0x3L) != 0) {
            // viewModel != null
            if (mViewModel != null) {
                // A new MenuCallbacks object is created on every such pass.
                itemMenuCallbacks = new MenuCallbacks(mViewModel);
            }
        }

        // Only a full rebind attaches the focus listener. Replacing the view model does not need
        // it again, because the listener reads viewModel when the event fires.
        if ((oldVal & 0x2L) != 0) {
            searchView.setOnQueryTextFocusChangeListener(focusListener);
        }

        if ((oldVal & 0x3L) != 0) {
            AdapterBindings.bindSearchView(searchView, null, itemMenuCallbacks);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // After construction the flags go from -1 to 0x2, so the first pass attaches the
            // listener and binds the search view. A later setVariable ORs in 0x1, which triggers
            // only the 0x3 branch.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
