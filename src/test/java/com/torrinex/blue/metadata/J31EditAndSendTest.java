package com.torrinex.blue.metadata;

import static app.upload.J29SendDocumentTest.waitFor;
import static org.junit.Assert.assertEquals;

import com.torrinex.blue.expense.TestApp;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import app.databinding.MelviDorSeBinding;
import app.upload.J29SendDocumentTest;
import backend.BackendStandIn;
import integration.data.Integration;

/** J31: the user edits a field of the bottom-slide form and taps Send; the edited value reaches the backend. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class J31EditAndSendTest {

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
        waitFor(() -> !backend.documents().isEmpty());
        // The SE MelviDor form's text field is the document's note, which the create body sends as Comment.
        assertEquals("Taxi to the airport", backend.documents().get(0).get("Comment").getAsString());
    }
}
