/*
 * Binds a swipe-to-refresh layout to an AddConnectCompanyNavigatorViewModel. setVariable stores
 * the view model, marks it dirty and requests a rebind. executeBindings then subscribes to the
 * model's loadingState and mirrors it into the refreshing spinner. A refresh gesture calls back
 * into onRefresh, which asks the model to fetch connectable companies. When loadingState later
 * changes, onFieldChange sets the loading bit, so the next binding pass reads it again.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import listeners.OnRefreshListenerImpl;

import com.torrinex.blue.companies.add.connect.AddConnectCompanyNavigatorViewModel;
import com.torrinex.blue.expense.R;

public class AddConnectCompanyBinding2 extends AddConnectCompanyBinding implements OnRefreshListenerImpl.RefreshCallback {
    /**
     * Maps the fragment container's view id to binding slot 1, so mapBindings places that view at
     * index 1 of the array the private constructor reads.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    
    static {
        sViewsWithIds.put(R.id.company_add_frag_container, 1);
    }
    
    public final SwipeRefreshLayout.OnRefreshListener mboundView11;
    
    // dirty bits: 0x1 loading state, 0x2 view model, 0x4 invalidate all
    public long mDirtyFlags = -1L;
    
    public AddConnectCompanyBinding2(final DataBindingComponent component, final View view) {
        // Asks for two slots: the root refresh layout at index 0 and the id-mapped container at
        // index 1.
        this(component, view, ViewDataBinding.mapBindings(component, view, 2, null, sViewsWithIds));
    }
    
    // bindings: [0] the refresh layout at the root, [1] the fragment container
    private AddConnectCompanyBinding2(final DataBindingComponent component, final View view, final Object[] bindings) {
        // Local field count 1 reserves one observable slot, used for loadingState as field 0 in
        // executeBindings and onFieldChange.
        super(component, view, 1, (FragmentContainerView) bindings[1], (SwipeRefreshLayout) bindings[0]);
        this.refreshLayout.setTag(null);
        view.setTag(R.id.dataBinding, this);
        // The listener carries id 1 and routes each refresh gesture to onRefresh on this binding.
        this.mboundView11 = new OnRefreshListenerImpl(this, 1);
        this.invalidateAll();
    }
    
    @Override
    public boolean setVariable(final int n, final Object o) {
        boolean b;
        // 4 is the only variable id handled. Any other id returns false, so the caller knows the
        // value was not taken.
        if (4 == n) {
            this.mViewModel = (AddConnectCompanyNavigatorViewModel) o;
            synchronized (this) {
                this.mDirtyFlags |= 2L;
            }
            this.notifyPropertyChanged(4);
            this.requestRebind();
            b = true;
        }
        else {
            b = false;
        }
        return b;
    }
    
    @Override
    public final void onRefresh(final int n) {
        final AddConnectCompanyNavigatorViewModel viewModel = this.mViewModel;
        // With no view model set yet, a refresh gesture does nothing.
        if (viewModel != null) {
            viewModel.fetchConnectableCompanies();
        }
    }
    
    @Override
    public void executeBindings() {
        long dirtyFlags;
        // Snapshots and clears the flags under the lock. A change that arrives while binding sets
        // fresh bits for the next pass instead of being wiped.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        ObservableBoolean loadingState = null;
        final AddConnectCompanyNavigatorViewModel viewModel = this.mViewModel;
        // 7 covers all three bits. For example, setVariable right after construction leaves
        // 0x4|0x2 = 6, so n is 6 and loadingState is read and registered.
        final long n = 7L & dirtyFlags;
        boolean booleanValue = false;
        if (n != 0L) {
            if (viewModel != null) {
                loadingState = viewModel.loadingState;
            }
            // Registers loadingState as local field 0, so its changes come back through
            // onFieldChange with n equal to 0.
            this.updateRegistration(0, loadingState);
            if (loadingState != null) {
                booleanValue = loadingState.get();
            }
        }
        // The listener is attached only on a full invalidation: after construction or a later
        // invalidateAll.
        if ((dirtyFlags & 0x4L) != 0x0L) {
            this.refreshLayout.setOnRefreshListener(this.mboundView11);
        }
        if (n != 0L) {
            // With no view model or no loadingState, booleanValue stays false and the spinner is
            // turned off.
            this.refreshLayout.setRefreshing(booleanValue);
        }
    }
    
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }
    
    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Overwrites rather than ORs, but 4 lies inside the mask 7, so every view is still
            // refreshed.
            this.mDirtyFlags = 4L;
        }
        this.requestRebind();
    }
    
    @Override
    public boolean onFieldChange(final int n, final Object o, final int n2) {
        boolean changed = false;
        // Only local field 0 is observed here. Any other index is ignored.
        if (n != 0) {
            return false;
        }
        // n2 equal to 0 is the data-binding id for "all properties", the id an ObservableBoolean
        // reports on every set.
        if (n2 == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1L;
                changed = true;
            }
        }
        return changed;
    }
}
