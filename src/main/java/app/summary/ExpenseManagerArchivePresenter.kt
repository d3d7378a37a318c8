package app.summary

import android.view.View
import androidx.databinding.ObservableField
import androidx.databinding.ObservableInt
import androidx.lifecycle.MutableLiveData
import app.archive.ArchiveSearchViewModel
import com.torrinex.blue.expense.R
import document.model.DocumentType
import invoice.InvoiceData
import util.resources.ResourceProvider

/**
 * Archive row of an Expense manager expense: type icon, counterparty name as title, the expense type
 * as label, the date as value and the amount with its currency as total.
 */
class ExpenseManagerArchivePresenter(
    resourceManager: ResourceProvider,
    clickListener: MutableLiveData<InvoiceData>
) : ArchiveSearchViewModel(resourceManager, clickListener) {

    /** Name of the expense type; GONE while the expense has none. */
    val label = ObservableField<String?>()
    val labelVisibility = ObservableInt(View.GONE)

    val value: ObservableField<String?> get() = dateText
    val valueVisibility: ObservableInt get() = dateVisibility

    val total: ObservableField<String?> get() = searchQuery

    override fun bindMetadata(metadata: InvoiceData) {
        super.bindMetadata(metadata)
        setTypeLabel(metadata.documentType)
        setIcon(
            when (DocumentType.fromValue(metadata.documentType)) {
                DocumentType.INVOICE -> resourceManager.getDrawable(R.drawable.ic_invoice)
                DocumentType.RECEIPT -> resourceManager.getDrawable(R.drawable.ic_receipt)
                DocumentType.UNKNOWN -> resourceManager.getDrawable(R.drawable.circle_red)
                else -> resourceManager.getDrawable(R.drawable.ic_document)
            }
        )
        // InvoiceData: customerNumber is the counterparty name, paymentTerms the currency code and
        // totalWithoutVat the amount.
        setTitle(metadata.customerNumber)
        visibility.set(getVisibilityFor(metadata.customerNumber))
        val typeName = metadata.expense?.expenseType?.name
        label.set(typeName)
        labelVisibility.set(getVisibilityFor(typeName))
        setSearchQuery(formatAmountWithLabel(metadata.paymentTerms, metadata.totalWithoutVat))
    }
}
