/*
 * Abstract data-binding base for a simple currency row with a title and an icon. It holds the
 * bound CurrencyItemState in mItem, which subclasses such as ExpenseCurrencyRowBinding write
 * through setItem.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;
import com.torrinex.blue.expense.R;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.expense.currency.CurrencyItemState;

public abstract class ItemIconBinding extends ViewDataBinding {
  public static final int DEFAULT_STATE = 0;

  public final TextView titleView;

  public final ImageView iconView;

  /**
   * Written by the subclass setItem and read back by getItem and by the subclass's click and
   * binding code.
   */
  public CurrencyItemState mItem;

  public ItemIconBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView titleView, ImageView iconView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleView = titleView;
    this.iconView = iconView;
  }

  public abstract void setItem(CurrencyItemState item);

  /**
   * Inflates the blue_list_item_currency_simple layout and returns its binding.
   */
  public static ItemIconBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    // The generic inflate result is cast to ItemIconBinding, so the layout's generated binding
    // must extend this class.
    return DataBindingUtil.inflate(inflater, R.layout.blue_list_item_currency_simple, root, attachToRoot);
  }

  /**
   * Returns null until setItem has run.
   */
  public CurrencyItemState getItem() {
    return mItem;
  }
}
