package com.torrinex.blue.expense;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import backend.BackendStandIn;
import integration.data.Integration;

/**
 * J49 (partly): a MelviDor user's new document opens the form of the company's country; a note typed into it is sent
 * with the document and the stand-in holds it.
 */
@RunWith(RobolectricTestRunner.class)
public class J49MelviDorFormTest {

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
        assertEquals("app.metadata2.MelviDorMetadataFragment shown", FormJobs.openedForm(Integration.MELVIDOR, "olav@example.com", "secret4", "Paid by card"));
        String sent = FormJobs.sentDocument(backend).toString();
        assertTrue(sent, sent.contains("Paid by card"));
    }

    @Test
    public void swedishCompanyGetsTheSeForm() throws Exception {
        assertEquals("app.melvidor.MelviDorMetadataFragment shown", FormJobs.openedForm(Integration.MELVIDOR, "bo@example.com", "secret2", "Paid by card"));
        String sent = FormJobs.sentDocument(backend).toString();
        assertTrue(sent, sent.contains("Paid by card"));
    }
}
