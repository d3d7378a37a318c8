package com.torrinex.blue.archive.navigation;

import static app.upload.J29SendDocumentTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ActivityScenario;

import com.torrinex.blue.archive.tabs.TabbedArchiveActivity;
import com.torrinex.blue.expense.R;
import com.torrinex.blue.expense.TestApp;
import com.torrinex.blue.metadata.MetadataActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import app.upload.J29SendDocumentTest;
import backend.BackendStandIn;
import integration.data.Integration;

/** J57: a row of the archive's sent tab opens the document's form, as a sent document, showing the backend's copy. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class J57OpenArchivedDocumentTest {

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
    public void aSentRowOpensTheDocumentsForm() throws Exception {
        J29SendDocumentTest.tapSendInTheFormOfASharedImage();
        waitFor(() -> !backend.documents().isEmpty());
        String photoId = backend.documents().get(0).get("PhotoId").getAsString();

        Intent opened;
        try (ActivityScenario<TabbedArchiveActivity> archive =
                     ActivityScenario.launch(new Intent(TestApp.app(), TabbedArchiveActivity.class))) {
            RecyclerView[] sent = new RecyclerView[1];
            waitFor(() -> {
                archive.onActivity(a -> sent[0] = a.findViewById(R.id.sent_doc_list));
                return sent[0] != null && sent[0].findViewHolderForAdapterPosition(0) != null;
            });
            archive.onActivity(a -> sent[0].findViewHolderForAdapterPosition(0).itemView.performClick());
            opened = shadowOf(TestApp.app()).getNextStartedActivity();
        }
        assertNotNull(opened);
        assertEquals(MetadataActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals(photoId, opened.getStringExtra("EXTRA_PHOTO_ID"));
        assertTrue(opened.getBooleanExtra("EXTRA_DOCUMENT_SENT", false));

        try (ActivityScenario<MetadataActivity> form = ActivityScenario.launch(opened)) {
            waitFor(() -> {
                Fragment[] shown = new Fragment[1];
                form.onActivity(a -> shown[0] = a.getSupportFragmentManager().findFragmentById(R.id.content_holder));
                return shown[0] != null && shown[0].getView() != null;
            });
            waitFor(() -> backend.requests.contains("GET " + BackendStandIn.API + "photosng/" + photoId));
            // The form loads the image from the address the backend gave (Picasso).
            waitFor(() -> backend.requests.contains("GET /files/" + photoId));
        }
    }
}
