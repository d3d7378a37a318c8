package serverlist;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.torrinex.blue.domain.server.ServerData;
import com.torrinex.blue.expense.TestApp;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import app.connect.model.ConnectSession;
import app.data.repository.ServerPresenter;
import backend.BackendStandIn;
import integration.data.Integration;

/**
 * J14 (data side): the server list comes from the server-list host (the stand-in, by the host setting) through the
 * plain executor; the chosen server is stored and the next backend call goes to its base URL.
 */
@RunWith(RobolectricTestRunner.class)
public class J14ServerListTest {

    private BackendStandIn backend;

    @After
    public void tearDown() {
        backend.stop();
    }

    @Test
    public void theListedServerIsStoredAndTheNextCallsGoToIt() throws Exception {
        backend = TestApp.startWithBackend();
        ServerPresenter servers = TestApp.component().serverPresenter();

        List<ServerData> list = servers.observeServerList().blockingGet();
        assertEquals(2, list.size());
        ServerData test = list.get(1);
        assertEquals("Test", test.getName());
        assertEquals("STAGE", test.getEnvironment());

        // andThen runs selectServer only after saveServer completes, and blockingAwait holds the
        // test until both have finished, so getCurrentServer below sees the choice.
        servers.saveServer(test).andThen(servers.selectServer(test)).blockingAwait();
        assertEquals(test.getUrl(), servers.getCurrentServer().getUrl());
        assertEquals("STAGE", servers.getCurrentServer().getEnvironment());

        // Only requests recorded after this index are searched, so calls made while starting up or
        // fetching the server list can't satisfy the check.
        int from = backend.requests.size();
        ConnectSession session = new ConnectSession(Integration.ADMINISTRATION.getId());
        session.setUserName("bo@example.com");
        session.setPassword("secret2");
        assertEquals(1, TestApp.component().companyPresenter().fetchCompanies(session).blockingGet().getCompanies().size());
        assertTrue(backend.requests.subList(from, backend.requests.size()).contains("GET " + BackendStandIn.API + "customersng"));
    }
}
