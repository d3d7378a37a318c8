/*
 * Persists the last selected document type id and the last used metadata under two fixed keys in a
 * PreferenceStore. Metadata is written as an object and read back with a class chosen per
 * Integration: GALNOLIX requests Invoice, and every other value requests InvoiceData. The type id
 * is plain Int storage that callers can clear, or read with their own default.
 */
package document.preferences

import preferences.PreferenceStore
import integration.data.Integration
import invoice.Invoice
import invoice.InvoiceData

class DocumentPreferencesImpl(private val preferenceStore: PreferenceStore) : DocumentPreferences {

    override fun saveLastDocumentType(documentType: Int) {
        preferenceStore.putInt(PREF_LAST_SELECTED_DOCUMENT_TYPE, documentType)
    }

    override fun saveLastDocumentMetadata(metadata: InvoiceData) {
        preferenceStore.putObject(PREF_LAST_USED_DOC_METADATA, metadata)
    }

    override fun loadLastDocumentMetadata(integration: Integration): InvoiceData {
        // The when is used as an expression with no else branch, so it names every Integration
        // value, and adding a new value stops compilation until it is placed in a branch.
        return when (integration) {
            // GALNOLIX reads the stored metadata back as Invoice. All others read it as
            // InvoiceData.
            Integration.GALNOLIX -> preferenceStore.getObject(PREF_LAST_USED_DOC_METADATA, Invoice::class.java)
            Integration.UNKNOWN,
            Integration.ADMINISTRATION,
            Integration.MELVIDOR,
            Integration.DRAVOTIX,
            Integration.EXPENSE_MANAGER,
            Integration.ACCOUNTVIEW,
            Integration.ZENNERA,
            Integration.SEVERA,
            Integration.ALREDEX,
            Integration.PROJECT_MANAGEMENT
            -> preferenceStore.getObject(PREF_LAST_USED_DOC_METADATA, InvoiceData::class.java)
        }
    }

    override fun clearLastDocumentType() {
        preferenceStore.remove(PREF_LAST_SELECTED_DOCUMENT_TYPE)
    }

    override fun loadLastDocumentType(defaultValue: Int): Int = preferenceStore.getInt(PREF_LAST_SELECTED_DOCUMENT_TYPE, defaultValue)

    companion object {
        private const val PREF_LAST_SELECTED_DOCUMENT_TYPE = "PREF_LAST_SELECTED_DOCUMENT_TYPE"
        private const val PREF_LAST_USED_DOC_METADATA = "PREF_LAST_USED_DOC_METADATA"
    }
}
