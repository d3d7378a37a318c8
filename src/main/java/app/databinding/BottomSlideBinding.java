/*
 * Holds references to a bottom slide sheet's views: a scroll view, a multi-line message input,
 * confirm and cancel progress buttons, a content frame with a nested binding and the slide layout
 * itself. The four getters hand out these same instances under other names, so either name reaches
 * one object. viewModel and slideState are public fields with no setter in this class.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import br.com.simplepass.loadingbutton.customViews.CircularProgressButton;

import com.torrinex.blue.metadata.content.dravotix.DravotixMetadataViewModel;
import com.torrinex.blue.ui.custom.bottomslide.BottomSlideLayout;
import com.torrinex.blue.ui.custom.bottomslide.content.BottomSlideContentLayout;
import com.torrinex.blue.ui.custom.bottomslide.scroll.BottomSlideScrollView;
import com.torrinex.blue.ui.custom.box.BoxMultiLineEditText;
import app.slide.ScanStateHolder;

public abstract class BottomSlideBinding extends ViewDataBinding {

  @NonNull
  public final BottomSlideScrollView scrollView;

  @NonNull
  public final BoxMultiLineEditText messageInput;

  @NonNull
  public final CircularProgressButton confirmButton;

  @NonNull
  public final CircularProgressButton cancelButton;

  @NonNull
  public final FrameLayout contentFrame;

  /**
   * This is the binding of an included layout rather than a view, so its own fields reach the
   * nested views.
   */
  @NonNull
  public final ProgressTextBaseBinding contentBinding;

  @NonNull
  public final BottomSlideLayout slideLayout;

  /**
   * Starts null; nothing in this class assigns it.
   */
  public DravotixMetadataViewModel viewModel;

  /**
   * Starts null; nothing in this class assigns it.
   */
  public ScanStateHolder slideState;

  /**
   * buttonPanel, contentSelector, contentLayout and dragBar are accepted but kept in no field.
   */
  public BottomSlideBinding(Object _bindingComponent, View _root, int _localFieldCount,
                               BottomSlideScrollView scrollView, BoxMultiLineEditText messageInput,
                               LinearLayout buttonPanel, CircularProgressButton confirmButton, CircularProgressButton cancelButton,
                               FrameLayout contentSelector, BottomSlideContentLayout contentLayout,
                               View dragBar, FrameLayout contentFrame, ProgressTextBaseBinding contentBinding,
                               BottomSlideLayout slideLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.scrollView = scrollView;
    this.messageInput = messageInput;
    this.confirmButton = confirmButton;
    this.cancelButton = cancelButton;
    this.contentFrame = contentFrame;
    this.contentBinding = contentBinding;
    this.slideLayout = slideLayout;
  }


    /**
     * The cancelButton view, under the name the fragments use.
     */
    public CircularProgressButton getDocRemoveBtn() {
        // Returns a final field, so the result stays the same for the binding's whole life.
        return cancelButton;
    }

    /**
     * The confirmButton view, under the name the fragments use.
     */
    public CircularProgressButton getDocSendBtn() {
        return confirmButton;
    }

    /**
     * The contentFrame view, under the name the fragments use.
     */
    public FrameLayout getSendBtnParent() {
        return contentFrame;
    }

    /**
     * The slideLayout view, under the name the fragments use.
     */
    public BottomSlideLayout getSwipeLayout() {
        return slideLayout;
    }
}
