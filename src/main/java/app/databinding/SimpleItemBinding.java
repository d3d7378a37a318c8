/*
 * Abstract data-binding base for an app-rate list row with no stored views. It holds a SimpleItem
 * in mItem, leaves setItem to subclasses, and offers a static inflate for its layout.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import apprate.SimpleItem;

import com.torrinex.blue.expense.R;

public abstract class SimpleItemBinding extends ViewDataBinding {
  public static final int DEFAULT_STATE = 0;

  /**
   * Null until a subclass's setItem assigns it.
   */
  public SimpleItem mItem;

  public SimpleItemBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setItem(SimpleItem item);

  /**
   * Inflates the blue_list_item_app_rate layout and returns its binding.
   */
  public static SimpleItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    // The generic inflate result is cast to SimpleItemBinding, so the layout's binding must be
    // this type or a subtype.
    return DataBindingUtil.inflate(inflater, R.layout.blue_list_item_app_rate, root, attachToRoot);
  }
}
