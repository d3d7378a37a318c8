package feature

import app.state3.PrefsHolder
import delivery.IntegrationChecker
import delivery.SettingsHolder
import integration.data.Integration
import integration.state.DocumentHolder

/**
 * Maps [Feature]s to their keys and, for a given integration, to a state:
 * [FeatureState.ON], [FeatureState.OFF] or [FeatureState.NOT_SUPPORTED].
 */
class FeatureRegistryImpl(
    val featureService: SettingsHolder,
    val integrationChecker: IntegrationChecker,
    val settings: DocumentHolder,
    val archiveFeatures: PrefsHolder
) : FeatureRegistry {
    /** The key of [feature]. */
    override fun keyOf(feature: Feature): String = when (feature) {
        // These keys differ from featureKey, so featureFromKey returns null for them.
        Feature.INTERPRET_PHOTO -> "smart_scan"
        Feature.AUTOMATICALLY_VERIFY_EMAILED_DOCUMENTS -> "inbound_email"
    }

    /**
     * Returns the [FeatureState.state] of [trackedFeature] for [integration].
     */
    override fun stateOf(trackedFeature: Feature, integration: Integration) : String {
        // Declared without initializers; each branch assigns a val at most once, as Kotlin
        // requires.
        val isSupported: Boolean
        val isImportEnabled: Boolean
        return when (trackedFeature) {
            Feature.INTERPRET_PHOTO -> {
                isSupported =  featureService.settings.isSupported(integration)
                // The enabled check runs only for supported integrations; unsupported ones return
                // NOT_SUPPORTED without it.
                if(!isSupported){ //If this is not supported there is no call
                    FeatureState.NOT_SUPPORTED.state
                } else {
                    isImportEnabled = integrationChecker.isIntegrationEnabled(integration) == true
                    if (isImportEnabled) FeatureState.ON.state else FeatureState.OFF.state
                }
            }

            Feature.AUTOMATICALLY_VERIFY_EMAILED_DOCUMENTS -> {
                // Support is checked per integration, but the on/off answer comes from one
                // auto-verify setting that takes no integration.
                isSupported = archiveFeatures.store.isProductAllowed(integration)
                if(!isSupported){ //If this is not supported there is no call
                    FeatureState.NOT_SUPPORTED.state
                } else {
                    isImportEnabled = settings.repository.isAutoVerifyEnabled()
                    if (isImportEnabled) FeatureState.ON.state else FeatureState.OFF.state
                }
            }
        }
    }

    /** Returns the [Feature] identified by [key], or null if [key] is not recognized. */
    override fun featureFromKey(key: String): Feature? = when (key) {
        // Exact, case-sensitive match on featureKey; any other string, including keyOf results,
        // gives null.
        Feature.INTERPRET_PHOTO.featureKey -> Feature.INTERPRET_PHOTO
        Feature.AUTOMATICALLY_VERIFY_EMAILED_DOCUMENTS.featureKey -> Feature.AUTOMATICALLY_VERIFY_EMAILED_DOCUMENTS
        else -> null
    }
}
