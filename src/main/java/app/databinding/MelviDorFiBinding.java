/*
 * Holds direct references to the views of a metadata screen bound to MelviDorMetadataViewModelFi.
 * The views are a check box, a bottom-slide scroll view, a title box, a multi-line editor, a
 * content layout, two progress buttons, a progress container, an included toolbar binding and the
 * slide layout. The constructor passes the binding component, root and observed-field count to
 * ViewDataBinding, then stores the views it keeps. The four getters return the two buttons, the
 * container and the slide layout under names that the two administration bindings in this package
 * also define.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.databinding.ViewDataBinding;

import br.com.simplepass.loadingbutton.customViews.CircularProgressButton;

import app.slide.ScanStateHolder;

import com.torrinex.blue.metadata.content.melvidor.fi.MelviDorMetadataViewModelFi;
import com.torrinex.blue.ui.custom.bottomslide.BottomSlideLayout;
import com.torrinex.blue.ui.custom.bottomslide.content.BottomSlideContentLayout;
import com.torrinex.blue.ui.custom.bottomslide.scroll.BottomSlideScrollView;
import com.torrinex.blue.ui.custom.box.BoxMultiLineEditText;
import com.torrinex.blue.ui.custom.box.BoxTextView;

public abstract class MelviDorFiBinding extends ViewDataBinding {
    public final AppCompatCheckBox checkBox;

    public final BottomSlideScrollView scrollView;

    public final BoxTextView titleView;

    public final BoxMultiLineEditText editText;

    public final LinearLayout contentLayout;

    public final CircularProgressButton saveButton;

    public final CircularProgressButton cancelButton;

    public final FrameLayout progressContainer;

    /**
     * Public scan-state slot. This class never assigns or reads it, so it stays null until another
     * class sets it.
     */
    public ScanStateHolder navigator;

    /**
     * Binding of the included progress-text layout. Its views are reached through this nested
     * binding rather than as fields here.
     */
    public final ProgressTextBaseBinding toolbarBinding;

    public final BottomSlideLayout slideLayout;

    /**
     * View model slot. This class stores nothing in it.
     */
    public MelviDorMetadataViewModelFi viewModel;

    public MelviDorFiBinding(Object bindingComponent, View view, int localFieldCount, AppCompatCheckBox appCompatCheckBox, BottomSlideScrollView bottomSlideScrollView, BoxTextView boxTextView, BoxMultiLineEditText boxMultiLineEditText, LinearLayout linearLayout, CircularProgressButton circularProgressButton, CircularProgressButton circularProgressButton2, FrameLayout frameLayout, BottomSlideContentLayout bottomSlideContentLayout, View view2, FrameLayout frameLayout2, ProgressTextBaseBinding progressTextBaseBinding, BottomSlideLayout bottomSlideLayout) {
        super(bindingComponent, view, localFieldCount);
        this.checkBox = appCompatCheckBox;
        this.scrollView = bottomSlideScrollView;
        this.titleView = boxTextView;
        this.editText = boxMultiLineEditText;
        this.contentLayout = linearLayout;
        this.saveButton = circularProgressButton;
        this.cancelButton = circularProgressButton2;
        this.progressContainer = frameLayout2;
        this.toolbarBinding = progressTextBaseBinding;
        this.slideLayout = bottomSlideLayout;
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
     * The slideLayout view, under the name the fragments use.
     */
    public BottomSlideLayout getSwipeLayout() {
        return slideLayout;
    }
}
