/*
 * Holds the views of a bottom slide metadata sheet, with its ZenneraMetadataViewModel and
 * ScanStateHolder variables. The views include a total field, a note field, two progress buttons,
 * a progress container and a nested ProgressTextBaseBinding for scan status. The constructor
 * stores views by position, and the four getters expose some of them under other names.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import br.com.simplepass.loadingbutton.customViews.CircularProgressButton;

import com.torrinex.blue.metadata.content.zennera.ZenneraMetadataViewModel;
import com.torrinex.blue.ui.custom.bottomslide.BottomSlideLayout;
import com.torrinex.blue.ui.custom.bottomslide.content.BottomSlideContentLayout;
import com.torrinex.blue.ui.custom.bottomslide.scroll.BottomSlideScrollView;
import com.torrinex.blue.ui.custom.box.BoxEditText;
import com.torrinex.blue.ui.custom.box.BoxMultiLineEditText;

import app.slide.ScanStateHolder;

public abstract class ZenneraMetadataBinding extends ViewDataBinding {

    public final BoxEditText totalEditText;
    public final BottomSlideScrollView bottomSlideScrollView;
    public final BottomSlideLayout bottomSlideLayout;
    public final BoxMultiLineEditText noteEditText;
    public final LinearLayout contentContainer;
    public final CircularProgressButton closeButton;
    public final CircularProgressButton deleteButton;
    public final FrameLayout progressContainer;
    public final ProgressTextBaseBinding smartScanStatus;

    // bindable

    public ZenneraMetadataViewModel viewModel;
    public ScanStateHolder presenter;

    /**
     * Views are stored by position, not by name: saveButton becomes closeButton and cancelButton
     * becomes deleteButton.
     */
    public ZenneraMetadataBinding(Object localFieldId, View root, int localFieldCount, BoxEditText inputField, BottomSlideScrollView scrollView, BottomSlideLayout slideLayout, BoxMultiLineEditText noteField, LinearLayout contentContainer, CircularProgressButton saveButton, CircularProgressButton cancelButton, FrameLayout progressContainer, BottomSlideContentLayout contentLayout, View spacer, FrameLayout progressContainer2, ProgressTextBaseBinding contentLayout2) {
        super(localFieldId, root, localFieldCount);
        this.totalEditText = inputField;
        this.bottomSlideScrollView = scrollView;
        this.bottomSlideLayout = slideLayout;
        this.noteEditText = noteField;
        this.contentContainer = contentContainer;
        this.closeButton = saveButton;
        this.deleteButton = cancelButton;
        // The parameter progressContainer shadows the field here, so the field is filled from
        // progressContainer2, not from the argument of the same name.
        this.progressContainer = progressContainer2;
        // smartScanStatus is a nested binding rather than a view; the status views are reached
        // through it.
        this.smartScanStatus = contentLayout2;
    }


    /**
     * The closeButton view, under the name the fragments use: its click requests the removal
     * (DocumentDetailsViewModel.requestClose).
     */
    public CircularProgressButton getDocRemoveBtn() {
        // Returns the field filled from the saveButton argument.
        return closeButton;
    }

    /**
     * The deleteButton view, under the name the fragments use: its click sends the document
     * (DocumentDetailsViewModel.requestDelete) and it shows the send button title.
     */
    public CircularProgressButton getDocSendBtn() {
        // Returns the field filled from the cancelButton argument.
        return deleteButton;
    }

    /**
     * The progressContainer view, under the name the fragments use.
     */
    public FrameLayout getSendBtnParent() {
        // Returns the field filled from the progressContainer2 argument.
        return progressContainer;
    }

    /**
     * The bottomSlideLayout view, under the name the fragments use.
     */
    public BottomSlideLayout getSwipeLayout() {
        // Same object as the bottomSlideLayout field, filled from the slideLayout argument.
        return bottomSlideLayout;
    }
}
