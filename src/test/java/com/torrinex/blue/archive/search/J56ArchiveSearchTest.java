package com.torrinex.blue.archive.search;

import static app.upload.J29SendDocumentTest.waitFor;

import android.content.Intent;

import androidx.lifecycle.Lifecycle;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ActivityScenario;

import com.torrinex.blue.archive.tabs.TabbedArchiveActivity;
import com.torrinex.blue.expense.R;
import com.torrinex.blue.expense.TestApp;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import app.upload.J29SendDocumentTest;
import backend.BackendStandIn;
import integration.data.Integration;

/** J56: typing in the archive's search view narrows the sent tab; a query with no match empties it, clearing restores it. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class J56ArchiveSearchTest {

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
    public void aSearchWithNoMatchEmptiesTheListAndClearingRestoresIt() throws Exception {
        J29SendDocumentTest.tapSendInTheFormOfASharedImage();
        waitFor(() -> !backend.documents().isEmpty());

        try (ActivityScenario<TabbedArchiveActivity> scenario =
                     ActivityScenario.launch(new Intent(TestApp.app(), TabbedArchiveActivity.class))) {
            RecyclerView[] sent = new RecyclerView[1];
            waitFor(() -> {
                scenario.onActivity(a -> sent[0] = a.findViewById(R.id.sent_doc_list));
                return count(sent[0]) == 1;
            });
            // Leaving the archive and coming back, as after opening a document, keeps the search working.
            scenario.moveToState(Lifecycle.State.CREATED);
            scenario.moveToState(Lifecycle.State.RESUMED);
            // The menu's search view hands each text change to the activity, which posts it on the bus.
            scenario.onActivity(a -> a.getMSearchView().setQuery("no-such-document", false));
            waitFor(() -> count(sent[0]) == 0);
            scenario.onActivity(a -> a.getMSearchView().setQuery("", false));
            waitFor(() -> count(sent[0]) == 1);
        }
    }

    private static int count(RecyclerView list) {
        return list == null || list.getAdapter() == null ? -1 : list.getAdapter().getItemCount();
    }
}
