package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.databinding.ViewDataBinding;

import app.slide.ScanStateHolder;

import br.com.simplepass.loadingbutton.customViews.CircularProgressButton;

import com.torrinex.blue.metadata.content.melvidor.no.MelviDorMetadataViewModelNo;
import com.torrinex.blue.ui.custom.bottomslide.BottomSlideLayout;
import com.torrinex.blue.ui.custom.bottomslide.content.BottomSlideContentLayout;
import com.torrinex.blue.ui.custom.bottomslide.scroll.BottomSlideScrollView;
import com.torrinex.blue.ui.custom.box.BoxMultiLineEditText;
import com.torrinex.blue.ui.custom.box.BoxTextView;

/**
 * Base binding for this sheet. Every view field is final and set once by the constructor.
 */
public abstract class MelviDorNoBinding extends ViewDataBinding {
  public final AppCompatCheckBox checkBox;

  public final BottomSlideScrollView scrollView;

  public final BoxTextView headerText;

  public final BoxMultiLineEditText bodyText;

  public final LinearLayout contentContainer;

  public final CircularProgressButton saveButton;

  public final CircularProgressButton cancelButton;

  public final FrameLayout progressContainer;

  public final ProgressTextBaseBinding mboundView33;

  public final BottomSlideLayout bottomSlideLayout;

  /**
   * The base never assigns mViewModel or mMetadataViewModel, so both stay null until a caller sets
   * them.
   */
  public ScanStateHolder scanStateHolder;

  public MelviDorMetadataViewModelNo metadataViewModel;

  /**
   * Arguments are positional and several share a type. Swapping saveButton with cancelButton, or
   * contentAreaThird with progressContainer, still compiles but wires the wrong view.
   */
  public MelviDorNoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatCheckBox checkBox, BottomSlideScrollView scrollView, BoxTextView headerText,
      BoxMultiLineEditText bodyText, LinearLayout contentContainer,
      CircularProgressButton saveButton, CircularProgressButton cancelButton,
      FrameLayout contentAreaThird, BottomSlideContentLayout bottomContentLayout, View headerLine,
      FrameLayout progressContainer, ProgressTextBaseBinding progressLayout,
      BottomSlideLayout slideLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.checkBox = checkBox;
    this.scrollView = scrollView;
    this.headerText = headerText;
    this.bodyText = bodyText;
    this.contentContainer = contentContainer;
    this.saveButton = saveButton;
    this.cancelButton = cancelButton;
    this.progressContainer = progressContainer;
    this.mboundView33 = progressLayout;
    this.bottomSlideLayout = slideLayout;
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
     * The bottomSlideLayout view, under the name the fragments use.
     */
    public BottomSlideLayout getSwipeLayout() {
        return bottomSlideLayout;
    }
}
