package com.torrinex.blue.expense;

import static org.junit.Assert.assertEquals;

import androidx.test.core.app.ActivityScenario;

import com.google.gson.JsonObject;
import com.torrinex.blue.metadata.MetadataActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import accountview.AccountViewFragment;
import app.databinding.ExpenseEntryBinding;
import backend.BackendStandIn;
import integration.data.Integration;

/**
 * J51: an AccountView user's new document opens the AccountView form; a note typed into it is sent as the
 * document's Comment by the form's send button and the stand-in holds it; a date picked in the Date box shows there
 * and is sent, and each box typed into is sent under its own field.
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

    /**
     * The date picked shows in the Date box; the organisation number, supplier name and amounts go out each as itself,
     * and their boxes keep showing them when left.
     */
    @Test
    public void pickedDateAndEachTypedBoxAreSentUnderTheirFields() throws Exception {
        TestApp.component().integrationDataManager().select(Integration.ACCOUNTVIEW.getId());
        TestApp.logInToSelectedIntegration("bo@example.com", "secret2");
        try (ActivityScenario<MetadataActivity> scenario = FormJobs.openNewDocument()) {
            scenario.onActivity(activity -> {
                AccountViewFragment form = FormJobs.form(activity);
                ExpenseEntryBinding binding = (ExpenseEntryBinding) form.getBinding();
                FormJobs.sendsPickedDateAndEachBoxUnderItsField(backend, form, binding.projectBox, binding.projectText,
                        binding.categoryText, binding.notesField, "OrganisationNumber", "Name", "DueAmount", "TotalVatAmount");
                // Leaving the supplier and organisation number boxes shows again what each holds (not the note).
                String name = binding.descriptionField.getText().toString();
                String number = binding.referenceField.getText().toString();
                binding.descriptionField.getOnFocusChangeListener().onFocusChange(binding.descriptionField, false);
                binding.referenceField.getOnFocusChangeListener().onFocusChange(binding.referenceField, false);
                binding.executePendingBindings();
                assertEquals(name, binding.descriptionField.getText().toString());
                assertEquals(number, binding.referenceField.getText().toString());
            });
        }
    }
}
