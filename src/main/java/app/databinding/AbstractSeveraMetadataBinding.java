/*
 * Gathers the views of a bottom-slide metadata screen: two progress buttons, text inputs, labels,
 * an overlay frame, the slide layout and a nested ProgressTextBaseBinding. It also holds the
 * SeveraMetadataViewModel and ScanStateHolder for that screen. The constructor keeps a field for
 * only some of the views it is passed. The getters return those same fields under the names the
 * fragments use, so getDocRemoveBtn() and primaryButton are one object. Changing a field here
 * therefore also changes what the matching getter returns.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import br.com.simplepass.loadingbutton.customViews.CircularProgressButton;

import com.torrinex.blue.metadata.content.severa.SeveraMetadataViewModel;
import com.torrinex.blue.ui.custom.bottomslide.BottomSlideLayout;
import com.torrinex.blue.ui.custom.bottomslide.content.BottomSlideContentLayout;
import com.torrinex.blue.ui.custom.bottomslide.scroll.BottomSlideScrollView;
import com.torrinex.blue.ui.custom.box.BoxEditText;
import com.torrinex.blue.ui.custom.box.BoxMultiLineEditText;
import com.torrinex.blue.ui.custom.box.BoxTextView;

import app.slide.ScanStateHolder;

public abstract class AbstractSeveraMetadataBinding extends ViewDataBinding {

  @NonNull
  public final CircularProgressButton primaryButton;

  @NonNull
  public final CircularProgressButton secondaryButton;

  @NonNull
  public final BoxEditText labelInput;

  @NonNull
  public final BoxMultiLineEditText multiLineInput;

  @NonNull
  public final BoxTextView firstLabelView;

  @NonNull
  public final BoxTextView footerView;

  @NonNull
  public final BoxTextView secondLabelView;

  @NonNull
  public final BoxTextView subtitleView;

  @NonNull
  public final BoxTextView titleView;

  @NonNull
  public final FrameLayout overlayContainer;

  @NonNull
  public final BottomSlideLayout rootLayout;

  @NonNull
  public final BottomSlideScrollView slideScrollView;

  /**
   * Holds a whole binding rather than a single view, so the views of that part are reached through
   * its own fields.
   */
  @NonNull
  public final ProgressTextBaseBinding progressState;

  public SeveraMetadataViewModel viewModel;

  public ScanStateHolder slideState;

  public AbstractSeveraMetadataBinding(Object _bindingComponent, View _root,
      int _localFieldCount, BoxEditText labelInput, BoxTextView titleView,
      BottomSlideScrollView slideScrollView, BoxTextView subtitleView,
      BoxMultiLineEditText multiLineInput, LinearLayout buttonsLayout,
      CircularProgressButton primaryButton, CircularProgressButton secondaryButton,
      FrameLayout progressContainer, BoxTextView firstLabelView, BoxTextView secondLabelView,
      BottomSlideContentLayout slideContent, View slideLine, FrameLayout overlayContainer,
      ProgressTextBaseBinding progressState, BoxTextView footerView, BottomSlideLayout slideLayout) {
    // ViewDataBinding has to be set up before any field is assigned. The constructor then copies
    // each kept view into its final field.
    super(_bindingComponent, _root, _localFieldCount);
    this.labelInput = labelInput;
    this.titleView = titleView;
    // slideScrollView is kept under its own name and has no getter alias. The alias getters cover
    // only the two buttons, the overlay frame and the slide layout.
    this.slideScrollView = slideScrollView;
    this.subtitleView = subtitleView;
    this.multiLineInput = multiLineInput;
    this.primaryButton = primaryButton;
    this.secondaryButton = secondaryButton;
    this.firstLabelView = firstLabelView;
    this.secondLabelView = secondLabelView;
    this.overlayContainer = overlayContainer;
    this.progressState = progressState;
    this.footerView = footerView;
    // The slideLayout argument is stored as rootLayout, which is the object getSwipeLayout
    // returns.
    this.rootLayout = slideLayout;
  }

    /**
     * The primaryButton view, under the name the fragments use: its click requests the removal
     * (DocumentDetailsViewModel.requestClose).
     */
    public CircularProgressButton getDocRemoveBtn() {
        return primaryButton;
    }

    /**
     * The secondaryButton view, under the name the fragments use: its click sends the document
     * (DocumentDetailsViewModel.requestDelete) and it shows the send button title.
     */
    public CircularProgressButton getDocSendBtn() {
        return secondaryButton;
    }

    /**
     * The overlayContainer view, under the name the fragments use.
     */
    public FrameLayout getSendBtnParent() {
        return overlayContainer;
    }

    /**
     * The rootLayout view, under the name the fragments use.
     */
    public BottomSlideLayout getSwipeLayout() {
        return rootLayout;
    }
}
