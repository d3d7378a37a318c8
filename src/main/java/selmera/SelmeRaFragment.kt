package selmera

import android.os.Bundle
import android.view.View
import androidx.annotation.LayoutRes
import androidx.fragment.app.createViewModelLazy
import androidx.recyclerview.widget.RecyclerView
import app.databinding.SentDocumentBindingBase
import com.torrinex.blue.archive.tabs.sent.SentDocumentViewModel
import com.torrinex.blue.expense.R

class SelmeRaFragment : BaseBindingFragment() {

    /**
     * Scoped to this fragment's own viewModelStore, so the view model lives and clears with this
     * fragment, not the activity.
     */
    private val viewModel: Lazy<SentDocumentViewModel> =
        createViewModelLazy(SentDocumentViewModel::class, { viewModelStore }, null)

    override val recyclerView: RecyclerView
        get() = (binding as SentDocumentBindingBase).sentDocList

    override fun getViewModel(): SentDocumentViewModel {
        return viewModel.value
    }

    override fun getTrackingName(): String {
        return "Sent documents tab"
    }

    @LayoutRes
    override fun getLayoutId(): Int {
        return R.layout.blue_fragment_sent_doc
    }

    override fun getVariableId(): Int {
        return 4
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // viewLifecycleOwner ties these observers to the view, which can be destroyed and
        // recreated while the fragment lives.
        viewModel.value.documents.f(
            viewLifecycleOwner, FragmentObserver(this,0)
        )

        val item = viewModel.value
        // This subscription has no lifecycle owner; SelmeRaObserver hands its disposable to
        // the view model instead.
        item.selmeRa.repository.getArchiveItems().d(SelmeRaObserver(item))
        getParentViewModel().archiveState.getUpdates()
            .f(viewLifecycleOwner, FragmentObserver(this,1))
    }

    companion object{
        const val DEFAULT_INDEX = 0
    }
}
