package com.torrinex.blue.qr

import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import app.barcode.FrameRecognizer
import schedulers.SchedulerProvider
import adapter.holder.DisposableViewModel

/**
 * ViewModel of the QR code scan screen.
 *
 * @property scanner recognizer used by the scan screen.
 */
@HiltViewModel
class QrScanViewModel @Inject constructor(
    schedulers: SchedulerProvider,
    val scanner: FrameRecognizer
): DisposableViewModel(schedulers)
