/*
 * Pairs two TextViews, fixed once in the constructor, with a DocumentIconBinder kept in
 * mViewModel. Setting the binder is left to a subclass, and getViewModel hands back whatever the
 * field holds.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import expense.documenticon.DocumentIconBinder;

public abstract class AbstractTextPairWithModelBinding extends ViewDataBinding {

  public static final int NONE = 0;

  @NonNull
  public final TextView firstTextView;

  @NonNull
  public final TextView secondTextView;

  /**
   * Public and mutable, so it can be written without going through setViewModel, and getViewModel
   * then returns that value.
   */
  public DocumentIconBinder mViewModel;

  public AbstractTextPairWithModelBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView firstTextView, TextView secondTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.firstTextView = firstTextView;
    this.secondTextView = secondTextView;
  }

  public abstract void setViewModel(@Nullable DocumentIconBinder viewModel);

  /**
   * Returns the viewModel last set on this binding, or null.
   */
  public DocumentIconBinder getViewModel() {
    return mViewModel;
  }
}
