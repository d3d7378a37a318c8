/*
 * Holds typed references to the views of a sliding metadata screen: a bottom slide layout with a
 * scroll view, a view switcher, nested bindings for simple, detailed and progress content, two
 * circular progress buttons and an info box. A data binding subclass supplies every view through
 * the constructor, which stores each one once in a final field. The getters then expose some of
 * those fields under second names. The two mutable fields for the secondary info view model and
 * the scan state holder are not touched by the constructor and start null.
 */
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

public abstract class AbstractAlreDexMetadataBinding2 extends ViewDataBinding {
    public final BottomSlideScrollView bottomSlideScrollView;
    public final AlreDexMetadataBinding4 alreDexDetailedLayout;
    public final CircularProgressButton firstButton;
    public final RelativeLayout buttonContainer;
    public final CircularProgressButton secondButton;
    public final BoxTextView boxTextView;
    public final FrameLayout loadingOverlay;
    public final AlreDexMetadataBindingBase2 alreDexSimpleLayout;
    public final ProgressTextBaseBinding alreDexProgressLayout;
    public final BottomSlideLayout bottomSlideLayout;
    public final ViewSwitcher viewSwitcher;
    /**
     * Left null by the constructor, and nothing in this class reads or writes it afterwards.
     */
    public AlreDexMetadataViewModelWithExtraData mSecondaryInfoViewModel;
    public ScanStateHolder mScanStateHolder;

    public AbstractAlreDexMetadataBinding2(Object _dataBindingComponent, View root, int localFieldCount, BottomSlideScrollView scroll, LinearLayout recyclerViewLayout, AlreDexMetadataBinding4 recyclerViewContainer, CircularProgressButton confirmButton, RelativeLayout buttonBar, CircularProgressButton secondaryButton, FrameLayout loadingOverlay, BoxTextView infoText, BottomSlideContentLayout slideUp, View headerView, FrameLayout shrinkableFrame, AlreDexMetadataBindingBase2 header, ProgressTextBaseBinding footerLayout, BottomSlideLayout bottomSlide, ViewSwitcher switcher) {
        // The base constructor must run first; localFieldCount tells ViewDataBinding how many
        // observable slots the subclass may register.
        super(_dataBindingComponent, root, localFieldCount);
        this.bottomSlideScrollView = scroll;
        this.alreDexDetailedLayout = recyclerViewContainer;
        // Several arguments are stored under other names: confirmButton becomes firstButton,
        // secondaryButton becomes secondButton, buttonBar becomes buttonContainer, and infoText
        // becomes boxTextView.
        this.firstButton = confirmButton;
        this.buttonContainer = buttonBar;
        this.secondButton = secondaryButton;
        this.boxTextView = infoText;
        // The loadingOverlay field is filled from the shrinkableFrame argument, so
        // getSendBtnParent returns that frame.
        this.loadingOverlay = shrinkableFrame;
        // header and footerLayout are nested bindings, so the simple and progress layouts are
        // reached through their own binding objects rather than as plain views.
        this.alreDexSimpleLayout = header;
        this.alreDexProgressLayout = footerLayout;
        this.bottomSlideLayout = bottomSlide;
        this.viewSwitcher = switcher;
    }

    /**
     * The alreDexDetailedLayout view, under the name the fragments use.
     */
    public AlreDexMetadataBinding4 getDetailedView() {
        return alreDexDetailedLayout;
    }

    /**
     * The secondButton view, under the name the fragments use.
     */
    public CircularProgressButton getDocRemoveBtn() {
        return secondButton;
    }

    /**
     * The buttonContainer view, under the name the fragments use.
     */
    public RelativeLayout getDocRemoveBtnParent() {
        return buttonContainer;
    }

    /**
     * The firstButton view, under the name the fragments use.
     */
    public CircularProgressButton getDocSendBtn() {
        return firstButton;
    }

    /**
     * The loadingOverlay view, under the name the fragments use.
     */
    public FrameLayout getSendBtnParent() {
        return loadingOverlay;
    }

    /**
     * The alreDexSimpleLayout view, under the name the fragments use.
     */
    public AlreDexMetadataBindingBase2 getSimpleView() {
        return alreDexSimpleLayout;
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
