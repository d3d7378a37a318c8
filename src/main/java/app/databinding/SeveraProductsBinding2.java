/*
 * Binds a products search screen to its view model. The search view gets a query-text listener
 * built from the view model, and a focus listener that posts a clear-search event when the search
 * field gains focus. dirtyFlags uses bit 1 for a new view model and bit 2 for a full refresh.
 * setVariable and invalidateAll set these bits and request a rebind, and executeBindings takes the
 * flags under the lock and applies only the parts whose bits are set. The recycler view is only
 * handed to the base class; nothing here binds it.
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
import com.torrinex.blue.metadata.content.severa.product.SeveraProductsViewModel;

import app.common.MutableUniqueEventLiveData;
import app.common.UniqueEvent;
import app.data.repository.MenuCallbacks;
import app.severa.ui.SearchEvent;
import bindingadapters.AdapterBindings;
import listeners.FocusListener;

public class SeveraProductsBinding2 extends SeveraProductsBinding implements FocusListener.FocusCallback {
    /**
     * Starts at -1, then the constructor's invalidateAll replaces it with 2.
     */
    public long dirtyFlags = -1;
    /**
     * Filled by the static block below, which runs at class load after this initializer and before
     * any constructor uses the map.
     */
    public static final SparseIntArray viewIdMap = new SparseIntArray();
    public final View.OnFocusChangeListener focusListener;

    static {
        // The list's id is mapped to slot 2, so mapBindings places that view there and the
        // constructor passes it on as the RecyclerView.
        viewIdMap.put(R.id.listViewSeveraProducts, 2);
    }

    public SeveraProductsBinding2(DataBindingComponent bindingComponent, View view) {
        // Three slots: 0 is the root LinearLayout, 1 the SearchView and 2 the list found by id.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 3, null, viewIdMap));
    }

    private SeveraProductsBinding2(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, 0, (LinearLayout) bindings[0], (RecyclerView) bindings[2], (SearchView) bindings[1]);
        this.layout.setTag(null);
        this.searchView.setTag(null);
        view.setTag(R.id.dataBinding, this);
        // Created once with source id 1, and attached to the search view only on a full refresh.
        this.focusListener = new FocusListener(this, 1);
        invalidateAll();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean setVariable(int variableId, Object obj) {
        // Only variable id 4 is handled; any other id returns false. A value of the wrong type
        // throws ClassCastException.
        if (4 != variableId) {
            return false;
        }
        this.mViewModel = (SeveraProductsViewModel) obj;
        synchronized (this) {
            // Bit 1 is inside mask 3 but not mask 2, so a new view model rebuilds the query
            // listener without re-attaching the focus listener.
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(4);
        requestRebind();
        return true;
    }

    @Override // listeners.FocusListener.FocusCallback
    public final void onFocusChange(int sourceId, View view, boolean hasFocus) {
        // The view model is read when the event fires. Nothing is posted without one, or when
        // focus is lost.
        SeveraProductsViewModel severaProductsViewModel = this.mViewModel;
        boolean hasViewModel = severaProductsViewModel != null;
        if (hasViewModel) {
            if (hasFocus) {
                // The LiveData is cast to MutableUniqueEventLiveData so the event can be posted.
                // Any other LiveData type would throw ClassCastException here.
                LiveData searchEvents = severaProductsViewModel.getSearchEvents();
                ((MutableUniqueEventLiveData) searchEvents).setEvent(SearchEvent.ClearSearch.INSTANCE);
            }
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public void executeBindings() {
        long flags;
        MenuCallbacks menuCallbacks;
        synchronized (this) {
            flags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        SeveraProductsViewModel severaProductsViewModel = this.mViewModel;
        // Example: after setVariable, flags is 1. Then 1 & 3 = 1 builds new MenuCallbacks and sets
        // the query listener again, while 1 & 2 = 0 skips the focus listener.
        long viewModelFlags = flags & 3;
        if (viewModelFlags != 0) {
            if (severaProductsViewModel != null) {
                // Each pass wraps the current view model in a fresh MenuCallbacks. With no view
                // model, null is passed on instead.
                menuCallbacks = new MenuCallbacks(severaProductsViewModel);
            } else {
                menuCallbacks = null;
            }
        } else {
            menuCallbacks = null;
        }
        if ((flags & 2) != 0) {
            this.searchView.setOnQueryTextFocusChangeListener(this.focusListener);
        }
        if (viewModelFlags != 0) {
            AdapterBindings.setOnQueryTextListener(this.searchView, null, menuCallbacks);
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            // Bit 2 alone passes both masks in executeBindings, so the next pass attaches the
            // focus listener and the query listener.
            this.dirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean onFieldChange(int localFieldId, Object obj, int fieldId) {
        // No observable fields are registered, so field changes never arrive.
        return false;
    }
}
