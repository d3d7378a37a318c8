/*
 * Pairs a MetadataDao with an IntegrationDataManager, both held as read-only properties.
 */
package app.network

import integration.data.IntegrationDataManager
import storage.MetadataDao

class ApiSyncHolder(val api: MetadataDao, val sync: IntegrationDataManager)
