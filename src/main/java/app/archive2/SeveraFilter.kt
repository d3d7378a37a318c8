package app.archive2

import com.torrinex.blue.domain.integration.severa.model.custom.SeveraCustomData
import invoice.InvoiceData
import java.text.SimpleDateFormat

/**
 * Severa archive item filter.
 *
 * @param type Pass in `0` to create basic/small search option or any other value
 * for more fields on which the search is available.
 */
internal class SeveraFilter(private val type: Int) : ArchiveFilter() {

    override fun fields(metadata: InvoiceData): Array<String?> {
        // Type 0 searches date and number only. Any other value also searches product name and
        // case description.
        return when (type) {
            0 -> arrayOf(
                metadata.date?.let { SimpleDateFormat.getDateInstance().format(it) },
                metadata.documentNumber,
            )
            else -> arrayOf(
                metadata.date?.let { SimpleDateFormat.getDateInstance().format(it) },
                metadata.documentNumber,
                metadata.severaCustomData.productName(),
                metadata.severaCustomData.caseDescription(),
            )
        }
    }

    fun SeveraCustomData?.productName(): String? = this?.product?.name

    fun SeveraCustomData?.caseDescription(): String? {
        return this?.evriLin?.let { evriLin ->
            val descriptionBuilder = StringBuilder(evriLin.name)

            // Task names are appended only when the case has more than one task, and only tasks
            // with hierarchyLevel above 0 are added. For example, case "A" with tasks at levels 0
            // "root" and 1 "x" gives "A\nx".
            if (evriLin.tasks.size > 1) {
                evriLin.tasks.forEach { task ->
                    if (task.hierarchyLevel > 0) {
                        descriptionBuilder
                            .append("\n").append(task.name)
                    }
                }
            }
            // Null custom data or a null case yields a null field, which never matches.
            descriptionBuilder.toString()
        }
    }
}

// InvoiceData members under the names this file uses (see the InvoiceData note of area 11).
private val InvoiceData.documentNumber get() = referenceNumber
