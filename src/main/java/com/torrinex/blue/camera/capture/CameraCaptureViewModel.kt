package com.torrinex.blue.camera.capture

import android.view.View
import androidx.databinding.ObservableBoolean
import androidx.lifecycle.MutableLiveData
import analytics.AmplitudeAnalyticsRepository
import camera.CameraRepository
import cameraevents.CameraErrorEvent
import domain.CameraSettings
import domain.IntegrationHelper
import domain.SessionManager
import flash.CameraHelper
import integration.IntegrationManager
import interpret.DocumentInterpretController
import interpretation.InterpretationRepository
import javax.inject.Inject
import app.common.MutableUniqueEventLiveData
import repository.FileRepository
import repository.PermissionsRepository
import schedulers.SchedulerProvider
import adapter.holder.DisposableViewModel

class CameraCaptureViewModel @Inject constructor(
    schedulerProvider: SchedulerProvider,
    private val cameraRepository: CameraRepository,
    private val cameraSettings: CameraSettings,
    private val integrationManager: IntegrationManager,
    private val documentInterpretController: DocumentInterpretController,
    private val analytics: AmplitudeAnalyticsRepository,
    private val interpretationRepository: InterpretationRepository,
    private val fileRepository: FileRepository,
    private val permissionHelper: PermissionsRepository,
    private val integrationChecker: IntegrationHelper,
    sessionManager: SessionManager
) : DisposableViewModel(schedulerProvider) {

    val errorEvents = MutableUniqueEventLiveData<CameraErrorEvent>()
    /**
     * The last logged content type is read once here and is not refreshed later.
     */
    val contentTypeLive = MutableLiveData(sessionManager.getLastLoggedContentType())
    /**
     * Visibility is decided once, from the item selected at construction. A later change of
     * selection does not update it unless a new value is posted.
     */
    val showIntegrationLive = MutableLiveData(if(integrationChecker.isIntegrationEnabled(integrationManager.getSelectedItem())) View.VISIBLE else View.GONE)
    /**
     * Starts true, so the screen is treated as loading until something sets it false.
     */
    val loadingState = ObservableBoolean(true)
    var currentPhotoPath: String? = null

    fun interpretDocument(expenseBillId: Long, image: ByteArray, contentType: String) {
        // The interpret result is not used here. The subscription is tracked so it is disposed
        // together with the view model.
        addDisposable(documentInterpretController.interpret(expenseBillId, image, contentType)
                .subscribe())
    }


    fun getSessionFlow(): CameraHelper.FlashMode {
        return interpretationRepository.getFlashMode()
    }

}
