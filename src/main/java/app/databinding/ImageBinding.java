/*
 * Base binding for a layout holding one ImageView and a CurrencyItemViewState model, with a static
 * inflate helper and a getter for the model field.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;
import com.torrinex.blue.expense.R;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.photo.CurrencyItemViewState;

public abstract class ImageBinding extends androidx.databinding.ViewDataBinding {
  public static final int NONE = 0;

  @NonNull
  public final android.widget.ImageView imageView;

  public app.photo.CurrencyItemViewState imageModel;

  public ImageBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView imageView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageView = imageView;
  }

  public abstract void setPhoto(@Nullable CurrencyItemViewState Photo);


  /**
   * Inflates the blue_list_item_severa_product layout and returns its binding.
   */
  public static ImageBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    // DataBindingUtil finds the binding class generated for this layout, and its type is inferred
    // as ImageBinding from the return.
    return DataBindingUtil.inflate(inflater, R.layout.blue_list_item_severa_product, root, attachToRoot);
  }

  public CurrencyItemViewState getPhoto() {
    // Reads the field directly, so it is null until a subclass or caller assigns imageModel.
    return imageModel;
  }
}
