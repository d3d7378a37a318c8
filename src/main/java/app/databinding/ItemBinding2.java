/*
 * Abstract binding for one currency list row, holding an icon and a label; a concrete subclass
 * must supply setItemModel, and the static inflate builds the row from its layout.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;
import com.torrinex.blue.expense.R;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import elretix.CurrencyRowState;

public abstract class ItemBinding2 extends ViewDataBinding {
    public static final int DEFAULT_VALUE;

    static {
        DEFAULT_VALUE = 0;
    }

    public ItemBinding2(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView icon, TextView label) {
        super(_bindingComponent, _root, _localFieldCount);
        this.icon = icon;
        this.label = label;
    }
    public final ImageView icon;
    public final TextView label;
    /**
     * Nullable: a row may be bound with no CurrencyRowState.
     */
    @Nullable
    public CurrencyRowState itemModel;
    public abstract void setItemModel(@Nullable CurrencyRowState itemModel);

    /**
     * Inflates the blue_list_item_expense_currency layout and returns its binding.
     */
    public static ItemBinding2 inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // DataBindingUtil.inflate infers its return type, so the layout's binding comes back as
        // ItemBinding2; with attachToRoot false, root only supplies layout parameters.
        return DataBindingUtil.inflate(inflater, R.layout.blue_list_item_expense_currency, root, attachToRoot);
    }
}
