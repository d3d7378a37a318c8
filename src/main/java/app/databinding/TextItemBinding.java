/*
 * Base binding for a two-line document item, holding title and subtitle views and a
 * DocumentItemViewHolder model supplied through the abstract setTextModel.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import archive.ui.DocumentItemViewHolder;

public abstract class TextItemBinding extends ViewDataBinding {
  public static final int NONE;

  public final TextView subtitleText;

  public final TextView titleText;

  public DocumentItemViewHolder mTextModel;

  static {
    // NONE is assigned here rather than at its declaration, so it is not a compile-time constant
    // and reads of it are not inlined.
    NONE = 0;
  }

  public TextItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView subtitleText, TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.subtitleText = subtitleText;
    this.titleText = titleText;
  }

  public abstract void setTextModel(DocumentItemViewHolder item);

  /**
   * Returns the textModel last set on this binding, or null.
   */
  public DocumentItemViewHolder getTextModel() {
    return mTextModel;
  }
}
