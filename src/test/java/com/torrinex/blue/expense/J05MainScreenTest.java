package com.torrinex.blue.expense;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ActivityScenario;

import com.torrinex.blue.launcher.BlueMainActivity;
import com.torrinex.blue.main.MainAppActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import backend.BackendStandIn;
import cameraui.CameraFragment;

/**
 * J5: a logged-in user starts the app from the launcher and lands on the main screen: the camera home in the content
 * holder and the drawer's company list with the companies of the user that the backend stand-in holds.
 */
@RunWith(RobolectricTestRunner.class)
public class J05MainScreenTest {

    private BackendStandIn backend;
    private ExpenseApplication app;

    @Before
    public void setUp() throws Exception {
        backend = TestApp.startWithBackend();
        app = TestApp.app();
        TestApp.logIn("anna@example.com", "secret1");
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    @Test
    public void launcherOpensTheMainScreenWithCameraHomeAndCompanyList() throws Exception {
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        try (ActivityScenario<BlueMainActivity> ignored = ActivityScenario.launch(launch)) {
            Intent next = shadowOf(app).getNextStartedActivity();
            assertNotNull(next);
            assertEquals(MainAppActivity.class.getName(), next.getComponent().getClassName());

            try (ActivityScenario<MainAppActivity> main = ActivityScenario.launch(next)) {
                waitFor(main, 3);
                main.onActivity(activity -> {
                    assertNotNull(activity.getSupportFragmentManager()
                            .findFragmentByTag(CameraFragment.class.getName()));
                    RecyclerView companies = activity.findViewById(R.id.companies_list);
                    assertEquals(3, companies.getAdapter().getItemCount());
                });
            }
        }
    }

    /** Waits for the drawer's company list that the main screen loads off the main thread. */
    static void waitFor(ActivityScenario<MainAppActivity> main, int companies) throws InterruptedException {
        int[] count = {0};
        for (int i = 0; i < 200 && count[0] < companies; i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(50);
            main.onActivity(a -> count[0] = ((RecyclerView) a.findViewById(R.id.companies_list)).getAdapter().getItemCount());
        }
    }
}
