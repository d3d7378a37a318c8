/*
 * Binds the tutorial screen. The constructor maps the login button, the ViewPager2 and the dots
 * indicator into the base class fields. The view model is type-checked but not bound, so
 * executeBindings only clears the dirty flags.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.tbuonomo.viewpagerdotsindicator.WormDotsIndicator;
import com.torrinex.blue.expense.R;
import com.torrinex.blue.login.tutorial.TutorialActivityViewModel;

public class TutorialBinding extends OnboardingBinding  {

  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  // binding index of each view with an id
  static {
    sViewsWithIds.put(R.id.blue_activity_tutorial_button_login, 1);
    sViewsWithIds.put(R.id.blue_activity_tutorial_pager, 2);
    sViewsWithIds.put(R.id.dots_indicator, 3);
  }

  public long mDirtyFlags = -1L;

  public TutorialBinding(DataBindingComponent bindingComponent, View root) {
    // Four slots: 0 is the root ConstraintLayout, and 1 to 3 come from the id table above.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
  }

  private TutorialBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0, (Button) bindings[1], (ViewPager2) bindings[2], (WormDotsIndicator) bindings[3]);
    ((ConstraintLayout) bindings[0]).setTag(null);
    // Lets DataBindingUtil.getBinding find this binding from the root view.
    root.setTag(R.id.dataBinding, this);
    // Sets bit 0x2 so hasPendingBindings returns true until the first pass.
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
    // A value of another type passed under id 4 throws ClassCastException; any other id returns
    // false.
    if (4 == variableId) {
      // the layout binds nothing from the view model, only its type is checked
      TutorialActivityViewModel viewModel = (TutorialActivityViewModel) variable;
    }
    else {
      variableSet = false;
    }
      return variableSet;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
      // With nothing to bind, clearing the flags is the whole pass, after which hasPendingBindings
      // returns false.
      mDirtyFlags = 0;
    }
  }

}
