/*
 * Keeps the latest document list both in a plain ArrayList and in three BehaviorSubjects: all,
 * selected and unselected, where selected means InvoiceData.verified. setDocuments first pushes
 * the split lists to subscribers and then refills the ArrayList. reset clears the list and emits
 * it to all three subjects. Separately, a DocumentSelection holds one integration and a cloned
 * document, which getSelectedDocument reads back.
 */
package document.selection

import document.model.DocumentType
import integration.data.Integration
import invoice.InvoiceData
import java.util.ArrayList
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.subjects.BehaviorSubject

class DocumentSelectionStoreImpl(
    val documents: ArrayList<InvoiceData>,
    val allDocuments: BehaviorSubject<List<InvoiceData>>,
    val selectedDocuments: BehaviorSubject<List<InvoiceData>>,
    val unselectedDocuments: BehaviorSubject<List<InvoiceData>>,
    val selection: DocumentSelection

) : DocumentSelectionStore {

    override fun observeUnselected(): Observable<List<InvoiceData>> {
        return unselectedDocuments
    }

    override fun observeSelected(): Observable<List<InvoiceData>> {
        return selectedDocuments
    }

    override fun setDocuments(invoices: List<InvoiceData>) {
        allDocuments.onNext(invoices)
        selectedDocuments.onNext(invoices.filter(InvoiceData::selected))
        unselectedDocuments.onNext(invoices.filter { !it.selected })

        if (documents.isNotEmpty()) documents.clear()
        documents.addAll(invoices)

    }

    override fun getSelectedDocument(integration: Integration): InvoiceData? {
        val selected = selection.integration
        // UNKNOWN means nothing is selected, so a query for UNKNOWN returns null even though
        // clearSelection stores that value.
        return if (selected != Integration.UNKNOWN && selected == integration) {
            selection.document
        } else {
            null
        }
    }

    override fun selectDocument(integration: Integration, document: InvoiceData) {
        selection.integration = integration
        selection.document = document.clone()
    }

    override fun countLeadingUnknown(): Int {
        // This counts only the UNKNOWN-typed documents at the start of the list and stops at the
        // first other type. For types UNKNOWN, UNKNOWN, INVOICE, UNKNOWN it returns 2, and an
        // empty list gives 0.
        return documents
            .takeWhile { it.documentType == DocumentType.UNKNOWN.value }
            .count()
    }

    override fun clearSelection() {
        selection.document = null
        selection.integration = Integration.UNKNOWN
    }

    override fun reset() {
        if (documents.isNotEmpty()) documents.clear()

        // All three subjects receive the emptied backing list instance itself, not a separate
        // empty list.
        allDocuments.onNext(documents)
        selectedDocuments.onNext(documents)
        unselectedDocuments.onNext(documents)
    }

}

/*
 * The documents the history lists: those the backend reports verified (Verified of GET metadatang,
 * which the list mapping keeps in InvoiceData.verified). The others stay in the sent list.
 */
private val InvoiceData.selected get() = verified
