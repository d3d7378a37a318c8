package com.torrinex.blue.expense;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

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

/**
 * J59: the drawer's Settings entry opens SettingsActivity; the local document options are stored when switched.
 * (The employee settings part needs an accepted backend session; see the report.)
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
        boolean autoSync = settings.isAutoSyncEnabled();
        boolean autoCrop = settings.isDocumentCreationAutoCrop();
        // MainAppActivity's drawer: navigator.startActivity(this, SettingsActivity::class.java)
        try (ActivityScenario<SettingsActivity> scenario =
                     ActivityScenario.launch(new Intent(TestApp.app(), SettingsActivity.class))) {
            ShadowLooper.idleMainLooper();
            scenario.onActivity(a -> {
                PreferenceFragmentCompat shown =
                        (PreferenceFragmentCompat) a.getSupportFragmentManager().findFragmentById(R.id.content_holder);
                shown.findPreference("PREF_DOCUMENT_CREATION_AUTO_CROP").performClick();
                shown.findPreference("PREF_AUTO_SYNC").performClick();
            });
        }
        assertEquals(!autoCrop, settings.isDocumentCreationAutoCrop());
        assertEquals(!autoSync, settings.isAutoSyncEnabled());
    }
}
