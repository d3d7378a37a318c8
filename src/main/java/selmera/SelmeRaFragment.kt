/*
 * Shows the sent-documents tab inside TabbedArchiveActivity. onCreate subscribes to the DAO's
 * stream of all items and lets SelmeRaObserver push each list into the view model. onViewCreated
 * then observes the view model's documents and the parent view model's archive updates. It uses
 * two FragmentObserver instances, given 0 and 1 as their second argument.
 */
package selmera

import android.os.Bundle
import android.view.View
import androidx.annotation.LayoutRes
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.createViewModelLazy
import androidx.recyclerview.widget.RecyclerView
import app.databinding.SentDocumentBindingBase
import com.torrinex.blue.archive.tabs.TabbedArchiveActivity
import com.torrinex.blue.archive.tabs.TabbedArchiveViewModel
import com.torrinex.blue.archive.tabs.sent.SentDocumentViewModel
import storage.MetadataDao
import com.torrinex.blue.expense.R

class SelmeRaFragment : BaseBindingFragment<ViewDataBinding, SentDocumentViewModel>() {

    /**
     * Scoped to this fragment's own store, so the subscription in onCreate feeds the same instance
     * across view recreation.
     */
    private val sentViewModel: Lazy<SentDocumentViewModel> =
        createViewModelLazy(SentDocumentViewModel::class, { viewModelStore }, null)

    /**
     * The binding must be a SentDocumentBindingBase, or this cast throws.
     */
    override val recyclerView: RecyclerView
        get() = (binding as SentDocumentBindingBase).documentList

    override val viewModel: SentDocumentViewModel get() {
        return sentViewModel.value
    }

    override val trackingName: String get() {
        return "Sent documents tab"
    }

    @LayoutRes
    override fun getLayoutId(): Int {
        return R.layout.blue_fragment_sent_doc
    }

    override fun getVariableId(): Int {
        return 4
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Subscribing in onCreate rather than onViewCreated gives one subscription per fragment
        // instead of one per view.
        val item = viewModel
        // This subscription has no lifecycle owner; SelmeRaObserver hands its disposable to
        // the view model instead.
        item.selmeRa.repository.getArchiveItems().subscribe(SelmeRaObserver(item))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.documents.observe(
            viewLifecycleOwner, FragmentObserver(this,0)
        )

        getParentViewModel().archiveState.getUpdates()
            .observe(viewLifecycleOwner, FragmentObserver(this,1))
    }

    companion object{
        const val DEFAULT_INDEX = 0
    }

    /** The view model of the tabbed archive screen that holds this tab. */
    private fun getParentViewModel(): TabbedArchiveViewModel =
        (requireActivity() as TabbedArchiveActivity).getViewModel()
}

// The sent documents under the name this tab uses.
private fun MetadataDao.getArchiveItems() = observeAllItems()
