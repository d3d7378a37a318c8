/*
 * Ends the archive screen's loading state when the operation finishes. On failure it also posts a
 * MetadataDownloadFail event with the error code to listState.
 */
package tabs

import com.torrinex.blue.archive.tabs.TabbedArchiveViewModel
import app.common.UniqueEvent
import observer.ResultObserver

class ArchiveTabsObserver(
    private val viewModel: TabbedArchiveViewModel
) : ResultObserver<Unit>() {

    override fun onError(e: Int) {
        viewModel.setLoading(false)
        viewModel.listState.setValue(UniqueEvent(MetadataDownloadState.MetadataDownloadFail(e)))
    }

    override fun onComplete() {
        viewModel.setLoading(false)
    }
}
