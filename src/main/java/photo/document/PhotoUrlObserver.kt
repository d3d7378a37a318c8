package photo.document

import android.content.res.Resources
import app.common.UniqueEvent
import app.document2.DocumentState
import app.document.load.LoadType
import app.switchmap.ImagePadding
import callback.ResultCallback
import document.model.FetchedPhotoData
import io.reactivex.rxjava3.disposables.Disposable

/**
 * Assigns state.value directly, so LiveData requires these callbacks on the main thread.
 */
class PhotoUrlObserver(private val viewModel: PhotoViewModel, private val photoId: String) : ResultCallback() {

    override fun onSubscribe(disposable: Disposable) {
        viewModel.state.value = UniqueEvent(DocumentState.Subscribed(disposable))
    }

    /**
     * HTTP failures and retrieve failures both surface as DocumentRetrieveErrorCode.
     */
    override fun onError(httpCode: Int) {
        viewModel.state.value = UniqueEvent(DocumentState.DocumentRetrieveErrorCode(httpCode))
    }

    override fun onRetrieveError(status: Int) {
        viewModel.state.value = UniqueEvent(DocumentState.DocumentRetrieveErrorCode(status))
    }

    /**
     * Data must be FetchedPhotoData, or the cast throws.
     */
    override fun onSuccess(data: Any) {
        (data as FetchedPhotoData).url.also { url ->
            viewModel.state.value = UniqueEvent(DocumentState.DocumentLoadFromUrl(viewModel.repository.withPhotoId(photoId)
                    .withUrl(url)
                    .withMaxHeight(Resources.getSystem().displayMetrics.heightPixels + ImagePadding)
                    .withLoadType(LoadType.FROM_URL)))

        }
    }
}
