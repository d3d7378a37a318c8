package usecase

import feature.FeatureRepository
import integration.data.IntegrationDataManager

/**
 * The app is active when the user is logged in to the selected integration, that is when a
 * current company exists for it.
 */
class IsAppActiveUseCase(
    private val integrationManager: IntegrationDataManager,
    private val featureRepository: FeatureRepository
) {

    fun isAppActive(): Boolean = featureRepository.isProductSendable(integrationManager.selectedItem)
}
