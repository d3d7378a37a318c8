package ui.invalidtoken

import app.connect.model.ConnectSession

/**
 * Builds the arguments of a company token request (POST tokensng) as
 * GetRefreshTokenFromApiUseCase takes them: user name, password and company id.
 */
object RefreshTokenRequests {

    /** For the company selected in the login data (or, with none selected, its login company id). */
    @JvmStatic
    fun create(loginData: ConnectSession): Array<String> =
        create(loginData, loginData.getSelectedCompanyId().orEmpty())

    @JvmStatic
    fun create(loginData: ConnectSession, companyId: String): Array<String> =
        arrayOf(loginData.userName.orEmpty(), loginData.password.orEmpty(), companyId)
}
