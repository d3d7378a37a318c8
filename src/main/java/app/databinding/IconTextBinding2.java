/*
 * Binds a TaxItemState to a row holding a text view and an icon, and offers a static inflate that
 * builds the row from the blue_list_item_severa_tax layout.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;
import com.torrinex.blue.expense.R;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.tax.TaxItemState;

public abstract class IconTextBinding2 extends ViewDataBinding {

    public static final int DEFAULT_VALUE = 0;

    public final android.widget.TextView taxText;
    public final android.widget.ImageView selectedIcon;

    // bindable

    public TaxItemState viewModel;

    /**
     * titleText is kept as taxText and iconView as selectedIcon, so the two views must be passed
     * in that order.
     */
    public IconTextBinding2(Object localFieldId, View root, int localFieldCount, android.widget.TextView titleText, android.widget.ImageView iconView) {
        super(localFieldId, root, localFieldCount);
        this.taxText = titleText;
        this.selectedIcon = iconView;
    }

    public abstract void setViewModel(@Nullable TaxItemState viewModel);


    /**
     * Inflates the blue_list_item_severa_tax layout and returns its binding.
     */
    public static IconTextBinding2 inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // The binding DataBindingUtil returns for the layout is cast to IconTextBinding2; with
        // attachToRoot false the row is not added to root, which still supplies its layout params.
        return DataBindingUtil.inflate(inflater, R.layout.blue_list_item_severa_tax, root, attachToRoot);
    }
}
