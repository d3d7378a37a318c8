/*
 * Abstract data-binding base for a bottom-slide metadata form. It holds a checkbox, header and
 * body text, a text input, two progress buttons, a progress container and a nested progress
 * binding. Two mutable fields hold a ScanStateHolder and an AdministrationMetadataViewModelNo; the
 * constructor sets neither of them. The trailing getters expose some of these views under the
 * names callers expect.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.databinding.ViewDataBinding;

import app.slide.ScanStateHolder;

import br.com.simplepass.loadingbutton.customViews.CircularProgressButton;

import com.torrinex.blue.metadata.content.administration.no.AdministrationMetadataViewModelNo;
import com.torrinex.blue.ui.custom.bottomslide.BottomSlideLayout;
import com.torrinex.blue.ui.custom.bottomslide.content.BottomSlideContentLayout;
import com.torrinex.blue.ui.custom.bottomslide.scroll.BottomSlideScrollView;
import com.torrinex.blue.ui.custom.box.BoxEditText;
import com.torrinex.blue.ui.custom.box.BoxMultiLineEditText;
import com.torrinex.blue.ui.custom.box.BoxTextView;

public abstract class AdministrationNoBinding extends ViewDataBinding {
  public final AppCompatCheckBox checkBox;

  public final BottomSlideScrollView scrollView;

  public final BoxTextView headerText;

  public final BoxMultiLineEditText bodyText;

  public final LinearLayout container;

  public final CircularProgressButton saveButton;

  public final CircularProgressButton cancelButton;

  /**
   * Filled from the helpButton constructor argument.
   */
  public final ImageButton secondaryActionButton;

  public final FrameLayout progressContainer;

  public final BoxEditText inputText;

  /**
   * A nested binding for the progress text layout, kept as a binding object rather than a plain
   * view.
   */
  public final ProgressTextBaseBinding progressLayout;

  public final BottomSlideLayout slideLayout;

  /**
   * Null until assigned by a caller or subclass, since the constructor does not set it.
   */
  public ScanStateHolder mViewModel;

  /**
   * Null until assigned, since the constructor leaves it unset as well.
   */
  public AdministrationMetadataViewModelNo mMetadataViewModel;

  /**
   * Takes more views than it keeps. Only the arguments copied below end up in fields.
   */
  public AdministrationNoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatCheckBox checkBox, BottomSlideScrollView scrollView, BoxTextView headerText,
      BoxMultiLineEditText bodyText, LinearLayout container, CircularProgressButton saveButton,
      CircularProgressButton cancelButton, FrameLayout contentAreaThird,
      BottomSlideContentLayout bottomContentLayout, View headerLine, ImageButton helpButton,
      FrameLayout progressContainer, BoxEditText inputText, ProgressTextBaseBinding progressLayout,
      BottomSlideLayout slideLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.checkBox = checkBox;
    this.scrollView = scrollView;
    this.headerText = headerText;
    this.bodyText = bodyText;
    this.container = container;
    this.saveButton = saveButton;
    this.cancelButton = cancelButton;
    // The only field whose name differs from its argument: it receives helpButton.
    this.secondaryActionButton = helpButton;
    this.progressContainer = progressContainer;
    this.inputText = inputText;
    this.progressLayout = progressLayout;
    this.slideLayout = slideLayout;
  }

    /**
     * The saveButton view (the first button), under the name the fragments use: its click requests
     * the removal (DocumentDetailsViewModel.requestClose).
     */
    public CircularProgressButton getDocRemoveBtn() {
        return saveButton;
    }

    /**
     * The cancelButton view (the second button), under the name the fragments use: it shows the send
     * button title and its click sends the document (DocumentDetailsViewModel.requestDelete).
     */
    public CircularProgressButton getDocSendBtn() {
        return cancelButton;
    }

    /**
     * The progressContainer view, under the name the fragments use.
     */
    public FrameLayout getSendBtnParent() {
        return progressContainer;
    }

    /**
     * The slideLayout view, under the name the fragments use.
     */
    public BottomSlideLayout getSwipeLayout() {
        return slideLayout;
    }
}
