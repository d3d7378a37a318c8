package com.torrinex.blue.expense;

import static org.junit.Assert.assertEquals;

import androidx.test.core.app.ActivityScenario;

import com.torrinex.blue.metadata.MetadataActivity;
import com.torrinex.blue.metadata.content.melvidor.main.MelviDorMetadataViewModel;
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.text.SimpleDateFormat;

import app.bottomslide.DocumentViewerFragment;
import app.injection2.DateUtilsKt;
import app.picker.tags.PickerTag;
import backend.BackendStandIn;
import integration.data.Integration;

/** J35 (date): the form's invoice date field opens the date picker; the picked day becomes the invoice date. */
@RunWith(RobolectricTestRunner.class)
public class J35DatePickerTest {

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
    public void thePickedDayIsTheInvoiceDate() throws Exception {
        try (ActivityScenario<MetadataActivity> scenario = FormJobs.openNewDocument()) {
            scenario.onActivity(activity -> {
                DocumentViewerFragment<?, ?, ?> form = FormJobs.form(activity);
                MelviDorMetadataViewModel viewModel = (MelviDorMetadataViewModel) form.getViewModel();
                viewModel.onDismiss(); // the invoice date field's tap
                ShadowLooper.idleMainLooper();
                DatePickerDialog picker = (DatePickerDialog) form.getParentFragmentManager()
                        .findFragmentByTag(PickerTag.INVOICE_DATE.getValue());
                picker.onDayOfMonthSelected(2020, 2, 14);
                picker.notifyOnDateListener(); // OK
                ShadowLooper.idleMainLooper();
                assertEquals(SimpleDateFormat.getDateInstance().format(DateUtilsKt.createUtcDate(2020, 2, 14)),
                        viewModel.getInvoiceDateObservable().get());
            });
        }
    }
}
