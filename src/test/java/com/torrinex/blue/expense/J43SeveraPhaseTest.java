package com.torrinex.blue.expense;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.ListView;

import androidx.activity.ComponentActivity;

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
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowLooper;

import backend.BackendStandIn;

/**
 * J43: a case with phases opens the phase picker from the case picker; a phase with phases below opens the next
 * level; the tapped leaf closes every picker and the stand-in holds the case with the picked path (one task a level)
 * with the sent document. Backing out of a level drops the phase picked on the level above.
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

    /** Taps the row; the picker that row opens (started from the intent the tapping screen launched). */
    private static SeveraPhaseActivity tapToPhases(Activity from, ListView list, String row, IntentForResult[] launched) {
        J42SeveraCaseTest.tap(list, row);
        launched[0] = shadowOf(from).getNextStartedActivityForResult();
        assertEquals(SeveraPhaseActivity.class.getName(), launched[0].intent.getComponent().getClassName());
        return Robolectric.buildActivity(SeveraPhaseActivity.class, launched[0].intent).setup().get();
    }

    /**
     * Hands a finished picker's result to the screen that started it, under the request code of that launch (the
     * pickers' intents are alike, so the result is not matched by intent).
     */
    private static void returnResult(ComponentActivity to, IntentForResult launched, Activity finished) {
        assertTrue(finished.isFinishing());
        to.getActivityResultRegistry().dispatchResult(launched.requestCode, shadowOf(finished).getResultCode(), null);
        ShadowLooper.idleMainLooper();
    }

    /** Sends the document with a product and returns the case tasks the stand-in holds. */
    private JsonArray sentTasks(ActivityScenario<MetadataActivity> scenario) {
        J41SeveraFormTest.pickProduct(scenario, "prod-3");
        JsonObject severaCase = J41SeveraFormTest.send(scenario, backend).getAsJsonObject("SeveraCustomData")
                .getAsJsonObject("Case");
        assertEquals(severaCase.toString(), "case-1", severaCase.get("Guid").getAsString());
        return severaCase.getAsJsonArray("Tasks");
    }

    @Test
    public void theTappedPhasePathIsSentWithItsCase() throws Exception {
        try (ActivityScenario<MetadataActivity> scenario = J41SeveraFormTest.openSeveraForm()) {
            IntentForResult[] toCases = new IntentForResult[1];
            IntentForResult[] toPhases = new IntentForResult[1];
            IntentForResult[] toSubphases = new IntentForResult[1];
            EvriLinActivity cases = J42SeveraCaseTest.openCasePicker(scenario, toCases);
            SeveraPhaseActivity phases = tapToPhases(cases, cases.getBinding().getEvriLinList(), "Website relaunch", toPhases);
            assertEquals(2, phases.getBinding().phaseList.getAdapter().getCount()); // Design, Build
            SeveraPhaseActivity subphases = tapToPhases(phases, phases.getBinding().phaseList, "Build", toSubphases);
            J42SeveraCaseTest.tap(subphases.getBinding().phaseList, "Back end");
            returnResult(phases, toSubphases[0], subphases);
            returnResult(cases, toPhases[0], phases);
            scenario.onActivity(a -> returnResult(a, toCases[0], cases));
            JsonArray tasks = sentTasks(scenario);
            assertEquals(tasks.toString(), 3, tasks.size());
            for (int level = 0; level < 3; level++) {
                JsonObject task = tasks.get(level).getAsJsonObject();
                assertEquals(new String[] {"task-1", "task-1b", "task-1b1"}[level], task.get("Guid").getAsString());
                assertEquals(level, task.get("HierarchyLevel").getAsInt());
            }
        }
    }

    @Test
    public void backingOutOfALevelDropsThePhaseAbove() throws Exception {
        try (ActivityScenario<MetadataActivity> scenario = J41SeveraFormTest.openSeveraForm()) {
            IntentForResult[] toCases = new IntentForResult[1];
            IntentForResult[] toPhases = new IntentForResult[1];
            IntentForResult[] toSubphases = new IntentForResult[1];
            EvriLinActivity cases = J42SeveraCaseTest.openCasePicker(scenario, toCases);
            SeveraPhaseActivity phases = tapToPhases(cases, cases.getBinding().getEvriLinList(), "Website relaunch", toPhases);
            SeveraPhaseActivity subphases = tapToPhases(phases, phases.getBinding().phaseList, "Build", toSubphases);
            subphases.finish(); // back
            returnResult(phases, toSubphases[0], subphases);
            J42SeveraCaseTest.tap(phases.getBinding().phaseList, "Design");
            returnResult(cases, toPhases[0], phases);
            scenario.onActivity(a -> returnResult(a, toCases[0], cases));
            JsonArray tasks = sentTasks(scenario);
            assertEquals(tasks.toString(), 2, tasks.size());
            assertEquals("task-1a", tasks.get(1).getAsJsonObject().get("Guid").getAsString());
        }
    }
}
