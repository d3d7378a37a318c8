package app.data.repository

import app.connect.model.ConnectAuthData
import app.connect.model.ConnectSession
import connect.ConnectClient
import document.metadata.DocumentMetadataContract
import base.BaseApiCaller
import feature.FeatureRepository
import integration.data.Integration
import schedulers.SchedulerProvider
import com.torrinex.blue.domain.server.ServerEnvironment

class FeaturePresenter(
    scheduler: SchedulerProvider,
    val featureRepository: FeatureRepository,
    val environmentRepository: ConnectClient
) : BaseApiCaller(scheduler), DocumentMetadataContract {

    /**
     * Holds the session from setDocumentStatus or from the first toDocumentType call; null means
     * nothing is cached.
     */
    var cachedFeatureStatus: ConnectSession? = null

    override fun isDocumentSendable(integration: Integration): Boolean = featureRepository.isProductSendable(integration)
    /**
     * This when covers every Integration, so a new value fails compilation here until it is
     * classified; only GALNOLIX enables draft status.
     */
    override fun isDocumentTypeEditable(integration: Integration): Boolean = when (integration) {
        Integration.GALNOLIX -> true
        Integration.UNKNOWN,
        Integration.ADMINISTRATION,
        Integration.MELVIDOR,
        Integration.DRAVOTIX,
        Integration.EXPENSE_MANAGER,
        Integration.ACCOUNTVIEW,
        Integration.ZENNERA,
        Integration.SEVERA,
        Integration.ALREDEX,
        Integration.PROJECT_MANAGEMENT -> false
    }

    override fun setDocumentStatus(status: ConnectSession) {
        cachedFeatureStatus = status
    }


    /**
     * Once a session is cached, the integration argument is ignored; the cached session is
     * returned until refreshView or setDocumentStatus replaces it.
     */
    override fun toDocumentType(integration: Int): ConnectSession =
        cachedFeatureStatus ?: ConnectSession(integration).also {
            if (cachedFeatureStatus == null)
                cachedFeatureStatus = it
        }

    override fun refreshView() {
        cachedFeatureStatus = null
    }

    override fun createDocument(environment: ServerEnvironment): ConnectAuthData =
        environmentRepository.getLogoutFlow(environment)
}
