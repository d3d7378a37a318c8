/*
 * Binds the about screen's version and license texts to an AboutViewModel. The constructor maps
 * the layout's eight views, hands seven to the base class, sets the full-rebind bit and schedules
 * a first pass. setVariable stores the view model and sets dirty bit 0x1, and invalidateAll sets
 * bit 0x2. executeBindings consumes both bits, showing the version name with a web-apps marker in
 * one text and the text source's user name in the other.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import bindingadapters.BindingAdapters;

import com.torrinex.blue.about.content.AboutViewModel;
import com.torrinex.blue.expense.R;

import app.remoteconfig.RemoteConfigKey;

public class AboutBinding2 extends AboutBinding  {

  /**
   * Shared by every instance; views absent from it, such as slots 1 and 2, are found by their
   * binding tags instead.
   */
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  // binding index of each view with an id
  static {
    sViewsWithIds.put(R.id.terms_btn, 3);
    sViewsWithIds.put(R.id.trust_center_btn, 4);
    sViewsWithIds.put(R.id.licence_btn, 5);
    sViewsWithIds.put(R.id.feedback_privacy, 6);
    sViewsWithIds.put(R.id.copyright_text, 7);
  }

  /**
   * Bit 0x1 means the view model was replaced and 0x2 means a full rebind. It is read and written
   * under synchronized(this) because setters and the binding pass may run on different threads.
   */
  public long mDirtyFlags = -1L;

  public AboutBinding2(DataBindingComponent bindingComponent, View root) {
    // Eight slots: 0 is the root ScrollView, 1 and 2 are the bound text views, and 3 to 7 are the
    // id views in the table above.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
  }

  private AboutBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0, (TextView) bindings[1], (TextView) bindings[2], (TextView) bindings[7], (Button) bindings[6], (Button) bindings[3], (Button) bindings[5], (Button) bindings[4]);
    this.versionText.setTag(null);
    this.licenseText.setTag(null);
    ((ScrollView) bindings[0]).setTag(null);
    // Registers this binding on the root so DataBindingUtil.getBinding can return it from the
    // view.
    root.setTag(R.id.dataBinding, this);
    // Sets bit 0x2 so the first pass writes both texts even if no view model is ever set.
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
      this.viewModel = (AboutViewModel) variable;
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      notifyPropertyChanged(4);
      requestRebind();
    }
    else {
      variableSet = false;
    }
      return variableSet;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Flags are copied and cleared under the lock, so a change that arrives during the pass sets
      // fresh bits and schedules another pass instead of being lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    String viewModelText = null;
    String viewModelVersion = null;
    AboutViewModel viewModel = this.viewModel;

    // Mask 0x3 covers both bits: after setVariable the flags are 0x1, and 0x1 & 0x3 is nonzero, so
    // both strings are recomputed.
    if ((dirtyFlags & 0x3L) != 0 && viewModel != null) {
      // version followed by "(W)" when web apps are enabled, "(C)" otherwise
      viewModelVersion = viewModel.getVersionName() + "(" + (viewModel.getFeatureToggles().isEnabled(RemoteConfigKey.WEB_APPS_ENABLED) ? "W" : "C") + ")";
      viewModelText = viewModel.getTextSource().getUserName();
    }
    // With a null view model both strings stay null and are still passed to
    // BindingAdapters.setText.
    if ((dirtyFlags & 0x3L) != 0) {
      BindingAdapters.setText(this.versionText, viewModelVersion);
      BindingAdapters.setText(this.licenseText, viewModelText);
    }
  }
}
