package app.email

import integration.data.Integration
import xn.b_2
import xn.q_2

/**
 * Source of Connect login state: user emails, companies, tokens and auth requests.
 */
interface ConnectAuthDataSource {
    fun getEmailsFlow(): q_2<Email>
    fun getCompanyCount(): Int
    fun removeCompany(companyId: Int): b_2
    fun getLoginToken(code: String): String
    fun createAuthRequest(authState: String, codeVerifier: String): b_2
    fun isProductAllowed(integration: Integration): Boolean
    fun clearSession()
}
