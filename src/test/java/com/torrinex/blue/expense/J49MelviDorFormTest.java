package com.torrinex.blue.expense;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.DialogFragment;
import androidx.test.core.app.ActivityScenario;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.torrinex.blue.metadata.MetadataActivity;
import com.torrinex.blue.ui.custom.box.BoxEditText;
import com.torrinex.blue.ui.custom.box.BoxLayout;
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.HashMap;
import java.util.Map;
import java.util.function.BiConsumer;

import app.bottomslide.DocumentViewerFragment;
import app.databinding.ExpenseFormBinding2;
import app.databinding.MelviDorSmartScanBinding;
import app.databinding.SmartScanExpenseBinding;
import app.databinding.SmartScanExpenseBindingImpl;
import app.picker.tags.PickerTag;
import backend.BackendStandIn;
import integration.data.Integration;
import paymentmethod.PaymentMethod;

/**
 * J49: a MelviDor user's new document opens the form of the company's country; what is picked in it is sent with the
 * document and the stand-in holds it: an invoice's picked invoice date (Sweden, Finland, other countries: each form's
 * own fragment, view model and binding) and a receipt's picked payment method (Sweden, Norway: the payment type
 * fragment and view model bases, each form's own binding).
 */
@RunWith(RobolectricTestRunner.class)
public class J49MelviDorFormTest {

    private static final int INVOICE = 0;
    private static final int RECEIPT = 1;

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
    public void norwegianReceiptIsSentWithThePickedPaymentMethod() throws Exception {
        String sent = send("olav@example.com", "secret4", (form, b) -> {
            assertEquals("app.metadata2.MelviDorMetadataFragment", form.getClass().getName());
            MelviDorSmartScanBinding binding = (MelviDorSmartScanBinding) b;
            binding.mboundView1.performClick(); // the document type box
            pick(form, PickerTag.DOCUMENT_TYPE, RECEIPT);
            binding.smartScanAttachment.performClick(); // the payment method box
            pick(form, PickerTag.PAYMENT_TYPE, 2); // cash
        });
        assertTrue(sent, sent.contains("\"PaymentMethod\":" + PaymentMethod.CASH.getValue()));
    }

    @Test
    public void swedishInvoiceIsSentWithThePickedInvoiceDate() throws Exception {
        String sent = send("bo@example.com", "secret2", (form, b) -> {
            assertEquals("app.melvidor.MelviDorMetadataFragment", form.getClass().getName());
            ExpenseFormBinding2 binding = (ExpenseFormBinding2) b;
            pickInvoiceDate(form, binding.bankAccountBox, binding.headerText);
        });
        assertTrue(sent, sent.contains("\"InvoiceDate\":\"2020-03-14\""));
    }

    /** aino's company is Finnish: the Finnish form (no payment method). */
    @Test
    public void finnishInvoiceIsSentWithThePickedInvoiceDate() throws Exception {
        String sent = send("aino@example.com", "secret5", (form, b) -> {
            assertEquals("app.metadata.MelviDorMetadataFragment", form.getClass().getName());
            SmartScanExpenseBindingImpl binding = (SmartScanExpenseBindingImpl) b;
            pickInvoiceDate(form, binding.smartScanFirst, binding.titleView);
        });
        assertTrue(sent, sent.contains("\"InvoiceDate\":\"2020-03-14\""));
    }

    /** Each value typed into the boxes of the Finnish invoice form is sent under the field its box's label names. */
    @Test
    public void finnishInvoiceIsSentWithEveryTypedBoxUnderItsOwnField() throws Exception {
        Map<String, String> typed = new HashMap<>();
        JsonObject sent = JsonParser.parseString(send("aino@example.com", "secret5", (form, b) -> {
            ((SmartScanExpenseBindingImpl) b).smartScanFirst.performClick();
            pick(form, PickerTag.DOCUMENT_TYPE, INVOICE);
            J50AdministrationFormTest.typeIntoBoxes(form.requireView(), typed);
        })).getAsJsonObject();
        assertEquals(typed.toString(), 6, typed.size());
        typed.forEach((field, value) ->
                assertEquals(sent.toString(), Double.parseDouble(value), sent.get(field).getAsDouble(), 0.001));
    }

    /** The connect user's first company is Danish: the main form (no payment method). */
    @Test
    public void otherCountryInvoiceIsSentWithThePickedInvoiceDate() throws Exception {
        String sent = send("connect@example.com", "secret3", (form, b) -> {
            assertEquals("metadata.melvidor.ui.MetadataMelviDorFragment", form.getClass().getName());
            SmartScanExpenseBinding binding = (SmartScanExpenseBinding) b;
            pickInvoiceDate(form, binding.txtTitle, binding.mboundView19);
        });
        assertTrue(sent, sent.contains("\"InvoiceDate\":\"2020-03-14\""));
    }

