/*
 * Parses QR text as JSON scan data; text not already ending in a brace is first trimmed after its
 * closing brace.
 */
package qrscan

import app.json.JsonParser
import app.textutil.JsonTextHelper
import com.torrinex.blue.analyses.QrScanData

class QrScannerImpl(
    private val decoder: JsonTextHelper,
    private val parser: JsonParser
) : QrScanner {

    override fun decodeQr(text: String): QrScanData? {
        val json = if (decoder.endsWithBrace(text)) {
            text
        } else {
            decoder.trimAfterClosingBrace(text)
        }

        return parser.fromJson(json, QrScanData::class.java)
    }
}
