package com.torrinex.blue.expense;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.test.core.app.ActivityScenario;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.Locale;

import app.databinding.WebViewBinding;
import backend.BackendStandIn;
import base.BaseActivity;

/**
 * J63: About's (or the drawer's) Feedback opens FeedBackActivity, whose WebView loads the feedback form with the
 * device model, the logged-in user's integration and the language filled in.
 */
@RunWith(RobolectricTestRunner.class)
public class J63FeedbackTest {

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
    public void feedbackFormOpensWithDeviceAndIntegrationData() {
        Locale.setDefault(new Locale("sv", "SE"));
        Intent intent = new Intent().setClassName(TestApp.app(), "com.torrinex.blue.feedback.FeedBackActivity");
        try (ActivityScenario<BaseActivity> scenario = ActivityScenario.launch(intent)) {
            ShadowLooper.idleMainLooper();
            scenario.onActivity(a -> {
                String url = shadowOf(((WebViewBinding) a.getBinding()).webView).getLastLoadedUrl();
                // The stand-in server is not the production environment: the dev form. The host's maker and model
                // are both "robolectric": the model alone, capitalised.
                assertEquals("https://feedback-dev.example/form?device=Robolectric"
                        + "&system=Brightfield Administration&language=Swedish", url);
            });
        }
    }
}
