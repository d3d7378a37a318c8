/*
 * Shows a RecyclerView list of MetadataHolder entries. Entries with metadata become document rows,
 * built by the subclass. Entries without metadata become rate rows, built by rateController. Every
 * list change goes through updateItems, which diffs the old list against the new one before
 * swapping them. When archiveFilter holds a search, new items are first run through SearchFilter,
 * and its results reach updateItems asynchronously.
 */
package app.archive

import android.view.ViewGroup
import android.widget.Filter
import android.widget.Filterable
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import app.archive2.ItemFilter
import apprate.AppRateContract
import archive2.ArchiveDiffCallback
import archive2.ArchiveViewHolderFactory
import invoice.InvoiceData
import metadata.MetadataHolder
import util.resources.ResourceProvider

abstract class ArchiveListAdapter(
        protected val appContext: ResourceProvider,
        private val repository: ArchiveDiffCallback,
        protected val viewHolderFactory: ArchiveViewHolderFactory,
        val rateController: AppRateContract,
        private val archiveFilter: ItemFilter
) : RecyclerView.Adapter<RecyclerView.ViewHolder>(), Filterable {

    /**
     * The displayed list. Only updateItems and removeFirstUnarchivedItem change it, and each
     * follows the change with a matching notify call so positions stay consistent.
     */
    private val mArchiveItems = ArrayList<MetadataHolder>()
    val metadata = MutableLiveData<InvoiceData>()

    override fun getItemCount() = mArchiveItems.size

    /**
     * Type 0 marks a row with metadata and type 1 any other row. onCreateViewHolder keys on the
     * same two values.
     */
    override fun getItemViewType(position: Int): Int = if (mArchiveItems[position].hasMetadata()) 0 else 1

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        @Suppress("UNCHECKED_CAST")
        val archiveHolder = holder as ArchiveViewHolder
        val item = mArchiveItems[position]
        // ArchiveViewHolder.bind casts the entry to MetadataHolder and forwards it to bindItem.
        archiveHolder.bind(position, item)
    }

    /**
     * A new filter is made on each call. The query and the items live in archiveFilter, not in the
     * filter.
     */
    override fun getFilter(): Filter = SearchFilter()

    protected abstract fun createItemHolder(parent: ViewGroup): ArchiveViewHolder

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
            if (viewType == 0) {
                createItemHolder(parent)
            } else {
                rateController.createView(parent)
            }

    fun updateItems(newItems: List<MetadataHolder>) {
        // The diff is computed before the current list is replaced
        repository.oldItems.clear()
        // The callback gets its own copies, so clearing mArchiveItems below does not change the
        // old side of the diff.
        repository.oldItems.addAll(mArchiveItems)
        repository.newItems = ArrayList(newItems)
        // The diff runs on the calling thread, with move detection on.
        val diffResult = DiffUtil.calculateDiff(repository)
        mArchiveItems.clear()
        mArchiveItems.addAll(newItems)
        // Dispatching after the swap means getItemCount already reports the new size when the
        // updates are applied.
        diffResult.dispatchUpdatesTo(this)
    }

    fun removeFirstUnarchivedItem() {
        // Finds the first entry without metadata, which is a rate row. When no such entry exists,
        // nothing changes.
        val index = mArchiveItems.indexOfFirst { !it.hasMetadata() }
        if (index != -1) {
            mArchiveItems.removeAt(index)
            notifyItemRangeRemoved(index, 1)
        }
    }

    fun setArchiveItems(archiveItems: List<MetadataHolder>) {
        archiveFilter.setItems(archiveItems)
        // When archiveFilter reports empty, the items go straight into the list. Otherwise the
        // stored query is run again over them.
        if (archiveFilter.isEmpty()) {
            updateItems(archiveItems)
        } else {
            (SearchFilter().apply { filter(archiveFilter.query) })
        }
    }

    private inner class SearchFilter : Filter() {

        protected override fun performFiltering(searchFraze: CharSequence): FilterResults {
            val result = FilterResults()
            result.values = archiveFilter.search(searchFraze)
            return result
        }

        protected override fun publishResults(constraint: CharSequence, results: FilterResults) {
            val collection = results.values
            @Suppress("UNCHECKED_CAST")
            (collection as? ArrayList<MetadataHolder>)?.also {
                updateItems(it)
            }
        }
    }

    /** The same as setArchiveItems, under the name the list screens use. */
    fun setItems(items: List<MetadataHolder>) = setArchiveItems(items)

    /**
     * The rate card has reached a final state (rated, feedback, refused or dismissed): it leaves
     * the list.
     */
    fun showRatePrompt() = removeFirstUnarchivedItem()
}
