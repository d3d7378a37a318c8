/*
 * Robolectric tests of the AlreDex form for users logged in by organisation number and country,
 * each run against a fresh BackendStandIn. The country tests check which fragment class a new
 * document opens for SE, NO, NL and DK (DK getting the default form), and that text typed into the
 * simple view is sent. The invoice tests go through picksInvoiceInTheTypeBox: it picks Invoice in
 * the type picker, answers the currency list with EUR, lets the caller fill the invoice view,
 * sends, and returns the backend's JSON. The helpers eachBox, labelled and labelsShowing walk the
 * shown view tree. They find boxes by label or hint, so sendsEachInvoiceBoxUnderItsField can type
 * a distinct number into every box and match the boxes against the country's export columns.
 */
package com.torrinex.blue.expense;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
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
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.text.DateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.BiConsumer;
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
import app.integration.columns.ExportColumns;
import app.picker.tags.PickerTag;
import backend.BackendStandIn;
import document.model.DocumentType;

/**
 * J47: an AlreDex user logged in with the organisation number gets the form of the company's country (Sweden, Norway,
 * the Netherlands, the default form for others) for a new document; what the user types there is sent with the AlreDex token, and the stand-in holds it.
 */
@RunWith(RobolectricTestRunner.class)
public class J47AlreDexFormTest {

    /**
     * This backend is replaced by a new instance before each test, so sentDocument returns only
     * the document that test sent.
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
    public void swedishUserSendsFromTheSwedishForm() throws Exception {
        // The arguments are the organisation number, the country code the login carries, and the
        // fully qualified class name of the fragment expected for that country.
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
        // Denmark has no form of its own, so the expected class is the default AlreDex form.
        sendsFromTheFormOfItsCountry("11223344", "DK", "alredex.AlreDexMetadataFragment");
    }

    @Test
    public void aReceiptsCommentIsSentAsTheComment() throws Exception {
        // This test logs in directly rather than through sendsFromTheFormOfItsCountry, so it can
        // read the Comment field itself instead of searching the JSON text.
        TestApp.logInToAlreDex("5566778899", "SE", "olle@example.com");
        try (ActivityScenario<MetadataActivity> scenario = FormJobs.openNewDocument()) {
            scenario.onActivity(activity -> {
                eldavel.AlreDexMetadataFragment<?, ?> form = FormJobs.form(activity);
                // The text goes into the box that getAmountBox returns; the assertion below shows
                // it is sent under Comment.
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
            // The array holds the class name, plus " shown" when the fragment is resumed, so one
            // equality check catches both a wrong class and a fragment that is not resumed.
            String[] shown = new String[1];
            scenario.onActivity(activity -> {
                Fragment opened = FormJobs.form(activity);
                shown[0] = opened == null ? null : opened.getClass().getName() + (opened.isResumed() ? " shown" : "");
                // With no form, shown stays null and the assertion below fails instead of a cast
                // throwing here.
                if (opened == null) return;
                eldavel.AlreDexMetadataFragment<?, ?> viewer = (eldavel.AlreDexMetadataFragment<?, ?>) opened;
                // A receipt needs no invoice fields: the simple view's comment box is typed into.
                viewer.getAmountBox().setText("Taxi to the fair");
                FormJobs.sendButton(viewer).performClick();
            });
            // For Norway the expected text is "app.alredex.ui.AlreDexMetadataNoFragment shown".
            assertEquals(form + " shown", shown[0]);
            String sent = FormJobs.sentDocument(backend).toString();
            // Only the presence of the typed text is checked, not the field it is sent under.
            assertTrue(sent, sent.contains("Taxi to the fair"));
        }
    }

    @Test
    public void swedishTypeBoxOpensTheInvoiceViewAndTheTypedInvoiceIsSent() throws Exception {
        // Each country passes its type box and currency box as functions because each country's
        // binding class is different. The steps type the supplier, organisation number, invoice
        // number and amount, then pick 3 November.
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
        // The Norwegian invoice boxes are reached through getDetailedView rather than a binding
        // field.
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
        // The JSON is kept so the organisation number can be checked as well, which
        // assertTypedInvoiceSent does not check.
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
    public void dutchInvoiceViewShowsEachPickInItsBoxAndSendsEachBoxUnderItsField() throws Exception {
        // labelled returns the text view inside a BoxLayout; its parent is the box that reacts to
        // the click.
        sendsEachInvoiceBoxUnderItsField("87654321", "NL", b -> ((ExpenseAlreDexBinding) b).mboundView8,
                b -> (View) labelled(b.getRoot(), "Currency").getParent(), ExportColumns.ColumnSets.INSTANCE.getAlreDexNlColumns());
    }

    @Test
    public void norwegianInvoiceViewShowsEachPickInItsBoxAndSendsEachBoxUnderItsField() throws Exception {
        sendsEachInvoiceBoxUnderItsField("912345678", "NO", b -> ((AlreDexBottomSlideBinding) b).sendLayout,
                b -> (View) labelled(b.getRoot(), "Currency").getParent(), ExportColumns.ColumnSets.INSTANCE.getAlreDexNoColumns());
    }

    @Test
    public void defaultInvoiceViewShowsEachPickInItsBoxAndSendsEachBoxUnderItsField() throws Exception {
        // The default form's currency box is the detailed view's mboundView1.
        sendsEachInvoiceBoxUnderItsField("11223344", "DK", b -> ((AlreDexMetadataBinding2) b).detailsBox,
                b -> ((AlreDexMetadataBindingImpl) ((AlreDexMetadataBinding2) b).getDetailedView()).mboundView1,
                ExportColumns.ColumnSets.INSTANCE.getAlreDexBaseColumns());
    }

    @Test
    public void swedishInvoiceViewShowsEachPickInItsBoxAndSendsEachBoxUnderItsField() throws Exception {
        sendsEachInvoiceBoxUnderItsField("5566778899", "SE", b -> ((AlreDexMetadataBinding6) b).boxLayout,
                b -> ((AlreDexSeFormBinding) ((AlreDexMetadataBinding6) b).detailed).accountLayout,
                ExportColumns.ColumnSets.INSTANCE.getAlreDexSeColumns());
    }

    /** The fields the AlreDex invoice views' box labels and bare-row hints name. */
    private static final Map<String, String> FIELD_OF_LABEL = new HashMap<>();

