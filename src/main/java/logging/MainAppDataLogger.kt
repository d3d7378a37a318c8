package logging

import app.crashreport.CrashKey
import app.crashreport.CrashReporter
import company2.CompanyRepository
import integration.data.IntegrationDataManager

/**
 * Puts the data of the session the main screen runs with (integration, country of the current
 * company) on crash reports.
 */
class MainAppDataLogger(
    private val crashReporter: CrashReporter,
    private val integrationManager: IntegrationDataManager,
    private val companyRepository: CompanyRepository
) {

    fun log() {
        val integration = integrationManager.selectedItem
        crashReporter.setCrashKey(CrashKey.INTEGRATION_NAME, integration.name)
        crashReporter.setCrashKey(CrashKey.COUNTRY_CODE, companyRepository.findCompany(integration)?.countryCodeAlpha2)
    }
}
