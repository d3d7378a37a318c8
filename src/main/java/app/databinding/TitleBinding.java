/*
 * Abstract data-binding base for a server list header, keeping a title view and the bound
 * ServerTitleItem. SectionedHeaderBinding implements setItem and renders the item's title. The
 * static inflate builds the binding from its layout.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import server.listitem.ServerTitleItem;

import com.torrinex.blue.expense.R;

public abstract class TitleBinding extends ViewDataBinding {
  public static final int DEFAULT_STATE = 0;

  public final TextView titleView;

  /**
   * Written by the subclass setItem and read by its executeBindings and by getItem.
   */
  public ServerTitleItem mItem;

  public TitleBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView titleView,
      View separator) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleView = titleView;
  }

  public abstract void setItem(ServerTitleItem item);

  /**
   * Inflates the blue_list_header_server layout and returns its binding.
   */
  public static TitleBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    // The generic result is cast to TitleBinding, so the layout's binding must extend this class.
    return DataBindingUtil.inflate(inflater, R.layout.blue_list_header_server, root, attachToRoot);
  }

  /**
   * Returns the item last set on this binding, or null.
   */
  public ServerTitleItem getItem() {
    return mItem;
  }
}
