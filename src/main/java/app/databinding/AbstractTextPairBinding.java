/*
 * Binds a layout with two TextViews to a DocumentItemViewModel. The views are fixed at
 * construction, while the view model is held in mViewModel, which getViewModel returns as stored.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.documents.DocumentItemViewModel;

public abstract class AbstractTextPairBinding extends ViewDataBinding {

  public static final int NONE = 0;

  @NonNull
  public final TextView firstTextView;

  @NonNull
  public final TextView secondTextView;

  /**
   * Public and not final, so code can read or replace it directly without going through
   * setViewModel.
   */
  public DocumentItemViewModel mViewModel;

  public AbstractTextPairBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView firstTextView, TextView secondTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.firstTextView = firstTextView;
    this.secondTextView = secondTextView;
  }

  public abstract void setViewModel(@Nullable DocumentItemViewModel viewModel);

  /**
   * Returns the viewModel last set on this binding, or null.
   */
  public DocumentItemViewModel getViewModel() {
    return mViewModel;
  }
}
