/*
 * Lookups between features, their keys and per-integration state strings.
 */
package feature

import integration.data.Integration

interface FeatureRegistry {
    fun keyOf(feature: Feature): String
    fun stateOf(feature: Feature, integration: Integration): String
    fun featureFromKey(key: String): Feature?
}
