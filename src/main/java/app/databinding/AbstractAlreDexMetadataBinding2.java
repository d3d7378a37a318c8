package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ViewSwitcher;

import androidx.databinding.ViewDataBinding;

import br.com.simplepass.loadingbutton.customViews.CircularProgressButton;

import com.torrinex.blue.metadata.content.alredex.nl.AlreDexMetadataViewModelWithExtraData;
import com.torrinex.blue.ui.custom.bottomslide.BottomSlideLayout;
import com.torrinex.blue.ui.custom.bottomslide.content.BottomSlideContentLayout;
import com.torrinex.blue.ui.custom.bottomslide.scroll.BottomSlideScrollView;
import com.torrinex.blue.ui.custom.box.BoxTextView;
import app.slide.ScanStateHolder;

/**
 * Base for the auto-invoice metadata screen. contentLayout, headerLayout and footerLayout hold
 * binding objects rather than views, so their views are reached through those bindings. viewModel
 * and scanStateHolder start null because the constructor does not set them.
 */
public abstract class AbstractAlreDexMetadataBinding2 extends ViewDataBinding {
    public final BottomSlideScrollView scrollView;
    public final AlreDexMetadataBinding4 contentLayout;
    public final CircularProgressButton confirmButton;
    public final RelativeLayout buttonBar;
    public final CircularProgressButton secondaryButton;
    public final BoxTextView infoText;
    public final FrameLayout loadingOverlay;
    public final FooterBinding headerLayout;
    public final SmartScanStatusBinding footerLayout;
    public final BottomSlideLayout bottomSlide;
    public final ViewSwitcher switcher;
    public AlreDexMetadataViewModelWithExtraData viewModel;
    public ScanStateHolder scanStateHolder;

    public AbstractAlreDexMetadataBinding2(Object _dataBindingComponent, View root, int localFieldCount, BottomSlideScrollView scroll, LinearLayout recyclerViewLayout, AlreDexMetadataBinding4 recyclerViewContainer, CircularProgressButton confirmButton, RelativeLayout buttonBar, CircularProgressButton secondaryButton, FrameLayout loadingOverlay, BoxTextView infoText, BottomSlideContentLayout slideUp, View headerView, FrameLayout shrinkableFrame, FooterBinding header, SmartScanStatusBinding footerLayout, BottomSlideLayout bottomSlide, ViewSwitcher switcher) {
        super(_dataBindingComponent, root, localFieldCount);
        this.scrollView = scroll;
        this.contentLayout = recyclerViewContainer;
        this.confirmButton = confirmButton;
        this.buttonBar = buttonBar;
        this.secondaryButton = secondaryButton;
        this.infoText = infoText;
        this.loadingOverlay = shrinkableFrame;
        this.headerLayout = header;
        this.footerLayout = footerLayout;
        this.bottomSlide = bottomSlide;
        this.switcher = switcher;
    }
}
