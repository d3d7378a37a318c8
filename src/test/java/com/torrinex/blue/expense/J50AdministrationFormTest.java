/*
 * Drives the Administration integration's new-document form for three company logins under
 * Robolectric. Each test starts a test backend in setUp, logs in, opens the metadata screen
 * through FormJobs, fills the form and clicks its send button, then reads back the JSON document
 * the backend received and checks its fields. The box tests walk the whole view tree with
 * typeIntoBoxes, which records each typed value under the field its label maps to in
 * FIELD_OF_LABEL. That record then serves as the list of expected fields, so the assertions cover
 * exactly the boxes that were found and filled.
 */
package com.torrinex.blue.expense;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.test.core.app.ActivityScenario;

import com.google.gson.JsonObject;
import com.torrinex.blue.metadata.MetadataActivity;
import com.torrinex.blue.ui.custom.box.BoxEditText;
import com.torrinex.blue.ui.custom.box.BoxLayout;

import java.util.HashMap;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.bottomslide.DocumentViewerFragment;
import backend.BackendStandIn;
import integration.data.Integration;

/**
 * J50: an Administration user's new document opens the form of the company's country; a note typed into it is sent
 * as the document's Comment, and what is typed into each labelled box is sent under the field its label names.
 */
@RunWith(RobolectricTestRunner.class)
public class J50AdministrationFormTest {

    /**
     * Set in each setUp and stopped in tearDown; the tests read what it received through
     * FormJobs.sentDocument.
     */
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
        // The returned text names the form shown for this login; the document sent from it is then
        // read back from the backend.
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
        // Owner joins the signing user and the company with a slash.
        assertEquals(sent.toString(), "user-bo/c-north", sent.get("Owner").getAsString());
    }

    @Test
    public void norwegianFormSendsEachBoxUnderItsLabel() throws Exception {
        // The last argument is how many labelled boxes this login's form must show and fill: 8
        // here, and 6 for the other two logins.
        sendsEachBoxUnderItsLabel("olav@example.com", "secret4", 8);
    }

    @Test
    public void finnishFormSendsEachBoxUnderItsLabel() throws Exception {
        sendsEachBoxUnderItsLabel("aino@example.com", "secret5", 6);
    }

    @Test
    public void otherFormSendsEachBoxUnderItsLabel() throws Exception {
        sendsEachBoxUnderItsLabel("bo@example.com", "secret2", 6);
    }

    /** The fields of the document that the forms' box labels name (the Administration and Finnish MelviDor forms). */
    private static final Map<String, String> FIELD_OF_LABEL = new HashMap<>();

    static {
        // Labels and field names alternate. Even indexes are the texts shown in a box's first
        // child, and odd indexes are the JSON fields they are sent under. There are eleven pairs;
        // an odd-length array would make the loop read past the end.
        String[] pairs = {"Organisation number", "OrganisationNumber", "KID", "KID", "OCR number", "OCR",
                "Invoice number", "InvoiceNumber", "Supplier name", "Name", "Reference number", "ReferenceNumber",
                "Amount", "DueAmount", "Low VAT amount", "LowVatAmount", "Middle VAT amount", "MiddleVatAmount",
                "High VAT amount", "HighVatAmount", "Total VAT amount", "TotalVatAmount"};
        for (int i = 0; i < pairs.length; i += 2) FIELD_OF_LABEL.put(pairs[i], pairs[i + 1]);
    }

    /** Each shown box of a new document's form is empty and can be typed into; the stand-in gets what was typed. */
    private void sendsEachBoxUnderItsLabel(String email, String password, int boxes) throws Exception {
        TestApp.component().integrationDataManager().select(Integration.ADMINISTRATION.getId());
        TestApp.logInToSelectedIntegration(email, password);
        Map<String, String> typed = new HashMap<>();
        try (ActivityScenario<MetadataActivity> scenario = FormJobs.openNewDocument()) {
            // Typing and the click both run inside onActivity, while the sent document is read
            // afterwards, outside it.
            scenario.onActivity(activity -> {
                DocumentViewerFragment<?, ?, ?> form = FormJobs.form(activity);
                typeIntoBoxes(form.requireView(), typed);
                form.getBlueButton().performClick();
            });
            JsonObject sent = FormJobs.sentDocument(backend);
            // A smaller count means some shown, labelled, editable box was not found. A label met
            // twice overwrites its own entry, so it also shows up here as a short count.
            assertEquals(typed.toString(), boxes, typed.size());
            // Each typed value is a different multiple of 11, so a box sent under another box's
            // field fails here. Values are compared as numbers within 0.001, so "11" sent as 11.0
            // still matches.
            typed.forEach((field, value) ->
                    assertEquals(sent.toString(), Double.parseDouble(value), sent.get(field).getAsDouble(), 0.001));
        }
    }

    /**
     * Walks the tree depth-first from the form's root view. A shown BoxLayout is taken to hold its
     * label TextView as child 0 and its input as child 1, and its children are not walked. A
     * hidden BoxLayout falls to the ViewGroup branch, but isShown is false for all its descendants
     * too, so nothing inside it is typed into.
     */
    static void typeIntoBoxes(View view, Map<String, String> typed) {
        if (view instanceof BoxLayout && view.isShown()) {
            String field = FIELD_OF_LABEL.get(((TextView) ((BoxLayout) view).getChildAt(0)).getText().toString());
            BoxEditText box = ((ViewGroup) view).getChildAt(1) instanceof BoxEditText ? (BoxEditText) ((ViewGroup) view).getChildAt(1) : null;
            // A box whose label is missing from FIELD_OF_LABEL, or whose second child is not a
            // BoxEditText, is skipped and not counted.
            if (field == null || box == null) return;
            // A new document's box must start enabled and empty; the field name serves as the
            // failure message.
            assertTrue(field, box.isEnabled());
            assertEquals(field, "", box.getText().toString());
            // The value is 11 times the count after adding: the first box gets 11, the second 22,
            // the third 33.
            typed.put(field, String.valueOf(11 * (typed.size() + 1)));
            box.setText(typed.get(field));
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) typeIntoBoxes(((ViewGroup) view).getChildAt(i), typed);
        }
    }
}
