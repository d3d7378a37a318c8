/*
 * Contract through which the host receives the chosen integration's id.
 */
package app.integrations

interface IntegrationsCallback {
    fun onIntegrationSelected(integrationId: Int)
}
