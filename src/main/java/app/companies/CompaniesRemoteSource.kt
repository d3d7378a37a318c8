/*
 * Implements CompaniesApi by building each request on the service from BlueServiceHolder. It
 * passes the request, with its ApiEndpoint, to callApi, which returns the Single. In all three
 * calls the license id goes out as a string.
 */
package app.companies

import app.serverdata.Base64Encoder
import blue.provider.BlueServiceHolder
import com.torrinex.blue.api.ApiEndpoint
import com.torrinex.blue.api.provider.blue.responses.GetCompaniesResponse
import base.BaseApiCaller
import requests.RequestExecutor
import io.reactivex.rxjava3.core.Single

/**
 * Default implementation of the [CompaniesApi].
 *
 * @param api Provides the service used to fetch companies.
 * @param requestExecutor An instance of [RequestExecutor] that is used to execute the requests.
 */
class CompaniesRemoteSource(private val api: BlueServiceHolder, requestExecutor: RequestExecutor) : BaseApiCaller(requestExecutor), CompaniesApi {

    override fun getCompaniesFromAlreDex(accessToken: String, orderId: String, licenseId: Int): Single<GetCompaniesResponse> {
        return callApi(ApiEndpoint.GET_COMPANIES_FROM_AUTO_INVOICE,
                api.getBlueService().getAlreDexCompanies(orderId, accessToken, licenseId.toString()))
    }

    override fun getCompanies(refreshToken: String, fingerprintId: String, licenseId: Int): Single<GetCompaniesResponse> {
        return callApi(ApiEndpoint.GET_COMPANIES,
                api.getBlueService().getCompanies(Base64Encoder.encode(refreshToken), Base64Encoder.encode(fingerprintId), licenseId.toString()))
    }

    override fun getCompaniesFromGalnolix(accessToken: String, licenseId: Int): Single<GetCompaniesResponse> {
        return callApi(ApiEndpoint.GET_COMPANIES_FROM_GALNOLIX,
                api.getBlueService().getGalnolixCompanies(Base64Encoder.encode(accessToken), licenseId.toString()))
    }

}
