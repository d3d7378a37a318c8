/*
 * Follows the drawer's Add company path on a logged-in main screen. Once the drawer's company list
 * shows one company, the test drains the activities the screen started for a result on its own. It
 * then stores the add-company menu id and runs onDrawerShown, and checks that
 * AuthenticationNavigationActivity was started for a result with the manual authentication type.
 * J15's helper adds a company on that screen; its result code is fed back to the main screen,
 * whose drawer must then list two companies.
 */
package com.torrinex.blue.expense;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.torrinex.blue.authentication.AuthenticationNavigationActivity;
import com.torrinex.blue.authentication.AuthenticationType;
import com.torrinex.blue.main.MainAppActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;

import backend.BackendStandIn;
import integration.data.Integration;

/**
 * J20: the drawer's "Add company" of an e-mail login opens the manual company authentication; the company added
 * there comes back as RESULT_OK and the drawer's company list shows it.
 */
@RunWith(RobolectricTestRunner.class)
public class J20AddCompanyTest {

    private BackendStandIn backend;

    @Before
    public void setUp() throws Exception {
        backend = TestApp.startWithBackend();
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    @Test
    public void theDrawersAddCompanyAddsOneThatTheDrawerThenLists() throws Exception {
        TestApp.logIn(Integration.EXPENSE_MANAGER.getId(), "anna@example.com", "secret1");
        MainAppActivity main = Robolectric.buildActivity(MainAppActivity.class,
                new Intent(TestApp.app(), MainAppActivity.class)).setup().get();
        RecyclerView drawer = main.findViewById(R.id.companies_list);
        // The drawer first shows only the login's single company, so the later count of two can
        // come only from the added one.
        J10EmailLoginTest.await(() -> drawer.getAdapter().getItemCount() == 1);

        // getNextStartedActivityForResult removes what it returns, so this loop empties the queue
        // and the one read below is the request made by Add company.
        while (shadowOf(main).getNextStartedActivityForResult() != null) { /* what the main screen asked for itself */ }
        // The drawer's "Add company" item, acted on once the drawer has closed.
        main.getViewModel().setSelectedMenuItemId(R.id.menu_add_company);
        // Calling onDrawerShown is what makes the main screen act on the stored menu id; setting
        // the id alone starts nothing.
        main.onDrawerShown();
        ShadowLooper.idleMainLooper();
        ShadowActivity.IntentForResult started = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(AuthenticationNavigationActivity.class.getName(), started.intent.getComponent().getClassName());
        // -1 is returned when the extra is missing, so a missing extra fails the assert instead of
        // throwing.
        assertEquals(AuthenticationType.MANUAL.getType(), started.intent.getIntExtra("EXTRA_COMPANY_AUTHENTICATION_TYPE", -1));

        AuthenticationNavigationActivity screen = J15AuthenticateCompanyTest.addACompanyNotAddedYet(started.intent);
        // Robolectric does not deliver the finished screen's result on its own; receiveResult
        // passes its result code back to the main screen, with no data intent.
        shadowOf(main).receiveResult(started.intent, shadowOf(screen).getResultCode(), null);
        J10EmailLoginTest.await(() -> drawer.getAdapter().getItemCount() == 2);
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
    }
}
