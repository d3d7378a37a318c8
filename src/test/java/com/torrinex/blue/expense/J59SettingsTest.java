/*
 * Exercises SettingsActivity after an Administration login. The first test flips two locally
 * stored switches and checks that the presenter reports the opposite of what it read beforehand,
 * so the result does not depend on defaults. The second waits for the employee settings to load,
 * flips one switch and picks a list value, counting PUT employeeSettings requests at the backend.
 * It then reads the settings back from the presenter. waitFor polls conditions that only become
 * true after main-looper work and backend calls finish.
 */
package com.torrinex.blue.expense;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import androidx.preference.Preference;
import androidx.preference.PreferenceFragmentCompat;
import androidx.test.core.app.ActivityScenario;

import com.torrinex.blue.settings.SettingsActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import app.data.repository.IntegrationSettingsPresenter;
import backend.BackendStandIn;
import settings.Settings;

/**
 * J59: the drawer's Settings entry opens SettingsActivity; the local document options are stored when switched, and
 * a switched employee setting (shown for an integration the company has access to) is sent (PUT employeeSettings):
 * the backend then answers it for the user's company.
 */
@RunWith(RobolectricTestRunner.class)
public class J59SettingsTest {

    private BackendStandIn backend;

    @Before
    public void setUp() throws Exception {
        backend = TestApp.startWithBackend();
        TestApp.logIn(integration.data.Integration.ADMINISTRATION.getId(), "bo@example.com", "secret2");
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    @Test
    public void switchedDocumentOptionsAreStored() {
        IntegrationSettingsPresenter settings = TestApp.component().integrationSettingsPresenter();
        // These values are read before any click; the assertions below compare against their
        // negations.
        boolean autoSync = settings.isAutoSyncEnabled();
        boolean autoCrop = settings.isDocumentCreationAutoCrop();
        // MainAppActivity's drawer: navigator.startActivity(this, SettingsActivity::class.java)
        try (ActivityScenario<SettingsActivity> scenario =
                     ActivityScenario.launch(new Intent(TestApp.app(), SettingsActivity.class))) {
            // Runs pending main-looper work so the preference fragment is in content_holder before
            // it is searched.
            ShadowLooper.idleMainLooper();
            scenario.onActivity(a -> {
                PreferenceFragmentCompat shown =
                        (PreferenceFragmentCompat) a.getSupportFragmentManager().findFragmentById(R.id.content_holder);
                shown.findPreference("PREF_DOCUMENT_CREATION_AUTO_CROP").performClick();
                shown.findPreference("PREF_AUTO_SYNC").performClick();
            });
        }
        // Read after the scenario closes; the click on each preference must have flipped and
        // stored it.
        assertEquals(!autoCrop, settings.isDocumentCreationAutoCrop());
        assertEquals(!autoSync, settings.isAutoSyncEnabled());
    }

    @Test
    public void switchedEmployeeSettingIsSentAndHeldByTheBackend() throws Exception {
        IntegrationSettingsPresenter settings = TestApp.component().integrationSettingsPresenter();
        // blockingGet waits for the settings to be emitted, so the starting value is known before
        // the screen opens.
        boolean scanDirectly = settings.getSettings().blockingGet().getScanDirectlyToSystem();
        String put = "PUT " + BackendStandIn.API + "employeeSettings";
        try (ActivityScenario<SettingsActivity> scenario =
                     ActivityScenario.launch(new Intent(TestApp.app(), SettingsActivity.class))) {
            // An array lets the lambda hand the preferences out of onActivity; index 0 is the
            // switch and index 1 the default-document-type list.
            Preference[] shown = new Preference[2];
            scenario.onActivity(a -> {
                PreferenceFragmentCompat f = (PreferenceFragmentCompat) a.getSupportFragmentManager()
                        .findFragmentById(R.id.content_holder);
                shown[0] = f.findPreference("PREF_SCAN_DIRECTLY_TO_SYSTEM");
                shown[1] = f.findPreference("PREF_DEFAULT_DOCUMENT_TYPE");
            });
            // Enabled once the backend's settings (GET employeeSettings) are shown.
            waitFor(() -> shown[0].isEnabled());
            scenario.onActivity(a -> shown[0].performClick());
            // Each change is expected to send one PUT. This wait needs at least one; the later
            // wait needs exactly two, so a missing or extra request ends in a timeout.
            waitFor(() -> backend.requests.contains(put));
            // The list's dialog, on a pick: callChangeListener, then setValue.
            scenario.onActivity(a -> assertTrue(shown[1].callChangeListener("0")));
            waitFor(() -> java.util.Collections.frequency(backend.requests, put) == 2);
        }
        // Read again after the activity closes, so both changes must be in what the presenter now
        // returns.
        Settings held = settings.getSettings().blockingGet();
        assertEquals(!scanDirectly, held.getScanDirectlyToSystem());
        assertEquals(0, held.getDefaultDocumentType());
    }

    /**
     * Polls for up to 10 s. Each round runs the main looper's pending tasks and then sleeps 50 ms
     * so other threads can progress. The condition is checked once more after the loop, and on
     * failure the message is the backend's request list.
     */
    private void waitFor(java.util.function.BooleanSupplier condition) throws InterruptedException {
        long deadline = System.currentTimeMillis() + 10_000;
        while (!condition.getAsBoolean() && System.currentTimeMillis() < deadline) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(50);
        }
        assertTrue(String.valueOf(backend.requests), condition.getAsBoolean());
    }
}
