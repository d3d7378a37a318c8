/*
 * Contract for turning scanned QR text into scan data, or null.
 */
package qrscan

import com.torrinex.blue.analyses.QrScanData

interface QrScanner {
    fun decodeQr(text: String): QrScanData?
}
