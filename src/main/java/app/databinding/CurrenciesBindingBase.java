/*
 * Base for a currency picker binding that holds the root LinearLayout, the currency RecyclerView,
 * a SearchView and the bindable CurrenciesViewModel. The binding logic is left to a subclass.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.SearchView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.torrinex.blue.metadata.content.currency.CurrenciesViewModel;

/**
 * CurrenciesBinding Binding.
 */
public abstract class CurrenciesBindingBase extends ViewDataBinding {

    // views
    @NonNull
    public final LinearLayout container;

    @NonNull
    public final RecyclerView currencyList;

    @NonNull
    public final SearchView searchView;

    // variables
    @Bindable
    public CurrenciesViewModel viewModel;

    /**
     * The subclass passes in views that are already resolved. This constructor only stores them
     * and passes _localFieldCount up to ViewDataBinding.
     */
    public CurrenciesBindingBase(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout container, RecyclerView currencyList, SearchView searchView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.currencyList = currencyList;
        this.searchView = searchView;
    }

}
