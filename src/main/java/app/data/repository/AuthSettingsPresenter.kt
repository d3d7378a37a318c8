/*
 * Exposes one FeatureSwitch as a Toggleable: isActive reads it and setActive writes it directly,
 * with no scheduler or caching.
 */
package app.data.repository

import app.toggle.Toggleable
import base.BaseApiCaller
import featureswitch.FeatureSwitch
import schedulers.SchedulerProvider

class AuthSettingsPresenter(
  schedulerProvider: SchedulerProvider,
  val featureSwitch: FeatureSwitch
) : BaseApiCaller(schedulerProvider),
    Toggleable {
  override fun isActive(): Boolean = featureSwitch.isEnabled()

  override fun setActive(isActive: Boolean) {
    featureSwitch.setEnabled(isActive)
  }
}
