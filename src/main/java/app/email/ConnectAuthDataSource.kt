/*
 * Declares auth operations: emails as a Single, company count and removal, code-to-token exchange,
 * auth request creation, product checks and session clearing.
 */
package app.email

import integration.data.Integration
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single


interface ConnectAuthDataSource {
    fun getEmailsFlow(): Single<EmailAddress>
    fun getCompanyCount(): Int
    fun removeCompany(companyId: Int): Completable
    fun getLoginToken(code: String): String?
    fun createAuthRequest(authState: String, codeVerifier: String): Completable
    fun isProductAllowed(integration: Integration): Boolean
    fun clearSession()
}
