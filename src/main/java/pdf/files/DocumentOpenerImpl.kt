/*
 * Fetches a document by id through the report holder's API. The fetched data is then flat-mapped
 * through a CallbackAdapter built from this opener and the given file name, so the result stays
 * empty or holds one file.
 */
package pdf.files

import app.callbacks.CallbackAdapter
import app.uri2.UriResolver
import delivery.ReportHolder
import java.io.File
import io.reactivex.rxjava3.core.Maybe
import io.reactivex.rxjava3.functions.Function
import document.model.FetchedDocumentData

internal class DocumentOpenerImpl(
    val context: UriResolver,
    private val fileStorage: FileStorage,
    private val provider: ReportHolder
) : DocumentOpener {

    override fun openDocument(documentId: String, file: String?): Maybe<File> {
        val fullPath = provider.api.loadDocument2(documentId)
        @Suppress("UNCHECKED_CAST")
        return fullPath.flatMapMaybe(CallbackAdapter(this, file) as Function<FetchedDocumentData, Maybe<File>>)
    }
}
