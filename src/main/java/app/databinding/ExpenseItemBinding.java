/*
 * Binds one expense list item: an icon, two title texts, two subtitle texts and a clickable root,
 * each fed from an observable on the view model. Seven observable slots, 0 to 6, each own a dirty
 * bit from 0x1 to 0x40, a new view model sets 0x80 and invalidateAll sets 0x100. executeBindings
 * takes and clears the bits under the lock, re-reads and re-registers only the observables whose
 * mask is hit, then writes only the views those bits touch. A click on the root calls
 * publishMetadata on the current view model.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

import com.torrinex.blue.expense.R;
import listeners.ClickListener;

public class ExpenseItemBinding extends DualTextBinding implements ClickListener.ClickCallback {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final android.widget.TextView titleText2;

  @NonNull
  public final android.widget.TextView subtitleText2;

  /**
   * Starts with all bits set; invalidateAll in the constructor narrows it to 0x100 before any
   * binding runs.
   */
  public long mDirtyFlags = -1L;

  @NonNull
  public final AppCompatImageView icon;

  /**
   * Created once in the constructor and attached to root only on a full rebind, so it survives
   * view model changes and reads mViewModel at click time.
   */
  public final android.view.View.OnClickListener rootClickListener;

  public ExpenseItemBinding(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // mapBindings looks up six views: the root LinearLayout at 0, icon at 1, the subtitle and
    // title texts at 2 and 3, and titleText2 and subtitleText2 at 4 and 5.
    this(bindingComponent, root,
            ViewDataBinding.mapBindings(bindingComponent, root, 6, null, null));
  }

  private ExpenseItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root,
                             Object[] bindings) {
    // 7 is the number of observable slots, one for each case in onFieldChange.
    super(bindingComponent, root, 7, (android.widget.TextView) bindings[3],
            (android.widget.TextView) bindings[2]);
    // Clearing each view's tag removes the layout's binding marker; the root then gets this
    // binding under R.id.dataBinding so it can be found from the view.
    this.titleText.setTag(null);
    this.subtitleText.setTag(null);
    this.root = (LinearLayout) bindings[0];
    this.root.setTag(null);
    this.icon = (AppCompatImageView) bindings[1];
    this.icon.setTag(null);
    this.titleText2 = (android.widget.TextView) bindings[4];
    this.titleText2.setTag(null);
    this.subtitleText2 = (android.widget.TextView) bindings[5];
    this.subtitleText2.setTag(null);
    root.setTag(R.id.dataBinding, this);
    // Callback id 1 is passed to the listener; onClick ignores the id, so every click goes to the
    // same handler.
    rootClickListener = new listeners.ClickListener(this, 1);
    invalidateAll();
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    // Variable id 4 is the only one accepted; it routes to setViewModel and any other id returns
    // false.
    if (4 == variableId) {
      setViewModel((app.expense.ArchiveDelegate) variable);
    } else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(@Nullable app.expense.ArchiveDelegate ViewModel) {
    this.mViewModel = ViewModel;
    synchronized (this) {
      // 0x80 hits every per-field mask, so a new view model re-reads all seven observables and
      // moves each registration to the new object.
      mDirtyFlags |= 0x80L;
    }
    notifyPropertyChanged(4);
    super.requestRebind();
  }

  @Override
  public final void onClick(int callbackId, android.view.View callbackArg_0) {
    app.archive.ArchiveItemViewModel viewModel = mViewModel;
    // True when a view model is set; a click while none is set does nothing.
    boolean viewModelJavaLangObjectNull = (viewModel) != (null);
    if (viewModelJavaLangObjectNull) {
      viewModel.publishMetadata();
    }
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized (this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.String viewModelSubtitle2Get = null;
    android.graphics.drawable.Drawable viewModelIconGet = null;
    java.lang.String viewModelTitle2Get = null;
    int viewModelTitleVisibilityInt = 0;
    int viewModelSubtitleInt = 0;
    app.expense.ArchiveDelegate viewModel = mViewModel;
    java.lang.String viewModelTitleGet = null;
    androidx.databinding.ObservableField viewModelSubtitle2 = null;
    androidx.databinding.ObservableInt viewModelSubtitleVisibility = null;
    androidx.databinding.ObservableField viewModelIcon = null;
    int viewModelTitle2VisibilityInt = 0;
    androidx.databinding.ObservableInt viewModelTitle2Visibility = null;
    androidx.databinding.ObservableInt viewModelTitleVisibility = null;
    androidx.databinding.ObservableField viewModelTitle2 = null;
    androidx.databinding.ObservableField viewModelTitle = null;

    // 0x1ff is the union of all nine bits, so any pending change enters the read block.
    if ((dirtyFlags & 0x1ffL) != 0) {


      // Each mask is one field bit plus 0x80 and 0x100; for example 0x181 is subtitle2's 0x1 with
      // both, so flags 0x1 refresh only subtitleText2 while 0x80 refreshes every field.
      if (((dirtyFlags & 0x181L) != 0)) {
        if (viewModel != null) {
          viewModelSubtitle2 = viewModel.getSubtitle2();
        }
        // updateRegistration points slot 0 at the current subtitle2 observable, or clears the slot
        // when it is null; later changes then come back through onFieldChange case 0.
        updateRegistration(0, viewModelSubtitle2);


        if (viewModelSubtitle2 != null) {
          viewModelSubtitle2Get = (java.lang.String) viewModelSubtitle2.get();
        }
      }
      if (((dirtyFlags & 0x182L) != 0)) {
        if (viewModel != null) {
          viewModelTitle = viewModel.getTitle();
        }
        updateRegistration(1, viewModelTitle);


        if (viewModelTitle != null) {
          viewModelTitleGet = (java.lang.String) viewModelTitle.get();
        }
      }
      if (((dirtyFlags & 0x184L) != 0)) {
        if (viewModel != null) {
          viewModelTitleVisibility = viewModel.getTitleVisibility();
        }
        updateRegistration(2, viewModelTitleVisibility);


        if (viewModelTitleVisibility != null) {
          viewModelTitleVisibilityInt = viewModelTitleVisibility.get();
        }
      }
      if (((dirtyFlags & 0x188L) != 0)) {
        if (viewModel != null) {
          viewModelIcon = viewModel.getIcon();
        }
        updateRegistration(3, viewModelIcon);


        if (viewModelIcon != null) {
          viewModelIconGet = (android.graphics.drawable.Drawable) viewModelIcon.get();
        }
      }
      if (((dirtyFlags & 0x190L) != 0)) {
        if (viewModel != null) {
          viewModelTitle2Visibility = viewModel.getTitle2Visibility();
        }
        updateRegistration(4, viewModelTitle2Visibility);


        if (viewModelTitle2Visibility != null) {
          viewModelTitle2VisibilityInt = viewModelTitle2Visibility.get();
        }
      }
      if (((dirtyFlags & 0x1a0L) != 0)) {
        if (viewModel != null) {
          viewModelTitle2 = viewModel.getTitle2();
        }
        updateRegistration(5, viewModelTitle2);


        if (viewModelTitle2 != null) {
          viewModelTitle2Get = (java.lang.String) viewModelTitle2.get();
        }
      }
      if (((dirtyFlags & 0x1c0L) != 0)) {
        if (viewModel != null) {
          viewModelSubtitleVisibility = viewModel.getSubtitleVisibility();
        }
        updateRegistration(6, viewModelSubtitleVisibility);


        if (viewModelSubtitleVisibility != null) {
          viewModelSubtitleInt = viewModelSubtitleVisibility.get();
        }
      }
    }
    // Writes are gated by the same masks as the reads, so a view is only touched when its value
    // was re-read above; otherwise the local default would overwrite it.
    if ((dirtyFlags & 0x182L) != 0) {
      bindingadapters.BindingAdapters.setText(this.titleText, viewModelTitleGet);
    }
    if ((dirtyFlags & 0x184L) != 0) {
      this.titleText.setVisibility(viewModelTitleVisibilityInt);
    }
    if ((dirtyFlags & 0x1c0L) != 0) {
      this.subtitleText.setText(viewModelSubtitleInt);
    }
    // 0x100 is set only by invalidateAll, so the click listener is attached on the first binding
    // and on later full rebinds, not on field or view model changes.
    if ((dirtyFlags & 0x100L) != 0) {
      this.root.setOnClickListener(rootClickListener);
    }
    if ((dirtyFlags & 0x188L) != 0) {
      this.icon.setImageDrawable(viewModelIconGet);
    }
    if ((dirtyFlags & 0x1a0L) != 0) {
      bindingadapters.BindingAdapters.setText(this.titleText2, viewModelTitle2Get);
    }
    if ((dirtyFlags & 0x190L) != 0) {
      this.titleText2.setVisibility(viewModelTitle2VisibilityInt);
    }
    if ((dirtyFlags & 0x181L) != 0) {
      bindingadapters.BindingAdapters.setText(this.subtitleText2, viewModelSubtitle2Get);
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
      mDirtyFlags = 0x100L;
    }
    requestRebind();
  }

  /**
   * Maps each slot to its change handler; an unknown slot returns false and marks nothing dirty.
   */
  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0:
        return onChangeViewModelSubtitle2((androidx.databinding.ObservableField) object, fieldId);
      case 1:
        return onChangeViewModelTitle((androidx.databinding.ObservableField) object, fieldId);
      case 2:
        return onChangeViewModelTitleVisibility((androidx.databinding.ObservableInt) object, fieldId);
      case 3:
        return onChangeViewModelIcon((androidx.databinding.ObservableField) object, fieldId);
      case 4:
        return onChangeViewModelTitle2Visibility((androidx.databinding.ObservableInt) object, fieldId);
      case 5:
        return onChangeViewModelTitle2((androidx.databinding.ObservableField) object, fieldId);
      case 6:
        return onChangeViewModelSubtitleVisibility((androidx.databinding.ObservableInt) object, fieldId);
    }
    return false;
  }

  private boolean onChangeViewModelSubtitle2(androidx.databinding.ObservableField ViewModelSubtitle2,
                                             int fieldId) {
    // Only fieldId 0, a change of the whole value, sets the bit and returns true so the base class
    // schedules a rebind; other ids leave the flags as they are.
    if (fieldId == 0) {
      synchronized (this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  private boolean onChangeViewModelTitle(androidx.databinding.ObservableField ViewModelTitle, int fieldId) {
    if (fieldId == 0) {
      synchronized (this) {
        mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }

  private boolean onChangeViewModelTitleVisibility(
          androidx.databinding.ObservableInt ViewModelTitleVisibility, int fieldId) {
    if (fieldId == 0) {
      synchronized (this) {
        mDirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }

  private boolean onChangeViewModelIcon(androidx.databinding.ObservableField ViewModelIcon, int fieldId) {
    if (fieldId == 0) {
      synchronized (this) {
        mDirtyFlags |= 0x8L;
      }
      return true;
    }
    return false;
  }

  private boolean onChangeViewModelTitle2Visibility(
          androidx.databinding.ObservableInt ViewModelTitle2Visibility, int fieldId) {
    if (fieldId == 0) {
      synchronized (this) {
        mDirtyFlags |= 0x10L;
      }
      return true;
    }
    return false;
  }

  private boolean onChangeViewModelTitle2(androidx.databinding.ObservableField ViewModelTitle2, int fieldId) {
    if (fieldId == 0) {
      synchronized (this) {
        mDirtyFlags |= 0x20L;
      }
      return true;
    }
    return false;
  }

  private boolean onChangeViewModelSubtitleVisibility(
          androidx.databinding.ObservableInt ViewModelSubtitleVisibility, int fieldId) {
    if (fieldId == 0) {
      synchronized (this) {
        mDirtyFlags |= 0x40L;
      }
      return true;
    }
    return false;
  }
}
