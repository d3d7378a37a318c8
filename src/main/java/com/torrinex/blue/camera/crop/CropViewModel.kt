/*
 * Gathers the crop screen's injected repositories and helpers for its views to use, and exposes a
 * stream of crop events. Apart from what DisposableViewModel supplies, it holds no logic of its
 * own.
 */
package com.torrinex.blue.camera.crop

import androidx.lifecycle.SavedStateHandle
import camera.CameraRepository
import camera.ImageRepository
import app.crop.CropState as CropEvent
import files.FileProvider
import app.upload.DocumentStore as DocumentInterpretController
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import app.common.MutableUniqueEventLiveData
import repository.CropRepository
import repository.CropUseCase
import schedulers.SchedulerProvider
import adapter.holder.DisposableViewModel

/**
 * Hilt builds this through the injected constructor, so screens get it from a Hilt-aware ViewModel
 * provider rather than by calling the constructor.
 */
@HiltViewModel
class CropViewModel @Inject constructor(
    schedulerProvider: SchedulerProvider,
    val savedStateHandle: SavedStateHandle,
    val documentRepository: CropRepository,
    val cropUseCase: CropUseCase,
    val imageCache: ImageRepository,
    private val analytics: CameraRepository,
    val fileProvider: FileProvider,
    val documentInterpretController: DocumentInterpretController
) : DisposableViewModel(schedulerProvider) {

    /**
     * Crop states for the screen to observe.
     */
    val cropEvents = MutableUniqueEventLiveData<CropEvent>()
}
