/*
 * Exposes the views of an expense metadata form as public final fields: box-styled inputs and
 * labels, a smart-scan box, save and submit progress buttons, an included progress-text binding
 * and a bottom slide layout. It also has two public slots, one for an ExpenseMetadataViewModelSeFi
 * and one for a ScanStateHolder. The constructor stores its view arguments by position, and four
 * getters return some of those views under the alternative names used elsewhere.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import app.slide.ScanStateHolder;
import br.com.simplepass.loadingbutton.customViews.CircularProgressButton;

import com.torrinex.blue.metadata.content.expense.sefi.ExpenseMetadataViewModelSeFi;
import com.torrinex.blue.ui.custom.bottomslide.BottomSlideLayout;
import com.torrinex.blue.ui.custom.bottomslide.content.BottomSlideContentLayout;
import com.torrinex.blue.ui.custom.bottomslide.scroll.BottomSlideScrollView;
import com.torrinex.blue.ui.custom.box.BoxEditText;
import com.torrinex.blue.ui.custom.box.BoxMultiLineEditText;
import com.torrinex.blue.ui.custom.box.BoxTextView;
import com.torrinex.blue.ui.custom.box.smartscan.SmartScanBoxLayout;

/**
 * Abstract: the concrete binding supplies the binding logic, and this class only holds references.
 */
public abstract class ExpenseMetadataBinding2 extends ViewDataBinding {
    @NonNull
    public final BoxEditText nameInput;
    @NonNull
    public final BoxEditText descriptionInput;
    @NonNull
    public final BoxTextView amountLabel;
    @NonNull
    public final BoxTextView dateLabel;
    @NonNull
    public final SmartScanBoxLayout smartScanLayout;
    @NonNull
    public final BottomSlideScrollView bottomSlideScroll;
    @NonNull
    public final BoxTextView categoryLabel;
    @NonNull
    public final BoxMultiLineEditText notesInput;
    @NonNull
    public final LinearLayout buttonContainer;
    @NonNull
    public final CircularProgressButton saveButton;
    @NonNull
    public final CircularProgressButton submitButton;
    @NonNull
    public final FrameLayout contentFrame;
    @NonNull
    public final ProgressTextBaseBinding includedBinding;
    @NonNull
    public final BottomSlideLayout bottomSlideLayout;
    /**
     * No setter is declared for these two; they are written directly through the public fields.
     */
    public ExpenseMetadataViewModelSeFi viewModel;
    public ScanStateHolder handler;

    /**
     * The contentFrame field is filled from the contentLayout argument and includedBinding from
     * smartScanStatus, so callers must pass those views in exactly those positions.
     */
    public ExpenseMetadataBinding2(Object _bindingComponent, View _root, int _localFieldCount, BoxEditText nameInput, BoxEditText descriptionInput, BoxTextView amountLabel, BoxTextView dateLabel, SmartScanBoxLayout smartScanLayout, BottomSlideScrollView bottomSlideScroll, BoxTextView categoryLabel, BoxMultiLineEditText notesInput, LinearLayout buttonContainer, CircularProgressButton saveButton, CircularProgressButton submitButton, FrameLayout contentFrame, BottomSlideContentLayout bottomSlideContent, View hideContentBottomSheetOverlay, FrameLayout contentLayout, ProgressTextBaseBinding smartScanStatus, BottomSlideLayout bottomSlideLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.nameInput = nameInput;
        this.descriptionInput = descriptionInput;
        this.amountLabel = amountLabel;
        this.dateLabel = dateLabel;
        this.smartScanLayout = smartScanLayout;
        this.bottomSlideScroll = bottomSlideScroll;
        this.categoryLabel = categoryLabel;
        this.notesInput = notesInput;
        this.buttonContainer = buttonContainer;
        this.saveButton = saveButton;
        this.submitButton = submitButton;
        this.contentFrame = contentLayout;
        // A nested binding for the smart-scan status layout, giving access to that layout's own
        // views.
        this.includedBinding = smartScanStatus;
        this.bottomSlideLayout = bottomSlideLayout;
    }


    /**
     * The saveButton view (its click asks to remove the document), under the name the fragments use.
     */
    public CircularProgressButton getDocRemoveBtn() {
        return saveButton;
    }

    /**
     * The submitButton view (it shows the send title and its click asks to send), under the name the fragments use.
     */
    public CircularProgressButton getDocSendBtn() {
        return submitButton;
    }

    /**
     * The contentFrame view, under the name the fragments use.
     */
    public FrameLayout getSendBtnParent() {
        return contentFrame;
    }

    /**
     * The bottomSlideLayout view, under the name the fragments use.
     */
    public BottomSlideLayout getSwipeLayout() {
        return bottomSlideLayout;
    }
}
