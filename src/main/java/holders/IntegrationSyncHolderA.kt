/*
 * Keeps an integration data sync reference and declares no behavior.
 */
package holders

import integration.data.IntegrationDataSync

class IntegrationSyncHolderA(val integrationDataSync: IntegrationDataSync)
