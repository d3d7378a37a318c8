package com.torrinex.blue.archive.tabs;

import static app.upload.J29SendDocumentTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ActivityScenario;

import com.torrinex.blue.expense.TestApp;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import app.databinding.TabbedArchiveBaseBinding;
import app.upload.J29SendDocumentTest;
import backend.BackendStandIn;
import integration.data.Integration;

/** J54: the drawer's Archive opens the tabbed archive; the sent tab lists what the backend holds. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class J54ArchiveTabsTest {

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
    public void theSentTabListsWhatTheBackendHolds() throws Exception {
        J29SendDocumentTest.tapSendInTheFormOfASharedImage();
        waitFor(() -> !backend.documents().isEmpty());

        try (ActivityScenario<TabbedArchiveActivity> scenario =
                     ActivityScenario.launch(new Intent(TestApp.app(), TabbedArchiveActivity.class))) {
            RecyclerView[] sent = new RecyclerView[1];
            waitFor(() -> {
                scenario.onActivity(a -> sent[0] = a.findViewById(com.torrinex.blue.expense.R.id.sent_doc_list));
                return sent[0] != null && sent[0].getAdapter() != null && sent[0].getAdapter().getItemCount() == 1;
            });
            // The refresh indicator stops once the tabs' download completes (on the main thread).
            scenario.onActivity(a -> assertEquals(false, ((TabbedArchiveBaseBinding) a.getBinding()).swipeRefresh.isRefreshing()));
        }
        assertTrue(backend.requests.contains("GET " + BackendStandIn.API + "metadatang"));
    }
}
