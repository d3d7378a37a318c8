/*
 * A Robolectric test runs the Connect login through the sign-in page, the token exchange and the
 * company request against the backend. setUp marks the active network as online and validated. The
 * test then selects GALNOLIX, clicks Connect, and builds the ConnectAuthActivity from the intent
 * that was started for a result. The page is never rendered: the test fetches the URL the web view
 * last loaded over HTTP, takes the redirect from the Location header and hands it to the web view
 * client. It then feeds the auth screen's result back to the login screen and waits for the
 * company choice.
 */
package com.torrinex.blue.expense;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.webkit.WebView;

import androidx.fragment.app.Fragment;

import com.torrinex.blue.login.LoginActivity;
import com.torrinex.blue.login.type.connect.auth.ConnectAuthActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowNetworkCapabilities;

import java.net.HttpURLConnection;
import java.net.URL;

import app.databinding.ConnectLoginBinding;
import app.databinding.WebViewActBinding;
import app.login.connect.ConnectLoginFragment;
import app.ui.CompanySelectionFragment;
import backend.BackendStandIn;
import integration.data.Integration;

/**
 * J11: the Connect login opens the sign-in page in the app's web view; the page's redirect hands code and state back,
 * the code is exchanged for tokens, the companies are fetched with the access token and the company choice opens.
 */
@RunWith(RobolectricTestRunner.class)
public class J11ConnectLoginTest {

    private BackendStandIn backend;

    @Before
    public void setUp() throws Exception {
        backend = TestApp.startWithBackend();
        // The device is online (the login checks for a validated internet connection first).
        ConnectivityManager connectivity = TestApp.app().getSystemService(ConnectivityManager.class);
        // A new capabilities object gets both INTERNET and VALIDATED and is attached to the active
        // network of the shadowed ConnectivityManager.
        NetworkCapabilities online = ShadowNetworkCapabilities.newInstance();
        shadowOf(online).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
        shadowOf(online).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED);
        shadowOf(connectivity).setNetworkCapabilities(connectivity.getActiveNetwork(), online);
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    @Test
    public void signingInOnThePageLeadsToTheCompanyChoice() throws Exception {
        ActivityController<LoginActivity> login =
                Robolectric.buildActivity(LoginActivity.class, new Intent(TestApp.app(), LoginActivity.class)).setup();
        LoginActivity activity = login.get();
        // Selecting the integration and running the pending transactions puts the
        // ConnectLoginFragment in the holder, so the cast below can succeed.
        activity.onIntegrationSelected(Integration.GALNOLIX.getId());
        activity.getSupportFragmentManager().executePendingTransactions();
        ConnectLoginFragment fragment = (ConnectLoginFragment) shown(activity);
        ((ConnectLoginBinding) fragment.getBinding()).connectButton.performClick();
        ShadowLooper.idleMainLooper();

        // The auth screen is started for a result, so its result has to be handed back to this
        // activity by hand later.
        Intent authIntent = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(ConnectAuthActivity.class.getName(), authIntent.getComponent().getClassName());
        ConnectAuthActivity auth = Robolectric.buildActivity(ConnectAuthActivity.class, authIntent).setup().get();
        WebView page = ((WebViewActBinding) auth.getBinding()).webView;

        // The sign-in page: the user signs in and the service redirects to the app's link.
        HttpURLConnection connection = (HttpURLConnection) new URL(shadowOf(page).getLastLoadedUrl()).openConnection();
        // Redirects are not followed, so the Location header of the response, the link back to the
        // app, can be read.
        connection.setInstanceFollowRedirects(false);
        String redirect = connection.getHeaderField("Location");
        // The client must claim the app link rather than let the web view load it, and the auth
        // screen must then finish.
        assertTrue(shadowOf(page).getWebViewClient().shouldOverrideUrlLoading(page, redirect));
        assertTrue(auth.isFinishing());

        // Robolectric does not pass results between activities; the code and data the auth screen
        // set are delivered to the login screen here.
        shadowOf(activity).receiveResult(authIntent, shadowOf(auth).getResultCode(), shadowOf(auth).getResultIntent());
        // The token exchange and the company fetch run in the background, so await polls until the
        // company choice fills the holder.
        J10EmailLoginTest.await(() -> shown(activity) instanceof CompanySelectionFragment);
        // The backend records each request as its method and URL; the companies must have been
        // fetched from customersng under the API base.
        assertTrue(backend.requests.contains("GET " + BackendStandIn.API + "customersng"));
    }

    private static Fragment shown(LoginActivity activity) {
        activity.getSupportFragmentManager().executePendingTransactions();
        return activity.getSupportFragmentManager().findFragmentById(R.id.content_holder);
    }
}
