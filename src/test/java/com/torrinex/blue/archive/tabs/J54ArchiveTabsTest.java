package com.torrinex.blue.archive.tabs;

import static app.upload.J29SendDocumentTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ActivityScenario;

import com.google.gson.JsonObject;
import com.torrinex.blue.expense.J41SeveraFormTest;
import com.torrinex.blue.expense.TestApp;
import com.torrinex.blue.metadata.MetadataActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.util.ArrayList;

import app.databinding.TabbedArchiveBaseBinding;
import app.upload.J29SendDocumentTest;
import backend.BackendStandIn;
import document.model.DocumentType;
import integration.data.Integration;

/** J54: the drawer's Archive opens the tabbed archive; the sent tab lists what the backend holds, the history tab the verified. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class J54ArchiveTabsTest {

    private BackendStandIn backend;

    @Before
    public void setUp() throws Exception {
        backend = TestApp.startWithBackend();
        TestApp.online();
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    @Test
    public void theSentTabListsWhatTheBackendHoldsAndTheHistoryTheVerified() throws Exception {
        TestApp.logIn(Integration.MELVIDOR.getId(), "anna@example.com", "secret1");
        J29SendDocumentTest.tapSendInTheFormOfASharedImage();
        J29SendDocumentTest.tapSendInTheFormOfASharedImage();
        // Polls until both sends have arrived; the get(0) below would fail on a shorter list.
        waitFor(() -> backend.documents().size() == 2);
        // The backend has verified one of the two.
        backend.documents().get(0).addProperty("Verified", true);

        // Launched only after the verified flag is set, so the archive's download sees one
        // verified and one unverified document.
        try (ActivityScenario<TabbedArchiveActivity> scenario =
                     ActivityScenario.launch(new Intent(TestApp.app(), TabbedArchiveActivity.class))) {
            // Lambdas cannot assign locals, so the two list views are carried out of onActivity in
            // this array, sent at index 0 and history at index 1.
            RecyclerView[] lists = new RecyclerView[2];
            // The views are looked up again on each poll because they or their adapters may not
            // exist yet; the null checks keep the condition false instead of throwing.
            waitFor(() -> {
                scenario.onActivity(a -> {
                    lists[0] = a.findViewById(com.torrinex.blue.expense.R.id.sent_doc_list);
                    lists[1] = a.findViewById(com.torrinex.blue.expense.R.id.doc_history_list);
                });
                return lists[0] != null && lists[0].getAdapter() != null && lists[0].getAdapter().getItemCount() == 1
                        && lists[1] != null && lists[1].getAdapter() != null && lists[1].getAdapter().getItemCount() == 1;
            });
            // The refresh indicator stops once the tabs' download completes (on the main thread).
            scenario.onActivity(a -> assertEquals(false, ((TabbedArchiveBaseBinding) a.getBinding()).swipeRefresh.isRefreshing()));
        }
        // Checked after the scenario closes; requests holds strings of the form method, space,
        // URL.
        assertTrue(backend.requests.contains("GET " + BackendStandIn.API + "metadatang"));
    }

    /** A Severa row whose document has no product is titled by the document's type. */
    @Test
    public void aSeveraRowWithoutAProductShowsTheDocumentsType() throws Exception {
        // The form scenario closes before the archive opens.
        try (ActivityScenario<MetadataActivity> form = J41SeveraFormTest.openSeveraForm()) {
            J41SeveraFormTest.pickProduct(form, "prod-2");
            JsonObject sent = J41SeveraFormTest.send(form, backend);
            // Dropping Product and setting Type to the invoice value sets up the case where a row
            // has no product.
            sent.getAsJsonObject("SeveraCustomData").remove("Product");
            sent.addProperty("Type", DocumentType.INVOICE.getValue());
        }
        try (ActivityScenario<TabbedArchiveActivity> scenario =
                     ActivityScenario.launch(new Intent(TestApp.app(), TabbedArchiveActivity.class))) {
            // Matches are appended on every poll and never cleared, so once any poll finds the
            // text the wait ends.
            ArrayList<View> found = new ArrayList<>();
            waitFor(() -> {
                scenario.onActivity(a -> {
                    RecyclerView list = a.findViewById(com.torrinex.blue.expense.R.id.sent_doc_list);
                    // The text is searched for only once exactly one row is laid out.
                    if (list != null && list.getChildCount() == 1) {
                        // Finds views whose displayed text contains the word, ignoring case.
                        list.getChildAt(0).findViewsWithText(found, "Invoice", View.FIND_VIEWS_WITH_TEXT);
                    }
                });
                return !found.isEmpty();
            });
        }
    }
}
