/*
 * Holds a layout with a single RecyclerView and binds no data to it. No observables are
 * registered, and a pass only clears the dirty flags. Variable id 4 is still accepted, so a caller
 * setting it gets true.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.torrinex.blue.expense.R;
import com.torrinex.blue.login.server.ServerListViewModel;

public class ServerListBinding extends ListContentBinding {

    /**
     * After construction only 0x2 is ever set, by invalidateAll. executeBindings clears it, so
     * hasPendingBindings is true only between those two calls.
     */
    public long dirtyFlags = -1L;

    public ServerListBinding(DataBindingComponent component, View root) {
        // mapBindings finds one view, a RecyclerView, which the base class takes as recyclerView
        // with 0 observable slots.
        super(component, root, 0, (RecyclerView) ViewDataBinding.mapBindings(component, root, 1, null, null)[0]);
        this.recyclerView.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object v) {
        boolean result = true;
        if (4 == variableId) {
            ServerListViewModel viewModel = (ServerListViewModel) v;
        } else {
            result = false;
        }
        return result;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int mLocalFieldId, Object needsViewModel, int ni) {
        // Nothing is registered, so no field change can ever mark this binding dirty.
        return false;
    }
}
