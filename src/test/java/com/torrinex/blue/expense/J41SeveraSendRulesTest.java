/*
 * Robolectric tests of two rules that the Severa form's send depends on, each run against a
 * BackendStandIn that is started before the test and stopped after it. Both tests open the form
 * through J41SeveraFormTest.openSeveraForm, which returns once the Severa products and cases have
 * reached the form. One test presses the blue button with no product picked and expects an error
 * dialog, with no document or matching request reaching the backend. The other test picks a
 * product, taps the first row of the taxes sheet, and expects the sent Severa data to carry no VAT
 * percentage.
 */
package com.torrinex.blue.expense;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.widget.TextView;

import androidx.test.core.app.ActivityScenario;

import com.google.gson.JsonObject;
import com.torrinex.blue.metadata.MetadataActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import app.databinding.RecyclerListBinding;
import app.picker.tags.PickerTag;
import app.priledex.ui.PrileDexBottomSheet;
import app.severa.SeveraMetadataFragment;
import backend.BackendStandIn;

/** The rules the Severa form's send rests on: a product is required; the taxes sheet's empty row clears the VAT. */
@RunWith(RobolectricTestRunner.class)
public class J41SeveraSendRulesTest {

    /**
     * A fresh backend is started for each test, so the documents and requests that the tests check
     * hold only that test's traffic.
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
    public void withoutAProductTheFormRefusesToSend() throws Exception {
        try (ActivityScenario<MetadataActivity> scenario = J41SeveraFormTest.openSeveraForm()) {
            scenario.onActivity(a -> {
                // No product is picked before this click, so the form must refuse to send.
                FormJobs.<SeveraMetadataFragment>form(a).getBlueButton().performClick();
                // Idling the main looper inside onActivity lets posted work run, so the error
                // dialog exists before the latest dialog is read.
                ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
            });
            // getLatestDialog is null when no dialog was shown; the assertion after it covers that
            // case.
            Dialog message = ShadowDialog.getLatestDialog();
            assertTrue("the form says why", message != null && message.isShowing());
            // The expected text is read from the same string resource the form uses, so a change
            // to the wording does not break the test.
            assertEquals(TestApp.app().getString(R.string.torrinex_blue_metadata_incorrect_data_message_expense_type),
                    ((TextView) message.findViewById(R.id.errorTextView)).getText().toString());
            assertTrue(backend.documents().isEmpty());
            // The recorded requests are searched as text for that path fragment; the whole request
            // list is the failure message.
            assertFalse(backend.requests.toString(), backend.requests.toString().contains("photosngmultipart"));
        }
    }

    @Test
    public void theTaxSheetsNothingChosenRowSendsNoVat() throws Exception {
        try (ActivityScenario<MetadataActivity> scenario = J41SeveraFormTest.openSeveraForm()) {
            J41SeveraFormTest.pickProduct(scenario, "prod-2"); // its VAT, 10%, becomes the form's
            // Box 1 makes openSheet click the form's VAT box; box 0 would open the products sheet.
            PrileDexBottomSheet taxes = J44SeveraProductsTaxesTest.openSheet(scenario, 1, PickerTag.SEVERA_TAX.getValue());
            // Five rows are the nothing-chosen row plus the four seeded taxes; tapping before they
            // load would hit the wrong row.
            FormJobs.await(() -> taxes.getAdapter().taxes.size() == 5);
            // Row 0 is the nothing-chosen row, which should clear the 10% VAT the product set.
            J44SeveraProductsTaxesTest.tapRow(scenario, ((RecyclerListBinding) taxes.getBinding()).recyclerView, 0);
            JsonObject severa = J41SeveraFormTest.send(scenario, backend).getAsJsonObject("SeveraCustomData");
            // Either an absent key or an explicit JSON null counts as no VAT.
            assertTrue(severa.toString(), !severa.has("VatPercentage") || severa.get("VatPercentage").isJsonNull());
        }
    }
}
