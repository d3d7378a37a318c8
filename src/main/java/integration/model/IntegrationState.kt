package integration.model

/**
 * The on/off state of one integration feature, named by its feature key (see feature.Feature).
 */
data class IntegrationState(val enabled: Boolean, val name: String)
