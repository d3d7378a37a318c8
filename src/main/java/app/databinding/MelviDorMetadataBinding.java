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

/**
 * Binding for the metadata layout with a description field, a checkbox, and save and delete
 * buttons. The views are fixed at construction, while viewModel and slideController stay null
 * until assigned.
 */
public abstract class MelviDorMetadataBinding extends ViewDataBinding {
    @NonNull
    public final BottomSlideLayout bottomSlide;
    @NonNull
    public final AppCompatCheckBox checkBox;
    @NonNull
    public final FrameLayout progressContainer;
    @NonNull
    public final BottomSlideScrollView scrollView;
    @NonNull
    public final BoxTextView titleText;
    @NonNull
    public final LinearLayout contentLayout;
    @NonNull
    public final BoxMultiLineEditText descriptionEdit;
    @NonNull
    public final CircularProgressButton saveButton;
    @NonNull
    public final CircularProgressButton deleteButton;

    public MelviDorMetadataViewModel viewModel;
    public ScanStateHolder slideController;
    /**
     * Unlike the other views, this one may be null, so check it before use.
     */
    @Nullable
    public final SmartScanStatusBinding includedLayout;

    /**
     * topLayout, bottomSlideContentLayout and view1 are accepted but not stored, so this binding
     * gives no access to them.
     */
    public MelviDorMetadataBinding(Object dataBindingComponent, View root, int localFieldCount, AppCompatCheckBox checkBox, BottomSlideScrollView scrollView, BoxTextView titleText, BoxMultiLineEditText descriptionEdit, LinearLayout contentLayout, CircularProgressButton saveButton, CircularProgressButton deleteButton, FrameLayout topLayout, BottomSlideContentLayout bottomSlideContentLayout, View view1, FrameLayout progressContainer, SmartScanStatusBinding includedLayout, BottomSlideLayout bottomSlide) {
        super(dataBindingComponent, root, localFieldCount);
        this.checkBox = checkBox;
        this.scrollView = scrollView;
        this.titleText = titleText;
        this.descriptionEdit = descriptionEdit;
        this.contentLayout = contentLayout;
        this.saveButton = saveButton;
        this.deleteButton = deleteButton;
        this.progressContainer = progressContainer;
        this.includedLayout = includedLayout;
        this.bottomSlide = bottomSlide;
    }
}
