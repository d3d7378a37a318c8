/*
 * Wraps AppPreferences for session settings: isReady and isSupported read preferences
 * synchronously, while createSession runs SetFlagRunnable on the io scheduler only once the
 * Completable is subscribed.
 */
package app.data.repository

import app.prefs.AppPreferences
import app.settings.session.SessionSettings
import base.BaseApiCaller
import schedulers.SchedulerProvider
import io.reactivex.rxjava3.core.Completable

class FeatureFlagPresenter(
  schedulerProvider: SchedulerProvider,
  val preferences: AppPreferences
) : BaseApiCaller(schedulerProvider), SessionSettings {

  override fun isReady(): Boolean = preferences.isScannerEnabled()

  override fun isSupported(feature: Int): Boolean {
    return preferences.checkVersionUpgrade(feature)
  }

  override fun createSession(state: Boolean): Completable {
    return Completable.fromAction(SetFlagRunnable(this, state))
        .subscribeOn(ioScheduler())
  }
}
