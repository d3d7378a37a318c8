/*
 * Starts BackendStandIn in setUp and logs in to the ADMINISTRATION integration. The test then
 * opens ServiceTermsActivity and polls until its text shows the terms the backend returned.
 * Afterwards it checks that the custom text repository keeps that text under the key UserTerms,
 * which is what a later opening reads.
 */
package com.torrinex.blue.expense;

import static org.junit.Assert.assertTrue;

import android.content.Intent;

import androidx.test.core.app.ActivityScenario;

import com.torrinex.blue.terms.ServiceTermsActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import app.databinding.ServiceTermsBinding;
import backend.BackendStandIn;

/**
 * J62: About's Terms button opens ServiceTermsActivity, which shows the terms the backend gives (GET texts) and
 * keeps them, so the next opening shows them before any download.
 */
@RunWith(RobolectricTestRunner.class)
public class J62ServiceTermsTest {

    private BackendStandIn backend;

    @Before
    public void setUp() throws Exception {
        backend = TestApp.startWithBackend();
        TestApp.logIn(integration.data.Integration.ADMINISTRATION.getId(), "bo@example.com", "secret2");
    }

    @After
    public void tearDown() {
        // Each test starts its own backend in setUp, so it is stopped here even when the test
        // fails.
        backend.stop();
    }

    @Test
    public void termsComeFromTheBackendAndAreCached() throws Exception {
        Intent intent = new Intent(TestApp.app(), ServiceTermsActivity.class);
        try (ActivityScenario<ServiceTermsActivity> scenario = ActivityScenario.launch(intent)) {
            // A one-element array lets the lambda given to onActivity pass the text out, since the
            // lambda can only capture effectively final locals.
            String[] shown = new String[1];
            long deadline = System.currentTimeMillis() + 10_000;
            // Polls for up to 10 seconds. Each round runs the main looper, sleeps 50 ms so work on
            // other threads can advance, and rereads the text. The loop ends once "Terms of
            // service" appears.
            do {
                ShadowLooper.idleMainLooper();
                Thread.sleep(50);
                scenario.onActivity(a -> shown[0] = ((ServiceTermsBinding) a.getBinding()).termsText.getText().toString());
            } while (!shown[0].contains("Terms of service") && System.currentTimeMillis() < deadline);
            // A different phrase is asserted than the one polled for, so the check covers more of
            // the returned text. If the deadline passed, the shown text becomes the failure
            // message.
            assertTrue(shown[0], shown[0].contains("Documents you send are stored"));
        }
        // What the next opening shows before it downloads again.
        assertTrue(TestApp.component().customTextRepository().findByKey("UserTerms").getValue().contains("Terms of service"));
    }
}
