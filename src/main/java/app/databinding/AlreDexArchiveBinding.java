/*
 * Base binding for the archive list layout, holding the recycler view and the empty-state text
 * plus a view model slot.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.torrinex.blue.archive.singlelist.alredex.AlreDexArchiveViewModel;

public abstract class AlreDexArchiveBinding extends ViewDataBinding {
  public final AppCompatTextView emptyText;

  public final RecyclerView recyclerView;

  public AlreDexArchiveViewModel mViewModel;

  public AlreDexArchiveBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerView, AppCompatTextView emptyText) {
    // The local field count goes unchanged to the base binding, which uses it to size its
    // observable registrations.
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.emptyText = emptyText;
  }
}
