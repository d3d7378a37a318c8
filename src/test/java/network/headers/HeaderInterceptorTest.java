/*
 * Builds an OkHttp client whose first interceptor is the app's header interceptor and whose second
 * records the request it receives and answers 200 itself, so every call exposes the headers the
 * app added. The same plain request is sent under different selected integrations and then with
 * headers the caller set.
 */
package network.headers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import app.di3.AppComponent;
import app.serverdata.Base64Encoder;
import integration.data.Integration;
import integration.data.IntegrationDataManager;
import okhttp3.OkHttpClient;
import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

import com.torrinex.blue.expense.TestApp;

/** The headers every backend call carries, as the app's Retrofit client adds them. */
@RunWith(RobolectricTestRunner.class)
public class HeaderInterceptorTest {

    /**
     * Requests as the recording interceptor saw them, in call order; send returns the last one.
     */
    private final List<Request> sent = new ArrayList<>();

    private Request send(OkHttpClient client, Request request) throws Exception {
        // execute runs both interceptors synchronously, and closing the response releases its
        // empty body.
        client.newCall(request).execute().close();
        return sent.get(sent.size() - 1);
    }

    @Test
    public void accessTokenGoesOnlyWithExpenseManagerAndACallersOwnHeadersStay() throws Exception {
        AppComponent component = TestApp.component();
        IntegrationDataManager integrations = component.integrationDataManager();
        component.tokenPrefMediator().setAccessToken("stored-token");
        OkHttpClient client = new OkHttpClient.Builder()
                .addInterceptor(component.headerInterceptor())
                .addInterceptor(chain -> {
                    sent.add(chain.request());
                    return new Response.Builder().request(chain.request()).protocol(Protocol.HTTP_1_1)
                            .code(200).message("OK").body(ResponseBody.create("", null)).build();
                })
                .build();
        Request plain = new Request.Builder().url("http://localhost/customersng").build();

        integrations.select(Integration.MELVIDOR.getId());
        Request melviDor = send(client, plain);
        // With MelviDor selected no AccessToken is added, but AppId carries the selected
        // integration's description.
        assertNull(melviDor.header("AccessToken"));
        assertEquals(integrations.getDescription(), melviDor.header("AppId"));

        integrations.select(Integration.EXPENSE_MANAGER.getId());
        Request first = send(client, plain);
        // Under EXPENSE_MANAGER the stored token is sent Base64-encoded, not raw.
        assertEquals(Base64Encoder.INSTANCE.encode("stored-token"), first.header("AccessToken"));
        // Two sends of the same request must carry different RequestId values.
        assertNotEquals(first.header("RequestId"), send(client, plain).header("RequestId"));

        // Headers set by the caller are kept rather than overwritten by the interceptor.
        Request own = send(client, plain.newBuilder().header("AppId", "7").header("AccessToken", "given").build());
        assertEquals("7", own.header("AppId"));
        assertEquals("given", own.header("AccessToken"));
    }
}
