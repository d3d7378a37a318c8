package com.torrinex.blue.expense;

import static org.junit.Assert.assertEquals;

import android.os.Bundle;

import androidx.test.core.app.ActivityScenario;

import com.google.gson.JsonObject;
import com.torrinex.blue.metadata.MetadataActivity;
import com.torrinex.blue.metadata.content.expense.main.ExpenseMetadataViewModel;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import app.databinding.ExpenseMetadataBinding2;
import app.databinding.ExpenseSmartScanBinding;
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;
import app.picker.tags.PickerTag;
import backend.BackendStandIn;
import expense.ExpenseMetadataFragment;
import integration.data.Integration;

/**
 * J37: an Expense manager user's new document opens, from the metadata screen, the form of the company's country
 * (the main form for a Norwegian company, the SE/FI form for a Swedish one); an expense filled in it (amount, date or
 * VAT amount, the type and currency the sheets return) is sent with the form's send button and the stand-in holds
 * those values.
 */
@RunWith(RobolectricTestRunner.class)
public class J37ExpenseFormTest {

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
    public void anExpenseFilledInTheMainFormIsSent() throws Exception {
        TestApp.component().integrationDataManager().select(Integration.EXPENSE_MANAGER.getId());
        TestApp.logInToSelectedIntegration("olav@example.com", "secret4");
        // The custom data update the launcher starts for an Expense manager user.
        TestApp.component().customDataSyncer().forIntegration(Integration.EXPENSE_MANAGER).update();
        try (ActivityScenario<MetadataActivity> scenario = FormJobs.openNewDocument()) {
            scenario.onActivity(activity -> {
                ExpenseMetadataFragment form = FormJobs.form(activity);
                ExpenseMetadataViewModel viewModel = form.getViewModel();
                // Waits until the update's types and currencies have reached the view model,
                // before any field is filled.
                FormJobs.await(() -> !viewModel.getExpenseTypes().isEmpty() && !viewModel.getCurrencies().isEmpty());
                ExpenseSmartScanBinding binding = (ExpenseSmartScanBinding) form.getBinding();
                // This text is what the sent DueAmount is compared with below, within 0.001.
                binding.inputField.setText("123.45");
                binding.smartScanBox.performClick(); // the date box
                ShadowLooper.idleMainLooper();
                DatePickerDialog picker = (DatePickerDialog) form.getParentFragmentManager()
                        .findFragmentByTag(PickerTag.DATE.getValue());
                // The month here is zero-based as in Calendar: 10 is November, which is why the
                // sent Timestamp must start with "2026-11-03".
                picker.onDayOfMonthSelected(2026, 10, 3);
                picker.notifyOnDateListener();
                ShadowLooper.idleMainLooper();
                // Calls the form's fragment result handler directly with the request key and
                // bundle key that the type sheet's result would carry, so no sheet is opened.
                form.onFragmentResult("EXPENSE_TYPE", result("SELECTED_EXPENSE_TYPE_CODE", "HOTEL"));
                form.onFragmentResult("EXPENSE_CURRENCY", result("SELECTED_EXPENSE_CURRENCY_GUID", "cur-eur"));
                // The button must already show the view model's send title before it is clicked.
                assertEquals(viewModel.getSendButtonTitle().get(), form.getBlueButton().getText().toString());
                FormJobs.sendButton(form).performClick();
            });
            JsonObject sent = FormJobs.sentDocument(backend);
            // sent.toString() is the failure message, so a mismatch prints the whole sent
            // document.
            assertEquals(sent.toString(), 123.45, sent.get("DueAmount").getAsDouble(), 0.001);
            // Only the first ten characters, the yyyy-MM-dd date, are compared, so the time part
            // of Timestamp does not matter.
            assertEquals("2026-11-03", sent.get("Timestamp").getAsString().substring(0, 10));
            JsonObject expense = sent.getAsJsonObject("ExpenseCustomData");
            assertEquals("HOTEL", expense.getAsJsonObject("ExpenseType").get("Code").getAsString());
            // The guid "cur-eur" passed as the result must arrive as currency code "EUR" in the
            // sent data.
            assertEquals("EUR", expense.getAsJsonObject("Currency").get("CurrencyCode").getAsString());
        }
    }

    @Test
    public void anExpenseFilledInTheSeFiFormIsSentWithItsVat() throws Exception {
        TestApp.component().integrationDataManager().select(Integration.EXPENSE_MANAGER.getId());
        TestApp.logInToSelectedIntegration("bo@example.com", "secret2");
        TestApp.component().customDataSyncer().forIntegration(Integration.EXPENSE_MANAGER).update();
        try (ActivityScenario<MetadataActivity> scenario = FormJobs.openNewDocument()) {
            scenario.onActivity(activity -> {
                // For this Swedish company's user the form is the ExpenseMetadataFragment from the
                // app.expense.metadata2 package, not the one the first test uses.
                app.expense.metadata2.ExpenseMetadataFragment form = FormJobs.form(activity);
                FormJobs.await(() -> !form.getViewModel().getExpenseTypes().isEmpty() && !form.getViewModel().getCurrencies().isEmpty());
                ExpenseMetadataBinding2 binding = (ExpenseMetadataBinding2) form.getBinding();
                // The second box shows the VAT, the first the total: typed VAT first, each box left as a user leaves it.
                typeAndLeave(binding.descriptionInput, "20.00");
                typeAndLeave(binding.nameInput, "80.00");
                // Leaving each box must keep the typed text unchanged.
                assertEquals("20.00", binding.descriptionInput.getText().toString());
                assertEquals("80.00", binding.nameInput.getText().toString());
                form.onFragmentResult("EXPENSE_TYPE", result("SELECTED_EXPENSE_TYPE_CODE", "TAXI"));
                form.onFragmentResult("EXPENSE_CURRENCY", result("SELECTED_EXPENSE_CURRENCY_GUID", "cur-sek"));
                assertEquals(form.getViewModel().getSendButtonTitle().get(), form.getBlueButton().getText().toString());
                FormJobs.sendButton(form).performClick();
            });
            JsonObject sent = FormJobs.sentDocument(backend);
            // DueAmount must equal the 80.00 typed in nameInput, and TotalVatAmount the 20.00
            // typed in descriptionInput.
            assertEquals(sent.toString(), 80.0, sent.get("DueAmount").getAsDouble(), 0.001);
            assertEquals(20.0, sent.get("TotalVatAmount").getAsDouble(), 0.001);
            JsonObject expense = sent.getAsJsonObject("ExpenseCustomData");
            assertEquals("TAXI", expense.getAsJsonObject("ExpenseType").get("Code").getAsString());
            assertEquals("SEK", expense.getAsJsonObject("Currency").get("CurrencyCode").getAsString());
        }
    }

    /**
     * Focus is taken before the text is set and cleared after it, so the box's focus-change
     * handling runs as it does when a user moves on; the looper run lets any posted work finish.
     */
    private static void typeAndLeave(android.widget.EditText box, String amount) {
        box.requestFocus();
        box.setText(amount);
        box.clearFocus();
        ShadowLooper.idleMainLooper();
    }

    /**
     * Builds a one-entry bundle like the one a sheet hands back through the fragment result API.
     */
    private static Bundle result(String key, String value) {
        Bundle bundle = new Bundle();
        bundle.putString(key, value);
        return bundle;
    }
}
