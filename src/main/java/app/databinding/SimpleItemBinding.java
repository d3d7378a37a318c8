package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import apprate.SimpleItem;

public abstract class SimpleItemBinding extends ViewDataBinding {
  public static final int DEFAULT_STATE = 0;

  public SimpleItem mItem;

  public SimpleItemBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * The base never assigns mItem, so it is null until setItem or a caller sets it.
   */
  public abstract void setItem(SimpleItem item);
}
