/*
 * Tracks one selected Integration and answers questions about it: the document type value, the
 * name and the backend id. refresh reads a stored id, and select maps it through getItem. The
 * getters reflect storage only after refresh or select; until then the product is UNKNOWN.
 */
package app.integration2

import document.model.DocumentType
import integration.data.Integration
import integration.data.IntegrationDataManager
import integration.storage.IntegrationDataStore

class IntegrationSelector(
    private val dataStore: IntegrationDataStore
) : IntegrationDataManager {

    private var product: Integration = Integration.UNKNOWN

    override fun select(value: Int) {
        product = getItem(value)
    }

    /**
     * Ids that match no Integration map to UNKNOWN instead of failing.
     */
    override fun getItem(id: Int): Integration {
        return Integration.values().find {
            it.getId() == id
        } ?: Integration.UNKNOWN
    }

    /**
     * The when has no else branch, so each new Integration constant needs a branch here before the
     * code compiles.
     */
    override fun getCount(): Int {
        return when (product) {
            Integration.ALREDEX -> DocumentType.DOCUMENT.value
            Integration.EXPENSE_MANAGER,
            Integration.ZENNERA,
            Integration.SEVERA,
            Integration.PROJECT_MANAGEMENT,
            Integration.ACCOUNTVIEW -> DocumentType.RECEIPT.value
            Integration.UNKNOWN,
            Integration.ADMINISTRATION,
            Integration.DRAVOTIX,
            Integration.MELVIDOR -> DocumentType.INVOICE.value
            Integration.GALNOLIX -> DocumentType.RECEIPT.value
        }
    }

    override fun getTitle(): String {
        return product.getAppName()
    }

    override fun refresh() {
        select(dataStore.storage.getVersion())
    }

    override fun getDescription(): String {
        return product.getIntegrationIdInBackend().toString()
    }

    override fun getSelectedItem(): Integration {
        return product
    }

    override fun getSelectedId(): Int {
        return product.getId()
    }
}
