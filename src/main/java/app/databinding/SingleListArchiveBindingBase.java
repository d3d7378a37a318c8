/*
 * Base for an archive list screen binding that holds an add button, a coordinator layout, a
 * pull-to-refresh layout, a toolbar and the bindable SingleListArchiveViewModel.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.torrinex.blue.archive.singlelist.SingleListArchiveViewModel;

/**
 * SingleListArchiveBinding Binding.
 */
public abstract class SingleListArchiveBindingBase extends ViewDataBinding {

    // views
    @NonNull
    public final FloatingActionButton addButton;

    @NonNull
    public final CoordinatorLayout coordinator;

    @NonNull
    public final SwipeRefreshLayout refreshLayout;

    @NonNull
    public final Toolbar toolbar;

    // variables
    @Bindable
    public SingleListArchiveViewModel viewModel;

    /**
     * appBar and contentFrame are accepted but not stored, so only the other four views can be
     * reached through fields. The arguments still have to be passed in this order.
     */
    public SingleListArchiveBindingBase(Object _bindingComponent, View _root, int _localFieldCount, AppBarLayout appBar, FloatingActionButton addButton, FrameLayout contentFrame, CoordinatorLayout coordinator, SwipeRefreshLayout refreshLayout, Toolbar toolbar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.addButton = addButton;
        this.coordinator = coordinator;
        this.refreshLayout = refreshLayout;
        this.toolbar = toolbar;
    }

}
