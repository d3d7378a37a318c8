package com.torrinex.blue.camera.preview

import androidx.lifecycle.SavedStateHandle
import camera.ImageRepository
import domain.CameraSettings
import files.FileProvider
import integration.IntegrationManager
import javax.inject.Inject
import app.common.MutableUniqueEventLiveData
import qr.QrHelper
import repository.CropRepository
import repository.FileRepository
import repository.PermissionsRepository
import schedulers.SchedulerProvider
import tracking.AnalyticsRepository
import app.base.fragment.PreviewEvent
import adapter.holder.DisposableViewModel

class PreviewViewModel @Inject constructor(
    schedulerProvider: SchedulerProvider,
    savedStateHandle: SavedStateHandle,
    private val previewRepository: CropRepository,
    private val settingsRepository: CameraSettings,
    private val imageRepository: ImageRepository,
    private val mIntegrationManager: IntegrationManager,
    private val analytics: AnalyticsRepository,
    private val fileProvider: FileProvider,
    private val permissionHelper: QrHelper,
    private val interpretationRepository: FileRepository,
    private val integrationChecker: PermissionsRepository
) : DisposableViewModel(schedulerProvider) {

    val previewEvents = MutableUniqueEventLiveData<PreviewEvent>()
    /**
     * Read once from saved state when the view model is built. It is null if the key is absent,
     * and reassigning it does not write back to saved state.
     */
    var usingQrString = savedStateHandle.get<String>("USING_QR_STRING")
    /**
     * -1 stands for no smart scan event id in saved state.
     */
    val smartScanEventId: Long = savedStateHandle.get<Long>("SMART_SCAN_EVENT_ID") ?: -1L

}
