/*
 * Holds an integration data sync instance as its sole property.
 */
package holders

import integration.data.IntegrationDataSync

class IntegrationSyncHolderB(val integrationDataSync: IntegrationDataSync)
