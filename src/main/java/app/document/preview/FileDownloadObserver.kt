package app.document.preview

import app.common.UniqueEvent
import app.document2.DocumentState.DocumentRetrieveErrorCode
import download.DownloadObserver
import java.io.File
import app.document2.DocumentState.DocumentLoaded
import invoice.ContentType

internal class FileDownloadObserver(
    val viewModel: DocumentPreviewViewModel
) : DownloadObserver<File>() {
    /**
     * Both error paths publish the same one-shot error event, carrying the download's own code.
     */
    override fun onError(errorCode: Int) {
        viewModel.state.postValue(UniqueEvent(DocumentRetrieveErrorCode(errorCode)))
    }

    override fun onFailure(errorCode: Int) {
        viewModel.state.postValue(UniqueEvent(DocumentRetrieveErrorCode(errorCode)))
    }

    /**
     * The downloaded PDF is shown from its bytes; a file that can't be read counts as a failed
     * download (code 55).
     */
    override fun onSuccess(file: File) {
        val bytes = viewModel.fileManager.readBytes(file)
        if (bytes == null) {
            onFailure(55)
        } else {
            viewModel.state.postEvent(DocumentLoaded(bytes, ContentType.PDF))
        }
    }
}
