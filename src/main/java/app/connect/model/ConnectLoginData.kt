/*
 * Bundles a login result: app id, the selected company with its refresh token, a map of refresh
 * tokens, all companies and the user data.
 */
package app.connect.model

import com.torrinex.blue.domain.company.Company
import connect.auth.ConnectUserData

data class ConnectLoginData(
    val appId: Int,
    val selectedCompany: Company,
    val selectedCompanyRefreshToken: String,
    val selectedCompaniesRefreshTokens: Map<String, String>,
    val companiesList: List<Company>,
    val connectUserData: ConnectUserData
)
