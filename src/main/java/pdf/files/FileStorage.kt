/*
 * Declares operations for taking files named by URIs into app storage, reading them back as bytes,
 * and removing them or the cache.
 */
package pdf.files

import android.net.Uri
import java.io.File
import java.net.URL

interface FileStorage {

    fun isAppStorageUri(fileUri: Uri): Boolean

    fun clearCache()

    fun copyToAppDir(fileUri: Uri, fileName: String) : String?

    fun readBytesFromPath(filePath: String): ByteArray?
    fun readBytes(file: File): ByteArray?

    fun getDisplayName(fileUri: Uri): String

    fun toUrl(relPath: String): URL?

    fun deleteFile(filePath: String?)

    fun saveOriginalPdf(fileAsBytes: ByteArray): File
}
