package com.torrinex.blue.expense;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import androidx.test.core.app.ActivityScenario;

import com.torrinex.blue.metadata.MetadataActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Date;

import app.bottomslide.DocumentViewerFragment;
import backend.BackendStandIn;
import integration.data.Integration;
import invoice.InvoiceData;
import com.torrinex.blue.metadata.content.melvidor.main.MelviDorMetadataViewModel;

/**
 * J32: a captured picture is interpreted (POST interpret) while the form of its new document is open; the form's
 * smart-scan status follows the answer and the interpreted values fill the document.
 */
@RunWith(RobolectricTestRunner.class)
public class J32SmartScanTest {

    private BackendStandIn backend;

    @Before
    public void setUp() throws Exception {
        backend = TestApp.startWithBackend();
        TestApp.online();
        TestApp.component().integrationDataManager().select(Integration.MELVIDOR.getId());
        TestApp.logInToSelectedIntegration("bo@example.com", "secret2");
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    @Test
    public void theScanAnswerFillsTheFormAndItsStatus() throws Exception {
        // The SE MelviDor form shows the interpreted currency (the answer's Currency) in its currency field.
        // As the camera does: the shot's time is the interpretation's id and, on confirm, the new document's date.
        long shot = System.currentTimeMillis();
        java.io.ByteArrayOutputStream jpeg = new java.io.ByteArrayOutputStream();
        android.graphics.Bitmap.createBitmap(40, 60, android.graphics.Bitmap.Config.ARGB_8888)
                .compress(android.graphics.Bitmap.CompressFormat.JPEG, 80, jpeg);
        TestApp.component().documentStore().saveDocument(shot, jpeg.toByteArray(), "image/jpeg").subscribe();
        new repository.FileRepository(TestApp.component().tempDocumentRepository())
                .saveTempDocument(jpeg.toByteArray(), "image/jpeg");
        InvoiceData metadata = TestApp.component().metadataBuilder().buildMetadata();
        metadata.date = new Date(shot);
        TestApp.component().documentRepository().updateMetadata(metadata);
        Intent intent = new Intent(TestApp.app(), MetadataActivity.class);
        intent.putExtra("EXTRA_DOCUMENT_SENT", false);
        intent.putExtra("EXTRA_USE_TEMP_DOCUMENT", true);
        intent.putExtra("EXTRA_PHOTO_CACHED", true);
        try (ActivityScenario<MetadataActivity> scenario = ActivityScenario.launch(intent)) {
            String[] status = new String[2];
            FormJobs.await(() -> {
                scenario.onActivity(activity -> {
                    DocumentViewerFragment<?, ?, ?> form = FormJobs.form(activity);
                    status[0] = form == null ? null : form.mStatusViewModel.getStatusText().get();
                    status[1] = form == null ? null
                            : ((MelviDorMetadataViewModel) form.getViewModel()).getDocumentIdTextObservable().get();
                });
                return TestApp.app().getString(R.string.torrinex_blue_smart_scan_finished).equals(status[0]);
            });
            assertEquals("SEK", status[1]);
        }
    }
}
