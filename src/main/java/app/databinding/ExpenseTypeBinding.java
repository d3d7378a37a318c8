/*
 * Binds one expense type row to an ExpenseTypeItemState whose icon, name and visibility are
 * observables. Each observable owns one dirty bit (0x1, 0x2, 0x4), a new item sets 0x8, and
 * invalidateAll sets 0x10. executeBindings re-reads and re-registers only the observables whose
 * own bit, the item bit or the full bit is set. A row click reaches onClick, which posts the
 * item's expense type to the item's selected-listener LiveData.
 */
package app.databinding;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.expensetype.list.ExpenseTypeItemState;
import bindingadapters.BindingAdapters;
import listeners.ClickListener;

import com.torrinex.blue.domain.integration.expense.model.ExpenseType;
import com.torrinex.blue.expense.R;

import kotlin.jvm.internal.Intrinsics;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.lifecycle.MutableLiveData;

public class ExpenseTypeBinding extends IconTextItemBinding implements ClickListener.ClickCallback {

  public final RelativeLayout mboundView0;

  /**
   * Built once with this binding as its callback and the number 1, and attached to the row only on
   * full rebinds.
   */
  public final View.OnClickListener mcallback0;

  public long mDirtyFlags = -1L;

  public ExpenseTypeBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, null));
  }

  private ExpenseTypeBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Four slots and no id table: 0 is the root, 1 the icon, 2 the title and 3 the image. The 3
    // passed here is the number of observables this binding may register.
    super(bindingComponent, root, 3, (AppCompatImageView) bindings[1], (TextView) bindings[2], (ImageView) bindings[3]);
    this.iconView.setTag(null);
    this.titleView.setTag(null);
    this.mboundView0 = (RelativeLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.imageView.setTag(null);
    root.setTag(R.id.dataBinding, this);
    // listeners
    mcallback0 = new ClickListener(this, 1);
    // Sets only bit 0x10, which every mask below includes, so the first pass reads all three
    // observables and attaches the listener.
    invalidateAll();
  }

  // marks the bindings of the changed observable (0: icon, 1: name, 2: visibility) as dirty
  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // fieldId 0 is the whole-value change that ObservableField and ObservableInt report; any other
    // id returns false.
    if (localFieldId == 0) {
      ObservableField itemIcon = (ObservableField) object;
      if (fieldId == 0) {
        synchronized(this) {
          mDirtyFlags |= 0x1L;
        }
        return true;
      }
      return false;
    }
    if (localFieldId == 1) {
      ObservableField itemName = (ObservableField) object;
      if (fieldId == 0) {
        synchronized(this) {
          mDirtyFlags |= 0x2L;
        }
        return true;
      }
      return false;
    }
    if (localFieldId == 2) {
      ObservableInt itemVisibility = (ObservableInt) object;
      if (fieldId == 0) {
        synchronized(this) {
          mDirtyFlags |= 0x4L;
        }
        return true;
      }
      return false;
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 0x10L;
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
      setItem((ExpenseTypeItemState) variable);
    }
    else {
      variableSet = false;
    }
      return variableSet;
  }

  @Override
  public void setItem(ExpenseTypeItemState item) {
    this.item = item;
    synchronized(this) {
      mDirtyFlags |= 0x8L;
    }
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
    ExpenseTypeItemState item = this.item;
    // Defaults used when the item or an observable is null: no drawable, no text, and visibility
    // 0, which is View.VISIBLE.
    Drawable itemIconN = null;
    String itemNameN = null;
    int itemVisibilityN = 0;

    if ((dirtyFlags & 0x1fL) != 0) {
      // Mask 0x19 combines the full, item and icon bits. After an icon change the flags are 0x1,
      // so 0x1 & 0x19 is nonzero but 0x1 & 0x1a is zero, and the name is left untouched.
      if ((dirtyFlags & 0x19L) != 0) {
        // read item.icon
        ObservableField itemIcon = (item != null) ? item.getIcon() : null;
        // Registers the icon observable in slot 0 so its changes reach onFieldChange with
        // localFieldId 0. Passing null drops the previous registration when the item is cleared.
        updateRegistration(0, itemIcon);

        if (itemIcon != null) {
          itemIconN = (Drawable) itemIcon.get();
        }
      }
      if ((dirtyFlags & 0x1aL) != 0) {
        // read item.name
        ObservableField itemName = (item != null) ? item.getName() : null;
        updateRegistration(1, itemName);

        if (itemName != null) {
          itemNameN = (String) itemName.get();
        }
      }
      if ((dirtyFlags & 0x1cL) != 0) {
        // read item.visibility
        ObservableInt itemVisibility = (item != null) ? item.getVisibility() : null;
        updateRegistration(2, itemVisibility);

        if (itemVisibility != null) {
          itemVisibilityN = itemVisibility.get();
        }
      }
    }
    if ((dirtyFlags & 0x19L) != 0) {
      this.iconView.setImageDrawable(itemIconN);
    }
    if ((dirtyFlags & 0x1aL) != 0) {
      BindingAdapters.setText(this.titleView, itemNameN);
    }
    // The listener reads this.item when clicked, so a later setItem needs no reattach.
    if ((dirtyFlags & 0x10L) != 0) {
      this.mboundView0.setOnClickListener(mcallback0);
    }
    if ((dirtyFlags & 0x1cL) != 0) {
      this.imageView.setVisibility(itemVisibilityN);
    }
  }

  @Override
  public final void onClick(int _internalCallbackNumber, View callbackArg_0) {
    ExpenseTypeItemState item = this.item;

    if (item != null) {
      MutableLiveData<ExpenseType> itemSelectedListener = item.selectedListener;
      ExpenseType itemExpenseType = item.mExpenseType;
      if (itemExpenseType == null) {
        // An item without an expense type raises Kotlin's uninitialized-property exception from
        // the click.
        Intrinsics.throwUninitializedPropertyAccessException("mExpenseType");
        throw null;
      }
      itemSelectedListener.setValue(itemExpenseType);
    }
  }
}
