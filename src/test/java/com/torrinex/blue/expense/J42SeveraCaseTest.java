package com.torrinex.blue.expense;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.ListView;

import androidx.test.core.app.ActivityScenario;

import com.google.gson.JsonObject;
import com.torrinex.blue.metadata.MetadataActivity;
import com.torrinex.blue.metadata.content.severa.cases.EvriLinActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowLooper;

import databinding.SeveraMetadataBindingImpl;
import app.severa.SeveraMetadataFragment;
import backend.BackendStandIn;

/**
 * J42: the Severa form's case box opens the case picker with the stand-in's cases; the user searches, taps a case
 * (one without phases closes the picker), the form shows it and the stand-in holds it with the sent document.
 */
@RunWith(RobolectricTestRunner.class)
public class J42SeveraCaseTest {

    private BackendStandIn backend;

    @Before
    public void setUp() throws Exception {
        backend = TestApp.startWithBackend();
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    /** Taps the form's case box and starts the case picker from the intent the form launched. */
    static EvriLinActivity openCasePicker(ActivityScenario<MetadataActivity> scenario, IntentForResult[] launched) {
        scenario.onActivity(a -> {
            SeveraMetadataFragment form = FormJobs.form(a);
            ((SeveraMetadataBindingImpl) form.getBinding()).submitBox.performClick();
            ShadowLooper.idleMainLooper();
            launched[0] = shadowOf(a).getNextStartedActivityForResult();
        });
        assertEquals(EvriLinActivity.class.getName(), launched[0].intent.getComponent().getClassName());
        EvriLinActivity picker = Robolectric.buildActivity(EvriLinActivity.class, launched[0].intent).setup().get();
        ShadowLooper.idleMainLooper();
        return picker;
    }

    /** Types the query into the picker's search field and waits for the list to be filtered. */
    static void search(EvriLinActivity picker, String query, int expectedRows) {
        picker.getSearchView().setQuery(query, false);
        FormJobs.await(() -> picker.evriLinAdapter.getCount() == expectedRows);
    }

    /** Taps the row of the list that shows the name. */
    static void tap(ListView list, String name) {
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            if (name.equals(String.valueOf(list.getAdapter().getItem(i)))) { // case and phase rows show their names
                list.performItemClick(null, i, i);
                ShadowLooper.idleMainLooper();
                return;
            }
        }
        throw new AssertionError(name + " not listed");
    }

    @Test
    public void theTappedCaseIsSentWithTheDocument() throws Exception {
        try (ActivityScenario<MetadataActivity> scenario = J41SeveraFormTest.openSeveraForm()) {
            IntentForResult[] launched = new IntentForResult[1];
            EvriLinActivity picker = openCasePicker(scenario, launched);
            assertEquals(3, picker.evriLinAdapter.getCount()); // "nothing chosen" and the two seeded cases
            search(picker, "audit", 1);
            tap(picker.getBinding().getEvriLinList(), "Annual audit");
            assertEquals(Activity.RESULT_OK, shadowOf(picker).getResultCode());
            assertTrue(picker.isFinishing());
            scenario.onActivity(a -> {
                shadowOf(a).receiveResult(launched[0].intent, Activity.RESULT_OK, null);
                ShadowLooper.idleMainLooper();
                assertEquals("Annual audit", FormJobs.<SeveraMetadataFragment>form(a).getViewModel().getCaseText().get());
            });
            J41SeveraFormTest.pickProduct(scenario, "prod-3");
            JsonObject severaCase = J41SeveraFormTest.send(scenario, backend).getAsJsonObject("SeveraCustomData")
                    .getAsJsonObject("Case");
            assertEquals(severaCase.toString(), "case-2", severaCase.get("Guid").getAsString());
        }
    }
}
