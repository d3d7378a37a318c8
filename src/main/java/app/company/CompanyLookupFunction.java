package app.company;

import com.torrinex.blue.api.NetworkException;
import com.torrinex.blue.api.provider.blue.responses.GetCompaniesResponse;
import com.torrinex.blue.domain.app.error.InternalAppError;
import com.torrinex.blue.domain.app.error.InternalAppException;

import java.util.Map;
import java.util.Objects;

import operators.CallbackTask;
import operators.FlatMapTask;
import operators.SupplierTask;

import checks.Preconditions;

import app.callbacks.CallbackAdapter;

import http.ApiResponse;

import reactive.SingleTask;

import functions.Mapper;

import suppliers.Callables;

import app.auth3.AuthTokenResponse;

import app.serverdata.Base64Encoder;

/**
 * Mode 0 turns an auth token response into a company lookup; any other mode turns a companies
 * response into saved access tokens.
 */
public final class CompanyLookupFunction implements Mapper {

    public final int mode;
    public final IntegrationTokenSource owner;

    public CompanyLookupFunction(IntegrationTokenSource owner, int mode) {
        this.mode = mode;
        this.owner = owner;
    }

    @Override
    public final Object apply(Object it) {
        int mode = this.mode;
        // Stays null when the response body is missing; the fallbacks below turn that into a
        // failing task, so apply never returns null.
        SingleTask result = null;
        switch (mode) {
            case 0: {
                // Exchanges the access token for the company list.
                IntegrationTokenSource tokenSource1 = this.owner;
                ApiResponse response = (ApiResponse) it;
                Preconditions.checkParameter(tokenSource1, "this$0");
                Preconditions.checkParameter(response, "it");

                AuthTokenResponse responseObject = (AuthTokenResponse) response.body;
                if (responseObject != null) {
                    // The access token is sent Base64-encoded, and the backend integration id is
                    // sent as a decimal string.
                    SingleTask companies = tokenSource1.blueServiceProvider.getService().getCompanies(
                            Base64Encoder.encode(responseObject.getAccessToken()),
                            String.valueOf(tokenSource1.integration.getIntegrationIdInBackend()));
                    // The chained mapper uses mode 1, so the companies response is handled by the
                    // default branch of this same class.
                    CompanyLookupFunction companiesMapper = new CompanyLookupFunction(tokenSource1, 1);

                    Objects.requireNonNull(companies);
                    FlatMapTask flatMap = new FlatMapTask<>(companies, companiesMapper);

                    CallbackAdapter callback = new CallbackAdapter(tokenSource1, response);

                    // The callback wraps the whole chain and is also given the original token
                    // response.
                    result = new CallbackTask<>(flatMap, callback);
                }

                if (result == null) {
                    // A token response with no body fails with NetworkException instead of
                    // querying companies.
                    NetworkException error = new NetworkException(5);
                    Callables.ErrorSingle errorSupplier = new Callables.ErrorSingle<>(error);
                    result = new SupplierTask<>(errorSupplier, 0);
                }
                return result;
            }
            default: {
                // Converts the companies response into access tokens and stores them.
                IntegrationTokenSource tokenSource2 = this.owner;
                ApiResponse companiesResponse = (ApiResponse) it;
                Preconditions.checkParameter(tokenSource2, "this$0");
                Preconditions.checkParameter(companiesResponse, "companiesResponse");

                GetCompaniesResponse response2Object = (GetCompaniesResponse) companiesResponse.body;
                if (response2Object != null) {
                    Map<String, String> accessTokens = tokenSource2.tokenConverter.toAccessTokens(response2Object);
                    result = tokenSource2.tokenPrefMediator.saveAccessTokens(accessTokens);
                }

                // A companies response with no body fails with ACCESS_TOKEN_NULL instead of saving
                // nothing.
                if (result == null) {
                    InternalAppException missingTokensException =
                            new InternalAppException(InternalAppError.ACCESS_TOKEN_NULL);
                    Callables.ErrorSingle errorSupplier = new Callables.ErrorSingle<>(missingTokensException);
                    result = new SupplierTask<>(errorSupplier, 0);
                }
                return result;
            }
        }
    }
}
