package archive2

import android.view.ViewGroup
import androidx.lifecycle.u_2
import app.archive.ArchiveViewHolder
import integration.data.Integration
import invoice.InvoiceData
import metadata.MetadataHolder

/**
 * Creates an archive row view holder. The click listener is handed on to the row's presenter.
 */
interface ArchiveViewHolderFactory {
    fun createViewHolder(
        integration: Integration,
        group: ViewGroup,
        clickListener: u_2<InvoiceData>
    ): ArchiveViewHolder<MetadataHolder>
}
