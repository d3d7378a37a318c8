package com.torrinex.blue.qr

import androidx.hilt.lifecycle.ViewModelInject
import app.barcode.FrameRecognizer
import schedulers.SchedulerProvider
import adapter.holder.DisposableViewModel

/**
 * ViewModel of the QR code scan screen.
 *
 * @property scanner recognizer used by the scan screen.
 */
class QrScanViewModel @ViewModelInject constructor(
    schedulers: SchedulerProvider,
    val scanner: FrameRecognizer
): DisposableViewModel(schedulers)
