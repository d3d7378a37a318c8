package com.torrinex.blue.expense;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import androidx.test.core.app.ActivityScenario;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.torrinex.blue.metadata.MetadataActivity;
import com.torrinex.blue.metadata.content.severa.cases.EvriLinActivity;
import com.torrinex.blue.metadata.content.severa.phases.SeveraPhaseActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import backend.BackendStandIn;

/**
 * J43: a case with phases opens the phase picker from the case picker; the tapped phase closes both pickers and
 * the stand-in holds the case with the phase (one level below the case's own task) with the sent document.
 */
@RunWith(RobolectricTestRunner.class)
public class J43SeveraPhaseTest {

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
    public void theTappedPhaseIsSentWithItsCase() throws Exception {
        try (ActivityScenario<MetadataActivity> scenario = J41SeveraFormTest.openSeveraForm()) {
            Intent[] launched = new Intent[1];
            EvriLinActivity casePicker = J42SeveraCaseTest.openCasePicker(scenario, launched);
            J42SeveraCaseTest.tap(casePicker.getBinding().getEvriLinList(), "Website relaunch");
            Intent phaseIntent = shadowOf(casePicker).getNextStartedActivityForResult().intent;
            assertEquals(SeveraPhaseActivity.class.getName(), phaseIntent.getComponent().getClassName());
            SeveraPhaseActivity phasePicker = Robolectric.buildActivity(SeveraPhaseActivity.class, phaseIntent).setup().get();
            assertEquals(2, phasePicker.getBinding().phaseList.getAdapter().getCount()); // Design, Build
            J42SeveraCaseTest.tap(phasePicker.getBinding().phaseList, "Design");
            assertEquals(Activity.RESULT_OK, shadowOf(phasePicker).getResultCode());
            assertEquals(true, phasePicker.isFinishing());
            shadowOf(casePicker).receiveResult(phaseIntent, Activity.RESULT_OK, null);
            ShadowLooper.idleMainLooper();
            assertEquals(true, casePicker.isFinishing());
            scenario.onActivity(a -> {
                shadowOf(a).receiveResult(launched[0], Activity.RESULT_OK, null);
                ShadowLooper.idleMainLooper();
            });
            J41SeveraFormTest.pickProduct(scenario, "prod-3");
            JsonObject severaCase = J41SeveraFormTest.send(scenario, backend).getAsJsonObject("SeveraCustomData")
                    .getAsJsonObject("Case");
            assertEquals(severaCase.toString(), "case-1", severaCase.get("Guid").getAsString());
            JsonArray tasks = severaCase.getAsJsonArray("Tasks");
            assertEquals(severaCase.toString(), 2, tasks.size());
            assertEquals("task-1a", tasks.get(1).getAsJsonObject().get("Guid").getAsString());
            assertEquals(1, tasks.get(1).getAsJsonObject().get("HierarchyLevel").getAsInt());
        }
    }
}
