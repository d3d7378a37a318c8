/*
 * Fills an archive search view model from one InvoiceData. After the inherited binding it sets the
 * type label, an icon chosen by document type, the formatted amount, the title and the visibility.
 * It then exposes inherited observables under extra names for a row layout.
 */
package archive.ui

import app.archive.ArchiveSearchViewModel
import com.torrinex.blue.expense.R
import document.model.DocumentType
import invoice.InvoiceData
import util.resources.ResourceProvider
import androidx.databinding.ObservableField
import androidx.databinding.ObservableInt
import androidx.lifecycle.MutableLiveData

class DocumentItemViewHolder(
  resourceManager: ResourceProvider,
  invoice: MutableLiveData<InvoiceData>
) : ArchiveSearchViewModel(resourceManager, invoice) {

  override fun bindMetadata(item: InvoiceData) {
    super.bindMetadata(item)
    setTypeLabel(item.documentType)

    val type = DocumentType.fromValue(item.documentType)

    // RECEIPT, INVOICE and UNKNOWN get their own drawables; every other type falls back to
    // ic_document.
    val drawable = when (type) {
      DocumentType.RECEIPT -> resourceManager.getDrawable(R.drawable.ic_receipt)
      DocumentType.INVOICE -> resourceManager.getDrawable(R.drawable.ic_invoice)
      DocumentType.UNKNOWN -> resourceManager.getDrawable(R.drawable.circle_red)
      else -> resourceManager.getDrawable(R.drawable.ic_document)
    }

    setIcon(drawable)
    // Through the extensions below, this formats paymentTerms together with totalWithoutVat, and
    // extraSubtitle later shows the result.
    setSearchQuery(formatAmountWithLabel(item.amount, item.amountLabel))
    setTitle(item.title)
    visibility.set(getVisibilityFor(item.title))
  }

  /** Names the accountview row layout reads. */
  val subtitle: ObservableField<String?> get() = dateText

  /**
   * Each getter returns the inherited observable itself, so the layout sees later updates made to
   * it.
   */
  val subtitleVisibility: ObservableInt get() = dateVisibility

  val labelTextRes: ObservableInt get() = typeLabel

  val extraSubtitle: ObservableField<String?> get() = searchQuery

  val extraSubtitleVisibility: ObservableInt get() = emptyVisibility
}

// InvoiceData members under the names this file uses (see the InvoiceData note of area 11): its
// `amount` is the currency label and its `amountLabel` the amount.
private val InvoiceData.amount get() = paymentTerms
private val InvoiceData.amountLabel get() = totalWithoutVat
private val InvoiceData.title get() = customerNumber
