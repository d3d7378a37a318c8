/*
 * Holds typed references to a metadata form's views for a data-binding layout: header, footer and
 * label texts, two column layouts and six edit fields, together with the view model the layout
 * binds to. A concrete subclass supplies setViewModel and the binding logic, while this base only
 * stores what its constructor receives. Each view field is final and set once, so a rebinding
 * never swaps the view instances.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.torrinex.blue.metadata.content.alredex.nl.AlreDexMetadataViewModelWithExtraData;
import com.torrinex.blue.ui.custom.box.BoxEditText;
import com.torrinex.blue.ui.custom.box.BoxLayout;
import com.torrinex.blue.ui.custom.box.BoxTextView;

public abstract class AlreDexMetadataBinding4 extends ViewDataBinding {

  @NonNull
  public final BoxTextView headerText;

  @NonNull
  public final BoxEditText nameInput;

  @NonNull
  public final BoxEditText numberInput;

  @NonNull
  public final BoxEditText dateInput;

  @NonNull
  public final BoxTextView footerText;

  @NonNull
  public final BoxLayout leftLayout;

  @NonNull
  public final BoxLayout rightLayout;

  @NonNull
  public final BoxTextView labelText;

  @NonNull
  public final BoxEditText noteInput;

  @NonNull
  public final BoxEditText amountInput;

  @NonNull
  public final BoxEditText taxInput;

  /**
   * Public and non-final; nothing in this class assigns it, so it stays null until a subclass or
   * caller writes it.
   */
  public AlreDexMetadataViewModelWithExtraData aViewModel;

  /**
   * Parameters are stored one to one, except that leftColumn, rightColumn and taxLabel land in
   * leftLayout, rightLayout and labelText.
   */
  public AlreDexMetadataBinding4(Object _bindingComponent, View _root, int _localFieldCount,
                                        BoxTextView headerText, BoxEditText nameInput,
                                        BoxEditText numberInput, BoxEditText dateInput,
                                        BoxTextView footerText, BoxLayout leftColumn,
                                        BoxLayout rightColumn, BoxTextView taxLabel, BoxEditText noteInput,
                                        BoxEditText amountInput, BoxEditText taxInput) {
    super(_bindingComponent, _root, _localFieldCount);
    this.headerText = headerText;
    this.nameInput = nameInput;
    this.numberInput = numberInput;
    this.dateInput = dateInput;
    this.footerText = footerText;
    this.leftLayout = leftColumn;
    this.rightLayout = rightColumn;
    this.labelText = taxLabel;
    this.noteInput = noteInput;
    this.amountInput = amountInput;
    this.taxInput = taxInput;
  }

  public abstract void setViewModel(@Nullable AlreDexMetadataViewModelWithExtraData ViewModel);

}
