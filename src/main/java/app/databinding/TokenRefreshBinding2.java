/*
 * Connects a token refresh layout to TokenRefreshViewModel. The constructor builds one
 * editor-action listener, three click listeners and a text listener, each tagged with an id, and
 * executeBindings attaches them on a full rebind; when they fire they come back to onEditorAction,
 * onClick or onTextChanged, which act on the current mViewModel. A single observable slot tracks
 * formEnabled, and its changes, a new view model and invalidateAll all set dirty bits that
 * executeBindings consumes under the lock.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.MutableLiveData;

import app.auth2.TokenRefreshState;
import app.common.UniqueEvent;
import bindingadapters.BindingAdapters;
import com.torrinex.blue.authentication.token.invalid.refresh.TokenRefreshViewModel;
import listeners.ClickListener;
import listeners.ClickListenerImpl;
import listeners.EditorActionDispatcher;

/**
 * Binds the token refresh screen: the token text, a password field whose edits and done action go
 * to the view model, and three click targets whose enabled state follows the view model's
 * formEnabled.
 */
public class TokenRefreshBinding2 extends TokenRefreshBinding
    implements EditorActionDispatcher.EditorActionHandler, ClickListener.ClickCallback, ClickListenerImpl.TextChangeListener {
  /**
   * Lists views that carry an id but no binding expression, telling mapBindings to place
   * card_show_info at index 6 and name_text_input at index 7.
   */
  public static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(com.torrinex.blue.expense.R.id.card_show_info, 6);
    sViewsWithIds.put(com.torrinex.blue.expense.R.id.name_text_input, 7);
  }

  @NonNull
  public final AppCompatTextView mboundView1;

  @NonNull
  public final TextView mboundView4;

  /**
   * Dirty bits: 0x1 is formEnabled, 0x2 is the view model and 0x4 is a full rebind.
   */
  public long mDirtyFlags = -1L;

  public final android.widget.TextView.OnEditorActionListener mOldViewModelOnLoginEditorActionAndroidWidgetTextViewOnEditorActionListener;

  public final android.view.View.OnClickListener mCallback3;

  public final android.view.View.OnClickListener mCallback5;

  public final android.view.View.OnClickListener mCallback2;

  public final BindingAdapters.OnTextChanged mCallback4;

  public TokenRefreshBinding2(@NonNull androidx.databinding.DataBindingComponent bindingComponent,
                              @NonNull View root) {
    // 8 covers indexes 0 to 7: the root and five tagged views at 0 to 5, and the two id-only views
    // at 6 and 7.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
  }

  private TokenRefreshBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // 1 is the single observable slot, for formEnabled; bindings 2, 5 and 3 become tokenInput,
    // refreshButton and logoImage, as the setTag calls below show.
    super(bindingComponent, root, 1, (androidx.cardview.widget.CardView) bindings[6],
            (com.google.android.material.textfield.TextInputLayout) bindings[7],
            (com.google.android.material.textfield.TextInputEditText) bindings[2],
            (android.widget.Button) bindings[5], (android.widget.ImageView) bindings[3]);
    ((ConstraintLayout) bindings[0]).setTag(null);
    this.mboundView1 = (AppCompatTextView) bindings[1];
    this.mboundView1.setTag(null);
    this.mboundView4 = (TextView) bindings[4];
    this.mboundView4.setTag(null);
    this.tokenInput.setTag(null);
    this.refreshButton.setTag(null);
    this.logoImage.setTag(null);
    root.setTag(com.torrinex.blue.expense.R.id.dataBinding, this);
    // The ids given here decide onClick's branch, not the field names: mCallback3 carries 5 and
    // refreshes, mCallback5 carries 3 and toggles, and mCallback2 carries 4 and sends
    // IntentRequested.
    mOldViewModelOnLoginEditorActionAndroidWidgetTextViewOnEditorActionListener = new listeners.EditorActionDispatcher(this, 1);
    mCallback3 = new listeners.ClickListener(this, 5);
    mCallback5 = new listeners.ClickListener(this, 3);
    mCallback2 = new listeners.ClickListener(this, 4);
    mCallback4 = new listeners.ClickListenerImpl(this, 2);
    invalidateAll();
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    // Variable id 4 sets the view model inline and marks bit 0x2; other ids return false and
    // change nothing.
    if (4 == variableId) {
      this.mViewModel = (TokenRefreshViewModel) variable;
      synchronized (this) {
        mDirtyFlags |= 0x2L;
      }
      notifyPropertyChanged(4);
      requestRebind();
    } else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public final boolean onEditorAction(int callbackId, android.widget.TextView callbackArg_0, int callbackArg_1,
                                      android.view.KeyEvent callbackArg_2) {
    TokenRefreshViewModel viewModel = mViewModel;
    // With a view model, every editor action is consumed by returning true, but only action 6
    // triggers the refresh; with none, false lets the view handle it.
    if ((viewModel != null)) {
      // 6 is the "done" IME action
      if (callbackArg_1 == 6) {
        viewModel.onRefreshTokenRequested();
      }
      return true;
    }
    return false;
  }

  @Override
  public final void onTextChanged(int callbackId, java.lang.CharSequence callbackArg_0, int callbackArg_1,
                                  int callbackArg_2, int callbackArg_3) {
    TokenRefreshViewModel viewModel = mViewModel;
    boolean viewModelJavaLangObjectNull = (viewModel) != (null);

    if (viewModelJavaLangObjectNull) {
      // Each edit of tokenInput replaces the credentials' password with the whole current text;
      // edits made while no view model is set are dropped.
      viewModel.getCredentials().setPassword(callbackArg_0.toString());
    }
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized (this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.String viewModelTokenText = null;
    boolean viewModelFormEnabledGet = false;
    androidx.databinding.ObservableBoolean viewModelFormEnabled = null;
    TokenRefreshViewModel viewModel = mViewModel;

    if ((dirtyFlags & 0x7L) != 0) {


      // Token text is pulled from tokenTextProvider only on a new view model or a full rebind
      // (0x6), never on a loading change. The pull also overwrites the credentials' user name.
      if ((dirtyFlags & 0x6L) != 0) {

        if (viewModel != null) {
          // refresh the stored token text before showing it
          viewModel.getCredentials().setUserName(viewModel.getTokenTextProvider().getLabel());
          viewModelTokenText = viewModel.getCredentials().getUserName();
        }
      }
      // formEnabled is re-read for any dirty bit, which re-registers slot 0 on the current view
      // model's field. With no view model the slot is unregistered and the boolean stays false.
      if (viewModel != null) {
        viewModelFormEnabled = viewModel.getFormEnabled();
      }
      updateRegistration(0, viewModelFormEnabled);


      if (viewModelFormEnabled != null) {
        viewModelFormEnabledGet = viewModelFormEnabled.get();
      }
    }
    // Listeners are attached only on a full rebind, so they stay in place across view model
    // changes and read mViewModel when they fire.
    if ((dirtyFlags & 0x4L) != 0) {
      this.mboundView4.setOnClickListener(mCallback2);
      this.tokenInput.setOnEditorActionListener(mOldViewModelOnLoginEditorActionAndroidWidgetTextViewOnEditorActionListener);
      bindingadapters.BindingAdapters.setTextWatcher(this.tokenInput, null, mCallback4, null, null);
      this.refreshButton.setOnClickListener(mCallback3);
      this.logoImage.setOnClickListener(mCallback5);
    }
    if ((dirtyFlags & 0x6L) != 0) {
      bindingadapters.BindingAdapters.setText(this.mboundView1, viewModelTokenText);
    }
    if ((dirtyFlags & 0x7L) != 0) {
      // With flags 0x1 alone, from a formEnabled change, only this block runs: the three views
      // follow the new value and the token text is left as is.
      this.mboundView4.setEnabled(viewModelFormEnabledGet);
      this.tokenInput.setEnabled(viewModelFormEnabledGet);
      // logoImage is not in this group, so its click stays active whatever formEnabled holds.
      this.refreshButton.setEnabled(viewModelFormEnabledGet);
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
      mDirtyFlags = 0x4L;
    }
    requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Slot 0 is the only registered observable; any other slot returns false.
    switch (localFieldId) {
      case 0:
        return onChangeViewModelAsyncStatus((androidx.databinding.ObservableBoolean) object, fieldId);
    }
    return false;
  }

  private boolean onChangeViewModelAsyncStatus(androidx.databinding.ObservableBoolean ViewModelAsyncStatus,
                                               int fieldId) {
    // Only fieldId 0, the whole-value change, marks formEnabled dirty.
    if (fieldId == 0) {
      synchronized (this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  @Override
  public final void onClick(int sourceId , android.view.View callbackArg_0) {
    boolean viewModelJavaLangObjectNull = false;
    TokenRefreshViewModel viewModel = mViewModel;


    // A view model missing at click time makes every branch a no-op, and an id outside 3 to 5
    // matches no case.
    switch(sourceId) {
      case 3: {
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {
          // The flag is flipped and the new value sent, so false becomes true and the event
          // carries true.
          boolean toggled = !viewModel.getToggled();
          viewModel.setToggled(toggled);
          MutableLiveData events = viewModel.getUiStateEvents();
          events.setValue(new UniqueEvent<>(new TokenRefreshState.ToggleChanged(toggled)));
        }
        break;
      }
      // Case 4 sends the shared IntentRequested instance in a fresh UniqueEvent on each click;
      // setValue must run on the main thread, where click callbacks run.
      case 4: {
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {
          MutableLiveData events = viewModel.getUiStateEvents();
          events.setValue(new UniqueEvent<>(TokenRefreshState.IntentRequested.INSTANCE));
        }
        break;
      }
      case 5: {
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {


          // This is the same entry point as the done action in onEditorAction, so the button and
          // the keyboard reach one refresh path.
          viewModel.onRefreshTokenRequested();
        }
        break;
      }
    }
  }
}
