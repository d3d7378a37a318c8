package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ViewSwitcher;

import androidx.databinding.ViewDataBinding;

import br.com.simplepass.loadingbutton.customViews.CircularProgressButton;

import com.torrinex.blue.metadata.content.alredex.no.AlreDexMetadataViewModelNo;
import com.torrinex.blue.ui.custom.bottomslide.BottomSlideLayout;
import com.torrinex.blue.ui.custom.bottomslide.content.BottomSlideContentLayout;
import com.torrinex.blue.ui.custom.bottomslide.scroll.BottomSlideScrollView;
import com.torrinex.blue.ui.custom.box.BoxTextView;
import app.slide.ScanStateHolder;

/**
 * Three fields hold nested bindings rather than views: includedContent, footer and
 * progressBinding, each with its own variables and dirty state. mViewModel and mScanStateHolder
 * stay null until they are set.
 */
public abstract class AlreDexBaseBinding extends ViewDataBinding {

    public AlreDexMetadataViewModelNo mViewModel;
    public ScanStateHolder mScanStateHolder;
    public final BottomSlideScrollView bottomSlideScroll;
    public final AlreDexNoBinding includedContent;
    public final CircularProgressButton primaryButton;
    public final RelativeLayout buttonLayout;
    public final CircularProgressButton secondaryButton;
    public final BoxTextView boxText;
    public final FrameLayout contentFrame;
    public final AlreDexMetadataBindingBase2 footer;
    public final ProgressTextBaseBinding progressBinding;
    public final BottomSlideLayout bottomSlideLayout;
    public final ViewSwitcher viewSwitcher;

    public AlreDexBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
        , BottomSlideScrollView bottomSlideScroll, LinearLayout bottomLayout, AlreDexNoBinding includedContent, CircularProgressButton primaryButton, RelativeLayout buttonContainer, CircularProgressButton secondaryButton, FrameLayout frameLayout, BoxTextView boxText, BottomSlideContentLayout stateContainer, View translucent, FrameLayout contentFrame, AlreDexMetadataBindingBase2 footer, ProgressTextBaseBinding progressBinding, BottomSlideLayout bottomSlideLayout, ViewSwitcher viewSwitcher        ) {
        // primaryButton and secondaryButton share a type, so swapping the two constructor
        // arguments compiles without any warning and silently exchanges the buttons. The same
        // holds for the FrameLayout arguments.
        super(_bindingComponent, _root, _localFieldCount);
        this.bottomSlideScroll = bottomSlideScroll;
        this.includedContent = includedContent;
        this.primaryButton = primaryButton;
        this.buttonLayout = buttonContainer;
        this.secondaryButton = secondaryButton;
        this.boxText = boxText;
        this.contentFrame = contentFrame;
        this.footer = footer;
        this.progressBinding = progressBinding;
        this.bottomSlideLayout = bottomSlideLayout;
        this.viewSwitcher = viewSwitcher;
    }

    /**
     * The includedContent view, under the name the fragments use.
     */
    public AlreDexNoBinding getDetailedView() {
        return includedContent;
    }

    /**
     * The primaryButton view, under the name the fragments use (its click switches the type, not the send).
     */
    public CircularProgressButton getDocRemoveBtn() {
        return primaryButton;
    }

    /**
     * The buttonLayout view, under the name the fragments use.
     */
    public RelativeLayout getDocRemoveBtnParent() {
        return buttonLayout;
    }

    /**
     * The secondaryButton view, under the name the fragments use: the binding labels it with the send text and sends
     * on its click.
     */
    public CircularProgressButton getDocSendBtn() {
        return secondaryButton;
    }

    /**
     * The contentFrame view, under the name the fragments use.
     */
    public FrameLayout getSendBtnParent() {
        return contentFrame;
    }

    /**
     * The footer view, under the name the fragments use.
     */
    public AlreDexMetadataBindingBase2 getSimpleView() {
        return footer;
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
