/*
 * Abstract binding base for the Severa products screen, holding its container layout, recycler
 * view and search view, plus a view model field for subclasses.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.SearchView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.torrinex.blue.metadata.content.severa.product.SeveraProductsViewModel;

public abstract class SeveraProductsBinding extends ViewDataBinding {

    public final LinearLayout layout;

    public final RecyclerView recyclerView;

    public final SearchView searchView;

    /**
     * Not set by this constructor; only subclass code assigns it.
     */
    public SeveraProductsViewModel mViewModel;

    public SeveraProductsBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout layout, RecyclerView recyclerView, SearchView searchView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.layout = layout;
        this.recyclerView = recyclerView;
        this.searchView = searchView;
    }
}
