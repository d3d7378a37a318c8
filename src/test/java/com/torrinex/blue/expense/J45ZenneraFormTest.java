package com.torrinex.blue.expense;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;

import androidx.test.core.app.ActivityScenario;

import com.torrinex.blue.metadata.MetadataActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.function.BiConsumer;

import app.bottomslide.DocumentViewerFragment;
import app.databinding.SmartScanExpenseBindingImpl2;
import backend.BackendStandIn;
import integration.data.Integration;
import invoice.InvoiceData;

/**
 * J45: a Zennera user's new document opens the Zennera form; the total and the four VAT amounts typed into its boxes
 * are stored (the total box shows the total with two decimals once it loses focus), sent with the document, and the
 * stand-in holds them.
 */
@RunWith(RobolectricTestRunner.class)
public class J45ZenneraFormTest {

    private BackendStandIn backend;

    @Before
    public void setUp() throws Exception {
        backend = TestApp.startWithBackend();
        TestApp.component().integrationDataManager().select(Integration.ZENNERA.getId());
        TestApp.logInToSelectedIntegration("bo@example.com", "secret2");
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    @Test
    public void typedAmountsAreSent() throws Exception {
        onForm(true, (form, binding) -> {
            binding.totalEditText.setText("1,234.5");
            binding.mboundView15.setText("12"); // low VAT
            binding.mboundView17.setText("24.5"); // middle VAT
            binding.mboundView19.setText("246.9"); // high VAT
            binding.mboundView21.setText("0"); // zero VAT
            leave(binding, binding.totalEditText);
            assertEquals("1,234.50", binding.totalEditText.getText().toString());
            FormJobs.sendButton(form).performClick();
        });
        String sent = FormJobs.sentDocument(backend).toString();
        assertTrue(sent, sent.contains("\"DueAmount\":1234.5") && sent.contains("\"LowVatAmount\":12,")
                && sent.contains("\"MiddleVatAmount\":24.5") && sent.contains("\"HighVatAmount\":246.9")
                && sent.contains("\"ZeroVatAmount\":0,"));
    }

    /** A trailing separator and grouping are dropped; empty or unreadable text stores nothing. */
    @Test
    public void amountRules() throws Exception {
        onForm(false, (form, binding) -> {
            InvoiceData metadata = (InvoiceData) form.getViewModel().getMetadata();
            binding.mboundView15.setText("1,234.");
            assertEquals(Double.valueOf(1234.0), metadata.getDiscount());
            leave(binding, binding.mboundView15);
            assertEquals("1,234.00", binding.mboundView15.getText().toString());
            binding.mboundView15.setText("");
            assertNull(metadata.getDiscount());
            binding.totalEditText.setText("5,");
            assertEquals(Double.valueOf(5.0), metadata.getTotalWithoutVat());
            binding.totalEditText.setText("abc");
            assertNull(metadata.getTotalWithoutVat());
        });
    }

    /** Steps on the Zennera form of a new document; with send, the screen stays open until the stand-in holds it. */
    private void onForm(boolean send, BiConsumer<DocumentViewerFragment<?, ?, ?>, SmartScanExpenseBindingImpl2> steps)
            throws Exception {
        try (ActivityScenario<MetadataActivity> scenario = FormJobs.openNewDocument()) {
            scenario.onActivity(activity -> {
                DocumentViewerFragment<?, ?, ?> form = FormJobs.form(activity);
                steps.accept(form, (SmartScanExpenseBindingImpl2) form.getBinding());
            });
            if (send) FormJobs.sentDocument(backend);
        }
    }

    /** The box loses focus (its binding's focus listener), and the binding shows what it set. */
    private static void leave(SmartScanExpenseBindingImpl2 binding, EditText box) {
        box.getOnFocusChangeListener().onFocusChange(box, false);
        binding.executePendingBindings();
    }
}
