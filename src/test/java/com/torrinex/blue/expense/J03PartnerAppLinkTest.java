/*
 * Robolectric tests start the launcher with intents shaped like a partner app's, built by link,
 * and check where each one leads. Each test first starts the backend through TestApp and logs one
 * user in; tearDown stops the backend again. On the main path the launcher records the switched
 * company in the company presenter and starts the main screen for a result, and the test hands
 * that screen's OK back. On the other paths the launcher either starts an authentication screen
 * for a result, which startedForResult checks, or shows a toast and restarts itself with a plain
 * start.
 */
package com.torrinex.blue.expense;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.torrinex.blue.authentication.AuthenticationNavigationActivity;
import com.torrinex.blue.authentication.AuthenticationType;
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
import org.robolectric.shadows.ShadowToast;

import backend.BackendStandIn;
import integration.data.Integration;

/**
 * J3: a partner app starts the launcher with the logged-in user and another company of the user: the company is
 * switched without a screen, the main screen opens for a result, and its OK goes back to the partner app.
 */
@RunWith(RobolectricTestRunner.class)
public class J03PartnerAppLinkTest {

    /**
     * Started in setUp and stopped in tearDown, so each test gets its own backend run.
     */
    private BackendStandIn backend;
    /**
     * Used to build the link intents and to resolve the expected error string.
     */
    private ExpenseApplication app;

    @Before
    public void setUp() throws Exception {
        backend = TestApp.startWithBackend();
        app = TestApp.app();
        // The links' e-mail is compared with this session's user: a matching e-mail allows the
        // silent switch, while the second test's other e-mail gets RE_LOGIN.
        TestApp.logIn("anna@example.com", "secret1");
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    @Test
    public void partnerLinkSwitchesToTheUsersCompanyAndReturnsTheMainScreensResult() {
        ActivityController<BlueMainActivity> launcher =
                Robolectric.buildActivity(BlueMainActivity.class, link("anna@example.com", "c-south")).setup();
        // Runs the main-thread work the launcher posted, so the company switch and the start of
        // the main screen have happened before the asserts.
        ShadowLooper.idleMainLooper();

        assertEquals("c-south", TestApp.component().companyPresenter().getSelectedCompanyId());
        // getNextStartedActivityForResult takes the intent off the shadow's queue, so a second
        // call would return a later start.
        Intent main = shadowOf(launcher.get()).getNextStartedActivityForResult().intent;
        assertEquals(MainAppActivity.class.getName(), main.getComponent().getClassName());
        // The default false makes a missing extra fail, so the main screen must receive the flag
        // set to true.
        assertTrue(main.getBooleanExtra("EXTRA_APP_LINK_FLAG", false));

        // Feeds RESULT_OK to the launcher as the main screen's result; the launcher must then set
        // the same code and finish, which hands control back to the caller.
        shadowOf(launcher.get()).receiveResult(main, Activity.RESULT_OK, null);
        assertEquals(Activity.RESULT_OK, shadowOf(launcher.get()).getResultCode());
        assertTrue(launcher.get().isFinishing());
    }

    /**
     * The other answers to a partner link: a company the user has not added asks for the company switch, another
     * user asks for a new login, a link without a user shows the error and starts the app afresh.
     */
    @Test
    public void partnerLinksTheAppCannotFollowAskForASwitchALoginOrShowTheError() {
        Intent unknownCompany = link("anna@example.com", "c-fjord");
        assertEquals(AuthenticationType.AUTO_SWITCH.getType(),
                startedForResult(unknownCompany).getIntExtra("EXTRA_COMPANY_AUTHENTICATION_TYPE", 0));

        // An e-mail other than the logged-in one gets RE_LOGIN, and the intent must carry the
        // integration id and that e-mail on to the login.
        Intent otherUser = startedForResult(link("bo@example.com", "c-north"));
        assertEquals(AuthenticationType.RE_LOGIN.getType(), otherUser.getIntExtra("EXTRA_COMPANY_AUTHENTICATION_TYPE", 0));
        assertEquals(Integration.EXPENSE_MANAGER.getId(), otherUser.getIntExtra("INTEGRATION_ID", 0));
        assertEquals("bo@example.com", otherUser.getStringExtra("EXTRA_USER_EMAIL"));

        // putExtra with a null String still stores the key; the launcher must treat it as a
        // missing user name.
        BlueMainActivity launcher = Robolectric.buildActivity(BlueMainActivity.class, link(null, "c-north")).setup().get();
        // The expected toast is the error_app_link format filled with the code MISSING_USER_NAME.
        assertEquals(app.getString(R.string.error_app_link, "MISSING_USER_NAME"), ShadowToast.getTextOfLatestToast());
        // The restart is a plain start, so it is read with getNextStartedActivity rather than the
        // for-result variant.
        Intent restart = shadowOf(launcher).getNextStartedActivity();
        assertEquals(BlueMainActivity.class.getName(), restart.getComponent().getClassName());
        // link always sets EXTRA_APP_ID, so a restart without it is no longer handled as a partner
        // link.
        assertFalse(restart.hasExtra("EXTRA_APP_ID"));
    }

    /**
     * Builds a launcher intent with the three extras a partner app sends; a null e-mail or company
     * is still put as a key with a null value.
     */
    private Intent link(String email, String company) {
        return new Intent(Intent.ACTION_MAIN).setClassName(app, BlueMainActivity.class.getName())
                .putExtra("EXTRA_APP_ID", Integration.EXPENSE_MANAGER.getId())
                .putExtra("EXTRA_USER_EMAIL", email)
                .putExtra("EXTRA_COMPANY_GUID", company);
    }

    /**
     * Sets up a fresh launcher for each call, idles the main looper, and returns the intent the
     * launcher started for a result; it fails unless that intent targets the authentication
     * screen.
     */
    private static Intent startedForResult(Intent link) {
        BlueMainActivity launcher = Robolectric.buildActivity(BlueMainActivity.class, link).setup().get();
        ShadowLooper.idleMainLooper();
        Intent started = shadowOf(launcher).getNextStartedActivityForResult().intent;
        assertEquals(AuthenticationNavigationActivity.class.getName(), started.getComponent().getClassName());
        return started;
    }
}
