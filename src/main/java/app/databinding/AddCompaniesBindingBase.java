/*
 * Holds the views of an add-companies screen for a data binding subclass. The constructor passes
 * the binding arguments to ViewDataBinding and keeps the recycler view and the add button as final
 * fields.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.torrinex.blue.companies.add.AddCompaniesViewModel;
import com.torrinex.blue.ui.recyclerview.AutoRecyclerView;

public abstract class AddCompaniesBindingBase extends ViewDataBinding {

    public final AutoRecyclerView recyclerView;
    public final AppCompatButton addButton;
    /**
     * Starts null, because the constructor never assigns it.
     */
    public AddCompaniesViewModel viewModel;

    public AddCompaniesBindingBase(
        Object bindingComponent,
        View root,
        int localFieldCount,
        LinearLayout layout,
        AutoRecyclerView recyclerView,
        AppCompatButton addClients,
        AppCompatTextView titleView
    ) {
        super(bindingComponent, root, localFieldCount);

        this.recyclerView = recyclerView;
        this.addButton = addClients;
    }
}
