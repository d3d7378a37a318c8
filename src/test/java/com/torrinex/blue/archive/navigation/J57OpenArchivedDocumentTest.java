package com.torrinex.blue.archive.navigation;

import static app.upload.J29SendDocumentTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Instrumentation;
import android.content.Intent;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ActivityScenario;

import com.torrinex.blue.archive.tabs.TabbedArchiveActivity;
import com.torrinex.blue.expense.R;
import com.torrinex.blue.expense.TestApp;
import com.torrinex.blue.metadata.MetadataActivity;
import com.torrinex.blue.metadata.content.melvidor.main.MelviDorMetadataViewModel;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import java.util.Collections;

import app.bottomslide.DocumentViewerFragment;
import app.picker.tags.PickerTag;
import app.upload.J29SendDocumentTest;
import backend.BackendStandIn;
import document.model.DocumentType;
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

        try (ActivityScenario<TabbedArchiveActivity> archive =
                     ActivityScenario.launch(new Intent(TestApp.app(), TabbedArchiveActivity.class))) {
            RecyclerView sent = sentList(archive);
            // Clicking the row starts the form for a result. Robolectric records that start
            // instead of running it, so the intent is read back and launched separately.
            archive.onActivity(a -> sent.findViewHolderForAdapterPosition(0).itemView.performClick());
            Intent[] opened = new Intent[1];
            archive.onActivity(a -> opened[0] = shadowOf(a).getNextStartedActivityForResult().intent);
            assertEquals(MetadataActivity.class.getName(), opened[0].getComponent().getClassName());
            // The row must pass the id the backend assigned and mark the document as sent.
            assertEquals(photoId, opened[0].getStringExtra("EXTRA_PHOTO_ID"));
            assertTrue(opened[0].getBooleanExtra("EXTRA_DOCUMENT_SENT", false));

            ActivityScenario<MetadataActivity> form = ActivityScenario.launchActivityForResult(opened[0]);
            waitFor(() -> backend.requests.contains("GET " + BackendStandIn.API + "photosng/" + photoId));
            // The form loads the image from the address the backend gave (Picasso).
            waitFor(() -> backend.requests.contains("GET /files/" + photoId));

            // J57/J31: the type changed and updated, the form closes with OK and the archive, reloaded, shows it.
            MetadataActivity[] formScreen = new MetadataActivity[1];
            String[] picked = new String[1];
            form.onActivity(a -> {
                formScreen[0] = a;
                DocumentViewerFragment<?, ?, ?> shown = (DocumentViewerFragment<?, ?, ?>) a.getSupportFragmentManager().findFragmentById(R.id.content_holder);
                MelviDorMetadataViewModel viewModel = (MelviDorMetadataViewModel) shown.getViewModel();
                // The picker lists invoice and receipt; the one the document is not yet is picked.
                boolean invoice = viewModel.getData().getDocumentType() != DocumentType.INVOICE.getValue();
                picked[0] = a.getString(invoice ? R.string.torrinex_blue_invoice : R.string.torrinex_blue_receipt);
                viewModel.onTypeClick();
                // Idling the main looper lets the picker dialog fragment be added before it is
                // looked up by its tag.
                ShadowLooper.idleMainLooper();
                ((AlertDialog) ((DialogFragment) shown.getParentFragmentManager().findFragmentByTag(PickerTag.DOCUMENT_TYPE.getValue()))
                        .requireDialog()).getListView().performItemClick(null, invoice ? 0 : 1, 0);
                ShadowLooper.idleMainLooper();
                shown.getBlueButton().performClick();
            });
            waitFor(() -> backend.requests.contains("PUT " + BackendStandIn.API + "photosng/" + photoId));
            waitFor(() -> formScreen[0].isFinishing());
            Instrumentation.ActivityResult result = form.getResult();
            assertEquals(Activity.RESULT_OK, result.getResultCode());
            // Counts the list fetches before the result is delivered, so a reload shows up as a
            // count that grows past this one.
            int lists = Collections.frequency(backend.requests, "GET " + BackendStandIn.API + "metadatang");
            // The result is handed to the archive by hand because the form was launched through
            // its own scenario, not by the archive.
            archive.onActivity(a -> shadowOf(a).receiveResult(opened[0], result.getResultCode(), result.getResultData()));
            waitFor(() -> Collections.frequency(backend.requests, "GET " + BackendStandIn.API + "metadatang") > lists);
            // Polls the row's text until it holds the label of the picked type, which shows the
            // reloaded list reflects the update.
            waitFor(() -> sent.findViewHolderForAdapterPosition(0) != null
                    && shadowOf(sent.findViewHolderForAdapterPosition(0).itemView).innerText().contains(picked[0]));
        }
    }

    /**
     * Waits until the sent list exists and has bound its first row, then returns the list.
     */
    private static RecyclerView sentList(ActivityScenario<TabbedArchiveActivity> archive) throws InterruptedException {
        RecyclerView[] sent = new RecyclerView[1];
        waitFor(() -> {
            archive.onActivity(a -> sent[0] = a.findViewById(R.id.sent_doc_list));
            return sent[0] != null && sent[0].findViewHolderForAdapterPosition(0) != null;
        });
        return sent[0];
    }
}
