package com.torrinex.blue.expense;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.test.core.app.ActivityScenario;

import com.torrinex.blue.metadata.MetadataActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.databinding.ExpenseSmartScanBinding3;
import backend.BackendStandIn;
import dravotix.DravotixMetadataFragment;
import integration.data.Integration;

/**
 * J52 (partly): a Dravotix user's new document opens the Dravotix form from the metadata screen; a note typed into it is
 * sent with the button that reads Send (the other reads Remove), and the stand-in holds it; a date picked in the Date
 * box shows there and is sent.
 */
@RunWith(RobolectricTestRunner.class)
public class J52DravotixFormTest {

    private BackendStandIn backend;

    @Before
    public void setUp() throws Exception {
        backend = TestApp.startWithBackend();
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    @Test
    public void dravotixUserGetsItsFormAndSendsTheDocument() throws Exception {
        assertEquals("dravotix.DravotixMetadataFragment shown",
                FormJobs.openedForm(Integration.DRAVOTIX, "bo@example.com", "secret2", "Paid by card"));
        String sent = FormJobs.sentDocument(backend).toString();
        assertTrue(sent, sent.contains("Paid by card"));
    }

    /** The date picked shows in the Date box and is sent as the document's date. */
    @Test
    public void pickedDateShowsInTheDateBoxAndIsSent() throws Exception {
        TestApp.component().integrationDataManager().select(Integration.DRAVOTIX.getId());
        TestApp.logInToSelectedIntegration("bo@example.com", "secret2");
        try (ActivityScenario<MetadataActivity> scenario = FormJobs.openNewDocument()) {
            scenario.onActivity(activity -> {
                DravotixMetadataFragment form = FormJobs.form(activity);
                ExpenseSmartScanBinding3 binding = (ExpenseSmartScanBinding3) form.getBinding();
                FormJobs.sendsPickedDateAndEachBoxUnderItsField(backend, form, binding.topSmartScanBox, binding.topAmountBox,
                        null, binding.messageInput);
            });
        }
    }
}