    /**
     * Issue 36 item 3, other countries: the new document's note box opens empty; the typed note and the value typed
     * into each box (found by its label) arrive under the field the label names.
     */
    @Test
    public void otherCountryTypedValuesAreSentUnderTheirLabels() throws Exception {
        String[] note = new String[1];
        String sent = send("connect@example.com", "secret3", (form, b) -> {
            SmartScanExpenseBinding binding = (SmartScanExpenseBinding) b;
            note[0] = binding.vmDescription.getText().toString();
            binding.vmDescription.setText("Team lunch");
            typeIntoOtherCountryBox(b.getRoot(), R.string.torrinex_blue_metadata_more_information_due_amount, "12.5");
            typeIntoOtherCountryBox(b.getRoot(), R.string.torrinex_blue_metadata_more_information_low_vat_amount, "3");
            typeIntoOtherCountryBox(b.getRoot(), R.string.torrinex_blue_metadata_more_information_currency, "SEK");
            typeIntoOtherCountryBox(b.getRoot(), R.string.torrinex_blue_metadata_more_information_credit_card_number, "4242");
            typeIntoOtherCountryBox(b.getRoot(), R.string.torrinex_blue_metadata_more_information_invoice_number, "4711");
        });
        assertEquals("", note[0]);
        for (String field : new String[] {"\"Comment\":\"Team lunch\"", "\"DueAmount\":12.5", "\"LowVatAmount\":3",
                "\"Currency\":\"SEK\"", "\"CreditCardNumber\":\"4242\"", "\"InvoiceNumber\":\"4711\""}) {
            assertTrue(sent, sent.contains(field));
        }
    }

    @Test
    public void swedishReceiptIsSentWithThePickedPaymentMethod() throws Exception {
        String sent = send("bo@example.com", "secret2", (form, b) -> {
            ExpenseFormBinding2 binding = (ExpenseFormBinding2) b;
            binding.bankAccountBox.performClick();
            pick(form, PickerTag.DOCUMENT_TYPE, RECEIPT);
            binding.categoryBox.performClick(); // the payment method box
            pick(form, PickerTag.PAYMENT_TYPE, 2);
        });
        assertTrue(sent, sent.contains("\"PaymentMethod\":" + PaymentMethod.CASH.getValue()));
    }

    /** The user's new document opens the form, the steps run on it, it is sent; what the stand-in holds. */
    private String send(String email, String password, BiConsumer<DocumentViewerFragment<?, ?, ?>, ViewDataBinding> steps)
            throws Exception {
        TestApp.component().integrationDataManager().select(Integration.MELVIDOR.getId());
        TestApp.logInToSelectedIntegration(email, password);
        try (ActivityScenario<MetadataActivity> scenario = FormJobs.openNewDocument()) {
            scenario.onActivity(activity -> {
                DocumentViewerFragment<?, ?, ?> form = FormJobs.form(activity);
                steps.accept(form, form.getBinding());
                ShadowLooper.idleMainLooper();
                FormJobs.sendButton(form).performClick();
            });
            return FormJobs.sentDocument(backend).toString();
        }
    }

    /** The document is made an invoice in the picker its type box opens; its invoice date box picks 14 March 2020. */
    private static void pickInvoiceDate(DocumentViewerFragment<?, ?, ?> form, View typeBox, View dateBox) {
        typeBox.performClick();
        pick(form, PickerTag.DOCUMENT_TYPE, INVOICE);
        dateBox.performClick();
        ShadowLooper.idleMainLooper();
        DatePickerDialog picker = (DatePickerDialog) form.getParentFragmentManager()
                .findFragmentByTag(PickerTag.INVOICE_DATE.getValue());
        picker.onDayOfMonthSelected(2020, 2, 14);
        picker.notifyOnDateListener(); // OK
    }

    /** The picker the form opened under the tag: its item is tapped. */
    private static void pick(DocumentViewerFragment<?, ?, ?> form, PickerTag tag, int item) {
        ShadowLooper.idleMainLooper();
        DialogFragment picker = (DialogFragment) form.getParentFragmentManager().findFragmentByTag(tag.getValue());
        ((AlertDialog) picker.requireDialog()).getListView().performItemClick(null, item, 0);
        ShadowLooper.idleMainLooper();
    }

    /** The text is typed into the edit box of the shown box labelled with the string. */
    private static void typeIntoOtherCountryBox(View view, int label, String text) {
        if (view instanceof BoxLayout && view.isShown()
                && view.getContext().getString(label).equals(((TextView) ((BoxLayout) view).getChildAt(0)).getText().toString())
                && ((BoxLayout) view).getChildAt(1) instanceof BoxEditText) {
            ((BoxEditText) ((BoxLayout) view).getChildAt(1)).setText(text);
            return;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                typeIntoOtherCountryBox(((ViewGroup) view).getChildAt(i), label, text);
            }
        }
    }
}
