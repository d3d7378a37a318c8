/*
 * The first test logs in, saves one document through DocumentContext and runs the component's
 * session completable, draining the main looper while it runs. It then checks the tokens,
 * companies, sendability and stored-document count for the owner captured before logout. The
 * second test performs a Connect authorization-code exchange by hand: it reads the redirect
 * Location of the auth URL, exchanges its code with the code verifier and stores the tokens. It
 * then checks the manual logout URL, and that logout clears the access-token expiry and posts a
 * revocation.
 */
package logout;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.torrinex.blue.expense.TestApp;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.nio.charset.StandardCharsets;
import java.util.concurrent.TimeUnit;

import app.di3.AppComponent;
import backend.BackendStandIn;
import delivery.DocumentContext;
import integration.data.Integration;
import io.reactivex.rxjava3.observers.TestObserver;

/**
 * J7 (data side): the main screen's logout runs the session completable; afterwards the tokens, companies, the
 * user and the documents kept on the device are gone, and the launcher finds nobody to send documents for.
 */
@RunWith(RobolectricTestRunner.class)
public class J07LogoutSessionTest {

    private BackendStandIn backend;

    @After
    public void tearDown() {
        backend.stop();
    }

    @Test
    public void logoutClearsTheSession() throws Exception {
        backend = TestApp.startWithBackend();
        TestApp.logIn(Integration.ADMINISTRATION.getId(), "anna@example.com", "secret1");
        AppComponent c = TestApp.component();
        // Saving one document for the logged-in owner gives logout a stored row to remove.
        new DocumentContext(c.documentRepository(), c.preferencesPresenter(), c.companyPresenter())
                .saveDocument(c.metadataBuilder().buildMetadata(), "scan".getBytes(StandardCharsets.UTF_8)).blockingAwait();
        // The owner pair is read before logout, and the final count query uses these pre-logout
        // values.
        String user = c.preferencesPresenter().getStoredString();
        String company = c.companyPresenter().getSelectedCompanyId();
        assertTrue(c.featurePresenter().isDocumentSendable(Integration.ADMINISTRATION));
        assertEquals(1, c.database().metadataDao().countByOwner(user, company));

        TestObserver<Void> done = c.sessionCompletableProvider().getCompletable().test();
        while (!done.await(20, TimeUnit.MILLISECONDS)) ShadowLooper.idleMainLooper();
        done.assertComplete();

        assertFalse(c.featurePresenter().isDocumentSendable(Integration.ADMINISTRATION));
        assertNull(c.tokenStore().getRefreshToken());
        assertNull(c.tokenStore().getAccessToken());
        assertTrue(c.companyPresenter().getCompanies().isEmpty());
        // No rows may remain under the pre-logout owner pair.
        assertEquals(0, c.database().metadataDao().countByOwner(user, company));
    }

    /**
     * A Connect login (the code exchanged as J11 does, tokens stored as the Connect company login stores them) logs
     * out at the sign-in service: the logout page of the stand-in that leads back to the app's manual-logout link,
     * and the refresh token revoked there.
     */
    @Test
    public void aConnectLogoutGoesToTheSignInServiceAndRevokesTheRefreshToken() throws Exception {
        backend = TestApp.startWithBackend();
        AppComponent c = TestApp.component();
        app.connect.model.ConnectAuthData request = c.featurePresenter().createDocument(
                com.torrinex.blue.domain.server.ServerEnvironment.of(c.serverPresenter().getCurrentServer().getEnvironment()));
        java.net.HttpURLConnection page = (java.net.HttpURLConnection) new java.net.URL(request.getAuthUrl()).openConnection();
        // Redirects are not followed, so the Location header that carries the authorization code
        // can be read directly.
        page.setInstanceFollowRedirects(false);
        android.net.Uri link = android.net.Uri.parse(page.getHeaderField("Location"));
        connect.auth.ConnectUserData user = new app.auth4.AuthServiceImpl(c.sessionPresenter())
                .login(link.getQueryParameter("code"), request.getCodeVerifier()).blockingGet();
        c.sessionPresenter().setUserRefreshToken(user.getRefreshToken());
        // Storing the refresh token and access-token expiry puts the session into the signed-in
        // state asserted next.
        c.sessionPresenter().setAccessTokenExpiration(user.getAccessToken().getExpirationDate().getTime());
        LogoutController logout = c.logoutController();
        assertTrue(logout.isSignedIn());

        android.net.Uri logoutPage = android.net.Uri.parse(logout.getLogoutUrl(com.torrinex.blue.domain.token.model.LoginType.MANUAL));
        assertTrue(logoutPage.toString().startsWith(backend.rootUrl() + "connect/endsession"));
        // id_token_hint and post_logout_redirect_uri are the OpenID Connect end-session
        // parameters: the ID token from the exchange and the app's manual-logout link.
        assertEquals(user.getIdToken(), logoutPage.getQueryParameter("id_token_hint"));
        assertEquals("exampleapp://connect-logout-manual", logoutPage.getQueryParameter("post_logout_redirect_uri"));

        logout.logout();
        // logout completes in the background, so the test polls every 20 ms for up to ten seconds
        // until the expiry reads -1.
        long deadline = System.currentTimeMillis() + 10_000;
        while (c.tokenStore().getAccessTokenExpiry() != -1L && System.currentTimeMillis() < deadline) Thread.sleep(20);
        assertEquals(-1L, c.tokenStore().getAccessTokenExpiry());
        // requests is the backend's log of method-and-path strings, and the revocation call must
        // appear in it.
        assertTrue(backend.requests.contains("POST /connect/revocation"));
    }
}
