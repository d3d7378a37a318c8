package com.torrinex.blue.expense;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.test.core.app.ActivityScenario;

import com.torrinex.blue.launcher.BlueMainActivity;
import com.torrinex.blue.login.tutorial.LoginTutorialActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import backend.BackendStandIn;

/**
 * J2: the launcher intent starts BlueMainActivity as Android does; with nobody logged in the linking handler gives
 * NoAction, and LauncherStateHandler re-registers the device (against the backend stand-in) and opens the login
 * tutorial in a new task.
 */
@RunWith(RobolectricTestRunner.class)
public class LauncherRouteTest {

    private BackendStandIn backend;
    private ExpenseApplication app;

    @Before
    public void setUp() throws Exception {
        backend = TestApp.startWithBackend();
        app = TestApp.app();
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    @Test
    public void launcherSendsAUserWhoIsNotLoggedInToTheLoginTutorial() throws Exception {
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertNotNull(launch);
        assertEquals(BlueMainActivity.class.getName(), launch.getComponent().getClassName());

        try (ActivityScenario<BlueMainActivity> ignored = ActivityScenario.launch(launch)) {
            Intent next = shadowOf(app).getNextStartedActivity();
            assertNotNull(next);
            assertEquals(LoginTutorialActivity.class.getName(), next.getComponent().getClassName());
            assertTrue((next.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);

            // NoAction re-registers the device with its push token; nobody is logged in, so the backend refuses it.
            long deadline = System.currentTimeMillis() + 10_000;
            while (!requested("registerDevice") && System.currentTimeMillis() < deadline) {
                ShadowLooper.idleMainLooper();
                Thread.sleep(50);
            }
            assertTrue(String.valueOf(backend.requests), requested("registerDevice"));
            assertTrue(backend.registeredDevices.isEmpty());
        }
    }

    private boolean requested(String endpoint) {
        synchronized (backend) {
            return backend.requests.contains("POST " + BackendStandIn.API + endpoint);
        }
    }
}
