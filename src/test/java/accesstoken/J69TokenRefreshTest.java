package accesstoken;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertThrows;

import com.torrinex.blue.api.ApiEndpoint;
import com.torrinex.blue.expense.TestApp;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import app.di3.AppComponent;
import app.update.TokenExpiredEvent;
import backend.BackendStandIn;
import integration.data.Integration;
import io.reactivex.rxjava3.core.Single;
import okhttp3.ResponseBody;
import retrofit2.Response;

/**
 * J69: an Expense manager user's protected call (GET employeeSettings) carries the stored access token; when the
 * backend refuses it, the token is refreshed once through the token API (GET accesstoken, with the company token
 * the login stored) and the call repeated. The login stores no access token, so the first call gets one that way.
 */
@RunWith(RobolectricTestRunner.class)
public class J69TokenRefreshTest {

    private BackendStandIn backend;

    @Before
    public void setUp() throws Exception {
        backend = TestApp.startWithBackend();
        TestApp.logIn(Integration.EXPENSE_MANAGER.getId(), "anna@example.com", "secret1");
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    @Test
    public void aRefusedAccessTokenIsRefreshedOnceAndTheCallRepeated() {
        AppComponent c = TestApp.component();
        String api = "GET " + BackendStandIn.API;
        List<String> refreshedAndRepeated = List.of(api + "employeeSettings", api + "accesstoken", api + "employeeSettings");

        // The login keeps the company token only: the first call is refused, gets an access token and is repeated.
        int from = backend.requests.size();
        assertNotNull(c.integrationSettingsPresenter().getSettings().blockingGet());
        assertEquals(refreshedAndRepeated, backend.requests.subList(from, backend.requests.size()));
        String first = c.tokenStore().getAccessToken();
        assertNotNull(first);

        backend.expireAccessTokens();
        from = backend.requests.size();
        assertNotNull(c.integrationSettingsPresenter().getSettings().blockingGet());
        assertEquals(refreshedAndRepeated, backend.requests.subList(from, backend.requests.size()));
        assertNotEquals(first, c.tokenStore().getAccessToken());
    }

    @Test
    public void aTokenAboutToExpireIsRefreshedBeforeTheCall() {
        AppComponent c = TestApp.component();
        c.integrationSettingsPresenter().getSettings().blockingGet();
        c.tokenStore().setAccessTokenExpiry(System.currentTimeMillis() + 20_000);

        int from = backend.requests.size();
        assertNotNull(c.integrationSettingsPresenter().getSettings().blockingGet());
        String api = "GET " + BackendStandIn.API;
        assertEquals(List.of(api + "accesstoken", api + "employeeSettings"), backend.requests.subList(from, backend.requests.size()));
    }

    @Test
    public void aRefusedRefreshFailsTheCallAndSendsTheUserToSignInAgain() {
        AppComponent c = TestApp.component();
        c.tokenStore().setRefreshToken("revoked");
        Expired expired = new Expired();
        EventBus.getDefault().register(expired);
        try {
            assertThrows(RuntimeException.class, () -> c.integrationSettingsPresenter().getSettings().blockingGet());
        } finally {
            EventBus.getDefault().unregister(expired);
        }
        assertEquals(1, expired.events.size());
    }

    /** A server fault of the token API fails the call but is no refusal: the user stays signed in. */
    @Test
    public void aServerFaultDuringTheRefreshKeepsTheUserSignedIn() {
        AppComponent c = TestApp.component();
        AccessTokenRequestExecutor executor = new AccessTokenRequestExecutor(c.responseHandler(),
                new TokenManagerImpl(c.tokenPrefMediator(), c.integrationDataManager()),
                token -> Single.just(Response.<AccessTokenResponse>error(503, ResponseBody.create(null, ""))),
                c.tokenStore(), c.integrationDataManager());
        Expired expired = new Expired();
        EventBus.getDefault().register(expired);
        try {
            assertThrows(RuntimeException.class, () -> executor.<Object>executeRequest(BackendStandIn.TOKEN_ERROR,
                    ApiEndpoint.GET_SETTINGS, Single.never()).blockingGet());
        } finally {
            EventBus.getDefault().unregister(expired);
        }
        assertEquals(0, expired.events.size());
    }

    /** What an open screen does with the event (BaseBindingActivity.onTokenExpired), counted. */
    public static class Expired {
        final List<TokenExpiredEvent> events = new java.util.concurrent.CopyOnWriteArrayList<>();

        @Subscribe
        public void onTokenExpired(TokenExpiredEvent event) {
            events.add(event);
        }
    }
}
