/*
 * Passes session values straight through to SessionStorage: emails, the last signed-in user per
 * use-case number and the organisation login flag. Only loadUserInfo is deferred; it runs c_2 on
 * subscription, on mainScheduler() rather than the io scheduler.
 */
package app.data.repository

import connect.auth.UserCredentials
import storage.session.SessionStorage
import base.BaseApiCaller
import currency.CurrencyRateRepository
import schedulers.SchedulerProvider
import io.reactivex.rxjava3.core.Completable

class PreferencesPresenter(
  schedulerProvider: SchedulerProvider,
  val heartbeatStore: SessionStorage
) : BaseApiCaller(schedulerProvider), CurrencyRateRepository {

  override fun getStoredString(): String = heartbeatStore.currentEmail

  override fun putValue(value: String, usecase: Int) {
    heartbeatStore.setLastSignedInUser(value, usecase)
  }

  /**
   * Reads what putValue stored under the same number; the getValue overload with no arguments
   * returns the uploader email instead.
   */
  override fun getValue(key: Int): String? = heartbeatStore.getLastSignedInUser(key)

  override fun setFlag(isOrganisationLoggedIn: Boolean) {
    heartbeatStore.isLoggedInAsOrganisation = isOrganisationLoggedIn
  }

  override fun loadUserInfo(user: UserCredentials): Completable {
    return Completable.fromCallable(com.google.firebase.heartbeatinfo.c_2(this, user))
        .subscribeOn(mainScheduler())
  }

  override fun getValue(): String? = heartbeatStore.uploaderEmail

  override fun clearPreferences() {
    heartbeatStore.clearSession()
  }
}
