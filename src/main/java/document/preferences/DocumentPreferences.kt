/*
 * Declares storage for the last chosen document type id and the last metadata, where loading the
 * metadata depends on the Integration.
 */
package document.preferences

import integration.data.Integration
import invoice.InvoiceData

interface DocumentPreferences {

    fun saveLastDocumentType(documentType: Int)

    fun saveLastDocumentMetadata(metadata: InvoiceData)

    fun loadLastDocumentMetadata(integration: Integration): InvoiceData

    fun clearLastDocumentType()

    fun loadLastDocumentType(defaultValue: Int): Int

}
