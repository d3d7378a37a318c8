/*
 * Concrete binding for a layout with one ListView. It finds that view from the root, registers
 * itself on the root and accepts an EvriLinViewModel without binding anything from it. Its dirty
 * flags only record whether a rebind is pending.
 */
package app.databinding;

import android.view.View;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.torrinex.blue.expense.R;
import com.torrinex.blue.metadata.content.severa.cases.EvriLinViewModel;

public class EvriLinBinding extends AbstractListBinding {

  public long mDirtyFlags = -1;

  public EvriLinBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    // mapBindings fills a one-slot array from the root, and slot 0 is the ListView. The preceding
    // 0 registers no observable fields.
    super(bindingComponent, root, 0, (ListView) mapBindings(bindingComponent, root, 1, null,
        null)[0]);
    this.listView.setTag(null);
    // Tags the root with this binding under R.id.dataBinding so that it can be retrieved from the
    // view.
    root.setTag(R.id.dataBinding, this);
    invalidateAll();
  }

  @Override
  public boolean setVariable(int variableId,  @Nullable Object variable)  {
    boolean variableSet = true;
    // Only variable id 4 is accepted, and any other id returns false. A value of the wrong type
    // throws ClassCastException, while null passes the cast.
    if (4 == variableId) {
      // The layout binds no expressions, so the value is only type-checked.
      EvriLinViewModel viewModel = (EvriLinViewModel) variable;
    }
    else  {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void executeBindings() {
    synchronized (this) {
      // With nothing to bind, a pass only clears the flags, so hasPendingBindings turns false.
      mDirtyFlags = 0;
    }
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags != 0) {
          return true;
      }
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      mDirtyFlags = 2;
    }
    requestRebind();
  }

  @Override
  public boolean onFieldChange(
      final int localFieldId, Object object,  final int fieldId) {
    switch (localFieldId) {
    default:
      return false;
    }
  }
}
