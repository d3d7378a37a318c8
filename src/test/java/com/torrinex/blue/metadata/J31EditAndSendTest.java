/*
 * Drives the share-then-send flow from J29SendDocumentTest against a backend started for each
 * test, logged in to the MelviDor integration, and then checks what that backend recorded. The
 * first test edits the form's text field inside the callback that J29's helper runs before Send.
 * The second test reads the PhotoId of the created document and relaunches MetadataActivity with
 * the extras for a sent document. It then waits for the form fragment and its view, edits the
 * field and taps the blue button, and waits for a PUT on that id.
 */
package com.torrinex.blue.metadata;

import static app.upload.J29SendDocumentTest.waitFor;
import static org.junit.Assert.assertEquals;

import android.content.Intent;

import androidx.test.core.app.ActivityScenario;

import com.torrinex.blue.expense.R;
import com.torrinex.blue.expense.TestApp;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import app.bottomslide.DocumentViewerFragment;
import app.databinding.MelviDorSeBinding;
import app.upload.J29SendDocumentTest;
import backend.BackendStandIn;
import integration.data.Integration;

/**
 * J31: the user edits a field of the bottom-slide form and taps Send; the edited value reaches the backend. A sent
 * document opened again and updated reaches its own id.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class J31EditAndSendTest {

    /**
     * Assigned by TestApp.startWithBackend in setUp; the tests read its recorded documents and
     * requests, and tearDown stops it.
     */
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
    public void anEditedFieldIsSentWithTheDocument() throws Exception {
        J29SendDocumentTest.tapSendInTheFormOfASharedImage(
                form -> ((MelviDorSeBinding) form.getBinding()).bodyText.setText("Taxi to the airport"));
        // Sending finishes asynchronously, so the test polls until the backend holds a document
        // before it reads index 0.
        waitFor(() -> !backend.documents().isEmpty());
        // The SE MelviDor form's text field is the document's note, which the create body sends as Comment.
        assertEquals("Taxi to the airport", backend.documents().get(0).get("Comment").getAsString());
    }

    @Test
    public void aSentDocumentOpenedAgainIsUpdatedUnderItsId() throws Exception {
        J29SendDocumentTest.tapSendInTheFormOfASharedImage();
        waitFor(() -> !backend.documents().isEmpty());
        // The backend keeps the create body, and its PhotoId names the document that the
        // relaunched form must update.
        String photoId = backend.documents().get(0).get("PhotoId").getAsString();
        // Opened as the archive opens a sent document.
        Intent intent = new Intent(TestApp.app(), MetadataActivity.class).putExtra("EXTRA_PHOTO_ID", photoId)
                .putExtra("EXTRA_DOCUMENT_SENT", true).putExtra("EXTRA_USE_TEMP_DOCUMENT", false);
        try (ActivityScenario<MetadataActivity> scenario = ActivityScenario.launch(intent)) {
            // A one-element array lets the lambda given to onActivity hand the fragment out,
            // because locals captured by a lambda must be effectively final.
            DocumentViewerFragment<?, ?, ?>[] form = new DocumentViewerFragment<?, ?, ?>[1];
            // The fragment is attached and inflated after launch, so the lookup repeats until
            // content_holder holds a fragment that also has a view.
            waitFor(() -> {
                scenario.onActivity(a -> form[0] = (DocumentViewerFragment<?, ?, ?>) a.getSupportFragmentManager().findFragmentById(R.id.content_holder));
                return form[0] != null && form[0].getView() != null;
            });
            // Editing and clicking inside onActivity runs both on the activity's main thread.
            scenario.onActivity(a -> {
                ((MelviDorSeBinding) (Object) form[0].getBinding()).bodyText.setText("Taxi back");
                form[0].getBlueButton().performClick();
            });
            // The request log is matched as text against PUT plus photosng/ plus the same id, so a
            // second create would not satisfy the wait.
            waitFor(() -> backend.requests.contains("PUT " + BackendStandIn.API + "photosng/" + photoId));
        }
    }
}
