/*
 * Camera screen fragment that captures or imports an image or PDF and passes it on to the next
 * screen. On view creation it checks camera permission. It then either binds a camera controller
 * to the preview or shows a fallback controls layout. Options-menu action views send flash and
 * gallery clicks to onClick. JPEG bytes from the camera or gallery go through handleCapturedPhoto,
 * which saves and interprets them and opens a preview fragment through the host. Picked PDFs are
 * imported and open a metadata fragment instead. The host activity must implement both the
 * fragment navigator and CameraFragmentCallBack, which onAttach checks.
 */
package app.camera2

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.transition.Fade
import android.view.Menu
import android.view.MenuInflater
import android.view.View
import android.widget.ImageView
import androidx.fragment.app.viewModels
import app.analytics.UiEvent
import app.barcode.FrameRecognizer
import app.base.fragment.PreviewFragment
import app.callbacks.ClickEvents
import app.callbacks.SnackbarHelper
import app.camera.CameraController
import app.crashreport.CrashReporter
import app.injection2.IntegrationFragmentFactory
import app.permission.InAppPermission
import app.permission.PermissionRequester
import app.picker2.DocumentExtractor
import app.picker2.ExtractResult
import app.picker2.IntentTypeResolver
import camera.CameraStateHolder
import camera3.FlashMode
import com.torrinex.blue.camera.capture.CameraCaptureViewModel
import com.torrinex.blue.expense.R
import dagger.hilt.android.AndroidEntryPoint
import app.databinding.CameraCaptureBinding as BlueFragmentCameraBinding
import fragmenthost.FragmentNavigator as ChangeSharedElementFragment
import invoice.ContentType
import javax.inject.Inject
import app.activityresult.PermissionRequester as CameraNavigator
import android.transition.AutoTransition
import transition.SharedElement

/**
 * The CameraCaptureFragment provides screen for taking pictures with the camera.
 */
