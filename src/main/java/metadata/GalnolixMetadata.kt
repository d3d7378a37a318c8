package metadata

import invoice.InvoiceData

/**
 * The document the Galnolix form edits: the details screen's InvoiceData, under the name the
 * form's screen and watchers cast it to. Its values under the form's names are in
 * app/galnolix/GalnolixNames.kt.
 */
typealias GalnolixMetadata = InvoiceData
