/*
 * Exercises the server list reached from the Zennera login form. Five clicks on the form's divider
 * must start ServerListActivity, and that intent is used to build the screen. There the refresh
 * menu item fetches the servers, the test polls until a row reading Test is laid out, then clicks
 * it. It waits until the server presenter's current server has that name and checks that its URL
 * is the backend root followed by the service path. rowWithText searches only laid-out children,
 * so the list is measured and laid out on every poll.
 */
package com.torrinex.blue.expense;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.torrinex.blue.login.LoginActivity;
import com.torrinex.blue.login.server.ServerListActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.databinding.ListContentBinding;
import app.databinding.MainLoginBindingBase;
import backend.BackendStandIn;
import integration.data.Integration;
import login.ui2.LoginFragment;

/**
 * J14: five quick taps on the login form's divider open the server list; its refresh fetches the servers and the server
 * picked is the one the app calls.
 */
@RunWith(RobolectricTestRunner.class)
public class J14ServerListScreenTest {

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
    public void thePickedServerBecomesTheCurrentOne() throws Exception {
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class,
                new Intent(TestApp.app(), LoginActivity.class)).setup().get();
        activity.onIntegrationSelected(Integration.ZENNERA.getId());
        activity.getSupportFragmentManager().executePendingTransactions();
        MainLoginBindingBase form = (MainLoginBindingBase)
                ((LoginFragment) activity.getSupportFragmentManager().findFragmentById(R.id.content_holder)).getBinding();
        // All five clicks run back to back in one call stack; with fewer, getNextStartedActivity
        // returns null and the next line throws a NullPointerException.
        for (int i = 0; i < 5; i++) form.divider.performClick();
        Intent next = shadowOf(TestApp.app()).getNextStartedActivity();
        assertEquals(ServerListActivity.class.getName(), next.getComponent().getClassName());

        // Robolectric records the started intent without launching it, so the screen is built by
        // hand from that same intent and receives any extras it carries.
        ServerListActivity screen = Robolectric.buildActivity(ServerListActivity.class, next).setup().get();
        RecyclerView list = ((ListContentBinding) screen.getBinding()).recyclerView;
        // Nothing is stored on a first visit; the menu's refresh fetches the list.
        shadowOf(screen).clickMenuItem(R.id.blue_menu_refresh_server_list);
        J10EmailLoginTest.await(() -> {
            // Robolectric draws no frames, and RecyclerView creates child rows only during layout,
            // so each poll measures and lays the list out at 1080 by 2000 pixels; without this,
            // getChildCount stays zero.
            list.measure(0, 0);
            list.layout(0, 0, 1080, 2000);
            return rowWithText(list, "Test") != null;
        });
        rowWithText(list, "Test").performClick();
        J10EmailLoginTest.await(() -> "Test".equals(TestApp.component().serverPresenter().getCurrentServer().getName()));
        assertEquals(backend.rootUrl() + "Api/App/AppService.svc",
                TestApp.component().serverPresenter().getCurrentServer().getUrl());
    }

    /**
     * Returns the first attached row that holds a TextView whose whole text equals text, or null
     * if there is none; findViewsWithText matches substrings regardless of case, so contentEquals
     * narrows the result to exact matches.
     */
    private static android.view.View rowWithText(RecyclerView list, String text) {
        for (int i = 0; i < list.getChildCount(); i++) {
            android.view.View row = list.getChildAt(i);
            java.util.ArrayList<android.view.View> found = new java.util.ArrayList<>();
            row.findViewsWithText(found, text, android.view.View.FIND_VIEWS_WITH_TEXT);
            for (android.view.View v : found) {
                if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) return row;
            }
        }
        return null;
    }
}
