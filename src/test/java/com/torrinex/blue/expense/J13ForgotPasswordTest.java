/*
 * Drives the login screen under Robolectric: after the Zennera integration is chosen, it clicks
 * the login form's title view and checks that the fragment now in the content holder is the
 * forgot-password page and that the page's WebView loaded the expected address. The helper shown
 * flushes pending fragment transactions before each lookup, so fragment swaps made by the activity
 * are visible synchronously to the asserts.
 */
package com.torrinex.blue.expense;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;

import androidx.fragment.app.Fragment;

import com.torrinex.blue.login.LoginActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import app.databinding.MainLoginBindingBase;
import backend.BackendStandIn;
import integration.data.Integration;
import login.ui2.LoginFragment;

/** J13: the forgot-password link of the Zennera login opens Zennera's reset page in the app. */
@RunWith(RobolectricTestRunner.class)
public class J13ForgotPasswordTest {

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
    public void theLinkOpensTheResetPage() {
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class,
                new Intent(TestApp.app(), LoginActivity.class)).setup().get();
        // Choosing the integration puts the Zennera login form into the content holder, which the
        // cast to LoginFragment in the next lookup relies on.
        activity.onIntegrationSelected(Integration.ZENNERA.getId());
        activity.getSupportFragmentManager().executePendingTransactions();
        LoginFragment login = (LoginFragment) shown(activity);
        ((MainLoginBindingBase) login.getBinding()).titleView.performClick();
        // Runs the work the click posted to the main thread before the holder is read again;
        // without it the lookup could still return the login form.
        ShadowLooper.idleMainLooper();

        Fragment page = shown(activity);
        assertEquals("forgotpass.ui.ForgotPassFragment", page.getClass().getName());
        // The cast holds only because the page fragment's root view is itself a WebView; its
        // shadow reports the last URL given to loadUrl.
        WebView web = (WebView) page.requireView();
        assertEquals("https://support.example/password-reset", shadowOf(web).getLastLoadedUrl());
    }

    private static Fragment shown(LoginActivity activity) {
        activity.getSupportFragmentManager().executePendingTransactions();
        return activity.getSupportFragmentManager().findFragmentById(R.id.content_holder);
    }
}
