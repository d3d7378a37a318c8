package app.document.preview

import app.common.UniqueEvent
import app.document2.DocumentState.DocumentRetrieveErrorCode
import download.DownloadObserver
import java.io.File

internal class FileDownloadObserver(
    val viewModel: DocumentPreviewViewModel
) : DownloadObserver<File>() {
    /**
     * Both error paths publish the same one-shot error event, carrying the download's own code.
     */
    override fun onError(errorCode: Int) {
        viewModel.state.j(UniqueEvent(DocumentRetrieveErrorCode(errorCode)))
    }

    override fun onFailure(errorCode: Int) {
        viewModel.state.j(UniqueEvent(DocumentRetrieveErrorCode(errorCode)))
    }
}
