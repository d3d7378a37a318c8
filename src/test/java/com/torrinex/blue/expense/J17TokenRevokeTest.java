/*
 * Checks that the archive's token-invalidation item revokes the stored access token. After logging
 * in, one protected call makes sure an access token is stored, and that token is remembered. The
 * test opens TabbedArchiveActivity, selects the menu item directly, finds the TokenRevokeFragment
 * among the fragment manager's fragments, then picks the first option and confirms. Once the
 * dialog is removed, the next settings call must produce three requests in order
 * (employeeSettings, accesstoken, employeeSettings) and must leave a different token in the store.
 */
package com.torrinex.blue.expense;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.torrinex.blue.archive.tabs.TabbedArchiveActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowLooper;

import java.util.List;

import app.databinding.TokenRevokeBinding;
import app.di3.AppComponent;
import app.tokenrevoke.TokenRevokeFragment;
import backend.BackendStandIn;
import integration.data.Integration;

/**
 * J17: the archive's overflow item "token invalidation" opens the revoke dialog; confirming it with the access-token
 * option revokes the stored access token, so the next protected call has to get a new one.
 */
@RunWith(RobolectricTestRunner.class)
public class J17TokenRevokeTest {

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
    public void confirmingRevokesTheAccessToken() throws Exception {
        TestApp.logIn(Integration.EXPENSE_MANAGER.getId(), "anna@example.com", "secret1");
        AppComponent c = TestApp.component();
        assertNotNull(c.integrationSettingsPresenter().getSettings().blockingGet());
        String revoked = c.tokenStore().getAccessToken();

        TabbedArchiveActivity archive = Robolectric.buildActivity(TabbedArchiveActivity.class,
                new Intent(TestApp.app(), TabbedArchiveActivity.class)).setup().get();
        archive.onOptionsItemSelected(new RoboMenuItem(R.id.menu_token_invalidation));
        ShadowLooper.idleMainLooper();
        TokenRevokeFragment dialog = null;
        // The loop keeps the last TokenRevokeFragment it finds; if there is none, dialog stays
        // null and the assert below fails.
        for (Fragment f : archive.getSupportFragmentManager().getFragments()) {
            if (f instanceof TokenRevokeFragment) dialog = (TokenRevokeFragment) f;
        }
        assertNotNull(dialog);
        TokenRevokeBinding form = dialog.getViewBinding();
        form.firstOption.performClick();
        form.confirmButton.performClick();
        // dialog is reassigned above and so cannot be captured by the lambda; this effectively
        // final copy can.
        TokenRevokeFragment shown = dialog;
        J10EmailLoginTest.await(() -> !shown.isAdded());

        // The request count is recorded first so that the check below looks only at requests
        // caused by this one settings call.
        int from = backend.requests.size();
        assertNotNull(c.integrationSettingsPresenter().getSettings().blockingGet());
        String api = "GET " + BackendStandIn.API;
        // The settings request is sent, a new access token is fetched, and the settings request is
        // sent again, in exactly this order.
        assertEquals(List.of(api + "employeeSettings", api + "accesstoken", api + "employeeSettings"),
                backend.requests.subList(from, backend.requests.size()));
        assertEquals(false, revoked.equals(c.tokenStore().getAccessToken()));
    }
}
