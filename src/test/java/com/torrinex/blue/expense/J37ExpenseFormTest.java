package com.torrinex.blue.expense;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.Bundle;

import androidx.test.core.app.ActivityScenario;
import androidx.test.core.app.ApplicationProvider;

import com.google.gson.JsonObject;
import com.torrinex.blue.metadata.MetadataActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import expense.ExpenseMetadataFragment;
import backend.BackendStandIn;
import integration.data.Integration;

/**
 * J37: an Expense manager user (Norwegian company: the main form) opens the metadata screen as the camera/share path
 * opens it for a new document, enters an amount, picks an expense type and a currency, sends; the stand-in holds it.
 */
@RunWith(RobolectricTestRunner.class)
public class J37ExpenseFormTest {

    private BackendStandIn backend;

    @Before
    public void setUp() throws Exception {
        backend = TestApp.startWithBackend();
        TestApp.component().integrationDataManager().select(Integration.EXPENSE_MANAGER.getId());
        TestApp.logIn("olav@example.com", "secret4");
        // As the launcher does for a logged-in user: the integration's custom data (expense types, currencies).
        TestApp.component().customDataSyncer().forIntegration(Integration.EXPENSE_MANAGER).update();
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    @Test
    public void filledExpenseIsSentWithTypeCurrencyAndAmount() throws Exception {
        Intent intent = new Intent(ApplicationProvider.getApplicationContext(), MetadataActivity.class);
        intent.putExtra("EXTRA_DOCUMENT_SENT", false);
        intent.putExtra("EXTRA_USE_TEMP_DOCUMENT", true);
        intent.putExtra("EXTRA_PHOTO_CACHED", true);
        try (ActivityScenario<MetadataActivity> scenario = ActivityScenario.launch(intent)) {
            scenario.onActivity(activity -> {
                ShadowLooper.idleMainLooper();
                ExpenseMetadataFragment form = (ExpenseMetadataFragment) activity.getSupportFragmentManager()
                        .findFragmentById(com.torrinex.blue.expense.R.id.content_holder);
                await(() -> !form.getViewModel().getExpenseTypes().isEmpty() && !form.getViewModel().getCurrencies().isEmpty());
                ((app.databinding.ExpenseMetadataBinding) form.getBinding()).inputField.setText("125.50");
                // What the type and currency sheets hand back when a row is tapped.
                Bundle type = new Bundle();
                type.putString("SELECTED_EXPENSE_TYPE_CODE", "HOTEL");
                form.getParentFragmentManager().setFragmentResult("EXPENSE_TYPE", type);
                Bundle currency = new Bundle();
                currency.putString("SELECTED_EXPENSE_CURRENCY_GUID", "cur-nok");
                form.getParentFragmentManager().setFragmentResult("EXPENSE_CURRENCY", currency);
                form.getSendButton().performClick();
                ShadowLooper.idleMainLooper();
            });
            JsonObject sent = awaitDocument();
            assertTrue(sent.toString(), sent.toString().contains("125.5"));
            assertTrue(sent.toString(), sent.toString().contains("HOTEL"));
            assertTrue(sent.toString(), sent.toString().contains("NOK"));
        }
    }

    private static void await(java.util.function.BooleanSupplier condition) {
        long deadline = System.currentTimeMillis() + 10_000;
        while (!condition.getAsBoolean() && System.currentTimeMillis() < deadline) {
            ShadowLooper.idleMainLooper();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        assertTrue("timed out", condition.getAsBoolean());
    }

    private JsonObject awaitDocument() throws InterruptedException {
        long deadline = System.currentTimeMillis() + 10_000;
        while (System.currentTimeMillis() < deadline) {
            if (!backend.documents().isEmpty()) return backend.documents().get(0);
            ShadowLooper.idleMainLooper();
            Thread.sleep(50);
        }
        throw new AssertionError(String.valueOf(backend.requests));
    }
}
