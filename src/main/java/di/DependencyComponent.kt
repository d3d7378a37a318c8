/*
 * Declares getters for six shared services; getter names don't match the returned types, for
 * example getApiClient returns an IntegrationChecker.
 */
package di

import attachments.AttachmentHandler
import app.di2.AppComponent
import datasource.ItemSource
import delivery.IntegrationChecker
import app.network.ApiHolder
import app.network.ApiSessionHolder

interface DependencyComponent {
    fun getAuthRepository(): ApiHolder
    fun getApiClient(): IntegrationChecker
    fun getSessionManager(): ApiSessionHolder
    fun getLocalStore(): ItemSource
    fun getSettingsRepository(): AppComponent
     fun getReportRepository(): AttachmentHandler
}
