/*
 * Counts sends by launching MainAppActivity with the PHOTO_SENT_SUCCESSFULLY extra and pressing
 * back, then opens TabbedArchiveActivity and searches the sent list's adapter for the rating
 * card's view type. answerCard waits for the card, lays the list out so the card's row is bound,
 * clicks the given buttons in order and captures the activity those clicks started. It then waits
 * for the card to leave the list. The first test walks one app through two sends, a third, a
 * Cancel and three more; the second takes three sends to the feedback path.
 */
package com.torrinex.blue.ui.custom.rate;

import static app.upload.J29SendDocumentTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ActivityScenario;

import com.torrinex.blue.archive.tabs.TabbedArchiveActivity;
import com.torrinex.blue.expense.R;
import com.torrinex.blue.expense.TestApp;
import com.torrinex.blue.feedback.FeedBackActivity;
import com.torrinex.blue.main.MainAppActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import backend.BackendStandIn;
import integration.data.Integration;

/**
 * J58: the sent tab shows the rating card from the third send counted on the main screen; Cancel postpones it; like,
 * then rate, opens the store; dislike, then the positive button, opens feedback; each takes the card out of the list.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class J58RateCardTest {

    private BackendStandIn backend;

    @Before
    public void setUp() throws Exception {
        backend = TestApp.startWithBackend();
        TestApp.online();
        TestApp.logIn(Integration.MELVIDOR.getId(), "anna@example.com", "secret1");
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    @Test
    public void theCardShowsAfterThreeSendsAndLeadsToTheStoreOrIsPostponed() throws Exception {
        // After two sends, cardRow returns -1 because no row has the card's view type.
        sendDocuments(2);
        try (ActivityScenario<TabbedArchiveActivity> archive = openArchive()) {
            assertEquals(-1, cardRow(sentList(archive)));
        }
        // answerCard first waits for the card, so this step also covers the card appearing on the
        // third send.
        sendDocuments(1);
        answerCard(R.id.cancel_btn);
        // When the archive is opened again after Cancel, the card is still absent.
        try (ActivityScenario<TabbedArchiveActivity> archive = openArchive()) {
            assertEquals(-1, cardRow(sentList(archive)));
        }
        // Three further sends make six in all, and answerCard waits for the card to return before
        // answering it.
        sendDocuments(3);
        // The same id is clicked twice: the first click gives the like answer and the second is
        // the rate action on the card's next state.
        Intent store = answerCard(R.id.app_rate_button, R.id.app_rate_button);
        assertEquals("market://details?id=" + TestApp.app().getPackageName(), store.getDataString());
        try (ActivityScenario<TabbedArchiveActivity> archive = openArchive()) {
            assertEquals(-1, cardRow(sentList(archive)));
        }
    }

    @Test
    public void dislikingTheCardLeadsToFeedback() throws Exception {
        sendDocuments(3);
        // Dislike is the cancel button id, followed by app_rate_button as the positive button; the
        // intent that starts must target FeedBackActivity.
        Intent feedback = answerCard(R.id.app_rate_cancel_button, R.id.app_rate_button);
        assertEquals(FeedBackActivity.class.getName(), feedback.getComponent().getClassName());
    }

    /** Each send leaves the main screen as the app does after a send: its intent carries the flag and back is pressed. */
    private static void sendDocuments(int count) {
        for (int i = 0; i < count; i++) {
            // Each pass builds a new activity through setup, so it is created, started and resumed
            // with the flag already in its intent.
            Intent intent = new Intent(TestApp.app(), MainAppActivity.class).putExtra("PHOTO_SENT_SUCCESSFULLY", true);
            MainAppActivity main = Robolectric.buildActivity(MainAppActivity.class, intent).setup().get();
            main.onBackPressed();
            // Idling after the back press lets main-thread work posted while leaving the screen
            // run before the next pass.
            ShadowLooper.idleMainLooper();
        }
    }

    /** Opens the archive, finds the card among the sent list's rows, taps the buttons and checks the card leaves. */
    private static Intent answerCard(int... buttons) throws InterruptedException {
        try (ActivityScenario<TabbedArchiveActivity> archive = openArchive()) {
            RecyclerView sent = sentList(archive);
            waitFor(() -> cardRow(sent) >= 0);
            Intent[] started = new Intent[1];
            archive.onActivity(a -> {
                // Clears intents already queued by the archive launch, so getNextStartedActivity
                // returns only one started by the clicks.
                shadowOf(a).clearNextStartedActivities();
                // RecyclerView binds view holders during layout, so measuring and laying it out at
                // a fixed 1080 by 2000 size makes the card row's holder available to
                // findViewHolderForAdapterPosition.
                sent.measure(0, 0);
                sent.layout(0, 0, 1080, 2000);
                View card = sent.findViewHolderForAdapterPosition(cardRow(sent)).itemView;
                for (int button : buttons) card.findViewById(button).performClick();
                // This stays null when no click starts an activity, as with Cancel, whose caller
                // ignores the result.
                started[0] = shadowOf(a).getNextStartedActivity();
            });
            // Every answer must remove the card from the adapter before the archive closes.
            waitFor(() -> cardRow(sent) == -1);
            return started[0];
        }
    }

    private static ActivityScenario<TabbedArchiveActivity> openArchive() {
        return ActivityScenario.launch(new Intent(TestApp.app(), TabbedArchiveActivity.class));
    }

    private static RecyclerView sentList(ActivityScenario<TabbedArchiveActivity> archive) throws InterruptedException {
        RecyclerView[] sent = new RecyclerView[1];
        waitFor(() -> {
            archive.onActivity(a -> sent[0] = a.findViewById(R.id.sent_doc_list));
            return sent[0] != null && sent[0].getAdapter() != null;
        });
        // Ten idle passes run queued main-looper work before the caller queries the adapter.
        for (int i = 0; i < 10; i++) ShadowLooper.idleMainLooper();
        return sent[0];
    }

    /** The card's row (view type 1) in the sent list, or -1. */
    private static int cardRow(RecyclerView sent) {
        RecyclerView.Adapter<?> adapter = sent.getAdapter();
        // Scans positions from 0 and returns the first with view type 1. For example, view types
        // 0, 0, 1 give 2, and an empty adapter gives -1.
        for (int i = 0; i < adapter.getItemCount(); i++) {
            if (adapter.getItemViewType(i) == 1) return i;
        }
        return -1;
    }
}
