package com.torrinex.blue.expense;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.test.core.app.ActivityScenario;

import com.google.gson.JsonObject;
import com.torrinex.blue.metadata.MetadataActivity;
import com.torrinex.blue.metadata.content.alredex.currency.ElreTixActivity;
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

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
