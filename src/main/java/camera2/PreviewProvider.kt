package camera2

import androidx.camera.view.PreviewView
import androidx.lifecycle.LiveData
import androidx.lifecycle.n_2
import app.common.UniqueEvent
import camera.CameraState

interface PreviewProvider {
    /**
     * Emits camera state for the given preview view, each value wrapped in UniqueEvent.
     */
    fun observePreview(lifecycleOwner: n_2, previewView: PreviewView): LiveData<UniqueEvent<CameraState>>
}
