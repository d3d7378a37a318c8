package app.connect2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.net.Uri;

import com.torrinex.blue.domain.server.ServerEnvironment;
import com.torrinex.blue.expense.TestApp;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import app.auth4.AuthServiceImpl;
import app.connect.model.ConnectAuthData;
import app.connect.model.ConnectSession;
import app.di3.AppComponent;
import backend.BackendStandIn;
import com.torrinex.blue.domain.company.Company;
import connect.auth.ConnectUserData;
import integration.data.Integration;

/**
 * J11 (data side): the Connect login page the app builds (ConnectGatewayImpl, pointed at the stand-in's sign-in
 * service by the host setting) sends the user back to the app's link with a code and the request's state; the code
 * is exchanged for tokens with the request's verifier, and the user's companies are fetched with the access token.
 */
@RunWith(RobolectricTestRunner.class)
public class J11ConnectCodeExchangeTest {

    private BackendStandIn backend;

    @After
    public void tearDown() {
        backend.stop();
    }

    @Test
    public void theCodeOfTheLoginPageIsExchangedForTokensAndTheCompanies() throws Exception {
        backend = TestApp.startWithBackend();
        AppComponent c = TestApp.component();
        ConnectAuthData request = c.featurePresenter().createDocument(
                ServerEnvironment.of(c.serverPresenter().getCurrentServer().getEnvironment()));

        // What the login web page does once the user signed in: a redirect to the app's link.
        HttpURLConnection page = (HttpURLConnection) new URL(request.getAuthUrl()).openConnection();
        page.setInstanceFollowRedirects(false);
        assertEquals(302, page.getResponseCode());
        Uri link = Uri.parse(page.getHeaderField("Location"));
        assertTrue(link.toString().startsWith("exampleapp://connect-login"));
        assertEquals(request.getAuthState(), link.getQueryParameter("state"));

        ConnectUserData user = new AuthServiceImpl(c.sessionPresenter())
                .login(link.getQueryParameter("code"), request.getCodeVerifier()).blockingGet();
        assertEquals(user.getIdToken(), c.tokenStore().getConnectTokenId());

        ConnectSession session = new ConnectSession(Integration.GALNOLIX.getId());
        session.setConnectUserData(user);
        List<String> companies = new ArrayList<>();
        for (Company company : c.companyPresenter().fetchCompanies(session).blockingGet().getCompanies()) {
            companies.add(company.getCompanyId());
        }
        assertEquals(List.of("c-east", "c-north"), companies);
    }
}
