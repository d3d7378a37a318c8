package app.companies

import com.torrinex.blue.api.provider.blue.responses.GetCompaniesResponse
import io.reactivex.rxjava3.core.Single

/**
 * An API specifically for retrieving all the available companies.
 */
interface CompaniesApi {

    /**
     * Gets companies corresponding to the specified [accessToken] and [orderId].
     *
     * @param accessToken The [accessToken] account authorization token.
     * @param orderId The [orderId] order ID.
     * @return An instance of [Single] to listen to.
     */

    fun getCompaniesFromAlreDex(accessToken: String, orderId: String, licenseId: Int): Single<GetCompaniesResponse>

    /**
     * Gets companies for the specified [refreshToken] and [fingerprintId].
     */
    fun getCompanies(refreshToken: String, fingerprintId: String, licenseId: Int): Single<GetCompaniesResponse>

    /**
     * Gets companies from Galnolix using the specified [accessToken].
     *
     * @param accessToken The [accessToken] account authorization token.
     * @return An instance of [Single] to listen to.
     */
    fun getCompaniesFromGalnolix(accessToken: String, licenseId: Int): Single<GetCompaniesResponse>

}
