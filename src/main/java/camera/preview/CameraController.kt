/*
 * Shows a CameraX preview and streams camera frames to a listener as ByteRecords. observePreview
 * creates the analysis executor and requests the ProcessCameraProvider. When the provider arrives,
 * bindUseCases runs on the main thread: it measures the window, picks 4:3 or 16:9 and a rotation,
 * unbinds everything, then binds the preview together with the use cases from buildUseCases. The
 * result is posted to cameraState as Idle or CameraError.
 */
package camera.preview

import android.os.Build
import android.util.DisplayMetrics
import android.view.Surface
import android.view.WindowManager
import androidx.camera.core.AspectRatio
import androidx.camera.core.Camera
import androidx.camera.core.CameraSelector
import androidx.camera.core.ImageAnalysis
import androidx.camera.core.Preview
import androidx.camera.core.UseCase
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.camera.view.PreviewView
import androidx.core.content.ContextCompat
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import app.common.MutableUniqueEventLiveData
import app.common.UniqueEvent
import app.metrics.CameraWindowMetrics
import camera.CameraState
import camera2.PreviewProvider
import bytedata.ByteRecord
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import kotlin.math.abs
import kotlin.math.max
import kotlin.math.min

open class CameraController : FrameSource, PreviewProvider {

    private var preview: Preview? = null

    /**
     * Assigned in observePreview before the provider is requested, so it already exists when
     * buildUseCases reads it.
     */
    protected lateinit var cameraExecutor: ExecutorService
    protected var camera: Camera? = null

    private var aspectRatio = DEFAULT_ASPECT_RATIO
    protected var screenWidth: Int = 0
    protected var screenHeight: Int = 0

    protected val cameraState = MutableUniqueEventLiveData<CameraState>()

    /**
     * Holds a Surface.ROTATION_* constant, not degrees; rotationToDegrees converts it for the
     * analyzer.
     */
    protected var rotation: Int = 0
    private var cameraProvider: ProcessCameraProvider? = null
    private var lensFacing: Int = CameraSelector.LENS_FACING_BACK
    private var frameAnalyzer: ImageFrameAnalyzer? = null

    override fun setFrameListener(listener: (ByteRecord) -> Unit) {
        // Because of the safe call, a listener set before the first bind is dropped, and each
        // rebind swaps in an analyzer that has no listener yet.
        frameAnalyzer?.listener = listener
    }

    override fun observePreview(
        lifecycleOwner: LifecycleOwner,
        view: PreviewView
    ): LiveData<UniqueEvent<CameraState>> {
        // Each call makes a new single-thread executor, so frames are analyzed one at a time, in
        // order.
        cameraExecutor = Executors.newSingleThreadExecutor()
        setupCameraX(lifecycleOwner, view)
        return cameraState
    }

    /** Binds the camera lifecycle */
    private fun bindUseCases(lifecycleOwner: LifecycleOwner, view: PreviewView) {
        // API 30 and later read the maximum window bounds, taking width and height from their
        // right and bottom edges; older versions read the display's real metrics.
        val windowMetrics =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                val bounds = view.context.getSystemService(
                    WindowManager::class.java
                ).maximumWindowMetrics.bounds
                CameraWindowMetrics(
                    rotation = view.display.rotation,
                    screenWidth = bounds.right,
                    screenHeight = bounds.bottom
                )
            } else {
                val displayMetrics = DisplayMetrics()
                view.display.getRealMetrics(displayMetrics)
                CameraWindowMetrics(
                    rotation = view.display.rotation,
                    screenWidth = displayMetrics.widthPixels,
                    screenHeight = displayMetrics.heightPixels,
                )
            }
        updateScreenSize(windowMetrics)

        val cameraProvider = cameraProvider
        // Thrown outside the try below, so this failure is not posted to cameraState.
        if (cameraProvider == null) {
            throw IllegalStateException("Camera initialization failed.")
        }

