/*
 * Holds the company list and the remove button of a remove-company screen, plus a view model slot;
 * a data binding subclass passes the views in once through the constructor.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.torrinex.blue.companies.remove.RemoveCompanyViewModel;
import com.torrinex.blue.ui.recyclerview.AutoRecyclerView;

public abstract class AbstractRemoveCompanyBinding extends ViewDataBinding {
    public final AutoRecyclerView companyList;
    public final AppCompatButton removeButton;
    public RemoveCompanyViewModel viewModel;

    public AbstractRemoveCompanyBinding(Object _dataBindingComponent,
                                           View root, int localFieldCount, LinearLayout recyclerView,
                                           AutoRecyclerView container, AppCompatButton removeButton,
                                           AppCompatTextView errorView) {
        super(_dataBindingComponent, root, localFieldCount);
        // companyList takes the AutoRecyclerView passed as container, not the LinearLayout passed
        // as recyclerView.
        companyList = container;
        this.removeButton = removeButton;
    }
}
