/*
 * Declares one operation: creating the ArchiveViewHolder for an integration inside a parent
 * ViewGroup, wired to the LiveData that receives clicked InvoiceData.
 */
package archive2

import android.view.ViewGroup

import app.archive.ArchiveViewHolder
import integration.data.Integration
import invoice.InvoiceData
import metadata.MetadataHolder
import androidx.lifecycle.MutableLiveData

interface ArchiveViewHolderFactory {
    fun createViewHolder(
        integration: Integration,
        group: ViewGroup,
        clickListener: MutableLiveData<InvoiceData>
    ): ArchiveViewHolder
}
