package com.torrinex.blue.expense;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.test.core.app.ActivityScenario;

import com.torrinex.blue.login.tutorial.LoginTutorialActivity;
import com.torrinex.blue.main.MainAppActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import backend.BackendStandIn;
import integration.data.Integration;

/**
 * J7: a logged-in user opens the drawer of the main screen and taps Logout: once the drawer has closed the session
 * is cleared and the app restarts at the login tutorial.
 */
@RunWith(RobolectricTestRunner.class)
public class J07LogoutTest {

    private BackendStandIn backend;
    private ExpenseApplication app;

    @Before
    public void setUp() throws Exception {
        backend = TestApp.startWithBackend();
        app = TestApp.app();
        TestApp.logIn("bo@example.com", "secret2");
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    @Test
    public void logoutFromTheDrawerClearsTheSessionAndRestartsAtTheTutorial() throws Exception {
        try (ActivityScenario<MainAppActivity> main = ActivityScenario.launch(new Intent(app, MainAppActivity.class))) {
            J05MainScreenTest.waitFor(main, 1);
            openDrawer(main);
            main.onActivity(activity -> activity.findViewById(R.id.menu_logout).performClick());
            ShadowLooper.idleMainLooper();
            // The app closes the drawer; its slide ends (Robolectric draws no frames, which would move it).
            main.onActivity(activity -> drawer(activity).closeDrawer(GravityCompat.START, false));
            ShadowLooper.idleMainLooper();

            // The camera home asks for its permission first; the restart follows.
            Intent next = shadowOf(app).getNextStartedActivity();
            while (next != null && next.getComponent() == null) next = shadowOf(app).getNextStartedActivity();
            assertNotNull(next);
            assertEquals(LoginTutorialActivity.class.getName(), next.getComponent().getClassName());
            for (int i = 0; i < 100 && TestApp.component().companyPresenter().getCompanyCount() > 0; i++) {
                ShadowLooper.idleMainLooper();
                Thread.sleep(50);
            }
            assertEquals(0, TestApp.component().companyPresenter().getCompanyCount());
            assertFalse(TestApp.component().featurePresenter().isDocumentSendable(Integration.EXPENSE_MANAGER));
        }
    }

    /** The user taps the app bar's drawer button; the drawer's slide ends (Robolectric draws no frames to move it). */
    static void openDrawer(ActivityScenario<MainAppActivity> main) {
        main.onActivity(activity -> activity.findViewById(R.id.nav_menu_layout).performClick());
        main.onActivity(activity -> drawer(activity).openDrawer(GravityCompat.START, false));
        ShadowLooper.idleMainLooper();
    }

    private static DrawerLayout drawer(MainAppActivity activity) {
        return (DrawerLayout) activity.getMainBarController().getMBinder().getRoot();
    }
}
