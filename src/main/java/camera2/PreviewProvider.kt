/*
 * Shows a camera preview in a PreviewView for a lifecycle owner and reports camera states through
 * LiveData.
 */
package camera2

import androidx.camera.view.PreviewView
import androidx.lifecycle.LiveData

import app.common.UniqueEvent
import camera.CameraState
import androidx.lifecycle.LifecycleOwner

interface PreviewProvider {
    fun observePreview(lifecycleOwner: LifecycleOwner, previewView: PreviewView): LiveData<UniqueEvent<CameraState>>
}
