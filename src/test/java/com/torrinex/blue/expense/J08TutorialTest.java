/*
 * One Robolectric test follows the app with no user logged in from the launcher to the tutorial
 * and on to the login screen. The launcher is started through the package's launch intent, and its
 * scenario is closed once the intent it started has been read. The tutorial is then launched from
 * that same intent, and its Next button is clicked through the data binding.
 */
package com.torrinex.blue.expense;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.test.core.app.ActivityScenario;
import androidx.test.core.app.ApplicationProvider;

import app.databinding.OnboardingBinding;
import com.torrinex.blue.launcher.BlueMainActivity;
import com.torrinex.blue.login.LoginActivity;
import com.torrinex.blue.login.tutorial.LoginTutorialActivity;

import backend.BackendStandIn;
import org.junit.After;
import org.junit.Before;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import android.app.Application;

/** J8: the tutorial the launcher opens leads with Next to the login screen. */
@RunWith(RobolectricTestRunner.class)
public class J08TutorialTest {

    private BackendStandIn backend;

    @Before
    public void setUp() throws Exception {
        // No user is logged in afterwards, which is why the launcher opens the tutorial.
        backend = TestApp.startWithBackend();
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    @Test
    public void nextOpensTheLoginScreen() {
        Application app = ApplicationProvider.getApplicationContext();
        Intent tutorial;
        try (ActivityScenario<BlueMainActivity> ignored = ActivityScenario.launch(
                app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()))) {
            // Starts made by the launcher are queued on the application shadow, where this reads
            // the first one.
            tutorial = shadowOf(app).getNextStartedActivity();
        }
        assertEquals(LoginTutorialActivity.class.getName(), tutorial.getComponent().getClassName());
        try (ActivityScenario<LoginTutorialActivity> scenario = ActivityScenario.launch(tutorial)) {
            // getBinding is cast to OnboardingBinding to reach the button; the start that the
            // click makes is queued on the same application shadow.
            scenario.onActivity(a -> ((OnboardingBinding) a.getBinding()).nextButton.performClick());
            Intent next = shadowOf(app).getNextStartedActivity();
            assertNotNull(next);
            assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        }
    }
}
