package serverlist;

import static org.junit.Assert.assertTrue;

import com.torrinex.blue.domain.server.ServerData;
import com.torrinex.blue.domain.token.model.LoginType;
import com.torrinex.blue.expense.TestApp;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.data.repository.ServerPresenter;
import app.server.config.ServiceHosts;
import backend.BackendStandIn;
import logout.LogoutController;

/**
 * Rule J14 and the Connect logout rest on: the environment of the chosen server picks the sign-in host (production
 * for PRODUCTION, staging for every other environment, an unknown name included) unless the host setting is given.
 */
@RunWith(RobolectricTestRunner.class)
public class J14ServerEnvironmentTest {

    private BackendStandIn backend;

    @After
    public void tearDown() {
        backend.stop();
    }

    @Test
    public void theChosenServersEnvironmentPicksTheSignInHost() throws Exception {
        backend = TestApp.startWithBackend();
        System.clearProperty(ServiceHosts.CONNECT_URL);
        ServerPresenter servers = TestApp.component().serverPresenter();
        LogoutController logout = TestApp.component().logoutController();

        choose(servers, "PRODUCTION");
        assertTrue(logout.getLogoutUrl(LoginType.MANUAL).startsWith("https://auth.example/connect/endsession?"));
        choose(servers, "STAGE");
        assertTrue(logout.getLogoutUrl(LoginType.FORCE).startsWith("https://auth-staging.example/connect/endsession?"));
        choose(servers, "NO_SUCH_ENVIRONMENT");
        assertTrue(logout.getLogoutUrl(LoginType.MANUAL).startsWith("https://auth-staging.example/"));
    }

    private void choose(ServerPresenter servers, String environment) {
        ServerData server = new ServerData(environment, backend.apiUrl(), false, environment);
        servers.saveServer(server).andThen(servers.selectServer(server)).blockingAwait();
    }
}
