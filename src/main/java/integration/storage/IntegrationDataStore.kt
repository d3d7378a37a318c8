package integration.storage

import integration.data.IntegrationDataSync

/**
 * Gives access to the store that keeps the id of the integration the user signed in to.
 */
class IntegrationDataStore(val storage: IntegrationDataSync)
