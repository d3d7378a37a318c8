package com.torrinex.blue.expense;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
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
import com.torrinex.blue.ui.custom.box.BoxLayout;
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.function.BiConsumer;

import app.bottomslide.DocumentViewerFragment;
import app.injection2.DateUtilsKt;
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

    /**
     * The connect user's first company is Danish: the main form (no payment method): the type box
     * shows the picked type, each picked date shows in its own box and in no other, and each is sent under its field.
     */
    @Test
    public void otherCountryInvoiceShowsAndSendsEachPickedDateInItsOwnBox() throws Exception {
        Map<String, String> shown = new HashMap<>();
        String sent = send("connect@example.com", "secret3", (form, b) -> {
            assertEquals("metadata.melvidor.ui.MetadataMelviDorFragment", form.getClass().getName());
            tap(box(b.getRoot(), "Document type"));
            pick(form, PickerTag.DOCUMENT_TYPE, INVOICE);
            pickDate(form, box(b.getRoot(), "Due date"), PickerTag.DUE_DATE, 3);
            pickDate(form, box(b.getRoot(), "Invoice date"), PickerTag.INVOICE_DATE, 4);
            pickDate(form, box(b.getRoot(), "Payment date"), PickerTag.PAYMENT_DATE, 5);
            shownBoxes(b.getRoot(), shown);
        });
        assertEquals(shown.toString(), "Invoice", shown.get("Document type"));
        String[][] dates = {{"Due date", "DueDate"}, {"Invoice date", "InvoiceDate"}, {"Payment date", "PaymentDate"}};
        for (int i = 0; i < dates.length; i++) {
            String date = SimpleDateFormat.getDateInstance().format(DateUtilsKt.createUtcDate(2021, 2, 3 + i));
            String label = dates[i][0];
            shown.forEach((box, text) -> assertEquals(label + " in " + shown, box.equals(label), text.equals(date)));
            assertTrue(sent, sent.contains("\"" + dates[i][1] + "\":\"2021-03-0" + (3 + i) + "\""));
            assertFalse(sent, sent.contains(date));
        }
    }

    /**
     * Other countries: the new document's note box opens empty; the typed note
     * and the value typed into each shown box of the invoice form (found by its label) arrive under the field the
     * label names, and the boxes write every typed field of the form's column set.
     */
    @Test
    public void otherCountryTypedValuesAreSentUnderTheirLabels() throws Exception {
        String[] note = new String[1];
        Map<String, String> typed = new HashMap<>();
        JsonObject sent = JsonParser.parseString(send("connect@example.com", "secret3", (form, b) -> {
            SmartScanExpenseBinding binding = (SmartScanExpenseBinding) b;
            note[0] = binding.vmDescription.getText().toString();
            binding.vmDescription.setText("Team lunch");
            tap(box(b.getRoot(), "Document type"));
            pick(form, PickerTag.DOCUMENT_TYPE, INVOICE);
            J50AdministrationFormTest.typeIntoBoxes(b.getRoot(), typed);
        })).getAsJsonObject();
        assertEquals("", note[0]);
        assertEquals(sent.toString(), "Team lunch", sent.get("Comment").getAsString());
        assertEquals(typed.toString(), new HashSet<>(Arrays.asList("DueAmount", "TotalVatAmount", "Name",
                "OrganisationNumber", "InvoiceNumber")), typed.keySet());
        typed.forEach((field, value) ->
                assertEquals(sent.toString(), Double.parseDouble(value), sent.get(field).getAsDouble(), 0.001));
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

    /** The date box is tapped and its picker (opened under the tag) picks the day of March 2021. */
    private static void pickDate(DocumentViewerFragment<?, ?, ?> form, BoxLayout box, PickerTag tag, int day) {
        tap(box);
        ShadowLooper.idleMainLooper();
        DatePickerDialog picker = (DatePickerDialog) form.getParentFragmentManager().findFragmentByTag(tag.getValue());
        picker.onDayOfMonthSelected(2021, 2, day);
        picker.notifyOnDateListener(); // OK
        ShadowLooper.idleMainLooper();
    }

    /** The box is tapped where it listens: on itself or on its field. */
    private static void tap(BoxLayout box) {
        if (!box.performClick()) box.getChildAt(1).performClick();
    }

    /** The shown box labelled with the text. */
    private static BoxLayout box(View view, String label) {
        if (view instanceof BoxLayout && view.isShown() && label.contentEquals(((TextView) ((BoxLayout) view).getChildAt(0)).getText())) {
            return (BoxLayout) view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            BoxLayout found = box(((ViewGroup) view).getChildAt(i), label);
            if (found != null) return found;
        }
        return null;
    }

    /** What each shown box shows, by its label. */
    private static void shownBoxes(View view, Map<String, String> shown) {
        if (view instanceof BoxLayout && view.isShown()) {
            shown.put(((TextView) ((BoxLayout) view).getChildAt(0)).getText().toString(),
                    ((TextView) ((BoxLayout) view).getChildAt(1)).getText().toString());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) shownBoxes(((ViewGroup) view).getChildAt(i), shown);
        }
    }
}
