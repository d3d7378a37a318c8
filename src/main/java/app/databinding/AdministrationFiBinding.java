/*
 * Holds direct references to the views of an administration metadata screen bound to
 * AdministrationMetadataViewModelFi, so fragments reach them without view lookups. The views are a
 * check box, a bottom-slide scroll view, a box text view, a multi-line editor, a content layout,
 * two progress buttons, an image button, a progress container, an included status binding and the
 * slide layout. The constructor gives the binding component, root and observed-field count to
 * ViewDataBinding, then stores each view it keeps. Two other bindings in this package define the
 * same four getter names, and here they return the buttons, the container and the slide layout.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.databinding.ViewDataBinding;

import br.com.simplepass.loadingbutton.customViews.CircularProgressButton;

import app.slide.ScanStateHolder;

import com.torrinex.blue.metadata.content.administration.fi.AdministrationMetadataViewModelFi;
import com.torrinex.blue.ui.custom.bottomslide.BottomSlideLayout;
import com.torrinex.blue.ui.custom.bottomslide.content.BottomSlideContentLayout;
import com.torrinex.blue.ui.custom.bottomslide.scroll.BottomSlideScrollView;
import com.torrinex.blue.ui.custom.box.BoxMultiLineEditText;
import com.torrinex.blue.ui.custom.box.BoxTextView;

public abstract class AdministrationFiBinding extends ViewDataBinding {
    public final AppCompatCheckBox checkBox;

    public final BottomSlideScrollView scrollView;

    public final BoxTextView boxTextView;

    public final BoxMultiLineEditText multiLineEditText;

    public final LinearLayout contentLayout;

    public final CircularProgressButton progressButton6;

    public final CircularProgressButton progressButton7;

    public final ImageButton imageButton;

    public final FrameLayout progressContainer;

    /**
     * Public scan-state slot. This class never assigns or reads it, so it stays null until another
     * class sets it.
     */
    public ScanStateHolder mScanStateHolder;

    /**
     * Binding of the included progress-text layout. Its own views are reached through this nested
     * binding, not as fields of this class.
     */
    public final ProgressTextBaseBinding statusLayout;

    public final BottomSlideLayout bottomSlideLayout;

    /**
     * View model slot. Like mScanStateHolder, it is never set in this class.
     */
    public AdministrationMetadataViewModelFi mVm;

    public AdministrationFiBinding(Object bindingComponent, View view, int localFieldCount, AppCompatCheckBox appCompatCheckBox, BottomSlideScrollView bottomSlideScrollView, BoxTextView boxTextView, BoxMultiLineEditText boxMultiLineEditText, LinearLayout linearLayout, CircularProgressButton circularProgressButton, CircularProgressButton circularProgressButton2, FrameLayout frameLayout, BottomSlideContentLayout bottomSlideContentLayout, View view2, ImageButton imageButton, FrameLayout frameLayout2, ProgressTextBaseBinding progressTextBaseBinding, BottomSlideLayout bottomSlideLayout) {
        super(bindingComponent, view, localFieldCount);
        this.checkBox = appCompatCheckBox;
        this.scrollView = bottomSlideScrollView;
        this.boxTextView = boxTextView;
        this.multiLineEditText = boxMultiLineEditText;
        this.contentLayout = linearLayout;
        this.progressButton6 = circularProgressButton;
        this.progressButton7 = circularProgressButton2;
        this.imageButton = imageButton;
        this.progressContainer = frameLayout2;
        this.statusLayout = progressTextBaseBinding;
        this.bottomSlideLayout = bottomSlideLayout;
    }

    /**
     * The bottomSlideLayout view, under the name the fragments use.
     */
    public BottomSlideLayout getSwipeLayout() {
        return bottomSlideLayout;
    }

    /**
     * The progressButton6 view (the first button), under the name the fragments use: its click requests
     * the removal (DocumentDetailsViewModel.requestClose).
     */
    public CircularProgressButton getDocRemoveBtn() {
        return progressButton6;
    }

    /**
     * The progressButton7 view (the second button), under the name the fragments use: it shows the send
     * button title and its click sends the document (DocumentDetailsViewModel.requestDelete).
     */
    public CircularProgressButton getDocSendBtn() {
        return progressButton7;
    }

    /**
     * The progressContainer view, under the name the fragments use.
     */
    public FrameLayout getSendBtnParent() {
        return progressContainer;
    }
}
