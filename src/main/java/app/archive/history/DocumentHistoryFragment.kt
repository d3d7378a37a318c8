package app.archive.history

import android.os.Bundle
import android.view.View
import androidx.annotation.LayoutRes
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.RecyclerView
import app.callbacks.ObserverDispatcher
import app.databinding.AbstractDocumentHistoryBinding
import com.torrinex.blue.archive.tabs.history.DocumentHistoryViewModel
import com.torrinex.blue.expense.R
import storage.MetadataDao

class DocumentHistoryFragment : ArchiveTabFragment() {

    /**
     * The view model is scoped to this fragment, so it outlives view recreation.
     */
    private val viewModelLazy = viewModels<DocumentHistoryViewModel>()

    override val viewModel: DocumentHistoryViewModel
        get() = viewModelLazy.value

    /**
     * The binding must come from blue_fragment_history, whose binding exposes historyList.
     */
    @Suppress("CAST_NEVER_SUCCEEDS")
    override val recyclerView: RecyclerView
        get() = (binding as AbstractDocumentHistoryBinding).historyList

    /**
     * This screen's position among the archive tabs.
     */
    override fun getTabIndex(): Int = 4

    @LayoutRes
    override fun getLayoutResId(): Int = R.layout.blue_fragment_history

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val model = viewModel
        // This subscription belongs to the view model, not the view, so it is made once.
        model.archiveRepository.archiveDao.observeArchiveItems().subscribe(DocumentHistoryObserver(model))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Observing with viewLifecycleOwner stops delivery once the view is destroyed.
        viewModel.items.observe(viewLifecycleOwner, ObserverDispatcher(this))
    }

    override fun getScreenName(): String = "Document history tab"
}

// The history's documents under the name this tab uses.
private fun MetadataDao.observeArchiveItems() = observeItems()
