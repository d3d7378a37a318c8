/*
 * Abstract binding for an expense type list screen, holding the container, RecyclerView and
 * SearchView that the constructor receives, plus a view model reference.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.SearchView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.torrinex.blue.metadata.content.expense.type.ExpenseTypesViewModel;

public abstract class ExpenseTypesBinding2 extends ViewDataBinding {
    public ExpenseTypesBinding2(Object _bindingComponent, View _root, int _localFieldCount
        , LinearLayout listContainer, RecyclerView recyclerView, SearchView searchView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.listContainer = listContainer;
        this.recyclerView = recyclerView;
        this.searchView = searchView;
    }
    public final LinearLayout listContainer;
    public final RecyclerView recyclerView;
    public final SearchView searchView;
    /**
     * Not set by the constructor, so it stays null until something assigns it.
     */
    public ExpenseTypesViewModel viewModel;
}
