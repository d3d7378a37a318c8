package com.torrinex.blue.expense;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.test.core.app.ActivityScenario;

import com.torrinex.blue.metadata.MetadataActivity;
import com.torrinex.blue.metadata.content.melvidor.main.MelviDorMetadataViewModel;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import app.bottomslide.DocumentViewerFragment;
import app.databinding.ExpenseFormBinding2;
import app.payment.ui.PaymentTypeViewModel;
import app.picker.tags.PickerTag;
import backend.BackendStandIn;
import document.model.DocumentType;
import integration.data.Integration;
import paymentmethod.PaymentMethod;

/**
 * J34: the form's type field opens the type picker, its payment method field the payment type picker; the picked
 * type or method is stored in the metadata (an invoice has no payment method).
 */
@RunWith(RobolectricTestRunner.class)
public class J34TypePickerTest {

    private BackendStandIn backend;

    @Before
    public void setUp() throws Exception {
        backend = TestApp.startWithBackend();
        TestApp.component().integrationDataManager().select(Integration.MELVIDOR.getId());
        TestApp.logInToSelectedIntegration("bo@example.com", "secret2");
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    @Test
    public void thePickedTypeIsStored() throws Exception {
        try (ActivityScenario<MetadataActivity> scenario = FormJobs.openNewDocument()) {
            scenario.onActivity(activity -> {
                DocumentViewerFragment<?, ?, ?> form = FormJobs.form(activity);
                MelviDorMetadataViewModel viewModel = (MelviDorMetadataViewModel) form.getViewModel();
                // The picker lists invoice and receipt; pick the one the document is not yet.
                int wanted = viewModel.getData().getDocumentType() == DocumentType.RECEIPT.getValue()
                        ? DocumentType.INVOICE.getValue() : DocumentType.RECEIPT.getValue();
                viewModel.onTypeClick();
                ShadowLooper.idleMainLooper();
                DialogFragment picker = (DialogFragment) form.getParentFragmentManager()
                        .findFragmentByTag(PickerTag.DOCUMENT_TYPE.getValue());
                AlertDialog dialog = (AlertDialog) picker.requireDialog();
                dialog.getListView().performItemClick(null, wanted == DocumentType.INVOICE.getValue() ? 0 : 1, 0);
                ShadowLooper.idleMainLooper();
                assertEquals(wanted, viewModel.getData().getDocumentType());
            });
        }
    }

    @Test
    public void thePickedPaymentMethodIsStoredAndAnInvoiceDropsIt() throws Exception {
        try (ActivityScenario<MetadataActivity> scenario = FormJobs.openNewDocument()) {
            scenario.onActivity(activity -> {
                // bo's company is Swedish: the Swedish form, whose payment method field opens the payment type picker.
                app.melvidor.MelviDorMetadataFragment form = FormJobs.form(activity);
                ((ExpenseFormBinding2) form.requireBinding()).categoryBox.performClick();
                ShadowLooper.idleMainLooper();
                DialogFragment picker = (DialogFragment) form.getParentFragmentManager()
                        .findFragmentByTag(PickerTag.PAYMENT_TYPE.getValue());
                // The picker lists nothing chosen, credit card and cash.
                ((AlertDialog) picker.requireDialog()).getListView().performItemClick(null, 2, 0);
                ShadowLooper.idleMainLooper();
                PaymentTypeViewModel viewModel = form.getViewModel();
                assertEquals(Integer.valueOf(PaymentMethod.CASH.getValue()), viewModel.getMetadata().getPaymentTermDays());

                // Made an invoice (the type picker's first entry), the document drops its payment method.
                viewModel.onTypeClick();
                ShadowLooper.idleMainLooper();
                ((AlertDialog) ((DialogFragment) form.getParentFragmentManager()
                        .findFragmentByTag(PickerTag.DOCUMENT_TYPE.getValue())).requireDialog())
                        .getListView().performItemClick(null, 0, 0);
                ShadowLooper.idleMainLooper();
                assertNull(viewModel.getMetadata().getPaymentTermDays());
            });
        }
    }
}
