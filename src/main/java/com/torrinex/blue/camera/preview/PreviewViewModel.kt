/*
 * Holds the preview screen's dependencies and reads two arguments from the SavedStateHandle once,
 * when the model is built. These are an optional QR string and the smart scan event id, which
 * falls back to -1 when absent. Preview events reach the screen through a single observable
 * stream.
 */
package com.torrinex.blue.camera.preview

import androidx.lifecycle.SavedStateHandle
import camera.ImageRepository
import domain.CameraSettings
import files.FileProvider
import integration.data.IntegrationDataManager as IntegrationManager
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import app.common.MutableUniqueEventLiveData
import qr.QrHelper
import repository.CropRepository
import repository.FileRepository
import app.permission.PermissionRequester as PermissionsRepository
import schedulers.SchedulerProvider
import app.analytics.EventSink as AnalyticsRepository
import app.base.fragment.PreviewEvent
import adapter.holder.DisposableViewModel

/**
 * Hilt supplies the SavedStateHandle with the screen's arguments, which is where the two keys
 * below are read.
 */
@HiltViewModel
class PreviewViewModel @Inject constructor(
    schedulerProvider: SchedulerProvider,
    savedStateHandle: SavedStateHandle,
    val previewRepository: CropRepository,
    val settingsRepository: CameraSettings,
    val imageRepository: ImageRepository,
    val mIntegrationManager: IntegrationManager,
    private val analytics: AnalyticsRepository,
    val fileProvider: FileProvider,
    val permissionHelper: QrHelper,
    val interpretationRepository: FileRepository,
    private val integrationChecker: PermissionsRepository,
    // The document draft the confirm step reuses or builds, and saves for the form it opens.
    val metadataStore: storage.MetadataDao,
    val metadataFactory: delivery.MetadataBuilder
) : DisposableViewModel(schedulerProvider) {

    val previewEvents = MutableUniqueEventLiveData<PreviewEvent>()
    /**
     * Null when the USING_QR_STRING key is missing. Assigning this var later does not write back
     * to the handle.
     */
    var usingQrString = savedStateHandle.get<String>("USING_QR_STRING")
    /**
     * With no SMART_SCAN_EVENT_ID argument this is -1, so getUri hands -1 to the crop screen.
     */
    val smartScanEventId: Long = savedStateHandle.get<Long>("SMART_SCAN_EVENT_ID") ?: -1L

    /** The smart scan event id, which the crop button hands to the crop screen. */
    fun getUri(): Long = smartScanEventId
}
