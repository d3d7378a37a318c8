package document.selection

import document.model.DocumentType
import integration.data.Integration
import invoice.InvoiceData
import java.util.ArrayList
import rq.c_2
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.subjects.BehaviorSubject

class DocumentSelectionStoreImpl(
    val documents: ArrayList<InvoiceData>,
    val allDocuments: BehaviorSubject<List<InvoiceData>>,
    val selectedDocuments: BehaviorSubject<List<InvoiceData>>,
    val unselectedDocuments: BehaviorSubject<List<InvoiceData>>,
    val selection: c_2

) : DocumentSelectionStore {

    override fun observeUnselected(): Observable<List<InvoiceData>> {
        return unselectedDocuments
    }

    override fun observeSelected(): Observable<List<InvoiceData>> {
        return selectedDocuments
    }

    /**
     * Selected and unselected split on the selected flag, e.g. 3 invoices with 1 selected give
     * lists of 1 and 2.
     */
    override fun setDocuments(invoices: List<InvoiceData>) {
        allDocuments.c(invoices)
        selectedDocuments.c(invoices.filter(InvoiceData::selected))
        unselectedDocuments.c(invoices.filter { !it.selected })

        if (documents.isNotEmpty()) documents.clear()
        documents.addAll(invoices)

    }

    override fun getSelectedDocument(integration: Integration): InvoiceData? {
        // An UNKNOWN integration never yields a document, even when it equals the argument.
        val selected = selection.m as Integration?
        return if (selected != Integration.UNKNOWN && selected == integration) {
            selection.n as InvoiceData?
        } else {
            null
        }
    }

    override fun selectDocument(integration: Integration, document: InvoiceData) {
        selection.m = integration
        // Stores a clone, not the caller's instance.
        selection.n = document.clone()
    }

    /**
     * Stops at the first known type, e.g. UNKNOWN, UNKNOWN, INVOICE, UNKNOWN gives 2.
     */
    override fun countLeadingUnknown(): Int {
        return documents
            .takeWhile { it.documentType == DocumentType.UNKNOWN.value }
            .count()
    }

    override fun clearSelection() {
        selection.n = null
        selection.m = Integration.UNKNOWN
    }

    override fun reset() {
        if (documents.isNotEmpty()) documents.clear()

        // After clearing, all three streams receive the same empty list instance.
        allDocuments.c(documents)
        selectedDocuments.c(documents)
        unselectedDocuments.c(documents)
    }

}
