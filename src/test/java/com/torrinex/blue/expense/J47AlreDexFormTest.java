package com.torrinex.blue.expense;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.test.core.app.ActivityScenario;

import com.google.gson.JsonObject;
import com.torrinex.blue.metadata.MetadataActivity;
import com.torrinex.blue.metadata.content.alredex.currency.ElreTixActivity;
import com.torrinex.blue.ui.custom.box.BoxEditText;
import com.torrinex.blue.ui.custom.box.BoxLayout;
import com.torrinex.blue.ui.custom.box.BoxTextView;
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.text.DateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.Consumer;
import java.util.function.Function;

import app.databinding.AlreDexBottomSlideBinding;
import app.databinding.AlreDexMetadataBinding2;
import app.databinding.AlreDexMetadataBinding5;
import app.databinding.AlreDexMetadataBinding6;
import app.databinding.AlreDexNoBinding2;
import app.databinding.AlreDexSeFormBinding;
import app.databinding.AlreDexMetadataBindingImpl;
import app.databinding.ExpenseAlreDexBinding;
import app.injection2.DateUtilsKt;
import app.picker.tags.PickerTag;
import backend.BackendStandIn;
import document.model.DocumentType;

/**
 * J47: an AlreDex user logged in with the organisation number gets the form of the company's country (Sweden, Norway,
 * the Netherlands, the default form for others) for a new document; what the user types there is sent with the AlreDex token, and the stand-in holds it.
 */
@RunWith(RobolectricTestRunner.class)
public class J47AlreDexFormTest {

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
    public void swedishUserSendsFromTheSwedishForm() throws Exception {
        sendsFromTheFormOfItsCountry("5566778899", "SE", "app.alredex.ui2.AlreDexMetadataFragment");
    }

    @Test
    public void norwegianUserSendsFromTheNorwegianForm() throws Exception {
        sendsFromTheFormOfItsCountry("912345678", "NO", "app.alredex.ui.AlreDexMetadataNoFragment");
    }

    @Test
    public void dutchUserSendsFromTheDutchForm() throws Exception {
        sendsFromTheFormOfItsCountry("87654321", "NL", "app.alredex.AlreDexMetadataFragment");
    }

    @Test
    public void danishUserSendsFromTheDefaultForm() throws Exception {
        sendsFromTheFormOfItsCountry("11223344", "DK", "alredex.AlreDexMetadataFragment");
    }

    @Test
    public void aReceiptsCommentIsSentAsTheComment() throws Exception {
        TestApp.logInToAlreDex("5566778899", "SE", "olle@example.com");
        try (ActivityScenario<MetadataActivity> scenario = FormJobs.openNewDocument()) {
            scenario.onActivity(activity -> {
                eldavel.AlreDexMetadataFragment<?, ?> form = FormJobs.form(activity);
                form.getAmountBox().setText("Taxi to the fair");
                FormJobs.sendButton(form).performClick();
            });
            assertEquals("Taxi to the fair", FormJobs.sentDocument(backend).get("Comment").getAsString());
        }
    }

    /** The organisation's user gets the form of its country; a receipt's comment typed there reaches the stand-in. */
    private void sendsFromTheFormOfItsCountry(String organisationNumber, String country, String form) throws Exception {
        TestApp.logInToAlreDex(organisationNumber, country, "olle@example.com");

        try (ActivityScenario<MetadataActivity> scenario = FormJobs.openNewDocument()) {
            String[] shown = new String[1];
            scenario.onActivity(activity -> {
                Fragment opened = FormJobs.form(activity);
                shown[0] = opened == null ? null : opened.getClass().getName() + (opened.isResumed() ? " shown" : "");
                if (opened == null) return;
                eldavel.AlreDexMetadataFragment<?, ?> viewer = (eldavel.AlreDexMetadataFragment<?, ?>) opened;
                // A receipt needs no invoice fields: the simple view's comment box is typed into.
                viewer.getAmountBox().setText("Taxi to the fair");
                FormJobs.sendButton(viewer).performClick();
            });
            assertEquals(form + " shown", shown[0]);
            String sent = FormJobs.sentDocument(backend).toString();
            assertTrue(sent, sent.contains("Taxi to the fair"));
        }
    }

