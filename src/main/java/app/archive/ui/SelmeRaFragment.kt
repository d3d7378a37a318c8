/*
 * Shows one archive tab whose items flow from a repository observable, through
 * AlreDexArchiveObserver into the view model, then via LiveData to the adapter. The subscription
 * is made in onViewCreated and disposed in onDestroyView, so each view instance holds its own
 * subscription. The LiveData observers are bound to viewLifecycleOwner and stop with the view.
 */
package app.archive.ui

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import app.databinding.AlreDexArchiveBinding
import com.torrinex.blue.archive.singlelist.alredex.AlreDexArchiveViewModel
import com.torrinex.blue.expense.R

class SelmeRaFragment : ArchiveBaseFragment() {

    override val viewType: Int = 4

    override val layoutResId: Int = R.layout.blue_fragment_archive_alredex

    override val screenName: String = "Sent documents tab"

    override val viewModel: AlreDexArchiveViewModel by viewModels()

    private var disposeSelmeRa: (() -> Unit)? = null

    override fun provideRecyclerView(): RecyclerView {
        // Throws ClassCastException if the binding is not an AlreDexArchiveBinding, so the
        // layout and binding type must stay paired.
        return (binding as AlreDexArchiveBinding).recyclerView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The doOnSubscribe hook keeps a handle for disposing this subscription when the view is
        // destroyed, separate from the disposable the observer hands to the view model.
        viewModel.alreDexRepository
            .getSelmeRaObservable()
            .doOnSubscribe { disposable -> disposeSelmeRa = disposable::dispose }
            .subscribe(AlreDexArchiveObserver(viewModel))

        viewModel.archiveItems.observe(
            viewLifecycleOwner,
            Observer(adapter()::setItems)
        )

        adapter().rateController.ideaClickedLiveData.observe(
            viewLifecycleOwner,
            Observer(this::onIdeaAdapterSwitchChanged)
        )
    }

    override fun onDestroyView() {
        disposeSelmeRa?.invoke()
        // Cleared so that a later onDestroyView without a new subscription does not dispose the
        // old one again.
        disposeSelmeRa = null
        super.onDestroyView()
    }

    companion object {
        const val tabIndex: Int = 0
    }
}
