/*
 * Base binding for a currency list row, holding the icon view and the bound CurrencyItemState in
 * mCurrency. inflate inflates the row layout through DataBindingUtil and returns the binding made
 * for it. setCurrency is left abstract, so the concrete binding decides how a new state is stored
 * and rebound.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;
import com.torrinex.blue.expense.R;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import currency.picker.CurrencyItemState;

public abstract class CurrencyItemBinding extends ViewDataBinding {
    public static final int DEFAULT_INDEX = 0;
    
    public final ImageView iconView;

    public CurrencyItemState mCurrency;

    public CurrencyItemBinding(Object bindingComponent, View view, int localFieldCount, ImageView imageView) {
        super(bindingComponent, view, localFieldCount);
        this.iconView = imageView;
    }

    public abstract void setCurrency(CurrencyItemState currencyItemState);

    /**
     * Inflates the blue_list_item_currency layout and returns its binding.
     */
    public static CurrencyItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.blue_list_item_currency, root, attachToRoot);
    }
}
