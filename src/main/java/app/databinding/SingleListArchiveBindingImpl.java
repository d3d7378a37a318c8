/*
 * Binds an archive list screen to a view model; the screen has an app bar, a content holder, an
 * add button, a swipe-refresh layout and a toolbar. Pulling to refresh calls
 * showLoadingAndRefresh, and tapping the add button sets the view model's listState to a new idle
 * event. Both callbacks read the view model when the event fires, so executeBindings only has to
 * attach the two listeners, which it does on a full rebind.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.archive.singlelist.InvoiceState;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.torrinex.blue.archive.singlelist.SingleListArchiveViewModel;
import com.torrinex.blue.expense.R;
import app.common.UniqueEvent;
import listeners.ClickListener;
import listeners.OnRefreshListenerImpl;

public class SingleListArchiveBindingImpl extends SingleListArchiveBindingBase
        implements OnRefreshListenerImpl.Listener, ClickListener.Listener {

    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // The app bar and content holder are found by id and placed at indices 4 and 5 of the
        // bindings array.
        sViewsWithIds.put(R.id.appbar, 4);
        sViewsWithIds.put(R.id.content_holder, 5);
    }

    /**
     * Dirty bits are 0x1 for a replaced view model and 0x2 for a full rebind. The initial -1
     * becomes 0x2 when the constructor calls invalidateAll.
     */
    public long mDirtyFlags = -1L;
    public final SwipeRefreshLayout.OnRefreshListener onRefreshListener;
    public final View.OnClickListener clickCallback;

    public SingleListArchiveBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(
            bindingComponent, root,
            SingleListArchiveBindingImpl.mapBindings(bindingComponent, root, 6, null, sViewsWithIds)
        );
    }

    private SingleListArchiveBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(
            bindingComponent, root, 0,
            (AppBarLayout) bindings[4],
            (FloatingActionButton) bindings[3],
            (FrameLayout) bindings[5],
            (CoordinatorLayout) bindings[0],
            (SwipeRefreshLayout) bindings[2],
            (Toolbar) bindings[1]
        );

        addButton.setTag(null);
        coordinator.setTag(null);
        refreshLayout.setTag(null);
        toolbar.setTag(null);

        root.setTag(R.id.dataBinding, this);
        // Source ids 1 and 2 are handed back to onRefresh and onClick, and neither method reads
        // them.
        onRefreshListener = new OnRefreshListenerImpl(this, 1);
        clickCallback = new ClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object object) {
        boolean variableSet = true;
        if (4 == variableId) {
            // Setting the view model sets only 0x1, which no branch of executeBindings reads, so
            // that pass clears the flag and changes no view.
            viewModel = (SingleListArchiveViewModel) object;
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            notifyPropertyChanged(4);
            requestRebind();
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final void onRefresh(int sourceId) {
        SingleListArchiveViewModel mViewModel = viewModel;
        // With no view model the refresh does nothing here.
        if ((mViewModel) != (null)) {
            mViewModel.showLoadingAndRefresh();
        }
    }

    @Override
    public final void onClick(int sourceId, View callbackArg_0) {
        SingleListArchiveViewModel mViewModel = viewModel;
        if ((mViewModel) != (null)) {
            // viewModel.listState
            mViewModel.getListState().setValue(new UniqueEvent<>(InvoiceState.InvoiceStateIdle.INSTANCE));
        }
    }

    @Override
    public void executeBindings() {
        long oldVal = 0;
        synchronized (this) {
            oldVal = mDirtyFlags;
            mDirtyFlags = 0;
        }

        // Both listeners are attached only under 0x2, which invalidateAll sets.
        if ((oldVal & 0x2L) != 0) {
            addButton.setOnClickListener(clickCallback);
            refreshLayout.setOnRefreshListener(onRefreshListener);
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
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
