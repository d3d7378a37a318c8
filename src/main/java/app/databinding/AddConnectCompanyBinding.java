/*
 * Base binding for a layout with a swipe-to-refresh view, kept in refreshLayout, and a public
 * mViewModel slot that nothing here assigns. The constructor only hands the binding component,
 * root view and observed-field count to ViewDataBinding.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.torrinex.blue.companies.add.connect.AddConnectCompanyNavigatorViewModel;

public abstract class AddConnectCompanyBinding extends ViewDataBinding {
    public final SwipeRefreshLayout refreshLayout;

    public AddConnectCompanyNavigatorViewModel mViewModel;

    public AddConnectCompanyBinding(Object bindingComponent, View view, int localFieldCount, FragmentContainerView fragmentContainerView, SwipeRefreshLayout swipeRefreshLayout) {
        super(bindingComponent, view, localFieldCount);
        this.refreshLayout = swipeRefreshLayout;
    }
}
