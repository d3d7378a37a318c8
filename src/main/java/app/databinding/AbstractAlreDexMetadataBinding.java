/*
 * Holds references to the views of a metadata form, namely seven BoxEditText inputs, two BoxLayout
 * containers and three BoxTextView labels, together with the AlreDexMetadataViewModelSe they show.
 * The constructor only stores the views it is handed, and binding the view model to them is left
 * to a subclass through setViewModel.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.torrinex.blue.metadata.content.alredex.se.AlreDexMetadataViewModelSe;
import com.torrinex.blue.ui.custom.box.BoxEditText;
import com.torrinex.blue.ui.custom.box.BoxLayout;
import com.torrinex.blue.ui.custom.box.BoxTextView;

public abstract class AbstractAlreDexMetadataBinding extends ViewDataBinding {

  @NonNull
  public final BoxEditText codeInput;

  @NonNull
  public final BoxEditText descriptionInput;

  @NonNull
  public final BoxEditText emailInput;

  @NonNull
  public final BoxEditText nameInput;

  @NonNull
  public final BoxEditText noteInput;

  @NonNull
  public final BoxEditText phoneInput;

  @NonNull
  public final BoxEditText referenceInput;

  @NonNull
  public final BoxLayout categoryLayout;

  @NonNull
  public final BoxLayout dateLayout;

  @NonNull
  public final BoxTextView amountView;

  @NonNull
  public final BoxTextView statusView;

  @NonNull
  public final BoxTextView titleView;

  /**
   * Public and not final, so it can be replaced after construction. Like any object field, it is
   * null until something assigns it.
   */
  public AlreDexMetadataViewModelSe viewModel;

  public AbstractAlreDexMetadataBinding(Object _bindingComponent, View _root,
      int _localFieldCount, BoxTextView titleView, BoxEditText nameInput, BoxEditText emailInput,
      BoxEditText phoneInput, BoxEditText noteInput, BoxTextView amountView, BoxLayout dateLayout,
      BoxLayout categoryLayout, BoxTextView statusView, BoxEditText codeInput,
      BoxEditText descriptionInput, BoxEditText referenceInput) {
    // ViewDataBinding must receive the component, root and observed-field count before any view is
    // stored.
    super(_bindingComponent, _root, _localFieldCount);
    this.titleView = titleView;
    this.nameInput = nameInput;
    this.emailInput = emailInput;
    this.phoneInput = phoneInput;
    this.noteInput = noteInput;
    this.amountView = amountView;
    this.dateLayout = dateLayout;
    this.categoryLayout = categoryLayout;
    this.statusView = statusView;
    this.codeInput = codeInput;
    this.descriptionInput = descriptionInput;
    this.referenceInput = referenceInput;
  }

  /**
   * Accepts null, so a caller can detach the view model. What the views show after that is up to
   * the implementing subclass.
   */
  public abstract void setViewModel(
      @Nullable AlreDexMetadataViewModelSe viewModel);
}
