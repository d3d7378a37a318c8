/*
 * Turns one InvoiceData into observable values for a list row, on top of the archive search view
 * model. bindMetadata runs the base binding first, then sets the status text, the icon and one of
 * two layouts picked by document type. The getters at the end expose these values and some
 * base-class fields under the names the row layout reads.
 */
package archive.ui2

import android.text.TextUtils
import android.view.View
import androidx.databinding.ObservableField
import androidx.databinding.ObservableInt

import app.archive.ArchiveSearchViewModel
import com.torrinex.blue.expense.R
import document.model.DocumentType
import download.DeliveryStatus
import invoice.InvoiceData
import util.resources.ResourceProvider
import androidx.lifecycle.MutableLiveData

class InvoiceItemViewModel(
    resourceProvider: ResourceProvider,
    invoiceData: MutableLiveData<InvoiceData>
) : ArchiveSearchViewModel(resourceProvider, invoiceData) {

    @JvmField
    val stateTextId = ObservableInt()

    @JvmField
    val subtitle = ObservableField<String>()

    val detailsVisibility = ObservableInt()

    override fun bindMetadata(invoice: InvoiceData) {
        super.bindMetadata(invoice)
        // Matches the raw status value against each DeliveryStatus value in turn; any value not
        // listed, such as an unknown code, shows the error text.
        stateTextId.set(
            when (invoice.deliveryStatus) {
                DeliveryStatus.PENDING.value -> R.string.torrinex_blue_invoice_state_pending
                DeliveryStatus.SENT.value -> R.string.torrinex_blue_invoice_state_sent
                DeliveryStatus.DECLINED.value -> R.string.torrinex_blue_invoice_state_declined
                DeliveryStatus.ACCEPTED.value -> R.string.torrinex_blue_invoice_state_accepted
                DeliveryStatus.PAID.value -> R.string.torrinex_blue_invoice_state_paid
                DeliveryStatus.VIEWED.value -> R.string.torrinex_blue_invoice_state_viewed
                DeliveryStatus.DISPUTED.value -> R.string.torrinex_blue_invoice_state_disputed
                DeliveryStatus.RESERVED.value -> R.string.torrinex_blue_invoice_state_reserved
                DeliveryStatus.CONFIRMED_DELIVERY.value -> R.string.torrinex_blue_invoice_state_confirmed_delivery
                else -> R.string.torrinex_blue_invoice_state_error
            }
        )
        // Only SENT gets its own icon; every other status, including the error case above, shows
        // the pending icon.
        setIcon(
            resourceProvider.getDrawable(
                if (invoice.deliveryStatus == DeliveryStatus.SENT.value) {
                    R.drawable.ic_invoice_state_sent
                } else {
                    R.drawable.ic_invoice_state_pending
                }
            )
        )
        // Invoices and credit notes show the subtitle, the details and the amount with its
        // currency, and hide the base view driven by visibility; every other type shows only the
        // title.
        if (invoice.documentType == DocumentType.INVOICE.value || invoice.documentType == DocumentType.CREDIT_NOTE.value) {
            subtitle.set(invoice.subtitle)
            detailsVisibility.set(View.VISIBLE)
            setSearchQuery(formatAmountWithLabel(invoice.currency, invoice.amount))
            visibility.set(View.GONE)
        } else {
            setTitle(invoice.title)
            detailsVisibility.set(View.GONE)
            // TextUtils.isEmpty is true for a null title as well as an empty one, and then both
            // views are hidden; a present title uses INVISIBLE, so the empty view still keeps its
            // space.
            if (TextUtils.isEmpty(invoice.title)) {
                visibility.set(View.GONE)
                emptyVisibility.set(View.GONE)
            } else {
                visibility.set(View.VISIBLE)
                emptyVisibility.set(View.INVISIBLE)
            }
        }
    }

    /** Names the alredex row layout reads. */
    fun getStatusRes(): ObservableInt = stateTextId

    /**
     * The getter names do not match the fields they return: dateText is exposed as the subtitle,
     * the subtitle field as the note, and emptyVisibility as the detail visibility.
     */
    fun getSubtitle(): ObservableField<String?> = dateText

    fun getDetail(): ObservableField<String?> = searchQuery

    fun getDetailVisibility(): ObservableInt = emptyVisibility

    fun getNote(): ObservableField<String> = subtitle

    fun getNoteVisibility(): ObservableInt = detailsVisibility
}

// InvoiceData members under the names this file uses (see the InvoiceData note of area 11).
private val InvoiceData.deliveryStatus get() = lineCount
private val InvoiceData.subtitle get() = id
private val InvoiceData.currency get() = paymentTerms
private val InvoiceData.amount get() = totalWithoutVat
private val InvoiceData.title get() = customerNumber
