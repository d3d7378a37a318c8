/*
 * Binds a rating row to a SimpleItem. setItem stores the item and sets bit 0x1, invalidateAll sets
 * bit 0x2, and executeBindings hands the item's listener to the AppRateLayout. A null item, or a
 * pass before any item is set, passes a null listener.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import apprate.AppRateListener;
import apprate.SimpleItem;

import com.torrinex.blue.expense.R;
import com.torrinex.blue.ui.custom.rate.AppRateLayout;

public class AppRateBinding extends SimpleItemBinding  {

  public final AppRateLayout appRateLayout;

  /**
   * Bit 0x1 means the item changed and 0x2 means a full rebind. The field starts at -1, but the
   * constructor overwrites it through invalidateAll.
   */
  public long mDirtyFlags = -1L;

  public AppRateBinding(DataBindingComponent bindingComponent, View root) {
    // Two slots and no id table: 0 is the root LinearLayout and 1 is the AppRateLayout, both found
    // through their binding tags.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, null, null));
  }

  private AppRateBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0);
    ((LinearLayout) bindings[0]).setTag(null);
    this.appRateLayout = (AppRateLayout) bindings[1];
    this.appRateLayout.setTag(null);
    // Lets DataBindingUtil.getBinding find this binding from the root view.
    root.setTag(R.id.dataBinding, this);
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
      // A value of another type passed under id 4 throws ClassCastException here.
      setItem((SimpleItem) variable);
    }
    else {
      variableSet = false;
    }
      return variableSet;
  }

  @Override
  public void setItem(SimpleItem item) {
    this.mItem = item;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    // Tells observers of this binding that variable 4 changed, before the rebind is scheduled.
    notifyPropertyChanged(4);
    requestRebind();
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    SimpleItem item = this.mItem;
    AppRateListener itemListener = null;
    // Both bits fall inside mask 0x3, so a new item and a full rebind each refresh the listener.
    if ((dirtyFlags & 0x3L) != 0 && item != null) {
      // read item.listener
      itemListener = item.getListener();
    }
    if ((dirtyFlags & 0x3L) != 0) {
      this.appRateLayout.setAppRateListener(itemListener);
    }
  }
}
