package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import br.com.simplepass.loadingbutton.customViews.CircularProgressButton;

import com.torrinex.blue.metadata.content.accountview.AccountViewMetaDataViewModel;
import com.torrinex.blue.ui.custom.bottomslide.BottomSlideLayout;
import com.torrinex.blue.ui.custom.bottomslide.content.BottomSlideContentLayout;
import com.torrinex.blue.ui.custom.bottomslide.scroll.BottomSlideScrollView;

import app.slide.ScanStateHolder;

/**
 * Binding for the account metadata layout with a bottom slide. The views are fixed at
 * construction, while viewModel and slideController stay null until assigned.
 */
public abstract class AccountViewMetaDataBinding extends ViewDataBinding {
    @NonNull
    public final BottomSlideLayout bottomSlide;
    @NonNull
    public final FrameLayout progressContainer;
    @NonNull
    public final BottomSlideScrollView scrollView;

    @NonNull
    public final LinearLayout contentLayout;
    @NonNull
    public final CircularProgressButton closeButton;
    @NonNull
    public final CircularProgressButton deleteButton;

    public AccountViewMetaDataViewModel viewModel;
    public ScanStateHolder slideController;
    /**
     * May be null, so check it before use.
     */
    @Nullable
    public final ProgressTextBaseBinding includedLayout;

    /**
     * topLayout, bottomSlideContentLayout and view1 are accepted but not stored, so this binding
     * gives no access to them.
     */
    public AccountViewMetaDataBinding(Object dataBindingComponent, View root, int localFieldCount, BottomSlideScrollView scrollView, LinearLayout contentLayout, CircularProgressButton submitButton, CircularProgressButton cancelButton, FrameLayout topLayout, BottomSlideContentLayout bottomSlideContentLayout, View view1, FrameLayout progressContainer, ProgressTextBaseBinding includedLayout, BottomSlideLayout bottomSlide) {
        super(dataBindingComponent, root, localFieldCount);
        this.scrollView = scrollView;
        this.contentLayout = contentLayout;
        this.closeButton = submitButton;
        this.deleteButton = cancelButton;
        this.progressContainer = progressContainer;
        this.includedLayout = includedLayout;
        this.bottomSlide = bottomSlide;
    }

    /**
     * The closeButton view, under the name the fragments use (its click asks to remove the document).
     */
    public CircularProgressButton getDocRemoveBtn() {
        return closeButton;
    }

    /**
     * The deleteButton view, under the name the fragments use: the binding labels it with the send text and its
     * click asks to send (requestDelete).
     */
    public CircularProgressButton getDocSendBtn() {
        return deleteButton;
    }

    /**
     * The progressContainer view, under the name the fragments use.
     */
    public FrameLayout getSendBtnParent() {
        return progressContainer;
    }

    /**
     * The bottomSlide view, under the name the fragments use.
     */
    public BottomSlideLayout getSwipeLayout() {
        return bottomSlide;
    }
}
