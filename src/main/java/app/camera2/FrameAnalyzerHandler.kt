/*
 * Forwards each camera frame record to the fragment's injected frame recognizer.
 */
package app.camera2

import bytedata.ByteRecord

class FrameAnalyzerHandler(val fragment: CameraCaptureFragment) : Function1<ByteRecord, Unit> {

    override fun invoke(frame: ByteRecord) {
        fragment.qrCodeAnalyzer.process(frame)
    }
}
