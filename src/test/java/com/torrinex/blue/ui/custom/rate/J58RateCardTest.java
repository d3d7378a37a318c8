package com.torrinex.blue.ui.custom.rate;

import static app.upload.J29SendDocumentTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ActivityScenario;

import com.torrinex.blue.archive.tabs.TabbedArchiveActivity;
import com.torrinex.blue.expense.R;
import com.torrinex.blue.expense.TestApp;
import com.torrinex.blue.feedback.FeedBackActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import app.archive.ArchiveListAdapter;
import backend.BackendStandIn;
import integration.data.Integration;

/** J58: the sent tab's rating card: like, then rate, opens the store; dislike, then the positive button, opens feedback. */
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
    public void theCardLeadsToTheStoreOrToFeedback() throws Exception {
        try (ActivityScenario<TabbedArchiveActivity> scenario =
                     ActivityScenario.launch(new Intent(TestApp.app(), TabbedArchiveActivity.class))) {
            RecyclerView[] sent = new RecyclerView[1];
            waitFor(() -> {
                scenario.onActivity(a -> sent[0] = a.findViewById(R.id.sent_doc_list));
                return sent[0] != null && sent[0].getAdapter() != null;
            });
            scenario.onActivity(a -> {
                // The list's card row (view type 1), as the RecyclerView creates it.
                ArchiveListAdapter adapter = (ArchiveListAdapter) sent[0].getAdapter();
                View liked = adapter.onCreateViewHolder(sent[0], 1).itemView;
                liked.findViewById(R.id.app_rate_button).performClick();
                liked.findViewById(R.id.app_rate_button).performClick();
                Intent store = shadowOf(a).getNextStartedActivity();
                assertNotNull(store);
                assertEquals("market://details?id=" + a.getPackageName(), store.getDataString());

                View disliked = adapter.onCreateViewHolder(sent[0], 1).itemView;
                disliked.findViewById(R.id.app_rate_cancel_button).performClick();
                disliked.findViewById(R.id.app_rate_button).performClick();
                Intent feedback = shadowOf(a).getNextStartedActivity();
                assertNotNull(feedback);
                assertEquals(FeedBackActivity.class.getName(), feedback.getComponent().getClassName());
            });
        }
    }
}
