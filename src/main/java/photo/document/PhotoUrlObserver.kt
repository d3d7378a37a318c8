/*
 * Receives the fetched URL for one photo and turns each callback into a DocumentState event. Each
 * event is set directly on the view model's state with setValue, where PhotoBytesObserver posts
 * instead. On success, the load request is tagged with the photo id and height-capped.
 */
package photo.document

import android.content.res.Resources
import app.common.UniqueEvent
import app.document2.DocumentState
import app.document.load.LoadType
import app.switchmap.ImagePadding
import callback.ResultCallback
import document.model.FetchedPhotoData
import io.reactivex.rxjava3.disposables.Disposable

class PhotoUrlObserver(private val viewModel: PhotoViewModel, private val photoId: String) : ResultCallback<Any>() {

    override fun onSubscribe(disposable: Disposable) {
        viewModel.state.setValue(UniqueEvent(DocumentState.Subscribed(disposable)))
    }

    /**
     * HTTP errors and retrieve errors both become the same error-code state, carrying the number
     * received.
     */
    override fun onError(httpCode: Int) {
        viewModel.state.setValue(UniqueEvent(DocumentState.DocumentRetrieveErrorCode(httpCode)))
    }

    override fun onRetrieveError(status: Int) {
        viewModel.state.setValue(UniqueEvent(DocumentState.DocumentRetrieveErrorCode(status)))
    }

    /**
     * The result is cast to FetchedPhotoData; the height cap is the full system display height
     * plus ImagePadding.PADDING, e.g. 2400 px plus the padding.
     */
    override fun onSuccess(data: Any) {
        (data as FetchedPhotoData).url.also { url ->
            viewModel.state.setValue(UniqueEvent(DocumentState.DocumentLoadFromUrl(viewModel.repository.withPhotoId(photoId)
                    .withUrl(url)
                    .withMaxHeight(Resources.getSystem().displayMetrics.heightPixels + ImagePadding.PADDING)
                    .withLoadType(LoadType.FROM_URL))))

        }
    }
}
