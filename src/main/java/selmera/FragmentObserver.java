/*
 * Two observer kinds feeding a SelmeRaFragment. Kind 0 puts a new list of archive items into the
 * archive adapter. Any other kind reacts to a rating prompt state: it may show the rate prompt,
 * then passes the state on to the navigator.
 */
package selmera;

import androidx.lifecycle.Observer;

import java.util.List;

import app.analytics.EventSink;
import app.analytics.UiEvent;
import archive.BaseArchiveFragment;
import kotlin.jvm.internal.Intrinsics;
import app.ratingprompt.RatingPromptState;

public final class FragmentObserver implements Observer {
    public final int kind;
    public final SelmeRaFragment fragment;

    @Override
    public final void onChanged(Object value) {
        switch (this.kind) {
            case 0: {
                // The list replaces the adapter's items as given.
                BaseArchiveFragment fragment = this.fragment;
                List list = (List) value;
                int defaultIndex = SelmeRaFragment.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                Intrinsics.checkNotNullParameter(list, "archiveItems");
                fragment.getArchiveAdapter().setItems(list);
                break;
            }
            default: {
                SelmeRaFragment fragment = this.fragment;
                RatingPromptState ratingPromptState = (RatingPromptState) value;
                int defaultIndex = SelmeRaFragment.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                Intrinsics.checkNotNullParameter(ratingPromptState, "appRateState");
                // The adapter shows the prompt only when shouldShowPrompt is true for this state.
                if (RatingPromptState.Companion.shouldShowPrompt(ratingPromptState)) {
                    fragment.getArchiveAdapter().showRatePrompt();
                }
                // The state goes to the navigator whether or not the prompt was shown; a null
                // navigator skips this step.
                EventSink eventSink = fragment.getNavigator();
                if (eventSink != null) {
                    eventSink.handleEvent(new UiEvent.AppRateStateChange(ratingPromptState));
                }
                break;
            }
        }
    }

    public FragmentObserver(SelmeRaFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }
}