@AndroidEntryPoint
open class CameraCaptureFragment :
    CameraBaseFragment< CameraCaptureViewModel>(), View.OnClickListener {

    /**
     * Its launcher is registered in onCreate; it checks and requests both the camera and the
     * storage permissions.
     */
    @Inject
    lateinit var permissionHandler: PermissionRequester

    /**
     * Turns a picker result's data into image, PDF or error content in openGallery.
     */
    @Inject
    lateinit var documentExtractor: DocumentExtractor

    /**
     * The host activity, set in onAttach; it shows the preview and receives the metadata fragment.
     */
    lateinit var mChangeFragmentCallback: ChangeSharedElementFragment

    /**
     * The host activity, set in onAttach; CameraBackHandler calls its onCameraDismissed.
     */
    lateinit var cameraFragmentCallBack: CameraFragmentCallBack

    /**
     * Assigned only in bindCameraController; the flash branch of onClick reads it, and the
     * denied-camera path hides the flash icon.
     */
    lateinit var pictureCameraController: CameraController

    /**
     * Set from the menu action views in onPrepareOptionsMenu, so it is null until the menu is
     * prepared; every use goes through a safe call.
     */
    var flashIcon: ImageView? = null
    var galleryIcon: ImageView? = null

    /**
     * Supplies the MIME types offered by the gallery picker.
     */
    @Inject
    lateinit var supportedContentTypes: IntentTypeResolver

    /**
     * Builds the metadata fragment opened after a PDF is imported.
     */
    @Inject
    lateinit var metadataFragFactory: IntegrationFragmentFactory

    /**
     * Creates a new camera controller on each bindCameraController call.
     */
    @Inject
    lateinit var cameraXControllerFactory: CameraStateHolder

    /**
     * Read by FrameAnalyzerHandler for each camera frame.
     */
    @Inject
    lateinit var qrCodeAnalyzer: FrameRecognizer

    /**
     * Records the exception raised when a capture yields no bytes.
     */
    @Inject
    lateinit var crashReporter: CrashReporter

    /**
     * Runs the gallery picker in openGallery; its lifecycle observer is added in onCreate.
     */
    @Inject
    lateinit var navigator: CameraNavigator

    override val viewModel: CameraCaptureViewModel by viewModels()

    override val variableId: Int
        get() = 4

    override val layoutId: Int
        get() = R.layout.blue_fragment_camera

    override fun getTrackingName(): String = "Camera screen"

    /**
     * Fails fast when the host activity lacks either required interface, rethrowing the cast error
     * with a message that names the context.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)

        try {
            mChangeFragmentCallback = activity as ChangeSharedElementFragment
        } catch (e: ClassCastException) {
            println(e)
            throw ClassCastException("$context must implement ChangeFragment interface.")
        }

        try {
            cameraFragmentCallBack = activity as CameraFragmentCallBack
        } catch (e: ClassCastException) {
            println(e)
            throw ClassCastException("$context must implement CameraFragmentCallBack interface.")
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Needed for onCreateOptionsMenu and onPrepareOptionsMenu to be called.
        setHasOptionsMenu(true)

        // Done in onCreate, so the permission launcher and the picker observer exist before
        // onViewCreated or a click uses them.
        permissionHandler.registerPermissionLauncher(this)
        lifecycle.addObserver(this.navigator.lifecycleObserver)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.blue_camera_menu, menu)
    }

    /**
     * Shared path for camera captures and gallery images. Null bytes only show an error snackbar
     * and record an exception. Otherwise the bytes are saved as a JPEG preview, sent for
     * interpretation and shown in a preview fragment.
     */
    fun handleCapturedPhoto(jpegImage: ByteArray?) {
        if (jpegImage != null) {
            // One timestamp serves both as the interpretation time and as SMART_SCAN_EVENT_ID, so
            // both carry the same value.
            val now = System.currentTimeMillis()
            val contentType = ContentType.IMAGE_JPEG
            viewModel.cameraRepository.savePreviewImage(jpegImage, contentType)
            viewModel.interpretDocument(now, jpegImage, contentType.contentType)

            // Read after saving and interpreting; it may be null and is passed on as is.
            val uriPath: String? = viewModel.currentPhotoPath

            val args = Bundle()
            args.putString("USING_QR_STRING", uriPath)
            args.putLong("SMART_SCAN_EVENT_ID", now)

            val previewFrag = PreviewFragment()
            previewFrag.arguments = args

            val transitionSet1 = AutoTransition()

            previewFrag.sharedElementEnterTransition = transitionSet1
            previewFrag.enterTransition = Fade()

            // Fades this fragment out while the preview fades in and the shared element animates.
            exitTransition = Fade()
            previewFrag.sharedElementReturnTransition = AutoTransition()

            val activity = activity
            // The preview is shown only while the fragment is still added to a live activity;
            // otherwise the image has still been saved and interpreted.
            if (activity != null && !activity.isFinishing && isAdded) {
                mChangeFragmentCallback.showAttachments(
                    previewFrag,
                    SharedElement(
                        (binding as BlueFragmentCameraBinding).cameraButtonView,
                        getString(R.string.change_bounds_use_image)
                    )
                )
            }
        } else {
            view?.let {
                SnackbarHelper.show(
                    it,
                    R.string.torrinex_blue_error_camera_unable_to_capture_picture,
                    it,
                    0
                )
            }
            crashReporter.recordException(NullPointerException("Capture photo is null"))
        }
    }

    /**
     * Must run once the view exists, since it observes with viewLifecycleOwner. It is called from
     * onViewCreated or after camera permission is granted, and swaps the fallback controls for the
     * live preview.
     */
    fun bindCameraController() {
        pictureCameraController = cameraXControllerFactory.createController()

        // Preview state and the view model's camera state events are both observed for the view's
        // lifetime.
        pictureCameraController.observePreview(viewLifecycleOwner, (binding as BlueFragmentCameraBinding).cameraView)
            .observe(viewLifecycleOwner, CameraStateObserver(this, 0))
        viewModel.cameraStateEvent.observe(viewLifecycleOwner, CameraStateObserver(this, 2))
        (binding as BlueFragmentCameraBinding).cameraButtonView.visibility = View.VISIBLE
        (binding as BlueFragmentCameraBinding).controlsLayout.setOnClickListener(null)
        (binding as BlueFragmentCameraBinding).controlsLayout.visibility = View.GONE
        // Skipped if the options menu has not yet set flashIcon.
        flashIcon?.visibility = View.VISIBLE
    }

    /**
     * Without storage permission it requests it and, on grant, calls itself again to reach the
     * picker branch; on denial it shows a snackbar.
     */
    fun openGallery() {
        if (permissionHandler.isPermissionGranted(
                requireContext(),
                InAppPermission.READ_EXTERNAL_STORAGE
            )
        ) {
            // Only an OK result is handled; any other result code does nothing.
            navigator.requestPermissions(supportedContentTypes.getSupportedMimeTypes()) { result ->
                if (result.resultCode == Activity.RESULT_OK) {
                    when (val extractResult = documentExtractor.extract(result.data)) {
                        is ExtractResult.ExtractError -> view?.let {
                            // Errors whose message id is -1 are dropped without a snackbar.
                            if (extractResult.errorMessageId != -1) {
                                SnackbarHelper.show(it, extractResult.errorMessageId, it, 0)
                            }
                        }

                        is ExtractResult.ImageContent -> {
                            // Picked images follow the same path as camera captures.
                            handleCapturedPhoto(extractResult.bytes)
                        }

                        is ExtractResult.PdfContent -> {
                            val byteArray = extractResult.bytes
                            val fileName = extractResult.fileName
                            // The PDF is imported and saved as a PDF preview before the metadata
                            // fragment opens with the selected integration item and the current
                            // camera setting.
                            viewModel.importDocument(byteArray, fileName)
                            viewModel.cameraRepository.savePreviewImage(byteArray, ContentType.PDF)

                            val account = viewModel.integrationManager.getSelectedItem()
                            val item = viewModel.cameraSettings.getCurrentValue()
                            // Flags passed unchanged to the metadata fragment factory.
                            val args = Bundle() .apply {
                                putBoolean("EXTRA_DOCUMENT_SENT", false)
                                putBoolean("EXTRA_USE_TEMP_DOCUMENT", true)
                                putBoolean("EXTRA_PHOTO_CACHED", true)
                            }

                            mChangeFragmentCallback.onFragmentRemoved(
                                    metadataFragFactory.createFragment(account, item, args)
                                )
                        }
                    }
                }
            }
        } else {
            permissionHandler.requestPermissionWithCallback(InAppPermission.READ_EXTERNAL_STORAGE) { permissionGranted ->
                if (permissionGranted) {
                    openGallery()
                } else {
                    view?.let {
                        SnackbarHelper.show(
                            it,
                            R.string.torrinex_blue_error_missing_permission,
                            it,
                            0
                        )
                    }
                }
            }
        }
    }

    /**
     * Maps the repository's flash mode to an icon; any other mode shows the flash-off icon, and
     * nothing happens while flashIcon is null.
     */
    fun updateFlashIcon() {
        flashIcon?.let {
            val dr = when (viewModel.interpretationRepository.getFlashMode()) {
                FlashMode.FLASH_MODE_ON -> R.drawable.blue_ic_flash_on
                FlashMode.FLASH_MODE_OFF -> R.drawable.blue_ic_flash_off
                FlashMode.FLASH_MODE_AUTO -> R.drawable.blue_ic_flash_auto
                else -> R.drawable.blue_ic_flash_off
            }
            it.setImageResource(dr)
        }
    }

    /**
     * Runs each time the menu is prepared, so the icons are looked up again and the flash icon
     * resynced; both layouts route clicks to onClick.
     */
    override fun onPrepareOptionsMenu(menu: Menu) {
        val item = menu.findItem(R.id.menu_flash)
        item.actionView?.let {
            it.findViewById<View>(R.id.flash_menu_layout).setOnClickListener(this)

            flashIcon = it.findViewById(R.id.flash_menu_icon)
            updateFlashIcon()
        }
        val itemGallery = menu.findItem(R.id.menu_gallery)
        itemGallery.actionView?.let {

            it.findViewById<View>(R.id.gallery_menu_layout).setOnClickListener(this)
            galleryIcon = it.findViewById(R.id.gallery_menu_icon)
        }
    }

    /**
     * With no activity, nothing is bound. Without camera permission it asks for it. On denial it
     * hides the camera button and flash icon, and shows the controls layout with a
     * CameraButtonClickListener.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        activity?.let { activity ->
            if (permissionHandler.isPermissionGranted(activity, InAppPermission.CAMERA)) {
                bindCameraController()
            } else {
                permissionHandler.requestPermissionWithCallback(
                    InAppPermission.CAMERA
                ) { permissionGranted ->

                    if (permissionGranted) {
                        bindCameraController()
                    } else {
                        (binding as BlueFragmentCameraBinding).cameraButtonView.visibility = View.GONE
                        flashIcon?.visibility = View.GONE
                        (binding as BlueFragmentCameraBinding).controlsLayout.setOnClickListener(CameraButtonClickListener(this))
                        (binding as BlueFragmentCameraBinding).controlsLayout.visibility = View.VISIBLE
                        // Camera state events are observed in both branches, just as
                        // bindCameraController does.
                        viewModel.cameraStateEvent.observe(viewLifecycleOwner, CameraStateObserver(this, 2))
                        this.view?.let {
                            SnackbarHelper.show(
                                it,
                                R.string.torrinex_blue_error_missing_permission,
                                it,
                                0
                            )
                        }                    }
                }
            }
        }

    }

    /**
     * Dispatches the two menu layouts by view id; other ids are ignored.
     */
    override fun onClick(v: View) {
        when (v.id) {
            R.id.flash_menu_layout -> {
                getAnalyticsTracker()?.let {
                    it.handleEvent(UiEvent.FlashModeChange(viewModel.getSessionFlow()))
                }
                // Toggled before the icon update, so the icon shows the new mode; the controller
                // is then given viewModel.getSessionFlow().
                viewModel.interpretationRepository.toggleFlashMode()
                updateFlashIcon()

                pictureCameraController.setFlashMode(viewModel.getSessionFlow())

            }
            R.id.gallery_menu_layout -> {
                getAnalyticsTracker()?.let {
                    ClickEvents.track("click_gallery_button", it)
                }
                openGallery()
            }
        }
    }

    companion object {
        const val DEFAULT_FLAG = 0
    }
}
