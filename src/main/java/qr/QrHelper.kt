package qr

import com.torrinex.blue.analyses.QrScanData
import integration.data.Integration
import integration.data.IntegrationDataManager
import qrscan.QrScanner

/**
 * The payment QR codes that the camera reads while a receipt or invoice is photographed. Only the
 * Administration forms take payment data from a QR code.
 */
class QrHelper(
    private val scanner: QrScanner,
    private val integrationManager: IntegrationDataManager
) {

    fun isQrScanningEnabled(): Boolean = integrationManager.getSelectedItem() == Integration.ADMINISTRATION

    /** A code equal to the last one read is the same code seen in a later frame. */
    fun isDuplicate(lastQrCode: String?, qrCode: String): Boolean = lastQrCode == qrCode

    /** The payment data of a code, or null when the text is not a payment QR code. */
    fun parse(qrCode: String): QrScanData? = scanner.decodeQr(qrCode)
}
