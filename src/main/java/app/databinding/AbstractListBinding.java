/*
 * Exposes the single ListView of a bound layout both as the listView field and through
 * getEvriLinList, which returns that same instance.
 */
package app.databinding;

import android.view.View;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class AbstractListBinding extends ViewDataBinding {

  @NonNull
  public final ListView listView;

  public AbstractListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ListView listView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.listView = listView;
  }


  /**
   * The listView view, under the name the activity uses.
   */
  public ListView getEvriLinList() {
    return listView;
  }
}