    @Test
    public void swedishTypeBoxOpensTheInvoiceViewAndTheTypedInvoiceIsSent() throws Exception {
        assertTypedInvoiceSent(picksInvoiceInTheTypeBox("5566778899", "SE", b -> ((AlreDexMetadataBinding6) b).boxLayout,
                b -> ((AlreDexSeFormBinding) ((AlreDexMetadataBinding6) b).detailed).accountLayout, form -> {
                    AlreDexSeFormBinding invoice = (AlreDexSeFormBinding) ((AlreDexMetadataBinding6) form.getBinding()).detailed;
                    invoice.codeInput.setText("Fjord Supplies AB"); // the supplier
                    invoice.nameInput.setText("5560001111"); // its organisation number
                    invoice.phoneInput.setText("INV-2041"); // the invoice number
                    invoice.noteInput.setText("1250.50"); // the amount
                    picksInvoiceDate(form, invoice.dateLayout2);
                }));
    }

    @Test
    public void norwegianTypeBoxOpensTheInvoiceViewAndTheTypedInvoiceIsSent() throws Exception {
        assertTypedInvoiceSent(picksInvoiceInTheTypeBox("912345678", "NO", b -> ((AlreDexBottomSlideBinding) b).sendLayout,
                b -> ((AlreDexNoBinding2) ((AlreDexBottomSlideBinding) b).getDetailedView()).addressLayout, form -> {
                    AlreDexNoBinding2 invoice = (AlreDexNoBinding2) ((AlreDexBottomSlideBinding) form.getBinding()).getDetailedView();
                    invoice.note.setText("Fjord Supplies AB"); // the supplier (the box shows codeText)
                    invoice.companyNumber.setText("5560001111");
                    invoice.referenceNumber.setText("INV-2041");
                    invoice.city.setText("1250.50");
                    picksInvoiceDate(form, invoice.searchLayout);
                }));
    }

    @Test
    public void dutchTypeBoxOpensTheInvoiceViewAndTheTypedInvoiceIsSent() throws Exception {
        JsonObject sent = picksInvoiceInTheTypeBox("87654321", "NL", b -> ((ExpenseAlreDexBinding) b).mboundView8,
                b -> ((ExpenseAlreDexBinding) b).alreDexDetailedLayout.rightLayout, form -> {
                    AlreDexMetadataBinding5 invoice = (AlreDexMetadataBinding5) ((ExpenseAlreDexBinding) form.getBinding()).alreDexDetailedLayout;
                    invoice.amountInput.setText("Fjord Supplies AB"); // the supplier (as the Norwegian form's third box)
                    invoice.nameInput.setText("5560001111"); // the organisation number the Dutch form asks for
                    invoice.numberInput.setText("INV-2041");
                    invoice.dateInput.setText("1250.50"); // the amount
                    picksInvoiceDate(form, invoice.comboPos);
                });
        assertTypedInvoiceSent(sent);
        assertEquals("5560001111", sent.get("OrganisationNumber").getAsString());
    }

    @Test
    public void dutchInvoiceViewShowsEachPickedDateInItsOwnBox() throws Exception {
        picksEachDateIntoItsOwnBox("87654321", "NL", b -> ((ExpenseAlreDexBinding) b).mboundView8);
    }

    @Test
    public void dutchInvoiceViewSendsEveryBoxAndRowUnderItsOwnField() throws Exception {
        sendsEveryBoxAndRowUnderItsOwnField("87654321", "NL", b -> ((ExpenseAlreDexBinding) b).mboundView8);
    }

    @Test
    public void norwegianInvoiceViewShowsEachPickedDateInItsOwnBox() throws Exception {
        picksEachDateIntoItsOwnBox("912345678", "NO", b -> ((AlreDexBottomSlideBinding) b).sendLayout);
    }

    @Test
    public void norwegianInvoiceViewSendsEveryBoxAndRowUnderItsOwnField() throws Exception {
        sendsEveryBoxAndRowUnderItsOwnField("912345678", "NO", b -> ((AlreDexBottomSlideBinding) b).sendLayout);
    }

    /** The field each box label or bare row hint of the NL and NO invoice views names. */
    private static final Map<String, String> FIELD_OF_NAME = Map.of("Supplier name", "Name",
            "Organisation number", "OrganisationNumber", "Invoice number", "InvoiceNumber", "Amount", "DueAmount",
            "Total VAT amount", "TotalVatAmount", "KID", "KID", "Bank account number", "BankAccountNumber");

