/*
 * Declares a store that splits a document list into selected and unselected streams and remembers
 * one document chosen for an integration, with counting, clearing and reset operations.
 */
package document.selection

import integration.data.Integration
import invoice.InvoiceData
import io.reactivex.rxjava3.core.Observable

interface DocumentSelectionStore {

    fun observeUnselected(): Observable<List<InvoiceData>>

    fun observeSelected(): Observable<List<InvoiceData>>
    
    fun setDocuments(invoices: List<InvoiceData>)

    fun getSelectedDocument(integration: Integration): InvoiceData?

    fun selectDocument(integration: Integration, document: InvoiceData)

    fun countLeadingUnknown(): Int

    fun clearSelection()

    fun reset()

}
