package app.crop

import app.common.UniqueEvent
import com.torrinex.blue.camera.crop.CropViewModel
import document.model.DocumentContent
import xn.k_2
import zn.c_2

class CropLoadObserver(val viewModel: CropViewModel) : k_2<DocumentContent> {

    // Hands the subscription to the view model so it can be disposed with it.
    override fun b(d: c_2) {
        viewModel.addDisposable(d)
    }

    override fun onSuccess(tempDocument: DocumentContent) {
        // Wrapped in UniqueEvent here, while the cached path in CropFragment emits the state
        // unwrapped.
        viewModel.cropEvents.j(
            UniqueEvent(
                CropState.PictureLoaded(
                    viewModel.fileProvider.loadBitmap(tempDocument.document)
                )
            )
        )
    }

    // Load failures are ignored.
    override fun a(e: Throwable) = Unit
    override fun onComplete() = Unit
}
