package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.expense.currency.CurrencyItemState;

public abstract class ItemIconBinding extends ViewDataBinding {
  public static final int DEFAULT_STATE = 0;

  public final TextView titleView;

  public final ImageView iconView;

  public CurrencyItemState mItem;

  public ItemIconBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView titleView, ImageView iconView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleView = titleView;
    this.iconView = iconView;
  }

  /**
   * ExpenseCurrencyRowBinding's version stores the item, sets dirty bit 0x10 and schedules a
   * rebind. Assigning mItem directly does neither.
   */
  public abstract void setItem(CurrencyItemState item);
}
