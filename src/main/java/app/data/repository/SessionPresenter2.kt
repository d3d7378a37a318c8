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

    /**
     * The write happens inside the returned completable, so nothing is saved until it is
     * subscribed.
     */
    override fun saveLoginToken(email: String, token: String): Completable =
            go.e_2 {
                sessionStore.saveLoginToken(email, token)
            }.k(ioScheduler())

    /**
     * Despite the name, this returns the stored token itself, or null when none is stored for this
     * email.
     */
    override fun isLoginTokenStored(email: String): String? = sessionStore.getLoginToken(email)
    override fun isEmailMasked(integration: Integration): Boolean = sessionStore.isEmailMasked(integration)

    override fun fetchEmail(): Single<EmailAddress> =
            sessionRepository.fetchEmail()
                    .j(ioScheduler())
                    .g { response ->
                        val avatarUrl = response.avatarUrl
                        // Inside run, `this` is the converted email, not the response; the masked
                        // flag and avatar are saved on it, and it becomes the emitted value.
                        userRepository.convert(response.email).run {
                            saveMasked(response.masked)
                            saveEmailAvatar(avatarUrl)
                            this
                        }
                    }

    override fun removeCompany(id: Int): Completable =
            go.e_2 {
                sessionStore.removeCompany(id)
            }.k(ioScheduler())

    override fun getCompanyCount(): Int = sessionStore.getCompanyCount()
    override fun clearSession() = sessionStore.clear()
}
