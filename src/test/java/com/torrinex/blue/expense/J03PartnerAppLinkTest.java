package com.torrinex.blue.expense;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.torrinex.blue.launcher.BlueMainActivity;
import com.torrinex.blue.main.MainAppActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import backend.BackendStandIn;
import integration.data.Integration;

/**
 * J3: a partner app starts the launcher with the logged-in user and another company of the user: the company is
 * switched without a screen, the main screen opens for a result, and its OK goes back to the partner app.
 */
@RunWith(RobolectricTestRunner.class)
public class J03PartnerAppLinkTest {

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
    public void partnerLinkSwitchesToTheUsersCompanyAndReturnsTheMainScreensResult() {
        Intent link = new Intent(Intent.ACTION_MAIN).setClassName(app, BlueMainActivity.class.getName())
                .putExtra("EXTRA_APP_ID", Integration.EXPENSE_MANAGER.getId())
                .putExtra("EXTRA_USER_EMAIL", "anna@example.com")
                .putExtra("EXTRA_COMPANY_GUID", "c-south");
        ActivityController<BlueMainActivity> launcher = Robolectric.buildActivity(BlueMainActivity.class, link).setup();
        ShadowLooper.idleMainLooper();

        assertEquals("c-south", TestApp.component().companyPresenter().getSelectedCompanyId());
        Intent main = shadowOf(launcher.get()).getNextStartedActivityForResult().intent;
        assertEquals(MainAppActivity.class.getName(), main.getComponent().getClassName());
        assertTrue(main.getBooleanExtra("EXTRA_APP_LINK_FLAG", false));

        shadowOf(launcher.get()).receiveResult(main, Activity.RESULT_OK, null);
        assertEquals(Activity.RESULT_OK, shadowOf(launcher.get()).getResultCode());
        assertTrue(launcher.get().isFinishing());
    }
}
