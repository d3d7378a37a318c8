/*
 * Holds the views of an expense currencies screen for a data binding subclass: a container layout,
 * a recycler view and a search view. The constructor passes the binding arguments to
 * ViewDataBinding, keeps the three views in final fields and leaves viewModel null.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.SearchView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.torrinex.blue.metadata.content.expense.currency.ExpenseCurrenciesViewModel;

public abstract class ExpenseCurrenciesBindingBase extends ViewDataBinding {

    public final LinearLayout layout;
    public final RecyclerView recyclerView;
    public final SearchView searchView;
    public ExpenseCurrenciesViewModel viewModel;

    public ExpenseCurrenciesBindingBase(
        Object bindingComponent,
        View root,
        int localFieldCount,
        LinearLayout layout,
        RecyclerView recyclerView,
        SearchView searchView
    ) {
        super(bindingComponent, root, localFieldCount);

        this.layout = layout;
        this.recyclerView = recyclerView;
        this.searchView = searchView;
    }
}
