/*
 * Backs the settings content by exposing its injected settings sources as public properties for
 * the screen to read. It decides one thing itself: whether the currently selected integration is
 * switched off. That check reads the selection from the integration data manager and passes it to
 * the session feature checker.
 */
package com.torrinex.blue.settings.content

import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import company2.CompanyRepository
import inbound.ContactSettings
import inbound.EmailFormatter
import integration.data.IntegrationDataManager
import notifications.NotificationSettings
import schedulers.SchedulerProvider
import settingsdata.ExportSettings
import settingsdata.ImportSettings
import integrationsettings.IntegrationSettingsContract as IntegrationSettings
import settingsdata.ReportSettings
import settingsdata.SecuritySettings
import app.session.IntegrationEnabledChecker as SessionFeatureChecker
import app.session.SyncSettings
import settingsdata.ThemeSettings
import adapter.holder.DisposableViewModel

@HiltViewModel
internal class SettingsViewModel @Inject constructor(
    schedulers: SchedulerProvider,
    val integrationManager: IntegrationDataManager,
    val featureChecker: SessionFeatureChecker,
    val integrationSettings: IntegrationSettings,
    val accountSettings: CompanyRepository,
    val userSettings: EmailFormatter,
    val contactSettings: ContactSettings,
    val syncSettings: SyncSettings,
    val notificationSettings: NotificationSettings,
    val securitySettings: SecuritySettings,
    val exportSettings: ExportSettings,
    val importSettings: ImportSettings,
    val reportSettings: ReportSettings,
    val themeSettings: ThemeSettings
): DisposableViewModel(schedulers) {

    /**
     * @return true if the feature checker does not enable the selected integration, false otherwise.
     */
    fun isIntegrationDisabled(): Boolean {
        val selectedIntegration = integrationManager.getSelectedItem()
        // Anything other than true counts as disabled: true gives false, while false or null gives
        // true.
        return featureChecker.isIntegrationEnabled(selectedIntegration) != true
    }
}
