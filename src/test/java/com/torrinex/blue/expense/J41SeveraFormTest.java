package com.torrinex.blue.expense;

import static org.junit.Assert.assertEquals;

import android.os.Bundle;

import androidx.test.core.app.ActivityScenario;

import com.google.gson.JsonObject;
import com.torrinex.blue.metadata.MetadataActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.severa.SeveraMetadataFragment;
import backend.BackendStandIn;
import integration.data.Integration;

/**
 * J41: a Severa user's new document opens the Severa form from the metadata screen; the form downloads the Severa
 * data from the stand-in, a product and a tax come back from their sheets and the form's send button sends the
 * document: the stand-in holds the product, its dates and the tax.
 */
@RunWith(RobolectricTestRunner.class)
public class J41SeveraFormTest {

    private BackendStandIn backend;

    @Before
    public void setUp() throws Exception {
        backend = TestApp.startWithBackend();
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    /** A Severa user (bo, first company) and the Severa form of a new document, once the Severa data reached it. */
    public static ActivityScenario<MetadataActivity> openSeveraForm() throws Exception {
        TestApp.component().integrationDataManager().select(Integration.SEVERA.getId());
        TestApp.logInToSelectedIntegration("bo@example.com", "secret2");
        ActivityScenario<MetadataActivity> scenario = FormJobs.openNewDocument();
        FormJobs.await(() -> {
            boolean[] loaded = new boolean[1];
            scenario.onActivity(a -> {
                SeveraMetadataFragment form = FormJobs.form(a);
                loaded[0] = form.getViewModel().customData.products != null
                        && !form.getViewModel().customData.products.isEmpty() && form.getViewModel().customData.cases != null;
            });
            return loaded[0];
        });
        return scenario;
    }

    /** The products sheet's answer to the form: the tapped product's guid under the form's request key. */
    public static void pickProduct(ActivityScenario<MetadataActivity> scenario, String guid) {
        scenario.onActivity(a -> {
            Bundle product = new Bundle();
            product.putString("SELECTED_SEVERA_PRODUCT", guid);
            FormJobs.form(a).getParentFragmentManager().setFragmentResult("SEVERA_PRODUCT", product);
        });
    }

    /** Presses the form's send button and waits for the stand-in to hold the document. */
    public static JsonObject send(ActivityScenario<MetadataActivity> scenario, BackendStandIn backend) {
        scenario.onActivity(a -> FormJobs.sendButton(FormJobs.<SeveraMetadataFragment>form(a)).performClick());
        return FormJobs.sentDocument(backend);
    }

    @Test
    public void productAndTaxAreSentToTheStandIn() throws Exception {
        try (ActivityScenario<MetadataActivity> scenario = openSeveraForm()) {
            pickProduct(scenario, "prod-2");
            scenario.onActivity(a -> {
                Bundle tax = new Bundle();
                tax.putDouble("SELECTED_SEVERA_TAX", 14.0);
                FormJobs.form(a).getParentFragmentManager().setFragmentResult("SEVERA_TAX", tax);
            });
            JsonObject severa = send(scenario, backend).getAsJsonObject("SeveraCustomData");
            assertEquals(severa.toString(), "prod-2", severa.getAsJsonObject("Product").get("Guid").getAsString());
            assertEquals(14.0, severa.get("VatPercentage").getAsDouble(), 0.0);
        }
    }
}