    /**
     * The invoice date (3 November 2026) and the due date (24 November) picked in their boxes each show in that box
     * and in no other, and so does the currency taken in the currency box; both dates are sent.
     */
    private void picksEachDateIntoItsOwnBox(String organisationNumber, String country, Function<ViewDataBinding, View> typeBox) throws Exception {
        JsonObject sent = picksInvoiceInTheTypeBox(organisationNumber, country, typeBox, b -> box(b.getRoot(), "Currency"), form -> {
            picksDate(form, box(form.requireView(), "Invoice date"), PickerTag.INVOICE_DATE, 3);
            picksDate(form, box(form.requireView(), "Due date"), PickerTag.DUE_DATE, 24);
            DateFormat format = DateFormat.getDateInstance();
            assertEquals(List.of("Invoice date"), boxesShowing(form.requireView(), format.format(DateUtilsKt.createUtcDate(2026, 10, 3))));
            assertEquals(List.of("Due date"), boxesShowing(form.requireView(), format.format(DateUtilsKt.createUtcDate(2026, 10, 24))));
            assertEquals(List.of("Currency"), boxesShowing(form.requireView(), "EUR"));
            typesIntoEveryBox(form.requireView(), new HashMap<>());
        });
        assertEquals(sent.toString(), "2026-11-03", sent.get("InvoiceDate").getAsString());
        assertEquals(sent.toString(), "2026-11-24", sent.get("DueDate").getAsString());
    }

    /**
     * A distinct value typed into each box and bare row is sent under the field its label or hint names; together
     * they write every field the document is sent with but those the pickers set.
     */
    private void sendsEveryBoxAndRowUnderItsOwnField(String organisationNumber, String country, Function<ViewDataBinding, View> typeBox) throws Exception {
        Map<String, String> typed = new HashMap<>();
        JsonObject sent = picksInvoiceInTheTypeBox(organisationNumber, country, typeBox, b -> box(b.getRoot(), "Currency"), form -> {
            picksDate(form, box(form.requireView(), "Invoice date"), PickerTag.INVOICE_DATE, 3);
            typesIntoEveryBox(form.requireView(), typed);
        });
        Set<String> fields = new HashSet<>();
        sent.getAsJsonArray("VisibleFields").forEach(field -> fields.add(field.getAsString()));
        fields.removeAll(Set.of("Type", "Currency", "InvoiceDate", "DueDate"));
        assertEquals(sent.toString(), fields, typed.keySet());
        typed.forEach((field, value) -> assertEquals(sent.toString(), Double.parseDouble(value), sent.get(field).getAsDouble(), 0.001));
    }

    /** Each shown box and bare row gets its own number; typing into one changes no other, and no shown text. */
    private static void typesIntoEveryBox(View form, Map<String, String> typed) {
        Map<TextView, String> boxes = boxes(form, new LinkedHashMap<>());
        boxes.forEach((box, name) -> {
            if (!(box instanceof BoxEditText)) return;
            assertTrue("no field named by the box or row named " + name, FIELD_OF_NAME.containsKey(name));
            assertNull(name + " writes a field another box writes", typed.put(FIELD_OF_NAME.get(name), String.valueOf(11 * (typed.size() + 1))));
            box.setText(typed.get(FIELD_OF_NAME.get(name)));
        });
        boxes.forEach((box, name) -> assertTrue(name + " shows " + box.getText(), box instanceof BoxEditText
                ? box.getText().toString().equals(typed.get(FIELD_OF_NAME.get(name))) : !typed.containsValue(box.getText().toString())));
    }

    /** The box opens the date picker of the tag; the day of November 2026 is picked there. */
    private static void picksDate(eldavel.AlreDexMetadataFragment<?, ?> form, View box, PickerTag tag, int day) {
        box.performClick();
        ShadowLooper.idleMainLooper();
        DatePickerDialog picker = (DatePickerDialog) form.getParentFragmentManager().findFragmentByTag(tag.getValue());
        assertNotNull(tag.getValue(), picker);
        picker.onDayOfMonthSelected(2026, 10, day);
        picker.notifyOnDateListener();
        ShadowLooper.idleMainLooper();
    }

    /** The shown box with the label. */
    private static View box(View view, String label) {
        for (Map.Entry<TextView, String> box : boxes(view, new LinkedHashMap<>()).entrySet()) {
            if (box.getValue().equals(label)) return (View) box.getKey().getParent();
        }
        throw new AssertionError("no box labelled " + label);
    }

    /** The names of the shown boxes and rows that show the text. */
    private static List<String> boxesShowing(View view, String text) {
        List<String> showing = new ArrayList<>();
        boxes(view, new LinkedHashMap<>()).forEach((box, name) -> { if (text.contentEquals(box.getText())) showing.add(name); });
        return showing;
    }

