/*
 * Binds a layout whose root is the fragment container itself, so the base class field and the root
 * are one view. The view model is accepted but nothing is bound from it, so executeBindings only
 * clears the dirty flags.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import com.torrinex.blue.authentication.token.invalid.InvalidTokenViewModel;
import com.torrinex.blue.expense.R;

public class InvalidTokenBinding extends FragmentContainerBinding2  {

  public long mDirtyFlags = -1L;

  public InvalidTokenBinding(DataBindingComponent bindingComponent, View root) {
    // One slot and no id table: slot 0 is the root FragmentContainerView handed to the base class.
    super(bindingComponent, root, 0, (FragmentContainerView) ViewDataBinding.mapBindings(bindingComponent, root, 1, null, null)[0]);
    this.fragmentContainer.setTag(null);
    root.setTag(R.id.dataBinding, this);
    // Makes hasPendingBindings return true until the first pass clears the flags.
    invalidateAll();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable)  {
    boolean variableSet = true;
    if (4 == variableId) {
      // the layout binds nothing from the view model, only its type is checked
      InvalidTokenViewModel viewModel = (InvalidTokenViewModel) variable;
    }
    else {
      // Any other id returns false, meaning this layout has no such variable.
      variableSet = false;
    }
      return variableSet;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }

}
