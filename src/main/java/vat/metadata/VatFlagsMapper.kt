package vat.metadata

import integration.features.FeatureLimits
import invoice.InvoiceData
import java.util.TreeMap

// Flags which of the high, middle and low VAT amounts are set on the metadata (1 = set, 0 = not set)
class VatFlagsMapper : FeatureLimits {

    fun hasValue(value: Double?): Boolean {
        return value != null
    }

    /**
     * TreeMap keeps the keys sorted, so the map always iterates as high_vat, low_vat, middle_vat.
     */
    override fun getLimits(metadata: InvoiceData): Map<String, Int> {
        val limits = TreeMap<String, Int>()

        // Only null counts as not set, so a zero amount still gives 1.
        if (hasValue(metadata.gross)) {
            limits["high_vat"] = 1
        } else {
            limits["high_vat"] = 0
        }

        if (hasValue(metadata.total)) {
            limits["middle_vat"] = 1
        } else {
            limits["middle_vat"] = 0
        }

        if (hasValue(metadata.rate)) {
            limits["low_vat"] = 1
        } else {
            limits["low_vat"] = 0
        }

        return limits
    }
}

/*
 * The high and low VAT amounts under the names used above (the middle one is InvoiceData.total).
 */
private val InvoiceData.gross get() = totalVat
private val InvoiceData.rate get() = discount
