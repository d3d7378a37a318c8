/*
 * Extends the archive row view model with a search query field and an emptyVisibility that follows
 * whether a query is present. It also formats amounts, with or without a currency label.
 */
package app.archive

import android.text.TextUtils
import android.view.View
import androidx.databinding.ObservableField
import androidx.databinding.ObservableInt
import androidx.lifecycle.MutableLiveData
import invoice.InvoiceData
import util.resources.ResourceProvider
import java.util.Locale

open class ArchiveSearchViewModel(
        appContext: ResourceProvider,
        metadataLiveData: MutableLiveData<InvoiceData>
) : ArchiveItemViewModel(appContext, metadataLiveData) {

    val searchQuery = ObservableField<String?>()
    val emptyVisibility = ObservableInt()

    fun setSearchQuery(newSearchQuery: String?) {
        if (newSearchQuery !== searchQuery.get()) {
            searchQuery.set(newSearchQuery)
        }
        // Runs even when the query is unchanged. A null or empty query gives INVISIBLE, which
        // keeps the view's space.
        val currentVisibility = if (TextUtils.isEmpty(newSearchQuery)) View.INVISIBLE else View.VISIBLE
        emptyVisibility.set(currentVisibility)
    }

    /**
     * With a non-empty label, a null amount prints as 0.00. For example, ("EUR", 1234.5) gives
     * "1,234.50 EUR" in a US locale. Without a label, a null amount returns null.
     */
    fun formatAmountWithLabel(amountLabel: String?, amount: Double?) =
            if (amountLabel != null && amountLabel.isNotEmpty()) {
                val amountString: String? = (amount ?: 0.0).let {
                    return@let with(Locale.getDefault()) { "%,.2f".format(this, *arrayOf<Any>(it)) }
                }
                "$amountString $amountLabel"
            } else amount?.let {
                with(Locale.getDefault()) { "%,.2f".format(this, *arrayOf<Any>(it)) }
            }

}
