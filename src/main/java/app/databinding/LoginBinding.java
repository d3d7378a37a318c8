/*
 * Binds the login web view screen. The constructor maps the app bar, toolbar, progress bar and web
 * view into the base class fields. Nothing is bound from the view model, so the dirty flags only
 * record whether a pass is pending, and executeBindings clears them.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.torrinex.blue.expense.R;
import com.torrinex.blue.login.LoginActViewModel;

public class LoginBinding extends WebViewActBinding  {

  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  // binding index of each view with an id
  static {
    sViewsWithIds.put(R.id.appbar_layout, 1);
    sViewsWithIds.put(R.id.toolbar, 2);
    sViewsWithIds.put(R.id.progress_bar, 3);
    sViewsWithIds.put(R.id.webView, 4);
  }

  public long mDirtyFlags = -1L;

  public LoginBinding(DataBindingComponent bindingComponent, View root) {
    // Five slots: 0 is the root RelativeLayout, and 1 to 4 come from the id table above.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
  }

  private LoginBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The arguments run app bar, progress bar, toolbar, web view, so slots 3 and 2 are passed in
    // swapped order relative to the table.
    super(bindingComponent, root, 0, (AppBarLayout) bindings[1], (ProgressBar) bindings[3], (Toolbar) bindings[2], (WebView) bindings[4]);
    ((RelativeLayout) bindings[0]).setTag(null);
    root.setTag(R.id.dataBinding, this);
    // Sets bit 0x2, making hasPendingBindings return true until executeBindings runs.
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
      LoginActViewModel viewModel = (LoginActViewModel) variable;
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
