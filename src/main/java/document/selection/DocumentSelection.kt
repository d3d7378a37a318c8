package document.selection

import integration.data.Integration
import invoice.InvoiceData

/**
 * The document picked for one integration; UNKNOWN and null while nothing is picked.
 */
class DocumentSelection {
    var integration: Integration = Integration.UNKNOWN
    var document: InvoiceData? = null
}
