/*
 * Hands out services that are built elsewhere and passed to the constructor. Each getter returns
 * its stored instance unchanged, so every call gives the same object and nothing is created or
 * cached here.
 */
package di

import attachments.AttachmentHandler
import app.di2.AppComponent
import datasource.ItemSource
import delivery.IntegrationChecker
import app.document.load.DocumentLoader
import app.network.ApiHolder
import app.network.ApiSessionHolder

/**
 * Getter names follow DependencyComponent rather than the types, so getSettingsRepository yields
 * the AppComponent and getReportRepository the AttachmentHandler; choose getters by return type.
 */
class DependencyComponentImpl (
    private val authRepository: ApiHolder,
    private val sessionManager: ApiSessionHolder,
    private val apiClient: IntegrationChecker,
    private val settingsRepository: AppComponent,
    private val reportRepository: AttachmentHandler,
    private val analyticsTracker: DocumentLoader,
    private val localStore: ItemSource,
    ): DependencyComponent {

    override fun getAuthRepository(): ApiHolder {
        return authRepository
    }

    override fun getSessionManager(): ApiSessionHolder {
        return sessionManager
    }

    override fun getApiClient(): IntegrationChecker {
        return apiClient
    }

    override fun getReportRepository(): AttachmentHandler {
        return reportRepository
    }

    override fun getSettingsRepository(): AppComponent {
        return settingsRepository
    }

    override fun getLocalStore(): ItemSource {
        return localStore
    }
}
