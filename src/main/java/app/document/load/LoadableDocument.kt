/*
 * Result of a load: an in-memory bitmap for images, or a stored file for PDFs.
 */
package app.document.load

import android.graphics.Bitmap
import java.io.File

sealed class LoadableDocument {
    data class BitmapDocument(val bitmap: Bitmap) : LoadableDocument()
    class FileDocument(val file: File) : LoadableDocument()
}
