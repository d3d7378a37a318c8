/*
 * Abstract data-binding base for a bottom-slide metadata form with a body text field, two progress
 * buttons, a progress container and a nested progress binding. It also has fields for a
 * ScanStateHolder and a GalnolixMetadataViewModel, which the constructor leaves null. The getters
 * expose the buttons and containers under shared names, with the two buttons swapped relative to
 * AdministrationNoBinding.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import app.slide.ScanStateHolder;

import br.com.simplepass.loadingbutton.customViews.CircularProgressButton;

import com.torrinex.blue.metadata.content.galnolix.GalnolixMetadataViewModel;
import com.torrinex.blue.ui.custom.bottomslide.BottomSlideLayout;
import com.torrinex.blue.ui.custom.bottomslide.content.BottomSlideContentLayout;
import com.torrinex.blue.ui.custom.bottomslide.scroll.BottomSlideScrollView;
import com.torrinex.blue.ui.custom.box.BoxMultiLineEditText;

public abstract class GalnolixSettingsBinding extends ViewDataBinding {
  public final BottomSlideScrollView scrollView;

  public final BoxMultiLineEditText bodyText;

  public final LinearLayout container;

  public final CircularProgressButton saveButton;

  public final CircularProgressButton cancelButton;

  public final FrameLayout progressContainer;

  public final ProgressTextBaseBinding progressLayout;

  public final BottomSlideLayout slideLayout;

  /**
   * Null until assigned, since the constructor does not set it.
   */
  public ScanStateHolder viewModel;

  /**
   * Null until assigned, like the field above.
   */
  public GalnolixMetadataViewModel metadataViewModel;

  public GalnolixSettingsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BottomSlideScrollView scrollView, BoxMultiLineEditText bodyText, LinearLayout container,
      CircularProgressButton saveButton, CircularProgressButton cancelButton,
      FrameLayout contentAreaThird, BottomSlideContentLayout bottomContentLayout, View headerLine,
      FrameLayout progressContainer, ProgressTextBaseBinding progressLayout,
      BottomSlideLayout slideLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.scrollView = scrollView;
    this.bodyText = bodyText;
    this.container = container;
    this.saveButton = saveButton;
    this.cancelButton = cancelButton;
    this.progressContainer = progressContainer;
    this.progressLayout = progressLayout;
    this.slideLayout = slideLayout;
  }

    /**
     * The cancelButton view, under the name the fragments use.
     */
    public CircularProgressButton getDocRemoveBtn() {
        // Returns cancelButton. AdministrationNoBinding returns saveButton under this same name,
        // so callers that share code across both bindings get different views.
        return cancelButton;
    }

    /**
     * The saveButton view, under the name the fragments use.
     */
    public CircularProgressButton getDocSendBtn() {
        // Returns saveButton, the reverse of AdministrationNoBinding, where this name gives
        // cancelButton.
        return saveButton;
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
