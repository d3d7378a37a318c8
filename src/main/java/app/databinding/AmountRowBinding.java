/*
 * Binds one row whose single TextView shows a view model's text and takes its text color from the
 * view model's enabled value. A change to either observable or to the view model sets a bit in
 * mDirtyFlags and requests a rebind. executeBindings later takes and clears those bits under the
 * lock and pushes only the affected values to the view, with bits 0x1 text, 0x2 enabled, 0x4 view
 * model and 0x8 full rebind.
 */
package app.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.amount.ObservableFields;
import com.torrinex.blue.expense.R;

public class AmountRowBinding extends SingleTextBinding  {
  /**
   * Starts with every bit set; the constructor's invalidateAll then replaces it with 0x8 alone.
   */
  public long mDirtyFlags = -1L;

  public AmountRowBinding(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // mapBindings scans root for the two bound views, giving the RelativeLayout at index 0 and the
    // TextView at index 1.
    this(bindingComponent, root,
            ViewDataBinding.mapBindings(bindingComponent, root, 2, null, null));
  }

  private AmountRowBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The 2 passed up is the number of observable slots, one for text and one for enabled,
    // matching the cases in onFieldChange.
    super(bindingComponent, root, 2, (android.widget.TextView) bindings[1]);
    this.mboundView1.setTag(null);
    ((RelativeLayout) bindings[0]).setTag(null);
    root.setTag(R.id.dataBinding, this);
    invalidateAll();
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    if (4 == variableId) {
      setViewModel((ObservableFields) variable);
    } else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(@Nullable ObservableFields ViewModel) {
    this.mViewModel = ViewModel;
    synchronized (this) {
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(4);
    super.requestRebind();
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized (this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.String viewModelTextGet = null;
    androidx.databinding.ObservableInt viewModelEnabled = null;
    app.amount.ObservableFields viewModel = mViewModel;
    int viewModelEnabledInt = 0;
    androidx.databinding.ObservableField viewModelText = null;

    if ((dirtyFlags & 0xfL) != 0) {


      // Mask 0xd is text, view model or full rebind; for example flags 0x4 pass both 0xd and 0xe
      // and refresh both values, while 0x1 alone passes only 0xd.
      if (((dirtyFlags & 0xdL) != 0)) {
        if (viewModel != null) {
          viewModelText = viewModel.text;
        }
        // updateRegistration moves slot 0's listener onto the current text field, or drops it when
        // that field is null, so later changes arrive through onFieldChange.
        updateRegistration(0, viewModelText);


        if (viewModelText != null) {
          viewModelTextGet = (java.lang.String) viewModelText.get();
        }
      }
      if (((dirtyFlags & 0xeL) != 0)) {
        if (viewModel != null) {
          viewModelEnabled = viewModel.enabled;
        }
        updateRegistration(1, viewModelEnabled);


        if (viewModelEnabled != null) {
          viewModelEnabledInt = viewModelEnabled.get();
        }
      }
    }
    if ((dirtyFlags & 0xdL) != 0) {
      bindingadapters.BindingAdapters.setText(this.mboundView1, viewModelTextGet);
    }
    if ((dirtyFlags & 0xeL) != 0) {
      // The int read from enabled is passed straight to setTextColor as a color; with no view
      // model it stays 0.
      this.mboundView1.setTextColor(viewModelEnabledInt);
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
      mDirtyFlags = 0x8L;
    }
    requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0:
        return onChangeViewModelText((androidx.databinding.ObservableField) object, fieldId);
      case 1:
        return onChangeViewModelEnabled((androidx.databinding.ObservableInt) object, fieldId);
    }
    return false;
  }

  private boolean onChangeViewModelText(androidx.databinding.ObservableField ViewModelText, int fieldId) {
    // fieldId 0 means the whole observable changed; other ids return false and leave the flags
    // untouched.
    if (fieldId == 0) {
      synchronized (this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  private boolean onChangeViewModelEnabled(androidx.databinding.ObservableInt ViewModelEnabled, int fieldId) {
    if (fieldId == 0) {
      synchronized (this) {
        mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }
}
