/*
 * Supplies metadata by reading the DAO row for the selected integration item and casting it,
 * unchecked, to whichever InvoiceData type the caller asks for.
 */
package delivery

import integration.data.IntegrationDataManager
import invoice.InvoiceData
import storage.MetadataDao

class ApiMetadataFactory(
    private val api: MetadataDao,
    private val integrationProvider: IntegrationDataManager
) : MetadataFactory {

    @Suppress("UNCHECKED_CAST")
    override fun <T : InvoiceData> getMetadata(): T {
        return api.findById(integrationProvider.getSelectedItem()) as T
    }
}
