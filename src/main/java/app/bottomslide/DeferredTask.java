/*
 * Runnable that performs one of seven posted UI steps on a DocumentViewerFragment, with kind
 * choosing the step when run executes. The steps are closing the screen, shrinking the content
 * holder, showing the placeholder, sliding the bottom layout in, resetting the blue button, and
 * finishing layout setup once content is shown. Steps chain by posting new instances:
 * shrinkContentHolder posts kind 5, and FragmentEventHandler posts kind 6 when a document loads.
 */
package app.bottomslide;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.res.Resources;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.fragment.app.Fragment;

import com.torrinex.blue.main.MainAppActivity;
import com.torrinex.blue.ui.custom.bottomslide.BottomSlideLayout;
import com.torrinex.blue.ui.custom.bottomslide.content.BottomSlideContentLayout;

import app.ui.animation.BottomSlideAnimatorListener;
import app.ui.animation.BottomSlideScrollUpdater;
import kotlin.jvm.internal.Intrinsics;
import display.DisplayOffsets;
import loader.BottomSlideDocumentLoader;
import app.ui.loadingbutton.ViewSizeUpdater;
import slide.SlidePositions;

// Runs one of several deferred UI steps for the fragment, selected by kind.
public final class DeferredTask implements Runnable {

    public final int kind;
    public final DocumentViewerFragment fragment;

    public DeferredTask(DocumentViewerFragment fragment, int kind) {
        this.kind = kind;
        switch (kind) {
            default:
                this.fragment = fragment;
                break;
        }
    }

    @Override
    public final void run() {
        // Kinds 0 and 3 behave the same, and any kind above 5, such as 6, runs setUpLayout.
        switch (kind) {
            case 0:
                finishWithResult(fragment);
                return;
            case 1:
                shrinkContentHolder(fragment);
                return;
            case 2:
                showPlaceholder(fragment);
                return;
            case 3:
                closeWithResult(fragment);
                return;
            case 4:
                slideInLayout(fragment);
                return;
            case 5:
                resetBlueButton(fragment);
                return;
            default:
                setUpLayout(fragment);
                return;
        }
    }

    private static void finishWithResult(Fragment fragment) {
        Intrinsics.checkNotNullParameter((Fragment) fragment, "this$0");
        Activity activity = fragment.getActivity();
        // Outside the main screen, the host activity finishes with RESULT_OK (-1); a detached
        // fragment with no activity does nothing.
        if (activity instanceof MainAppActivity) {
            // A form inside the main screen goes back (to the camera) and leaves the main screen open.
            ((DocumentViewerFragment) fragment).unlockScreen();
            activity.onBackPressed();
        } else if (activity != null) {
            activity.setResult(-1);
            activity.finish();
        }
    }

    // Animates the content holder to half its width, then resets the blue button.
    private static void shrinkContentHolder(DocumentViewerFragment documentViewerFragment) {
        Intrinsics.checkNotNullParameter(documentViewerFragment, "this$0");
        String str = "view";
        int measuredWidth = documentViewerFragment.getContentHolder().getMeasuredWidth();
        // Example: a holder measured at 600 px wide animates from 600 to 300 px over 500 ms.
        int i = measuredWidth / 2;

        ViewGroup view = documentViewerFragment.getContentHolder();
        Intrinsics.checkNotNullParameter(view, str);
        ValueAnimator valueAnimator = ValueAnimator.ofInt(measuredWidth, i);

        valueAnimator.addUpdateListener(new ViewSizeUpdater(view, 4));
        valueAnimator.setDuration(500L);
        valueAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
        valueAnimator.start();
        // Posted with the same 500 ms delay as the animation's duration, so the button reset runs
        // as the shrink ends.
        documentViewerFragment.getBlueButton().postDelayed(new DeferredTask(documentViewerFragment, 5), 500L);
    }

    private static void showPlaceholder(DocumentViewerFragment fragment) {
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        fragment.showPlaceholder();

    }

    private static void closeWithResult(Fragment fragment) {
        Intrinsics.checkNotNullParameter((Fragment) fragment, "this$0");
        Activity activity = fragment.getActivity();
        if (activity instanceof MainAppActivity) {
            // A form inside the main screen goes back (to the camera) and leaves the main screen open.
            ((DocumentViewerFragment) fragment).unlockScreen();
            activity.onBackPressed();
        } else if (activity != null) {
            activity.setResult(-1);
            activity.finish();
        }
    }

    // Slides the layout up from below the bottom of the screen.
    private static void slideInLayout(DocumentViewerFragment fragment) {
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        BottomSlideLayout layout = fragment.getBottomSlideLayout();
        // Starts below the visible screen: the system display height plus offscreenMargin, for
        // example 1920 px plus the margin.
        int startPosition = Resources.getSystem().getDisplayMetrics().heightPixels + DisplayOffsets.offscreenMargin;
        ValueAnimator animator = ValueAnimator.ofInt(startPosition, layout.slidePositions.getOpenPosition());
        // The updater also receives the start position, and the layout's animator listener
        // receives the animation's lifecycle callbacks; the slide lasts 350 ms.
        animator.addUpdateListener(new BottomSlideScrollUpdater(layout, startPosition));
        animator.addListener(new BottomSlideAnimatorListener(layout));
        animator.setDuration(350L);
        animator.start();
    }

    private static void resetBlueButton(DocumentViewerFragment fragment) {
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        fragment.getBlueButton().revertAnimation();
    }

    private static void setUpLayout(DocumentViewerFragment fragment) {
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        BottomSlideLayout layout = fragment.getBottomSlideLayout();
        // Content is prepared and shown, and the placeholder hidden (8 is View.GONE), before the
        // loader is told that content is shown and before any measured heights are read.
        layout.prepareContent();
        layout.setPlaceHolderVisibility(8);
        layout.showContent();
        BottomSlideDocumentLoader documentLoader = layout.bottomSlideDocumentLoader;
        // A loader or content view that was never assigned throws
        // UninitializedPropertyAccessException from Intrinsics rather than a NullPointerException.
        if (documentLoader == null) {
            Intrinsics.throwUninitializedPropertyAccessException("bottomSlideDocumentLoader");
            throw null;
        }
        documentLoader.onContentShown();
        SlidePositions slidePositions = layout.slidePositions;
        LinearLayout contentView = layout.mContentView;
        if (contentView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mContentView");
            throw null;
        }
        // slidePositions stores the measured heights of the content and of its scroll view; if
        // these views have not been measured yet, 0 is stored.
        slidePositions.setContentHeight(contentView.getMeasuredHeight());
        slidePositions = layout.slidePositions;
        ScrollView contentScrollView = layout.mContentScrollView;
        if (contentScrollView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mContentScrollView");
            throw null;
        }
        slidePositions.setScrollViewHeight(contentScrollView.getMeasuredHeight());
        BottomSlideContentLayout contentLayout = layout.mContentView;
        if (contentLayout == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mContentView");
            throw null;
        }
        // The layout itself becomes the content view's change listener, registered last, after the
        // positions above are filled in.
        contentLayout.setContentChangeListener(layout);
    }
}
