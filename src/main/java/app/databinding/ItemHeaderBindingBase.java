package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.countries.CountryItemViewModel;

/**
 * Holds a title and icon for a CountryItemViewModel. Subclasses implement setItem to store the
 * item.
 */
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
}
