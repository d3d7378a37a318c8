/*
 * Abstract binding for a bottom-slide metadata form with a checkbox, title, multi-line
 * description, and send and delete buttons over a progress area. The constructor stores the views
 * it keeps, the view model and slide controller fields stay unset until assigned, and four getters
 * expose buttons and layouts under the names the fragments use.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.databinding.ViewDataBinding;

import br.com.simplepass.loadingbutton.customViews.CircularProgressButton;

import com.torrinex.blue.metadata.content.melvidor.main.MelviDorMetadataViewModel;
import com.torrinex.blue.ui.custom.bottomslide.BottomSlideLayout;
import com.torrinex.blue.ui.custom.bottomslide.content.BottomSlideContentLayout;
import com.torrinex.blue.ui.custom.bottomslide.scroll.BottomSlideScrollView;
import com.torrinex.blue.ui.custom.box.BoxMultiLineEditText;
import com.torrinex.blue.ui.custom.box.BoxTextView;

import app.slide.ScanStateHolder;

public abstract class MelviDorMetadataBinding extends ViewDataBinding {
    @NonNull
    public final BottomSlideLayout bottomSlideLayout;
    @NonNull
    public final AppCompatCheckBox checkBox;
    @NonNull
    public final FrameLayout progressContainer;
    @NonNull
    public final BottomSlideScrollView progressLayout;
    @NonNull
    public final BoxTextView txtTitle;
    @NonNull
    public final LinearLayout contentLayout;
    @NonNull
    public final BoxMultiLineEditText vmDescription;
    @NonNull
    public final CircularProgressButton sendButton;
    @NonNull
    public final CircularProgressButton deleteButton;

    /**
     * Neither this nor mSlideController is set by the constructor; both are null until assigned.
     */
    public MelviDorMetadataViewModel mViewModel;
    public ScanStateHolder mSlideController;
    /**
     * Marked nullable, so the included progress layout may be absent and callers must check it.
     */
    @Nullable
    public final ProgressTextBaseBinding mboundView32;

    public MelviDorMetadataBinding(Object dataBindingComponent, View root, int localFieldCount, AppCompatCheckBox checkBox, BottomSlideScrollView scrollView, BoxTextView titleText, BoxMultiLineEditText descriptionEdit, LinearLayout contentLayout, CircularProgressButton saveButton, CircularProgressButton deleteButton, FrameLayout topLayout, BottomSlideContentLayout bottomSlideContentLayout, View view1, FrameLayout progressContainer, ProgressTextBaseBinding includedLayout, BottomSlideLayout bottomSlide) {
        super(dataBindingComponent, root, localFieldCount);
        // Several parameters are stored under other names: scrollView becomes progressLayout,
        // titleText txtTitle, descriptionEdit vmDescription, saveButton sendButton, includedLayout
        // mboundView32 and bottomSlide bottomSlideLayout; keep this mapping in mind when matching
        // constructor arguments to fields.
        this.checkBox = checkBox;
        this.progressLayout = scrollView;
        this.txtTitle = titleText;
        this.vmDescription = descriptionEdit;
        this.contentLayout = contentLayout;
        // So getDocSendBtn returns the view passed in as saveButton.
        this.sendButton = saveButton;
        this.deleteButton = deleteButton;
        this.progressContainer = progressContainer;
        this.mboundView32 = includedLayout;
        this.bottomSlideLayout = bottomSlide;
    }

    /**
     * The deleteButton view, under the name the fragments use.
     */
    public CircularProgressButton getDocRemoveBtn() {
        return deleteButton;
    }

    /**
     * The sendButton view, under the name the fragments use.
     */
    public CircularProgressButton getDocSendBtn() {
        return sendButton;
    }

    /**
     * The progressContainer view, under the name the fragments use.
     */
    public FrameLayout getSendBtnParent() {
        return progressContainer;
    }

    /**
     * The bottomSlideLayout view, under the name the fragments use.
     */
    public BottomSlideLayout getSwipeLayout() {
        return bottomSlideLayout;
    }
}
