/*
 * Base binding for the expense metadata screen. It exposes the input boxes, text boxes, smart-scan
 * box, two progress buttons and bottom slide views as public fields. It also leaves two variable
 * slots, a view model and a ScanStateHolder. The getters at the end return some of these fields
 * under the names the fragments use.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import br.com.simplepass.loadingbutton.customViews.CircularProgressButton;

import com.torrinex.blue.metadata.content.expense.main.ExpenseMetadataViewModel;
import com.torrinex.blue.ui.custom.bottomslide.BottomSlideLayout;
import com.torrinex.blue.ui.custom.bottomslide.content.BottomSlideContentLayout;
import com.torrinex.blue.ui.custom.bottomslide.scroll.BottomSlideScrollView;
import com.torrinex.blue.ui.custom.box.BoxEditText;
import com.torrinex.blue.ui.custom.box.BoxMultiLineEditText;
import com.torrinex.blue.ui.custom.box.BoxTextView;
import com.torrinex.blue.ui.custom.box.smartscan.SmartScanBoxLayout;

import app.slide.ScanStateHolder;

public abstract class ExpenseMetadataBinding extends ViewDataBinding {
  public final BoxTextView amountText;

  /**
   * Typed as a binding class rather than a view, so the bottom section's own views are reached
   * through it.
   */
  public final ProgressTextBaseBinding bottomSection;

  public final BottomSlideLayout bottomSlideLayout;

  public final BottomSlideScrollView bottomSlideScroll;

  public final BoxMultiLineEditText commentInput;

  public final LinearLayout contentLayout;

  public final FrameLayout detailContainer;

  public final BoxEditText inputField;

  public final BoxTextView labelText;

  public final CircularProgressButton saveButton;

  public final SmartScanBoxLayout smartScanBox;

  public final CircularProgressButton submitButton;

  public final BoxTextView valueText;

  /**
   * Named bottomSlideController but typed ScanStateHolder; it is null until assigned.
   */
  public ScanStateHolder bottomSlideController;

  public ExpenseMetadataViewModel viewModel;

  public ExpenseMetadataBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BoxEditText inputField, BoxTextView labelText, BoxTextView valueText,
      SmartScanBoxLayout smartScanBox, BottomSlideScrollView bottomSlideScroll,
      BoxTextView amountText, BoxMultiLineEditText commentInput, LinearLayout contentLayout,
      CircularProgressButton saveButton, CircularProgressButton submitButton,
      FrameLayout actionContainer, BottomSlideContentLayout contentLayoutHolder, View dimming,
      FrameLayout detailViewContainer, ProgressTextBaseBinding bottomSection,
      BottomSlideLayout bottomSlideLayout) {
    // The local field count goes unchanged to the base binding, which uses it to size its
    // observable registrations.
    super(_bindingComponent, _root, _localFieldCount);
    this.inputField = inputField;
    this.labelText = labelText;
    this.valueText = valueText;
    this.smartScanBox = smartScanBox;
    this.bottomSlideScroll = bottomSlideScroll;
    this.amountText = amountText;
    this.commentInput = commentInput;
    this.contentLayout = contentLayout;
    this.saveButton = saveButton;
    this.submitButton = submitButton;
    // detailContainer takes the detailViewContainer argument, not actionContainer, so
    // getSendBtnParent returns that frame.
    this.detailContainer = detailViewContainer;
    this.bottomSection = bottomSection;
    this.bottomSlideLayout = bottomSlideLayout;
  }

    /**
     * The saveButton view (its click asks to remove the document), under the name the fragments use.
     */
    public CircularProgressButton getDocRemoveBtn() {
        return saveButton;
    }

    /**
     * The submitButton view (it shows the send title and its click asks to send), under the name the fragments use.
     */
    public CircularProgressButton getDocSendBtn() {
        return submitButton;
    }

    /**
     * The detailContainer view, under the name the fragments use.
     */
    public FrameLayout getSendBtnParent() {
        return detailContainer;
    }

    /**
     * The bottomSlideLayout view, under the name the fragments use.
     */
    public BottomSlideLayout getSwipeLayout() {
        return bottomSlideLayout;
    }
}
