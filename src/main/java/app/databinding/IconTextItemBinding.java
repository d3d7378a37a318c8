/*
 * Abstract data-binding base for an expense-type list row with an icon, a title and an image view.
 * Subclasses implement setItem for an ExpenseTypeItemState, and the static inflate builds the
 * binding from its layout.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;
import com.torrinex.blue.expense.R;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

import app.expensetype.list.ExpenseTypeItemState;

public abstract class IconTextItemBinding extends ViewDataBinding {
  public static final int DEFAULT_STATE = 0;

  public final AppCompatImageView iconView;

  public final TextView titleView;

  public final ImageView imageView;

  /**
   * Public and not final. It is null until a subclass's setItem or a caller fills it.
   */
  public ExpenseTypeItemState item;

  public IconTextItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView iconView, TextView titleView, ImageView imageView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.iconView = iconView;
    this.titleView = titleView;
    this.imageView = imageView;
  }

  public abstract void setItem(ExpenseTypeItemState item);

  /**
   * Inflates the blue_list_item_expense_type layout and returns its binding.
   */
  public static IconTextItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    // The generic result of DataBindingUtil.inflate is cast to IconTextItemBinding here, so the
    // layout's generated binding must be this type or a subtype.
    return DataBindingUtil.inflate(inflater, R.layout.blue_list_item_expense_type, root, attachToRoot);
  }
}
