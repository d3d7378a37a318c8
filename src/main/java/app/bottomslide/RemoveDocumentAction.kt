/*
 * Removes the current document when invoked as a function. It dismisses the screen, then either
 * schedules a save for a locally stored row or deletes the server copy by photo id, and reports
 * through the view model's pendingState.
 */
package app.bottomslide

import androidx.databinding.ViewDataBinding
import app.common.UniqueEvent
import app.document.DocumentState
import app.document.ImageUploadCallback
import errors.ErrorMapper
import app.callbacks.Analytics
import com.torrinex.blue.domain.app.error.InternalAppError
import invoice.InvoiceData

class RemoveDocumentAction(
        val fragment: DocumentViewerFragment<ViewDataBinding, DocumentDetailsViewModel<InvoiceData>, InvoiceData>
) : () -> Unit {

    override operator fun invoke() {

        fragment.apply {

            dismissCurrentScreen()

            with(getViewModel()) {
                val integrationId = data.integrationId

                // A non-zero row id means a local row: it is scheduled for saving and marked
                // pending, with no server call.
                if (integrationId != DocumentViewerFragment.DEFAULT_FLAGS) {
                    scheduleSave(integrationId.toLong())

                    pendingState.setValue(UniqueEvent(DocumentState.DocumentPending))
                } else {
                    // Without a photo id, a delete-failed state carrying the DOCUMENT_ID_NULL
                    // message is posted; because the lambdas are inline, return leaves invoke
                    // itself.
                    val photoId = data.photoId ?: run {
                        pendingState.postValue(UniqueEvent(DocumentState.DocumentDeleteFailed(
                                ErrorMapper.messageFromCode(InternalAppError.DOCUMENT_ID_NULL.code, false))))
                        return
                    }

                    Analytics.track("click_remove_document_button", analyticsTracker)

                    // ImageUploadCallback gets the view model as its target.
                    api.deleteDocument(photoId).subscribe(ImageUploadCallback(this))
                }
            }
        }
    }
}

// InvoiceData's members under the names this action uses (see quaveren/BasicMetadataConverter): the local row
// id (0: never stored) and the server's photo id.
private val InvoiceData.integrationId: Int get() = version
private val InvoiceData.photoId: String? get() = customer
