package integration.analytics

/**
 * Reports the current integration to crash reporting, so that later reports name it.
 */
interface IntegrationReporter {
    fun reportIntegration()
}
