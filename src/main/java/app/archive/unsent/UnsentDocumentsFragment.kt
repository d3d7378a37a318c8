/*
 * The unsent-documents tab of the archive, which fills in the hooks of ArchiveTabFragment: view
 * model, recycler view, layout, tab name and tab index. Loading starts in onCreate, and the item
 * LiveData is observed from onViewCreated.
 */
package app.archive.unsent

import android.os.Bundle
import android.view.View

import androidx.fragment.app.createViewModelLazy
import androidx.recyclerview.widget.RecyclerView

import app.callbacks.ObserverDispatcher
import app.databinding.UnsentDocumentBinding2

import com.torrinex.blue.archive.tabs.unsent.UnsentDocumentViewModel
import com.torrinex.blue.expense.R

class UnsentDocumentsFragment : ArchiveTabFragment() {

    /**
     * Scoped to this fragment's own viewModelStore; the null factory producer means the default
     * factory builds it.
     */
    private val unsentViewModel: UnsentDocumentViewModel by createViewModelLazy(
        UnsentDocumentViewModel::class, { viewModelStore }, null
    )

    override val viewModel: UnsentDocumentViewModel get() {
        return unsentViewModel
    }

    override val recyclerView: RecyclerView get() {
        // Throws if the inflated binding is anything other than UnsentDocumentBinding2.
        return (binding as UnsentDocumentBinding2).recyclerView
    }

    override fun getLayoutResId(): Int {
        return R.layout.blue_fragment_unsent_doc
    }

    override fun getTabName(): String {
        return "Unsent documents tab"

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Loading is requested once; the view model keeps the subscription.
        unsentViewModel.getUnsentDocuments()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Bound to viewLifecycleOwner, so each recreated view gets one fresh observer and
        // observers don't pile up across view recreations.
        unsentViewModel.archiveItems.observe(viewLifecycleOwner, ObserverDispatcher(this))
    }

    override fun getTabIndex(): Int {
        return 4
    }
}