    static {
        // The array alternates a label or hint with the JSON field it should be sent under; a
        // label missing here makes the assertNotNull in sendsEachInvoiceBoxUnderItsField fail,
        // naming that label.
        String[] pairs = {"Supplier name", "Name", "Organisation number", "OrganisationNumber", "Invoice number", "InvoiceNumber",
                "Amount", "DueAmount", "Total VAT amount", "TotalVatAmount", "Bank account number", "BankAccountNumber",
                "OCR number", "OCR", "KID", "KID"};
        // The loop steps by two over label and field pairs.
        for (int i = 0; i < pairs.length; i += 2) FIELD_OF_LABEL.put(pairs[i], pairs[i + 1]);
    }

    /**
     * In the invoice view the picked due date and invoice date each show in their own box alone; a distinct value is
     * typed into every box and bare row (found by its label or hint), no other box changes, and each value is sent
     * under its own field: together they write every field of the view's set that no picker, sheet or scan sets.
     */
    private void sendsEachInvoiceBoxUnderItsField(String organisationNumber, String country, Function<ViewDataBinding, View> typeBox,
            Function<ViewDataBinding, View> currencyBox, String[] columns) throws Exception {
        // This maps each field to the text typed into its box; its key set is later compared with
        // the expected columns.
        Map<String, String> typed = new HashMap<>();
        JsonObject sent = picksInvoiceInTheTypeBox(organisationNumber, country, typeBox, currencyBox, form -> {
            ((View) labelled(form.requireView(), "Due date").getParent()).performClick();
            ShadowLooper.idleMainLooper();
            DatePickerDialog picker = (DatePickerDialog) form.getParentFragmentManager().findFragmentByTag(PickerTag.DUE_DATE.getValue());
            // The month argument counts from zero as Calendar does, so 10 is November and the date
            // is sent as 2026-11-24. onDayOfMonthSelected only sets the picker;
            // notifyOnDateListener hands the date to the form.
            picker.onDayOfMonthSelected(2026, 10, 24);
            picker.notifyOnDateListener();
            ShadowLooper.idleMainLooper();
            // The expected text is the view model's getModifiedDate in the default date format;
            // exactly one box, Due date, may show it.
            assertEquals(Collections.singletonList("Due date"), labelsShowing(form.requireView(),
                    DateFormat.getDateInstance().format(form.getViewModel().getInvoiceData().getModifiedDate())));
            // The same one-box check follows for the invoice date, formatted from getPaymentDate.
            picksInvoiceDate(form, (View) labelled(form.requireView(), "Invoice date").getParent());
            assertEquals(Collections.singletonList("Invoice date"), labelsShowing(form.requireView(),
                    DateFormat.getDateInstance().format(form.getViewModel().getInvoiceData().getPaymentDate())));
            // EUR, taken from the currency list, must show only in the Currency box.
            assertEquals(Collections.singletonList("Currency"), labelsShowing(form.requireView(), "EUR"));
            eachBox(form.requireView(), (label, box) -> {
                // Only BoxEditText boxes are typed into; the boxes filled by pickers are checked
                // in the second pass.
                if (!(box instanceof BoxEditText)) return;
                String field = FIELD_OF_LABEL.get(label);
                assertNotNull("the box or bare row '" + label + "' names no field", field);
                // A field reached from two boxes would be typed twice, so it fails here.
                assertFalse(field + " has two boxes", typed.containsKey(field));
                // Each typed box must start empty; otherwise the typed value could not be told
                // from one the form put there.
                assertEquals(field, "", box.getText().toString());
                // Values grow by the count typed so far: the first box gets 11, the second 22, and
                // so on. This makes each value distinct and parseable as a double for the
                // comparison with the sent JSON.
                typed.put(field, String.valueOf(11 * (typed.size() + 1)));
                box.setText(typed.get(field));
            });
            // Idling lets the typed text's listeners and bindings run before the boxes are read
            // again.
            ShadowLooper.idleMainLooper();
            // In the second pass every typed box still shows its own value, and no other box shows
            // any typed value.
            eachBox(form.requireView(), (label, box) -> {
                if (box instanceof BoxEditText) assertEquals(label, typed.get(FIELD_OF_LABEL.get(label)), box.getText().toString());
                else assertFalse(label + " shows a typed value", typed.containsValue(box.getText().toString()));
            });
        });
        // The expected fields are the country's column set minus the fields filled by pickers,
        // sheets or scan (Comment, Type, Currency, InvoiceDate, DueDate, Timestamp).
        Set<String> written = new HashSet<>(Arrays.asList(columns));
        written.removeAll(Arrays.asList("Comment", "Type", "Currency", "InvoiceDate", "DueDate", "Timestamp"));
        // The match must be exact, so a column with no box fails, and so does a box whose field is
        // not in the set.
        assertEquals(written, typed.keySet());
        // Each sent value is compared as a double within 0.001; a field missing from the JSON
        // compares as NaN, which never matches, and the failure names the field.
        typed.forEach((field, value) -> assertEquals(field, Double.parseDouble(value), sent.has(field) ? sent.get(field).getAsDouble() : Double.NaN, 0.001));
        assertEquals("2026-11-24", sent.get("DueDate").getAsString());
        assertEquals("2026-11-03", sent.get("InvoiceDate").getAsString());
    }

