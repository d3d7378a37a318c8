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

/**
 * Holds the metadata form views plus two bindable fields, viewModel and presenter.
 */
public abstract class ZenneraMetadataBinding extends ViewDataBinding {

    public final BoxEditText inputField;
    public final BottomSlideScrollView scrollView;
    public final BottomSlideLayout slideLayout;
    public final BoxMultiLineEditText noteField;
    public final LinearLayout contentContainer;
    public final CircularProgressButton saveButton;
    public final CircularProgressButton cancelButton;
    public final FrameLayout progressContainer;
    public final ProgressTextBaseBinding contentLayout;

    // bindable

    public ZenneraMetadataViewModel viewModel;
    public ScanStateHolder presenter;

    /**
     * The progressContainer and contentLayout fields take the later parameters progressContainer2
     * and contentLayout2. The earlier parameters of those names and spacer are not stored, and
     * arguments are matched by position only.
     */
    public ZenneraMetadataBinding(Object localFieldId, View root, int localFieldCount, BoxEditText inputField, BottomSlideScrollView scrollView, BottomSlideLayout slideLayout, BoxMultiLineEditText noteField, LinearLayout contentContainer, CircularProgressButton saveButton, CircularProgressButton cancelButton, FrameLayout progressContainer, BottomSlideContentLayout contentLayout, View spacer, FrameLayout progressContainer2, ProgressTextBaseBinding contentLayout2) {
        super(localFieldId, root, localFieldCount);
        this.inputField = inputField;
        this.scrollView = scrollView;
        this.slideLayout = slideLayout;
        this.noteField = noteField;
        this.contentContainer = contentContainer;
        this.saveButton = saveButton;
        this.cancelButton = cancelButton;
        this.progressContainer = progressContainer2;
        this.contentLayout = contentLayout2;
    }

}
