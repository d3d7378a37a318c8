package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ViewSwitcher;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import br.com.simplepass.loadingbutton.customViews.CircularProgressButton;

import com.torrinex.blue.metadata.content.alredex.se.AlreDexMetadataViewModelSe;
import com.torrinex.blue.ui.custom.bottomslide.BottomSlideLayout;
import com.torrinex.blue.ui.custom.bottomslide.content.BottomSlideContentLayout;
import com.torrinex.blue.ui.custom.bottomslide.scroll.BottomSlideScrollView;
import com.torrinex.blue.ui.custom.box.BoxTextView;

import app.slide.ScanStateHolder;

/**
 * AlreDexMetadataBinding Binding.
 */
public abstract class AlreDexMetadataBindingBase extends ViewDataBinding {

    // views
    @NonNull
    public final BottomSlideScrollView scrollView;

    /**
     * headerContent and footerContent are bindings of their own and keep their own variables and
     * dirty state.
     */
    @NonNull
    public final AbstractAlreDexMetadataBinding detailed;

    @NonNull
    public final CircularProgressButton submitButton;

    @NonNull
    public final RelativeLayout buttonLayout;

    @NonNull
    public final CircularProgressButton secondaryButton;

    @NonNull
    public final BoxTextView boxText;

    @NonNull
    public final FrameLayout contentFrame;

    @NonNull
    public final AlreDexMetadataBindingBase2 simple;

    /**
     * Typed as the base class, so a SmartScanBindingImpl, which extends ProgressTextBaseBinding,
     * can fill it.
     */
    @NonNull
    public final ProgressTextBaseBinding smartscanstatus;

    @NonNull
    public final BottomSlideLayout bottomSlideLayout;

    @NonNull
    public final ViewSwitcher switcher;

    // variables
    @Bindable
    public AlreDexMetadataViewModelSe mViewModel;

    /**
     * scanState is separate from viewModel, so the smart scan section can be set without replacing
     * the view model.
     */
    @Bindable
    public ScanStateHolder mScanStateHolder;

    /**
     * root, fragments, commentSlide and dim are accepted here but not kept as fields.
     */
    public AlreDexMetadataBindingBase(Object _bindingComponent, View _root, int _localFieldCount, BottomSlideScrollView scrollView, LinearLayout root, AbstractAlreDexMetadataBinding headerContent, CircularProgressButton primaryButton, RelativeLayout buttonContainer, CircularProgressButton secondaryButton, FrameLayout fragments, BoxTextView boxText, BottomSlideContentLayout commentSlide, View dim, FrameLayout contentFrame, AlreDexMetadataBindingBase2 footerContent, ProgressTextBaseBinding smartScanContent, BottomSlideLayout bottomSlide, ViewSwitcher switcher) {
        super(_bindingComponent, _root, _localFieldCount);
        this.scrollView = scrollView;
        this.detailed = headerContent;
        this.submitButton = primaryButton;
        this.buttonLayout = buttonContainer;
        this.secondaryButton = secondaryButton;
        this.boxText = boxText;
        this.contentFrame = contentFrame;
        this.simple = footerContent;
        this.smartscanstatus = smartScanContent;
        this.bottomSlideLayout = bottomSlide;
        this.switcher = switcher;
    }


    /**
     * The detailed view, under the name the fragments use.
     */
    public AbstractAlreDexMetadataBinding getDetailedView() {
        return detailed;
    }

    /**
     * The submitButton view, under the name the fragments use (its click switches the type, not the send).
     */
    public CircularProgressButton getDocRemoveBtn() {
        return submitButton;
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
     * The simple view, under the name the fragments use.
     */
    public AlreDexMetadataBindingBase2 getSimpleView() {
        return simple;
    }

    /**
     * The bottomSlideLayout view, under the name the fragments use.
     */
    public BottomSlideLayout getSwipeLayout() {
        return bottomSlideLayout;
    }

    /**
     * The switcher view, under the name the fragments use.
     */
    public ViewSwitcher getTypeSwitchView() {
        return switcher;
    }
}
