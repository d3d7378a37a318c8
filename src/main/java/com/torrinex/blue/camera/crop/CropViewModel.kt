package com.torrinex.blue.camera.crop

import androidx.lifecycle.SavedStateHandle
import camera.CameraRepository
import camera.ImageRepository
import cropevents.CropEvent
import files.FileProvider
import interpret.DocumentInterpretController
import javax.inject.Inject
import app.common.MutableUniqueEventLiveData
import repository.CropRepository
import repository.CropUseCase
import schedulers.SchedulerProvider
import adapter.holder.DisposableViewModel

/**
 * Holds the crop screen dependencies and exposes crop events for the view to observe.
 */
class CropViewModel @Inject constructor(
    schedulerProvider: SchedulerProvider,
    @Suppress("unused") private val savedStateHandle: SavedStateHandle,
    private val cropRepository: CropRepository,
    private val cropUseCase: CropUseCase,
    private val imageRepository: ImageRepository,
    private val analytics: CameraRepository,
    private val fileProvider: FileProvider,
    private val documentInterpretController: DocumentInterpretController
) : DisposableViewModel(schedulerProvider) {

    val cropEvents = MutableUniqueEventLiveData<CropEvent>()
}
