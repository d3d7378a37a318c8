/*
 * A Robolectric test walks the login screen's list of integrations, tapping three rows and
 * checking which login fragment fills the content holder. setUp resets the selected integration so
 * the screen opens on the list. tapRow maps an Integration to its row by its ordinal and clicks
 * it. shown flushes pending transactions and then reads the fragment in the holder. Between taps
 * the back stack is popped, so the list is shown again.
 */
package com.torrinex.blue.expense;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ActivityScenario;

import com.torrinex.blue.login.LoginActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import alredex.login.AlreDexLoginFragment;
import app.integrations.IntegrationsFragment;
import app.login.connect.ConnectLoginFragment;
import backend.BackendStandIn;
import integration.data.Integration;
import login.ui2.LoginFragment;

/** J9: the login screen the tutorial opens lists the integrations; a tapped row opens that integration's login. */
@RunWith(RobolectricTestRunner.class)
public class J09IntegrationListTest {

    private BackendStandIn backend;

    @Before
    public void setUp() throws Exception {
        backend = TestApp.startWithBackend();
        // The tutorial resets the integration before it opens the login screen.
        TestApp.component().integrationDataManager().select(Integration.UNKNOWN.getId());
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    @Test
    public void eachRowOpensItsIntegrationsLogin() {
        try (ActivityScenario<LoginActivity> scenario =
                     ActivityScenario.launch(new Intent(TestApp.app(), LoginActivity.class))) {
            // With UNKNOWN selected, the list fragment fills the holder.
            assertTrue(shown(scenario) instanceof IntegrationsFragment);
            tapRow(scenario, Integration.GALNOLIX);
            assertTrue(shown(scenario) instanceof ConnectLoginFragment);
            // Returns to the list; without this pop, tapRow would cast the login fragment's view
            // to a RecyclerView.
            scenario.onActivity(a -> a.getSupportFragmentManager().popBackStackImmediate());
            tapRow(scenario, Integration.ALREDEX);
            assertTrue(shown(scenario) instanceof AlreDexLoginFragment);
            scenario.onActivity(a -> a.getSupportFragmentManager().popBackStackImmediate());
            tapRow(scenario, Integration.ZENNERA);
            Fragment login = shown(scenario);
            assertTrue(login instanceof LoginFragment);
            // The generic LoginFragment gets its integration from the INTEGRATION_ID argument,
            // which must match the tapped row.
            assertEquals(Integration.ZENNERA.getId(), login.requireArguments().getInt("INTEGRATION_ID"));
        }
    }

    /** The list holds every integration but UNKNOWN, in the enum's order. */
    private static void tapRow(ActivityScenario<LoginActivity> scenario, Integration integration) {
        scenario.onActivity(a -> {
            RecyclerView list = (RecyclerView) shown(a).requireView();
            // UNKNOWN is expected at ordinal 0 and left out of the list, so a row's position is
            // its ordinal minus one: the constant at ordinal 3 sits at position 2.
            int position = integration.ordinal() - 1;
            list.scrollToPosition(position);
            // Robolectric lays nothing out on its own; measuring and laying out at a fixed 1080 by
            // 5000 creates the view holders, and findViewHolderForAdapterPosition returns null for
            // a row that is not laid out.
            list.measure(0, 0);
            list.layout(0, 0, 1080, 5000);
            list.findViewHolderForAdapterPosition(position).itemView.performClick();
        });
        ShadowLooper.idleMainLooper();
    }

    private static Fragment shown(ActivityScenario<LoginActivity> scenario) {
        Fragment[] fragment = new Fragment[1];
        // onActivity takes a lambda, so the fragment leaves it through a one-element array.
        scenario.onActivity(a -> fragment[0] = shown(a));
        return fragment[0];
    }

    private static Fragment shown(LoginActivity activity) {
        // Runs any transaction a tap has committed, so the fragment now in the holder is returned.
        activity.getSupportFragmentManager().executePendingTransactions();
        return activity.getSupportFragmentManager().findFragmentById(R.id.content_holder);
    }
}
