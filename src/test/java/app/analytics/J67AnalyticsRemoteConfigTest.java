package app.analytics;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.torrinex.blue.expense.TestApp;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.List;

import app.di3.AppComponent;
import app.remoteconfig.RemoteConfigKey;
import backend.BackendStandIn;
import integration.data.Integration;

/**
 * J67: the app's events reach the analytics sink (a login's backend call, reported as the login screen does, with
 * the trace of the real call), and the remote config values the code reads come back with their in-app defaults.
 */
@RunWith(RobolectricTestRunner.class)
public class J67AnalyticsRemoteConfigTest {

    private BackendStandIn backend;

    @After
    public void tearDown() {
        backend.stop();
    }

    @Test
    public void eventsReachTheSinkAndRemoteConfigGivesItsDefaults() throws Exception {
        backend = TestApp.startWithBackend();
        TestApp.logIn(Integration.ADMINISTRATION.getId(), "bo@example.com", "secret2");
        AppComponent c = TestApp.component();

        c.eventSink().handleEvent(new UiEvent.BackendCall(1, "customersng", Integration.ADMINISTRATION.getId()));

        List<String> events = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(FirebaseAnalytics.LOG_TAG)) events.add(item.msg);
        // Takes the first log line that begins with the backend_call event. When none matches, the
        // empty string fails both assertions below, and the first of them prints every captured
        // line.
        String backendCall = events.stream().filter(e -> e.startsWith("event backend_call")).findFirst().orElse("");
        assertTrue(String.valueOf(events), backendCall.contains("method_name=Login"));
        assertTrue(backendCall, backendCall.contains("http_response_code=200"));

        // Nothing is fetched before these lookups, so they give the defaults: app rating enabled,
        // web apps disabled, and a display limit of three.
        assertTrue(c.remoteConfigController().isEnabled(RemoteConfigKey.APP_RATE_ENABLED));
        assertFalse(c.remoteConfigController().isEnabled(RemoteConfigKey.WEB_APPS_ENABLED));
        assertEquals(3L, c.remoteConfigController().getLong(RemoteConfigKey.APP_RATE_DISPLAY_TIMES_LIMIT));
    }
}
