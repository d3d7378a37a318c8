/*
 * Carries no views of its own, only a Section held in mViewModel. setViewModel is left to a
 * subclass, and getViewModel returns the field as stored.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import ui.sections.Section;

public abstract class AbstractViewModelBinding extends ViewDataBinding {

  public static final int NONE = 0;

  public Section mViewModel;

  public AbstractViewModelBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setViewModel(@Nullable Section viewModel);

  /**
   * Returns the viewModel last set on this binding, or null.
   */
  public Section getViewModel() {
    return mViewModel;
  }
}
