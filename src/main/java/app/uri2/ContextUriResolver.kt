/*
 * Implements UriResolver on an Android Context, using its ContentResolver, cache directory and
 * package name.
 */
package app.uri2

import android.content.ContentResolver
import android.content.Context
import android.database.Cursor
import android.net.Uri
import android.webkit.MimeTypeMap

import java.io.File
import java.io.FileNotFoundException
import java.io.InputStream
import java.util.Locale

class ContextUriResolver(val context: Context) : UriResolver {

  override val cacheDirectory: File
    get() = context.cacheDir

  override val packageName: String
    get() = context.packageName

  override fun deleteFile(fileName: String) {
    context.deleteFile(fileName)
  }

  /**
   * Projection, selection and sort are all null, so all columns and rows come back; the Cursor may
   * be null and the caller must close it.
   */
  override fun query2(uri: Uri): Cursor? {
    return context.contentResolver.query(uri, null, null, null, null)
  }

  override fun openInputStream2(uri: Uri): InputStream? {
    val inputStream: InputStream?
    try {
      inputStream = context.contentResolver.openInputStream(uri)
    } catch (e: FileNotFoundException) {
      println(e)
      return null
    }

    return inputStream
  }

  override fun getMimeType(uri: Uri) =
      if (uri.scheme != null && uri.scheme == ContentResolver.SCHEME_CONTENT) {
        context.contentResolver.getType(uri)
      } else {
        MimeTypeMap.getSingleton().getMimeTypeFromExtension(
            MimeTypeMap.getFileExtensionFromUrl(uri.toString())
                .lowercase(Locale.getDefault()))
      }
}
