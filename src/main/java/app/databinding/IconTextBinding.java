package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import server.listitem.ServerDataItem;

/**
 * Base binding for an icon-and-title row backed by a ServerDataItem.
 */
public abstract class IconTextBinding extends ViewDataBinding {
  public static final int NONE;

  public final ImageView iconImage;

  public final TextView titleText;

  public ServerDataItem mIconModel;

  static {
    NONE = 0;
  }

  /**
   * The title comes before the icon here, the reverse of the field order, so callers must pass
   * them this way.
   */
  public IconTextBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView titleText, ImageView iconImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.iconImage = iconImage;
    this.titleText = titleText;
  }

  public abstract void setIconModel(ServerDataItem item);
}
