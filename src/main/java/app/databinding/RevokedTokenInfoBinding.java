/*
 * Binds the revoked-token card to a RevokedConnectTokenViewModel. setVariable stores the view
 * model, and a full rebind gives the action button its click listener. A click posts a UniqueEvent
 * holding SealedState.Empty to the view model's event LiveData. The view model is read only at
 * click time, so replacing it takes effect without a rebind.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.MutableLiveData;

import app.common.UniqueEvent;
import app.ui.fragment.SealedState;
import listeners.ClickListener;

import com.torrinex.blue.authentication.token.invalid.connect.RevokedConnectTokenViewModel;
import com.torrinex.blue.expense.R;

public class RevokedTokenInfoBinding extends RevokedTokenBinding implements ClickListener.ClickCallback {

  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  /**
   * Built once with this binding as its callback and the number 1; onClick ignores the number.
   */
  public final View.OnClickListener mcallback0;

  // binding index of each view with an id
  static {
    sViewsWithIds.put(R.id.card_show_info, 2);
  }

  public long mDirtyFlags = -1L;

  public RevokedTokenInfoBinding(DataBindingComponent bindingComponent, View root) {
    // Three slots: 0 is the root ConstraintLayout, 1 is the action button found by its binding
    // tag, and 2 is the card from the id table.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
  }

  private RevokedTokenInfoBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0, (CardView) bindings[2], (AppCompatButton) bindings[1]);
    this.actionButton.setTag(null);
    ((ConstraintLayout) bindings[0]).setTag(null);
    root.setTag(R.id.dataBinding, this);
    // listeners
    mcallback0 = new ClickListener(this, 1);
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
      this.mViewModel = (RevokedConnectTokenViewModel) variable;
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
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // Only bit 0x2 attaches the listener; bit 0x1 from setVariable alone changes nothing on
    // screen.
    if ((dirtyFlags & 0x2L) != 0) {
      this.actionButton.setOnClickListener(mcallback0);
    }
  }

  @Override
  public final void onClick(int _internalCallbackNumber, View callbackArg_0) {
    RevokedConnectTokenViewModel viewModel = this.mViewModel;

    // Clicks that arrive before a view model is set are ignored.
    if (viewModel != null) {
      MutableLiveData event = viewModel.getEvent();
      SealedState reconnect = SealedState.Empty.INSTANCE;
      // A new UniqueEvent is created for each click, so repeated clicks each post a distinct
      // event.
      event.setValue(new UniqueEvent<>(reconnect));
    }
  }
}
