package app.crop

import app.common.UniqueEvent
import com.torrinex.blue.camera.crop.CropViewModel
import app.expense.model.DocumentContent
import io.reactivex.rxjava3.core.MaybeObserver
import io.reactivex.rxjava3.disposables.Disposable


class CropLoadObserver(val viewModel: CropViewModel) : MaybeObserver<DocumentContent> {

    // Hands the subscription to the view model so it can be disposed with it.
    override fun onSubscribe(d: Disposable) {
        viewModel.addDisposable(d)
    }

    override fun onSuccess(tempDocument: DocumentContent) {
        // Wrapped in UniqueEvent here, while the cached path in CropFragment emits the state
        // unwrapped.
        viewModel.cropEvents.postValue(
            UniqueEvent(
                CropState.PictureLoaded(
                    viewModel.fileProvider.loadBitmap(tempDocument.document)
                )
            )
        )
    }

    // Load failures are ignored.
    override fun onError(e: Throwable) = Unit
    override fun onComplete() = Unit
}
