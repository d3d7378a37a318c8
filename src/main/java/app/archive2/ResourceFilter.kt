/*
 * Archive filter whose searchable fields depend on the int it receives from FilterFactory. Entries
 * may be null, and the base filter skips nulls when it matches a query. Dates are formatted with
 * the default-locale date instance, so whether a date matches depends on the device locale.
 */
package app.archive2

import invoice.InvoiceData
import java.text.SimpleDateFormat
import util.resources.ResourceProvider

internal class ResourceFilter(
    private val resources: ResourceProvider,
    private val integration: Int,
) : ArchiveFilter() {

    // The field set is chosen by the filter type passed in from FilterFactory.
    override fun fields(metadata: InvoiceData): Array<String?> {
        // Types 0–3 pick fixed field sets; any other value, such as ZENNERA's 4, falls to the else
        // branch, which searches the description and the formatted amount.
        return when (integration) {
            0 -> arrayOf(
                metadata.date?.let { SimpleDateFormat.getDateInstance().format(it) },
                metadata.documentNumber,
                metadata.customerName,
                metadata.customerNumber,
                metadata.projectName,
                getTypeLabel(resources, metadata.documentType),
            )
            1 -> arrayOf(
                metadata.date?.let { SimpleDateFormat.getDateInstance().format(it) },
                metadata.documentNumber,
                metadata.customerName,
                getTypeLabel(resources, metadata.documentType),
            )
            // Type 2 puts the document number before the date; order does not affect matching,
            // since any field containing the query selects the item.
            2 -> arrayOf(
                metadata.documentNumber,
                metadata.date?.let { SimpleDateFormat.getDateInstance().format(it) },
                getTypeLabel(resources, metadata.documentType),
                metadata.amount.toString(),
            )
            3 -> arrayOf(
                metadata.date?.let { SimpleDateFormat.getDateInstance().format(it) },
                metadata.documentNumber,
                getTypeLabel(resources, metadata.documentType),
            )
            else -> arrayOf(
                metadata.date?.let { SimpleDateFormat.getDateInstance().format(it) },
                metadata.documentNumber,
                metadata.description,
                metadata.amount.formatAmount(),
                getTypeLabel(resources, metadata.documentType),
            )
        }
    }

    /**
     * A null amount becomes an empty string, which never matches a non-empty query; 12.5 becomes
     * "12.5".
     */
    fun Double?.formatAmount(): String =
        this?.let { "$it" } ?: ""
}

// InvoiceData members under the names this file uses (see the InvoiceData note of area 11).
private val InvoiceData.documentNumber get() = referenceNumber
private val InvoiceData.customerName get() = customerNumber
private val InvoiceData.amount get() = totalWithoutVat
private val InvoiceData.description get() = id
