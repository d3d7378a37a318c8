/*
 * Sets two crash report keys on each reportIntegration call: INTEGRATION_NAME from the
 * IntegrationDataManager title, and COUNTRY_CODE from the provider's accessToken property.
 */
package integration.analytics

import app.crashreport.CrashKey
import app.crashreport.CrashReporter
import app.session.AccessTokenProvider
import integration.data.IntegrationDataManager

class AnalyticsIntegrationReporter(
    private val session: IntegrationDataManager,
    private val tracker: CrashReporter,
    private val countryProvider: AccessTokenProvider
) : IntegrationReporter {

    override fun reportIntegration() {
        tracker.setCrashKey(CrashKey.INTEGRATION_NAME, session.getTitle())
        tracker.setCrashKey(CrashKey.COUNTRY_CODE, countryProvider.accessToken)
    }
}
