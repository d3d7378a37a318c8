/*
 * Abstracts Context file and content access behind one interface; getMimeType, query2 and
 * openInputStream2 may return null.
 */
package app.uri2

import android.database.Cursor
import android.net.Uri

import java.io.File
import java.io.InputStream

interface UriResolver {

  val cacheDirectory: File

  val packageName: String

  fun deleteFile(fileName: String)

  fun getMimeType(uri: Uri): String?

  fun query2(uri: Uri): Cursor?

  fun openInputStream2(uri: Uri): InputStream?
}
