package com.torrinex.blue.expense;

import static org.junit.Assert.assertEquals;

import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import backend.BackendStandIn;
import integration.data.Integration;

/**
 * J51: an AccountView user's new document opens the AccountView form; a note typed into it is sent as the
 * document's Comment by the form's send button and the stand-in holds it.
 */
@RunWith(RobolectricTestRunner.class)
public class J51AccountViewFormTest {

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
    public void accountViewUserGetsItsFormAndSendsTheDocument() throws Exception {
        assertEquals("accountview.AccountViewFragment shown",
                FormJobs.openedForm(Integration.ACCOUNTVIEW, "bo@example.com", "secret2", "Paid by card"));
        JsonObject sent = FormJobs.sentDocument(backend);
        assertEquals(sent.toString(), "Paid by card", sent.get("Comment").getAsString());
    }
}
