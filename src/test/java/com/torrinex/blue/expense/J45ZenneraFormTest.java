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
 * J45 (partly): a Zennera user's new document opens the Zennera form from the metadata screen; a note typed into it
 * is sent with the document and the stand-in holds it.
 */
@RunWith(RobolectricTestRunner.class)
public class J45ZenneraFormTest {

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
    public void zenneraUserGetsTheZenneraForm() throws Exception {
        assertEquals("app.zennera.ZenneraMetadataFragment shown", FormJobs.openedForm(Integration.ZENNERA, "bo@example.com", "secret2", "Paid by card"));
        String sent = FormJobs.sentDocument(backend).toString();
        assertTrue(sent, sent.contains("Paid by card"));
    }
}
