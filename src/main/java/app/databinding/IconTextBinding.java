/*
 * Base binding for the server list item, holding its icon and title views and a ServerDataItem
 * model. setIconModel is left to the concrete binding, while getIconModel simply reads the stored
 * field.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import server.listitem.ServerDataItem;

import com.torrinex.blue.expense.R;

public abstract class IconTextBinding extends ViewDataBinding {
  public static final int NONE;

  public final ImageView iconImage;

  public final TextView titleText;

  public ServerDataItem mIconModel;

  static {
    NONE = 0;
  }

  public IconTextBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView titleText, ImageView iconImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.iconImage = iconImage;
    this.titleText = titleText;
  }

  public abstract void setIconModel(ServerDataItem item);

  /**
   * Inflates the blue_list_item_server layout and returns its binding.
   */
  public static IconTextBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    // DataBindingUtil.inflate returns the binding registered for this layout, cast to
    // IconTextBinding here. A layout bound to another class fails with ClassCastException.
    return DataBindingUtil.inflate(inflater, R.layout.blue_list_item_server, root, attachToRoot);
  }

  /**
   * Returns the iconModel last set on this binding, or null.
   */
  public ServerDataItem getIconModel() {
    return mIconModel;
  }
}
