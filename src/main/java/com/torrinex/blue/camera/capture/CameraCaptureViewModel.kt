package com.torrinex.blue.camera.capture

import android.view.View
import androidx.databinding.ObservableBoolean
import androidx.lifecycle.MutableLiveData
import app.analytics.EventSink as AmplitudeAnalyticsRepository
import camera.CameraRepository
import app.camera2.CameraState as CameraErrorEvent
import domain.CameraSettings
import app.session.IntegrationEnabledChecker as IntegrationHelper
import domain.SessionManager
import camera3.FlashMode
import integration.data.IntegrationDataManager as IntegrationManager
import app.upload.DocumentStore as DocumentInterpretController
import camera.flash.FlashController as InterpretationRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import qr.QrHelper
import invoice.ContentType
import app.common.MutableUniqueEventLiveData
import repository.FileRepository
import app.permission.PermissionRequester as PermissionsRepository
import schedulers.SchedulerProvider
import adapter.holder.DisposableViewModel

@HiltViewModel
class CameraCaptureViewModel @Inject constructor(
    schedulerProvider: SchedulerProvider,
    val cameraRepository: CameraRepository,
    val cameraSettings: CameraSettings,
    val integrationManager: IntegrationManager,
    private val documentInterpretController: DocumentInterpretController,
    private val analytics: AmplitudeAnalyticsRepository,
    val interpretationRepository: InterpretationRepository,
    private val fileRepository: FileRepository,
    private val permissionHelper: PermissionsRepository,
    private val integrationChecker: IntegrationHelper,
    sessionManager: SessionManager,
    @JvmField val qrCodeHelper: QrHelper,
    private val metadataStore: storage.MetadataDao,
    private val metadataFactory: delivery.MetadataBuilder
) : DisposableViewModel(schedulerProvider) {

    val cameraStateEvent = MutableUniqueEventLiveData<CameraErrorEvent>()
    /**
     * The last logged content type is read once here and is not refreshed later.
     */
    val contentTypeLive = MutableLiveData(sessionManager.getLastLoggedContentType())
    /**
     * Visibility is decided once, from the item selected at construction. A later change of
     * selection does not update it unless a new value is posted.
     */
    val showIntegrationLive = MutableLiveData(if(integrationChecker.isIntegrationEnabled(integrationManager.getSelectedItem()) == true) View.VISIBLE else View.GONE)
    /**
     * Starts true, so the shutter is clickable until something sets it false.
     */
    val captureEnabled = ObservableBoolean(true)
    var currentPhotoPath: String? = null

    fun interpretDocument(expenseBillId: Long, image: ByteArray, contentType: String) {
        // The interpret result is not used here. The subscription is tracked so it is disposed
        // together with the view model.
        addDisposable(documentInterpretController.saveDocument(expenseBillId, image, contentType)
                .subscribe({ }, { }))
    }


    fun getSessionFlow(): FlashMode {
        return interpretationRepository.getFlashMode()
    }

    /**
     * Keeps an imported PDF as the temporary document, with the temp metadata (a file, its name and
     * type) that the form opened next reads, as the preview's confirm stores it for a photo.
     */
    fun importDocument(document: ByteArray, fileName: String) {
        fileRepository.saveTempDocument(document, ContentType.PDF.contentType)
        val metadata = metadataStore.findMetadataByKey(integrationManager.getSelectedItem())
            ?: metadataFactory.buildMetadata()
        metadata.fileName = fileName
        metadata.contentType = ContentType.PDF.contentType
        metadataStore.updateMetadata(metadata)
    }

    /** Shows the name of the newly selected company over the camera preview. */
    fun setCompany(companyName: String) {
        contentTypeLive.value = companyName
    }

    /** The flash mode to apply to the camera, as last chosen on the camera screen. */
    fun getFlashMode(): FlashMode = interpretationRepository.getFlashMode()
}
