package com.torrinex.blue.expense;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import backend.BackendStandIn;
import integration.data.Integration;

/**
 * J50 (partly): an Administration user's new document opens the form of the company's country; a note typed into it
 * is sent as the document's Comment and the stand-in holds it.
 */
@RunWith(RobolectricTestRunner.class)
public class J50AdministrationFormTest {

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
    public void norwegianCompanyGetsTheNoForm() throws Exception {
        assertEquals("ui.metadata.administration.AdministrationMetadataFragment shown", FormJobs.openedForm(Integration.ADMINISTRATION, "olav@example.com", "secret4", "Paid by card"));
        JsonObject sent = FormJobs.sentDocument(backend);
        assertEquals(sent.toString(), "Paid by card", sent.get("Comment").getAsString());
    }

    @Test
    public void finnishCompanyGetsTheFiForm() throws Exception {
        assertEquals("administration.AdministrationMetadataFragment shown", FormJobs.openedForm(Integration.ADMINISTRATION, "aino@example.com", "secret5", "Paid by card"));
        JsonObject sent = FormJobs.sentDocument(backend);
        assertEquals(sent.toString(), "Paid by card", sent.get("Comment").getAsString());
    }

    @Test
    public void swedishCompanyGetsTheOtherForm() throws Exception {
        assertEquals("metadata.ui.AdministrationMetadataFragment shown", FormJobs.openedForm(Integration.ADMINISTRATION, "bo@example.com", "secret2", "Paid by card"));
        JsonObject sent = FormJobs.sentDocument(backend);
        assertEquals(sent.toString(), "Paid by card", sent.get("Comment").getAsString());
    }
}
