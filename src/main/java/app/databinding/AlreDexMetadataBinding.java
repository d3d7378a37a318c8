package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ViewSwitcher;

import androidx.databinding.ViewDataBinding;

import br.com.simplepass.loadingbutton.customViews.CircularProgressButton;

import com.torrinex.blue.metadata.content.alredex.main.AlreDexMetadataViewModel;
import com.torrinex.blue.ui.custom.bottomslide.BottomSlideLayout;
import com.torrinex.blue.ui.custom.bottomslide.content.BottomSlideContentLayout;
import com.torrinex.blue.ui.custom.bottomslide.scroll.BottomSlideScrollView;
import com.torrinex.blue.ui.custom.box.BoxTextView;

import app.slide.ScanStateHolder;

/**
 * Base binding for the auto-invoice detail screen. bottomSection, contentSection and footerSection
 * are nested bindings, not views.
 */
public abstract class AlreDexMetadataBinding extends ViewDataBinding {
  public final RelativeLayout actionContainer;

  public final ProgressTextBaseBinding bottomSection;

  public final BottomSlideLayout bottomSlideLayout;

  public final BottomSlideScrollView bottomSlideScroll;

  public final AlreDexMetadataBinding3 contentSection;

  public final FrameLayout detailContainer;

  public final AlreDexMetadataBindingBase2 footerSection;

  public final CircularProgressButton secondaryButton;

  public final CircularProgressButton submitButton;

  public final BoxTextView summaryText;

  public final ViewSwitcher viewSwitcher;

  /**
   * Both variables start null, and nothing in this class assigns them.
   */
  public ScanStateHolder mScanStateHolder;

  public AlreDexMetadataViewModel mViewModel;

  /**
   * Arguments are positional and several share a type: two CircularProgressButtons and three
   * FrameLayouts. A swapped pair still compiles but binds the wrong view, so callers must keep
   * this exact order.
   */
  public AlreDexMetadataBinding(Object _bindingComponent, View _root,
      int _localFieldCount, BottomSlideScrollView bottomSlideScroll, LinearLayout bottomSlideContent,
      AlreDexMetadataBinding3 contentSection, CircularProgressButton submitButton,
      RelativeLayout actionContainer, CircularProgressButton secondaryButton, FrameLayout detailContainer,
      BoxTextView summaryText, BottomSlideContentLayout rootLayout, View dimmingView,
      FrameLayout froegContainer, AlreDexMetadataBindingBase2 footerSection,
      ProgressTextBaseBinding bottomSection, BottomSlideLayout bottomSlideLayout,
      ViewSwitcher viewSwitcher) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomSlideScroll = bottomSlideScroll;
    this.contentSection = contentSection;
    this.submitButton = submitButton;
    this.actionContainer = actionContainer;
    this.secondaryButton = secondaryButton;
    this.summaryText = summaryText;
    this.detailContainer = froegContainer;
    this.footerSection = footerSection;
    this.bottomSection = bottomSection;
    this.bottomSlideLayout = bottomSlideLayout;
    this.viewSwitcher = viewSwitcher;
  }

    /**
     * The contentSection view, under the name the fragments use.
     */
    public AlreDexMetadataBinding3 getDetailedView() {
        return contentSection;
    }

    /**
     * The submitButton view, under the name the fragments use (the view model's onSubmitClick removes).
     */
    public CircularProgressButton getDocRemoveBtn() {
        return submitButton;
    }

    /**
     * The actionContainer view, under the name the fragments use.
     */
    public RelativeLayout getDocRemoveBtnParent() {
        return actionContainer;
    }

    /**
     * The secondaryButton view, under the name the fragments use: the binding labels it with the send text and sends
     * on its click.
     */
    public CircularProgressButton getDocSendBtn() {
        return secondaryButton;
    }

    /**
     * The detailContainer view, under the name the fragments use.
     */
    public FrameLayout getSendBtnParent() {
        return detailContainer;
    }

    /**
     * The footerSection view, under the name the fragments use.
     */
    public AlreDexMetadataBindingBase2 getSimpleView() {
        return footerSection;
    }

    /**
     * The bottomSlideLayout view, under the name the fragments use.
     */
    public BottomSlideLayout getSwipeLayout() {
        return bottomSlideLayout;
    }

    /**
     * The viewSwitcher view, under the name the fragments use.
     */
    public ViewSwitcher getTypeSwitchView() {
        return viewSwitcher;
    }
}
