package app.companies

import com.torrinex.blue.api.provider.blue.responses.GetCompaniesResponse
import xn.q_2

/**
 * An API specifically for retrieving all the available companies.
 */
interface CompaniesApi {

    /**
     * Gets companies corresponding to the specified [accessToken] and [orderId].
     *
     * @param accessToken The [accessToken] account authorization token.
     * @param orderId The [orderId] order ID.
     * @return An instance of [q_2] to listen to.
     */

    fun getCompaniesFromAlreDex(accessToken: String, orderId: String, licenseId: Int): q_2<GetCompaniesResponse>

    /**
     * Gets companies for the specified [refreshToken] and [fingerprintId].
     */
    fun getCompanies(refreshToken: String, fingerprintId: String, licenseId: Int): q_2<GetCompaniesResponse>

    /**
     * Gets companies from Galnolix using the specified [accessToken].
     *
     * @param accessToken The [accessToken] account authorization token.
     * @return An instance of [q_2] to listen to.
     */
    fun getCompaniesFromGalnolix(accessToken: String, licenseId: Int): q_2<GetCompaniesResponse>

}
