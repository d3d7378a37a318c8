package app.archive.singlelist

import app.common.UniqueEvent
import com.torrinex.blue.archive.singlelist.SingleListArchiveViewModel
import download.DownloadState
import io.reactivex.rxjava3.functions.Consumer

/**
 * Turns the invoice-state sync's download states into the single-list archive's list states: the
 * refresh indicator follows Loading, and a failure is shown once.
 */
class DownloadStateConsumer(private val viewModel: SingleListArchiveViewModel) : Consumer<DownloadState> {

    override fun accept(state: DownloadState) {
        when (state) {
            DownloadState.Loading -> viewModel.setLoading(true)
            DownloadState.Idle -> viewModel.setLoading(false)
            is DownloadState.DownloadError -> {
                viewModel.setLoading(false)
                viewModel.listState.setValue(UniqueEvent(InvoiceState.InvoiceStateDownloadFail(state.error)))
            }
        }
    }
}
