/*
 * Keeps login tokens and company data in SessionStore and fetches the user's email from
 * EmailProvider. Writes are wrapped in Completables that run on the IO scheduler only when
 * subscribed, while reads and clearSession run synchronously on the caller's thread.
 */
package app.data.repository

import app.email.ConnectAuthDataSource
import app.email.EmailAddress
import app.session.SessionStore
import base.BaseApiCaller
import email.EmailMapper
import email2.EmailProvider
import integration.data.Integration
import schedulers.SchedulerProvider
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single

class SessionPresenter2(
        scheduler: SchedulerProvider,
        val sessionRepository: EmailProvider,
        val userRepository: EmailMapper,
        val sessionStore: SessionStore
) : BaseApiCaller(scheduler), ConnectAuthDataSource {

    override fun createAuthRequest(email: String, token: String): Completable =
            Completable.fromAction {
                sessionStore.saveLoginToken(email, token)
            }.subscribeOn(ioScheduler())

    /**
     * Returns the stored token itself, or null when none is stored for this
     * email.
     */
    override fun getLoginToken(email: String): String? = sessionStore.getLoginToken(email)
    /**
     * Answers from isEmailMasked for the integration; no other check is made.
     */
    override fun isProductAllowed(integration: Integration): Boolean = sessionStore.isEmailMasked(integration)

    /**
     * subscribeOn puts the fetch on the IO scheduler; mapEmail runs on whichever thread the fetch
     * emits on.
     */
    override fun getEmailsFlow(): Single<EmailAddress> =
            sessionRepository.fetchEmail()
                    .subscribeOn(ioScheduler())
                    .map { userRepository.mapEmail(it) }

    override fun removeCompany(id: Int): Completable =
            Completable.fromAction {
                sessionStore.removeCompany(id)
            }.subscribeOn(ioScheduler())

    override fun getCompanyCount(): Int = sessionStore.getCompanyCount()
    override fun clearSession() = sessionStore.clear()
}
