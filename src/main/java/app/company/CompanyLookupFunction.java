/*
 * Fetches the companies for a Galnolix connection and stores their access tokens, as two chained
 * RxJava steps selected by the mode field. Mode 0 receives the auth response and sends its
 * Base64-encoded access token and the integration's backend id to the companies endpoint. It then
 * flat-maps that reply through a new mode-1 instance. Mode 1 turns the companies body into a map
 * of access tokens and saves it through the token preference mediator. After the save, mode 0 maps
 * the chain to the refreshed token built from the first response, and a null body in either step
 * yields a failed Single instead.
 */
package app.company;

import com.torrinex.blue.api.NetworkException;
import com.torrinex.blue.api.provider.blue.responses.GetCompaniesResponse;
import com.torrinex.blue.domain.app.error.InternalAppError;
import com.torrinex.blue.domain.app.error.InternalAppException;

import java.util.Map;
import java.util.Objects;

import kotlin.jvm.internal.Intrinsics;

import retrofit2.Response;

import io.reactivex.rxjava3.core.Single;

import io.reactivex.rxjava3.functions.Function;

import app.auth3.ConnectAuthResponse;

import app.serverdata.Base64Encoder;

public final class CompanyLookupFunction<R> implements Function<Object, R> {

    /**
     * Branch selector: 0 runs the token-exchange step, and every other value falls to the default
     * branch, which parses and saves the companies response.
     */
    public final int mode;
    public final GalnolixTokenSource owner;

    public CompanyLookupFunction(GalnolixTokenSource owner, int mode) {
        this.mode = mode;
        this.owner = owner;
    }

    @Override
    public final R apply(Object it) {
        int mode = this.mode;
        Single result = null;
        switch (mode) {
            case 0: {
                // Exchanges the access token for the company list.
                GalnolixTokenSource tokenSource1 = this.owner;
                Response response = (Response) it;
                Intrinsics.checkNotNullParameter(tokenSource1, "this$0");
                Intrinsics.checkNotNullParameter(response, "it");

                ConnectAuthResponse responseObject = (ConnectAuthResponse) response.body();
                if (responseObject != null) {
                    Single companies = tokenSource1.getBlueServiceProvider().getBlueService().getGalnolixCompanies(
                            Base64Encoder.INSTANCE.encode(responseObject.getAccessToken()),
                            String.valueOf(tokenSource1.getIntegration().getIntegrationIdInBackend()));
                    // The mode-1 instance shares the same owner, so the nested step reads the
                    // converter and mediator of this token source.
                    CompanyLookupFunction companiesMapper = new CompanyLookupFunction(tokenSource1, 1);

                    Objects.requireNonNull(companies);
                    Single flatMap = companies.flatMap(companiesMapper);

                    // The saved result is ignored; the chain emits the token mapped from the first
                    // response, and only after the save step has succeeded.
                    Function callback = saved -> tokenSource1.getTokenConverter().mapRefreshedToken(response);

                    result = flatMap.map(callback);
                }

                // Reached only when the auth body was null, in which case no companies request was
                // made.
                if (result == null) {
                    NetworkException error = new NetworkException(5);
                    result = Single.error(error);
                }
                return (R) result;
            }
            default: {
                // Converts the companies response into access tokens and stores them.
                GalnolixTokenSource tokenSource2 = this.owner;
                Response companiesResponse = (Response) it;
                Intrinsics.checkNotNullParameter(tokenSource2, "this$0");
                Intrinsics.checkNotNullParameter(companiesResponse, "companiesResponse");

                GetCompaniesResponse response2Object = (GetCompaniesResponse) companiesResponse.body();
                if (response2Object != null) {
                    Map<String, String> accessTokens = tokenSource2.getTokenConverter().getCompanyTokens(response2Object);
                    result = tokenSource2.getTokenPrefMediator().saveAccessTokens(accessTokens);
                }

                // Reached when the companies body is null; nothing is saved in that case.
                if (result == null) {
                    InternalAppException missingTokensException =
                            new InternalAppException(InternalAppError.ACCESS_TOKEN_NULL);
                    result = Single.error(missingTokensException);
                }
                return (R) result;
            }
        }
    }
}