    /** The shown boxes and bare rows, each named by its box's label or, bare, by its hint. */
    private static Map<TextView, String> boxes(View view, Map<TextView, String> found) {
        if (view.isShown() && (view instanceof BoxEditText || view instanceof BoxTextView)) {
            found.put((TextView) view, view.getParent() instanceof BoxLayout
                    ? ((TextView) ((BoxLayout) view.getParent()).getChildAt(0)).getText().toString() : String.valueOf(((TextView) view).getHint()));
        } else if (view.isShown() && view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) boxes(((ViewGroup) view).getChildAt(i), found);
        }
        return found;
    }

    @Test
    public void defaultFormsTypeBoxOpensTheInvoiceViewAndTheTypedInvoiceIsSent() throws Exception {
        assertTypedInvoiceSent(picksInvoiceInTheTypeBox("11223344", "DK", b -> ((AlreDexMetadataBinding2) b).detailsBox,
                b -> ((AlreDexMetadataBindingImpl) ((AlreDexMetadataBinding2) b).getDetailedView()).mboundView1, form -> {
                    AlreDexMetadataBindingImpl invoice = (AlreDexMetadataBindingImpl) ((AlreDexMetadataBinding2) form.getBinding()).getDetailedView();
                    invoice.status.setText("Fjord Supplies AB"); // the supplier (as the Norwegian form's third box)
                    invoice.amount.setText("INV-2041"); // the invoice number
                    invoice.amountTitle.setText("1250.50"); // the amount
                    picksInvoiceDate(form, invoice.vatCodeLayout);
                }));
    }

    private static void assertTypedInvoiceSent(JsonObject sent) {
        assertEquals(sent.toString(), "Fjord Supplies AB", sent.get("Name").getAsString());
        assertEquals("INV-2041", sent.get("InvoiceNumber").getAsString());
        assertEquals(1250.5, sent.get("DueAmount").getAsDouble(), 0.001);
        assertEquals("EUR", sent.get("Currency").getAsString());
        assertEquals("2026-11-03", sent.get("InvoiceDate").getAsString());
    }

    /** The invoice date box opens the invoice date picker; 3 November 2026 is picked there. */
    private static void picksInvoiceDate(eldavel.AlreDexMetadataFragment<?, ?> form, View dateBox) {
        dateBox.performClick();
        ShadowLooper.idleMainLooper();
        DatePickerDialog picker = (DatePickerDialog) form.getParentFragmentManager().findFragmentByTag(PickerTag.INVOICE_DATE.getValue());
        picker.onDayOfMonthSelected(2026, 10, 3);
        picker.notifyOnDateListener();
        ShadowLooper.idleMainLooper();
    }

    /**
     * The form's type box opens the type picker; Invoice, picked there, shows the invoice view, whose currency box
     * opens the currency list (its EUR is taken). The invoice steps fill the invoice view and the invoice is sent:
     * what the stand-in holds.
     */
    private JsonObject picksInvoiceInTheTypeBox(String organisationNumber, String country, Function<ViewDataBinding, View> typeBox,
            Function<ViewDataBinding, View> currencyBox, Consumer<eldavel.AlreDexMetadataFragment<?, ?>> invoice) throws Exception {
        TestApp.logInToAlreDex(organisationNumber, country, "olle@example.com");
        try (ActivityScenario<MetadataActivity> scenario = FormJobs.openNewDocument()) {
            eldavel.AlreDexMetadataFragment<?, ?>[] form = new eldavel.AlreDexMetadataFragment<?, ?>[1];
            scenario.onActivity(activity -> form[0] = FormJobs.form(activity));
            FormJobs.await(() -> !form[0].getViewModel().getCurrencies().isEmpty());
            scenario.onActivity(activity -> {
                typeBox.apply(form[0].getBinding()).performClick();
                ShadowLooper.idleMainLooper();
                DialogFragment picker = (DialogFragment) form[0].getParentFragmentManager()
                        .findFragmentByTag(PickerTag.DOCUMENT_TYPE.getValue());
                ((AlertDialog) picker.requireDialog()).getListView().performItemClick(null, 0, 0); // Invoice
                ShadowLooper.idleMainLooper();
                assertEquals(DocumentType.INVOICE.getValue(), form[0].getViewModel().getInvoiceData().getDocumentType());
                assertEquals(0, form[0].getViewSwitcher().getDisplayedChild()); // the invoice view
                currencyBox.apply(form[0].getBinding()).performClick();
                ShadowLooper.idleMainLooper();
                Intent list = shadowOf(activity).getNextStartedActivityForResult().intent;
                assertEquals(ElreTixActivity.class.getName(), list.getComponent().getClassName());
                shadowOf(activity).receiveResult(list, Activity.RESULT_OK, new Intent().putExtra("SELECTED_CURRENCY", "EUR"));
                invoice.accept(form[0]);
                FormJobs.sendButton(form[0]).performClick();
            });
            return FormJobs.sentDocument(backend);
        }
    }
}
