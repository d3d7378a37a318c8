/*
 * Holds the title and icon views of a country list item for a data binding subclass. setItem is
 * left to the subclass, and a static inflate builds the binding from the country item layout.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.countries.CountryItemViewModel;

import com.torrinex.blue.expense.R;

public abstract class ItemHeaderBindingBase extends ViewDataBinding {

    public static final int DEFAULT_ID = 0;

    public final TextView title;
    public final ImageView icon;
    public CountryItemViewModel item;

    public ItemHeaderBindingBase(
        Object bindingComponent,
        View root,
        int localFieldCount,
        TextView title,
        ImageView icon
    ) {
        super(bindingComponent, root, localFieldCount);

        this.title = title;
        this.icon = icon;
    }

    public abstract void setItem(CountryItemViewModel item);

    /**
     * Inflates the blue_list_item_country layout and returns its binding.
     */
    public static ItemHeaderBindingBase inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // DataBindingUtil picks the binding class for the layout, and the result is cast to this
        // type, so a layout bound to another class fails with a ClassCastException. With
        // attachToRoot false, the parent supplies only layout parameters.
        return DataBindingUtil.inflate(inflater, R.layout.blue_list_item_country, root, attachToRoot);
    }
}
