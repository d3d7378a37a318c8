package com.torrinex.blue.expense;

import static org.junit.Assert.assertEquals;

import androidx.test.core.app.ActivityScenario;

import com.torrinex.blue.metadata.MetadataActivity;
import com.torrinex.blue.metadata.content.melvidor.main.MelviDorMetadataViewModel;
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;
import com.wdullaer.materialdatetimepicker.time.RadialPickerLayout;
import com.wdullaer.materialdatetimepicker.time.TimePickerDialog;
import com.wdullaer.materialdatetimepicker.time.Timepoint;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.text.SimpleDateFormat;
import java.util.Calendar;

import app.bottomslide.DocumentViewerFragment;
import app.injection2.DateUtilsKt;
import app.picker.tags.PickerTag;
import app.severa.SeveraMetadataFragment;
import backend.BackendStandIn;
import databinding.SeveraMetadataBindingImpl;
import integration.data.Integration;

/**
 * J35: the MelviDor form's invoice date field opens the date picker, the picked day becomes the invoice date; the
 * Severa form's start time field opens the time picker, the picked time becomes the start time.
 */
@RunWith(RobolectricTestRunner.class)
public class J35DatePickerTest {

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
    public void thePickedDayIsTheInvoiceDate() throws Exception {
        TestApp.component().integrationDataManager().select(Integration.MELVIDOR.getId());
        TestApp.logInToSelectedIntegration("bo@example.com", "secret2");
        try (ActivityScenario<MetadataActivity> scenario = FormJobs.openNewDocument()) {
            scenario.onActivity(activity -> {
                DocumentViewerFragment<?, ?, ?> form = FormJobs.form(activity);
                MelviDorMetadataViewModel viewModel = (MelviDorMetadataViewModel) form.getViewModel();
                viewModel.onDismiss(); // the invoice date field's tap
                // DialogFragment.show commits its transaction asynchronously, so without this
                // looper run findFragmentByTag would return null and the picker calls below would
                // throw.
                ShadowLooper.idleMainLooper();
                DatePickerDialog picker = (DatePickerDialog) form.getParentFragmentManager()
                        .findFragmentByTag(PickerTag.INVOICE_DATE.getValue());
                // Sets the day on the dialog instead of tapping the calendar; the same year, month
                // and day go into the expected value below, so both sides use the same month
                // convention.
                picker.onDayOfMonthSelected(2020, 2, 14);
                picker.notifyOnDateListener(); // OK
                // Lets work posted by the date listener reach the view model's observable before
                // it is read.
                ShadowLooper.idleMainLooper();
                // The expected text is createUtcDate's result formatted with SimpleDateFormat's
                // default-locale date instance, so the observable must hold exactly that
                // formatting of the picked day.
                assertEquals(SimpleDateFormat.getDateInstance().format(DateUtilsKt.createUtcDate(2020, 2, 14)),
                        viewModel.getInvoiceDateObservable().get());
            });
        }
    }

    @Test
    public void thePickedTimeIsTheStartTime() throws Exception {
        TestApp.component().integrationDataManager().select(Integration.SEVERA.getId());
        TestApp.logInToSelectedIntegration("bo@example.com", "secret2");
        try (ActivityScenario<MetadataActivity> scenario = FormJobs.openNewDocument()) {
            scenario.onActivity(activity -> {
                SeveraMetadataFragment form = FormJobs.form(activity);
                ((SeveraMetadataBindingImpl) form.getBinding()).dateBox.performClick(); // the start time field
                ShadowLooper.idleMainLooper();
                TimePickerDialog picker = (TimePickerDialog) form.getParentFragmentManager()
                        .findFragmentByTag(PickerTag.START_TIME.getValue());
                ((RadialPickerLayout) picker.requireView().findViewById(R.id.mdtp_time_picker)).setTime(new Timepoint(17, 30));
                picker.notifyOnDateListener(); // OK
                ShadowLooper.idleMainLooper();
                // Calendar.getInstance uses the default time zone, so the hour and minute read
                // below are those of the stored start date in that zone.
                Calendar start = Calendar.getInstance();
                start.setTime(form.getViewModel().severaData.getStartDateUtc());
                // Hour and minute are joined without zero padding: 17 and 30 give "17:30", but a
                // minute of 5 would give "17:5".
                assertEquals("17:30", start.get(Calendar.HOUR_OF_DAY) + ":" + start.get(Calendar.MINUTE));
            });
        }
    }
}