        // CameraSelector
        val lensFacing = lensFacing
        val cameraSelector = CameraSelector.Builder()
            .requireLensFacing(lensFacing).build()

        // Preview
        val preview = Preview.Builder()
            .setTargetAspectRatio(aspectRatio)
            .setTargetRotation(rotation)
            .build()
        this.preview = preview

        // Must unbind the use-cases before rebinding them
        cameraProvider.unbindAll()

        // buildUseCases runs inside the try, so a failure while building the analysis use case or
        // binding becomes a CameraError event.
        try {
            val useCases = buildUseCases().toTypedArray()
            camera = cameraProvider.bindToLifecycle(
                lifecycleOwner, cameraSelector, preview, *useCases
            )

            // Attach the viewfinder's surface provider to preview use case
            this.preview?.setSurfaceProvider(view.surfaceProvider)
            // Runs from the provider listener on the main executor, which is where
            // LiveData.setValue must be called.
            cameraState.setValue(UniqueEvent(CameraState.Idle))
        } catch (exc: Exception) {
            cameraState.setValue(UniqueEvent(CameraState.CameraError(exc)))
        }
    }

    private fun setupCameraX(
        lifecycleOwner: LifecycleOwner,
        view: PreviewView,
    ) {
        val context = view.context

        val cameraProviderFuture = ProcessCameraProvider.getInstance(context)
        // get() does not block here, because the listener fires only after the future completes;
        // it rethrows any failure of the future.
        cameraProviderFuture.addListener({
            cameraProvider = cameraProviderFuture.get()
            bindUseCases(lifecycleOwner, view)
        }, ContextCompat.getMainExecutor(view.context))
    }

    private fun updateScreenSize(windowMetrics: CameraWindowMetrics) {
        screenWidth = windowMetrics.screenWidth
        screenHeight = windowMetrics.screenHeight
        // Pick the supported aspect ratio closest to the screen's
        val ratio = max(screenWidth, screenHeight).toDouble() /
                min(screenWidth, screenHeight)
        // Example: 1080x2400 gives 2.22, which is 0.89 from 4:3 and 0.44 from 16:9, so 16:9 wins.
        // 1536x2048 gives 1.33, so 4:3 wins. Ties go to 4:3; one zero side gives Infinity (4:3),
        // and two zero sides give NaN (16:9).
        aspectRatio = if (abs(ratio - RATIO_4_3_VALUE) <= abs(ratio - RATIO_16_9_VALUE)) {
            AspectRatio.RATIO_4_3
        } else {
            AspectRatio.RATIO_16_9
        }
        rotation = windowMetrics.rotation
    }

    /**
     * Open so subclasses can change the use cases; the list is bound alongside the preview and
     * relies on aspectRatio, rotation and cameraExecutor already being set.
     */
    open fun buildUseCases(): ArrayList<UseCase> {
        // Passes the display rotation that updateScreenSize stored, converted to degrees.
        val frameAnalyzer = ImageFrameAnalyzer(rotationDegrees = rotationToDegrees(rotation))
        this.frameAnalyzer = frameAnalyzer
        val imageAnalysis = ImageAnalysis.Builder()
            .setTargetAspectRatio(aspectRatio)
            .setTargetRotation(rotation)
            .build()
        imageAnalysis.setAnalyzer(cameraExecutor, frameAnalyzer)
        return arrayListOf<UseCase>(imageAnalysis)
    }

    /**
     * ROTATION_0 and any unrecognized value map to 0 degrees.
     */
    private fun rotationToDegrees(surfaceRotation: Int): Int = when (surfaceRotation) {
        Surface.ROTATION_90 -> 90
        Surface.ROTATION_180 -> 180
        Surface.ROTATION_270 -> 270
        else -> 0
    }

    companion object {
        private const val DEFAULT_ASPECT_RATIO = -1

        private const val RATIO_4_3_VALUE = 4.0 / 3.0
        private const val RATIO_16_9_VALUE = 16.0 / 9.0
    }
}
