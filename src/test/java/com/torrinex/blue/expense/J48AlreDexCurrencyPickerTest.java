package com.torrinex.blue.expense;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Instrumentation;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import androidx.databinding.ViewDataBinding;
import androidx.test.core.app.ActivityScenario;

import java.util.function.Function;

import com.torrinex.blue.domain.currency.model.CurrencyIso4217;
import com.torrinex.blue.metadata.MetadataActivity;
import com.torrinex.blue.metadata.content.alredex.currency.ElreTixActivity;
import com.torrinex.blue.metadata.content.alredex.main.AlreDexMetadataViewModel;
import com.torrinex.blue.metadata.content.alredex.main.AlreDexNamesKt;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import app.bottomslide.DocumentViewerFragment;
import app.databinding.AbstractAlreDexMetadataBinding2;
import app.databinding.AlreDexBaseBinding;
import app.databinding.AlreDexMetadataBinding;
import app.databinding.AlreDexMetadataBindingBase;
import app.databinding.AlreDexMetadataBindingImpl;
import app.databinding.AlreDexNoBinding2;
import app.databinding.AlreDexSeFormBinding;
import app.databinding.ListViewBindingBase;
import backend.BackendStandIn;

/**
 * J48: the currency field of each country's AlreDex form opens the currency screen, which lists the currencies the stand-in holds;
 * the one picked there becomes the form's currency.
 */
@RunWith(RobolectricTestRunner.class)
public class J48AlreDexCurrencyPickerTest {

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
    public void theSwedishFormsCurrencyBoxOpensTheList() throws Exception {
        // Each lambda walks the binding's cast chain to the view that acts as the currency box, so
        // the casts must match the binding class that country's form inflates.
        picksACurrencyInTheFormOfItsCountry("5566778899", "SE", binding ->
                ((AlreDexSeFormBinding) ((AlreDexMetadataBindingBase) binding).detailed).accountLayout);
    }

    @Test
    public void theNorwegianFormsCurrencyBoxOpensTheList() throws Exception {
        picksACurrencyInTheFormOfItsCountry("912345678", "NO", binding ->
                ((AlreDexNoBinding2) ((AlreDexBaseBinding) binding).getDetailedView()).addressLayout);
    }

    @Test
    public void theDutchFormsCurrencyBoxOpensTheList() throws Exception {
        picksACurrencyInTheFormOfItsCountry("87654321", "NL", binding ->
                ((AbstractAlreDexMetadataBinding2) binding).alreDexDetailedLayout.rightLayout);
    }

    @Test
    public void theDefaultFormsCurrencyBoxOpensTheList() throws Exception {
        picksACurrencyInTheFormOfItsCountry("11223344", "DK", binding ->
                ((AlreDexMetadataBindingImpl) ((AlreDexMetadataBinding) binding).getDetailedView()).mboundView1);
    }

    /** A document that already holds a currency keeps it when the form has loaded the currencies. */
    @Test
    public void theStoredCurrencyStaysOnceTheCurrenciesLoad() throws Exception {
        TestApp.logInToAlreDex("11223344", "DK", "olle@example.com");
        // The document starts out already holding EUR before the form opens.
        try (ActivityScenario<MetadataActivity> scenario = FormJobs.openNewDocument(d -> AlreDexNamesKt.setCurrency(d, "EUR"))) {
            // A one-element array lets the main-thread lambda hand the view model out to the test
            // thread.
            AlreDexMetadataViewModel[] form = new AlreDexMetadataViewModel[1];
            scenario.onActivity(activity -> form[0] = (AlreDexMetadataViewModel) ((DocumentViewerFragment<?, ?, ?>) FormJobs.form(activity)).getViewModel());
            // Asserting only after the list is non-empty means the checks see the state after the
            // currencies arrive.
            FormJobs.await(() -> !form[0].getCurrencies().isEmpty());
            // The currency is checked both in the invoice data and in the text the form shows.
            assertEquals("EUR", AlreDexNamesKt.getCurrency(form[0].getInvoiceData()));
            assertEquals("EUR", form[0].getCurrencyText().get());
        }
    }

    /** The form of the organisation's country: its currency box opens the list, and the picked currency is kept. */
    private void picksACurrencyInTheFormOfItsCountry(String organisationNumber, String country,
                                                     Function<ViewDataBinding, View> currencyBox) throws Exception {
        TestApp.logInToAlreDex(organisationNumber, country, "olle@example.com");
        try (ActivityScenario<MetadataActivity> scenario = FormJobs.openNewDocument()) {
            AlreDexMetadataViewModel[] form = new AlreDexMetadataViewModel[1];
            View[] box = new View[1];
            scenario.onActivity(activity -> {
                DocumentViewerFragment<?, ?, ?> viewer = FormJobs.form(activity);
                form[0] = (AlreDexMetadataViewModel) viewer.getViewModel();
                // The box is resolved once here and clicked later inside a second onActivity call.
                box[0] = currencyBox.apply(viewer.getBinding());
            });
            // The form fetched the AlreDex currencies from the stand-in (GET v2/customData).
            FormJobs.await(() -> !form[0].getCurrencies().isEmpty());

            Intent[] picker = new Intent[1];
            scenario.onActivity(activity -> {
                box[0].performClick();
                // Idling the main looper runs the work the click posted, so the started intent
                // exists before it is read.
                ShadowLooper.idleMainLooper();
                picker[0] = shadowOf(activity).getNextStartedActivityForResult().intent;
            });
            // The form must have opened the currency screen, not some other activity.
            assertEquals(ElreTixActivity.class.getName(), picker[0].getComponent().getClassName());

            Instrumentation.ActivityResult picked;
            try (ActivityScenario<ElreTixActivity> currencies = ActivityScenario.launchActivityForResult(picker[0])) {
                ListView[] list = new ListView[1];
                // The binding is fetched again on every poll, and the wait ends only once the
                // adapter holds exactly four rows.
                FormJobs.await(() -> {
                    currencies.onActivity(a -> list[0] = ((ListViewBindingBase) a.getBinding()).listView);
                    return list[0].getAdapter().getCount() == 4;
                });
                currencies.onActivity(a -> {
                    for (int i = 0; i < list[0].getAdapter().getCount(); i++) {
                        if (((CurrencyIso4217) list[0].getAdapter().getItem(i)).getCurrencyCode().equals("EUR")) {
                            list[0].performItemClick(null, i, i);
                        }
                    }
                });
                // The result is taken before the try block closes the currency scenario.
                picked = currencies.getResult();
            }
            assertEquals(Activity.RESULT_OK, picked.getResultCode());
            // Passing the original request intent to the shadow delivers the result to the form as
            // the answer to that request.
            scenario.onActivity(activity -> shadowOf(activity).receiveResult(picker[0], picked.getResultCode(), picked.getResultData()));
            // The pick must reach both the invoice data and the shown currency text.
            assertEquals("EUR", AlreDexNamesKt.getCurrency(form[0].getInvoiceData()));
            assertEquals("EUR", form[0].getCurrencyText().get());
        }
    }
}
