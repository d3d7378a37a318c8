/*
 * Encodes a string's UTF-8 bytes as Base64 on a single line, with no line breaks.
 */
package app.serverdata

import android.util.Base64

object Base64Encoder {
    fun encode(value: String): String {
        return Base64.encodeToString(
            value.toByteArray(),
            Base64.NO_WRAP
        )
    }
}
