/*
 * Binds the tabbed archive screen to a TabbedArchiveViewModel through two listeners made once in
 * the constructor: one for swipe-to-refresh and one for taps on the add button. Both call back
 * into this binding, which reads the current mViewModel when the event fires, so a new model needs
 * no listener rebinding. executeBindings only attaches the two listeners, and only on a
 * full-invalidation pass.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.MutableLiveData;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.tabs.TabLayout;
import com.torrinex.blue.archive.tabs.TabbedArchiveViewModel;
import com.torrinex.blue.expense.R;
import com.torrinex.blue.ui.custom.swipe.TabbedArchiveListRefresh;
import app.common.UniqueEvent;
import listeners.ClickListener;
import listeners.OnRefreshListenerImpl;
import tabs.MetadataDownloadState;

public class TabbedArchiveBinding extends TabbedArchiveBaseBinding implements OnRefreshListenerImpl.RefreshCallback, ClickListener.ClickCallback {

    /**
     * Ids of views without bound expressions, mapped to slots 4 to 6 of the binding array.
     */
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.appbar, 4);
        sViewsWithIds.put(R.id.tabs, 5);
        sViewsWithIds.put(R.id.archive_pager, 6);
    }

    public long mDirtyFlags = -1L;

    public final SwipeRefreshLayout.OnRefreshListener mboundView1OnRefreshListener;

    public final View.OnClickListener mboundView11;


    public TabbedArchiveBinding(@androidx.annotation.NonNull DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        // Seven slots: 0 the coordinator, 1 the toolbar, 2 the refresh layout and 3 the add
        // button, with 4 to 6 coming from sViewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }

    private TabbedArchiveBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(
            bindingComponent,
            root,
            0,
            (AppBarLayout) bindings[4],
            (ViewPager2) bindings[6],
            (FloatingActionButton) bindings[3],
            (CoordinatorLayout) bindings[0],
            (TabbedArchiveListRefresh) bindings[2],
            (TabLayout) bindings[5],
            (Toolbar) bindings[1]);

        this.addButton.setTag(null);
        this.coordinatorLayout.setTag(null);
        this.swipeRefresh.setTag(null);
        this.toolbar.setTag(null);

        root.setTag(R.id.dataBinding, this);

        // listeners
        mboundView1OnRefreshListener = new OnRefreshListenerImpl(this, 1);
        // Listener ids 1 and 2 come back as sourceId; neither onRefresh nor onClick branches on
        // them.
        mboundView11 = new ClickListener(this, 2);
        // Sets 0x2 so the first pass attaches both listeners.
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (4 == variableId) {
            this.mViewModel = (TabbedArchiveViewModel) variable;
            synchronized(this) {
                // Only 0x1 is set here, and executeBindings tests just 0x2, so a new model
                // triggers a pass that changes no view; the listeners pick up the model on their
                // next event.
                mDirtyFlags |= 0x1L;
            }
            notifyPropertyChanged(4);
            super.requestRebind();
        } else {
            variableSet = false;
        }
        return variableSet;
    }


    /**
     * Runs when the refresh layout is pulled; without a model the pull does nothing here.
     */
    @Override
    public final void onRefresh(int sourceId) {

        // localize variables for thread safety
        // viewModel
        TabbedArchiveViewModel viewModel = this.mViewModel;

        boolean viewModelJavaLangObjectNull = false;
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {
            viewModel.showLoadingAndRefresh();
        }
    }


    /**
     * Runs on add-button taps; without a model the tap does nothing.
     */
    @Override
    public final void onClick(int sourceId, View callbackArg_0) {

        // localize variables for thread safety
        // viewModel
        TabbedArchiveViewModel viewModel = this.mViewModel;

        boolean viewModelJavaLangObjectNull = false;
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {

            // viewModel.listState
            app.common.MutableUniqueEventLiveData<MetadataDownloadState> viewModelListState = viewModel.getListState();
            MetadataDownloadState.MetadataDownloadStarted started = MetadataDownloadState.MetadataDownloadStarted.INSTANCE;

            // Wraps the shared MetadataDownloadStarted instance in a new UniqueEvent on each tap,
            // so every tap posts its own event object to the list state.
            viewModelListState.setValue(new UniqueEvent<MetadataDownloadState>(started));
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        // 0x2 is set only by invalidateAll, so the listeners are attached on full passes.
        if ((dirtyFlags & 0x2L) != 0) {
            this.addButton.setOnClickListener(mboundView11);
            this.swipeRefresh.setOnRefreshListener(mboundView1OnRefreshListener);
        }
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

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so every field change is ignored.
        return false;
    }
}
