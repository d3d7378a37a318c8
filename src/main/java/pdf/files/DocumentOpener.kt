/*
 * Declares an id-based lookup that may or may not yield a document file.
 */
package pdf.files

import java.io.File
import io.reactivex.rxjava3.core.Maybe

interface DocumentOpener {
    fun openDocument(documentId: String, file: String?): Maybe<File>
}
