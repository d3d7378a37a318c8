/*
 * Links integration and document settings to three stores: documentSettings for local document
 * options, integrationRepo for interpretation and per-integration flags, and the settings API for
 * server settings. The four per-integration checks share one gate: ADMINISTRATION reports false
 * while the remote flag ADMINISTRATION_SMARTSCAN_ENABLED is off, and every other case goes to its
 * own integrationRepo query. Server reads map through MenuCallbacks, and writes go through
 * keyStore.toBody and then ApiCallback, each subscribed on the io scheduler.
 */
package app.data.repository

import app.remoteconfig.RemoteConfigController
import app.remoteconfig.RemoteConfigKey
import settings.mapping.SettingsMapper
import app.settings2.SettingsApi
import base.BaseApiCaller
import app.callbacks.CallbackAdapter as ApiCallback
import documents.DocumentSettings
import integration.data.Integration
import settings.Settings as IntegrationSettings
import integrationsettings.IntegrationSettingsContract
import interpretation.InterpretationPrefs
import schedulers.SchedulerProvider
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single

class IntegrationSettingsPresenter(
  schedulerProvider: SchedulerProvider,
  val settingsStore: SettingsApi,
  val keyStore: SettingsMapper,
  val integrationRepo: InterpretationPrefs,
  val documentSettings: DocumentSettings,
  val featureToggle: RemoteConfigController
) : BaseApiCaller(schedulerProvider), IntegrationSettingsContract {

  override fun isFocusImagesSupported(): Boolean = integrationRepo.isInterpretationSupported()

  override fun isAutoSyncEnabled(): Boolean = documentSettings.isAutoSync

  override fun setDocumentCreationAutoCrop(enabled: Boolean) {
    documentSettings.isOptionEnabled = enabled
  }

  override fun getSettings(): Single<IntegrationSettings> {
    return settingsStore.getSettings()
        .subscribeOn(ioScheduler())
        .map { MenuCallbacks(this).apply(it) as IntegrationSettings }
  }

  override fun isDocumentCreationAutoCrop(): Boolean = documentSettings.isOptionEnabled

  override fun setDocumentDefaultType(defaultDocumentType: String) {
    documentSettings.setDefaultDocumentType(defaultDocumentType)
  }

  override fun getDocumentDefaultType(): String = documentSettings.defaultDocumentType

  /**
   * Example: ADMINISTRATION with the flag off gives false without asking integrationRepo; with the
   * flag on, or for any other integration, isSupportedFor decides.
   */
  override fun isAvailable(integration: Integration): Boolean =
      if (integration == Integration.ADMINISTRATION && !featureToggle.isEnabled(
              RemoteConfigKey.ADMINISTRATION_SMARTSCAN_ENABLED)) {
        false
      } else {
        integrationRepo.isSupportedFor(integration)
      }

  override fun setAutoSyncEnabled(autoSync: Boolean) {
    documentSettings.isAutoSync = autoSync
  }

  override fun loadSettingsFor(settings: IntegrationSettings): Completable {
    val request = settingsStore.updateSettings(keyStore.toBody(settings))
        .subscribeOn(ioScheduler())
    // ignoreElement drops the mapped value, so subscribers see only completion or error;
    // ApiCallback still runs on success before completion.
    return request.map { ApiCallback(this, settings).apply(it) }.ignoreElement()
  }

  /**
   * Pairs with isFocusImagesSupported; requestFocusImages below writes setInterpretationFlag, a
   * separate value.
   */
  override fun setFocusImagesEnabled(isEnabled: Boolean) {
    integrationRepo.setInterpretationSupported(isEnabled)
  }

  override fun requestFocusImages(isEnabled: Boolean) {
    integrationRepo.setInterpretationFlag(isEnabled)
  }

  /**
   * The remote flag is read on every call and not cached here.
   */
  override fun isEnabled(integration: Integration): Boolean =
      if (integration == Integration.ADMINISTRATION && !featureToggle.isEnabled(
              RemoteConfigKey.ADMINISTRATION_SMARTSCAN_ENABLED)) {
        false
      } else {
        integrationRepo.isFlagEnabledFor(integration)
      }

  override fun isSupported(integration: Integration): Boolean =
      if (integration == Integration.ADMINISTRATION && !featureToggle.isEnabled(
              RemoteConfigKey.ADMINISTRATION_SMARTSCAN_ENABLED)) {
        false
      } else {
        integrationRepo.isEnabledFor(integration)
      }

  override fun isAllowed(integration: Integration): Boolean =
      if (integration == Integration.ADMINISTRATION && !featureToggle.isEnabled(
              RemoteConfigKey.ADMINISTRATION_SMARTSCAN_ENABLED)) {
        false
      } else {
        integrationRepo.isSupportedAndEnabledFor(integration)
      }
}
