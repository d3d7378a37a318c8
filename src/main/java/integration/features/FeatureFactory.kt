package integration.features

import integration.data.Integration

/**
 * Implementations decide per integration whether any limits apply at all.
 */
interface FeatureFactory {
    /**
     * Provides feature limits mapper for a given integration.
     * Returns null if no mapper is available for provided integration.
     */
    fun getFeatures(integrationPublications: Integration): FeatureLimits?
}
