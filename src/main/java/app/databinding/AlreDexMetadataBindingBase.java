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
    public final AbstractAlreDexMetadataBinding headerContent;

    @NonNull
    public final CircularProgressButton primaryButton;

    @NonNull
    public final RelativeLayout buttonContainer;

    @NonNull
    public final CircularProgressButton secondaryButton;

    @NonNull
    public final BoxTextView boxText;

    @NonNull
    public final FrameLayout contentFrame;

    @NonNull
    public final AlreDexMetadataBindingBase2 footerContent;

    /**
     * Typed as the base class, so a SmartScanBindingImpl, which extends ProgressTextBaseBinding,
     * can fill it.
     */
    @NonNull
    public final ProgressTextBaseBinding smartScanContent;

    @NonNull
    public final BottomSlideLayout bottomSlide;

    @NonNull
    public final ViewSwitcher switcher;

    // variables
    @Bindable
    public AlreDexMetadataViewModelSe viewModel;

    /**
     * scanState is separate from viewModel, so the smart scan section can be set without replacing
     * the view model.
     */
    @Bindable
    public ScanStateHolder scanState;

    /**
     * root, fragments, commentSlide and dim are accepted here but not kept as fields.
     */
    public AlreDexMetadataBindingBase(Object _bindingComponent, View _root, int _localFieldCount, BottomSlideScrollView scrollView, LinearLayout root, AbstractAlreDexMetadataBinding headerContent, CircularProgressButton primaryButton, RelativeLayout buttonContainer, CircularProgressButton secondaryButton, FrameLayout fragments, BoxTextView boxText, BottomSlideContentLayout commentSlide, View dim, FrameLayout contentFrame, AlreDexMetadataBindingBase2 footerContent, ProgressTextBaseBinding smartScanContent, BottomSlideLayout bottomSlide, ViewSwitcher switcher) {
        super(_bindingComponent, _root, _localFieldCount);
        this.scrollView = scrollView;
        this.headerContent = headerContent;
        this.primaryButton = primaryButton;
        this.buttonContainer = buttonContainer;
        this.secondaryButton = secondaryButton;
        this.boxText = boxText;
        this.contentFrame = contentFrame;
        this.footerContent = footerContent;
        this.smartScanContent = smartScanContent;
        this.bottomSlide = bottomSlide;
        this.switcher = switcher;
    }

}
