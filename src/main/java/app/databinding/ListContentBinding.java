/*
 * Base binding for a layout whose only referenced view is a RecyclerView; it keeps that view in a
 * final field and declares no variables or setters.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ListContentBinding extends ViewDataBinding {

  @NonNull
  public final RecyclerView recyclerView;

  public ListContentBinding(Object _bindingComponent, View _root, int _localFieldCount,
                               RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
  }

}
