/*
 * Base binding for a summary row with label, value and total TextViews and an
 * ExpenseManagerArchivePresenter variable, where setSummary is left to a subclass while getSummary
 * reads the mSummary field.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.summary.ExpenseManagerArchivePresenter;

public abstract class SummaryBinding extends androidx.databinding.ViewDataBinding {
  public static final int NO_ID = 0;

  @NonNull
  public final android.widget.TextView labelView;

  @NonNull
  public final android.widget.TextView valueView;

  @NonNull
  public final android.widget.TextView totalView;

  public app.summary.ExpenseManagerArchivePresenter mSummary;

  public SummaryBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView labelView,
                        TextView valueView, TextView totalView) {
    // Each TextView argument is stored in the field of the same name, and mSummary is left null.
    super(_bindingComponent, _root, _localFieldCount);
    this.labelView = labelView;
    this.valueView = valueView;
    this.totalView = totalView;
  }

  public abstract void setSummary(@Nullable ExpenseManagerArchivePresenter Summary);

  /**
   * Returns the summary last set on this binding, or null.
   */
  public ExpenseManagerArchivePresenter getSummary() {
    return mSummary;
  }
}