    /** The labels (a bare row's hint) of the shown boxes whose text is the given one. */
    private static List<String> labelsShowing(View form, String text) {
        // labelsShowing collects every label whose box text equals the given text, so a list
        // longer than one means a value leaked into another box.
        List<String> labels = new ArrayList<>();
        eachBox(form, (label, box) -> {
            // contentEquals compares the string with the box's CharSequence without converting the
            // box text first.
            if (text.contentEquals(box.getText())) labels.add(label);
        });
        return labels;
    }

    /** The shown box, labelled so, of the form. */
    private static TextView labelled(View form, String label) {
        // When several shown boxes share the label, the last one found in tree order wins.
        TextView[] found = new TextView[1];
        eachBox(form, (boxLabel, box) -> {
            if (label.equals(boxLabel)) found[0] = box;
        });
        // A label with no shown box fails here, with the label as the message.
        assertNotNull(label, found[0]);
        return found[0];
    }

    /** Each shown box of the form with its label: a labelled box's text view, or a bare row with its hint. */
    private static void eachBox(View view, BiConsumer<String, TextView> box) {
        // isShown is false if the view or any ancestor is hidden, so the whole hidden subtree is
        // skipped.
        if (!view.isShown()) return;
        if (view instanceof BoxLayout) {
            // In a BoxLayout the last child is the value view and the first child holds the label.
            // A BoxLayout whose last child is not a TextView is skipped without walking its
            // children.
            View shown = ((ViewGroup) view).getChildAt(((ViewGroup) view).getChildCount() - 1);
            if (shown instanceof TextView) box.accept(((TextView) ((ViewGroup) view).getChildAt(0)).getText().toString(), (TextView) shown);
        } else if (view instanceof BoxEditText) {
            // A bare BoxEditText is labelled by its hint; String.valueOf turns a missing hint into
            // the text "null".
            box.accept(String.valueOf(((BoxEditText) view).getHint()), (TextView) view);
        } else if (view instanceof ViewGroup) {
            // Other groups are walked child by child, so callbacks arrive in layout order.
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) eachBox(((ViewGroup) view).getChildAt(i), box);
        }
    }

    private static void assertTypedInvoiceSent(JsonObject sent) {
        // These are the values the country steps typed: supplier, invoice number, and amount
        // 1250.50, which is sent as 1250.5.
        assertEquals(sent.toString(), "Fjord Supplies AB", sent.get("Name").getAsString());
        assertEquals("INV-2041", sent.get("InvoiceNumber").getAsString());
        assertEquals(1250.5, sent.get("DueAmount").getAsDouble(), 0.001);
        // The currency comes from the faked currency list result, and the date from
        // picksInvoiceDate.
        assertEquals("EUR", sent.get("Currency").getAsString());
        assertEquals("2026-11-03", sent.get("InvoiceDate").getAsString());
    }

    /** The invoice date box opens the invoice date picker; 3 November 2026 is picked there. */
    private static void picksInvoiceDate(eldavel.AlreDexMetadataFragment<?, ?> form, View dateBox) {
        // The click is expected to open the picker under the invoice date tag; if nothing opens,
        // the lookup below returns null.
        dateBox.performClick();
        ShadowLooper.idleMainLooper();
        DatePickerDialog picker = (DatePickerDialog) form.getParentFragmentManager().findFragmentByTag(PickerTag.INVOICE_DATE.getValue());
        // Month 10 counting from zero and day 3 give the date sent as 2026-11-03.
        picker.onDayOfMonthSelected(2026, 10, 3);
        // notifyOnDateListener hands the date to the form before the looper is idled.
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
        // Logging in before the document opens decides which country's form it gets.
        TestApp.logInToAlreDex(organisationNumber, country, "olle@example.com");
        try (ActivityScenario<MetadataActivity> scenario = FormJobs.openNewDocument()) {
            // This is a one-element array so the form can be read out of the first onActivity call
            // and used in the wait below.
            eldavel.AlreDexMetadataFragment<?, ?>[] form = new eldavel.AlreDexMetadataFragment<?, ?>[1];
            scenario.onActivity(activity -> form[0] = FormJobs.form(activity));
            // The wait lasts until the form has its currencies, so that the currency box click
            // later on has a list to offer.
            FormJobs.await(() -> !form[0].getViewModel().getCurrencies().isEmpty());
            scenario.onActivity(activity -> {
                // Each country's type box is reached through its own binding by the function the
                // caller passed in.
                typeBox.apply(form[0].getBinding()).performClick();
                ShadowLooper.idleMainLooper();
                // The type picker is looked up by its tag in the parent fragment manager, where
                // the form shows its dialogs.
                DialogFragment picker = (DialogFragment) form[0].getParentFragmentManager()
                        .findFragmentByTag(PickerTag.DOCUMENT_TYPE.getValue());
                ((AlertDialog) picker.requireDialog()).getListView().performItemClick(null, 0, 0); // Invoice
                // Idling lets the picked type reach the view model before the document type is
                // checked.
                ShadowLooper.idleMainLooper();
                assertEquals(DocumentType.INVOICE.getValue(), form[0].getViewModel().getInvoiceData().getDocumentType());
                // The view switcher shows child 0 for the invoice view; the currency box clicked
                // next is part of that view.
                assertEquals(0, form[0].getViewSwitcher().getDisplayedChild()); // the invoice view
                currencyBox.apply(form[0].getBinding()).performClick();
                ShadowLooper.idleMainLooper();
                // The currency box launches the currency list for a result; the test reads that
                // launch and does not run the list.
                Intent list = shadowOf(activity).getNextStartedActivityForResult().intent;
                assertEquals(ElreTixActivity.class.getName(), list.getComponent().getClassName());
                // The list's answer is faked as RESULT_OK with EUR under the key the form reads.
                shadowOf(activity).receiveResult(list, Activity.RESULT_OK, new Intent().putExtra("SELECTED_CURRENCY", "EUR"));
                // The caller's invoice steps run on the main thread in this same onActivity call,
                // after the currency is set and before the send.
                invoice.accept(form[0]);
                FormJobs.sendButton(form[0]).performClick();
            });
            // sentDocument is called while the scenario is still open and returns what the backend
            // holds for the sent document.
            return FormJobs.sentDocument(backend);
        }
    }
}
