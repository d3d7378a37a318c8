package pdf.files

import app.callbacks.CallbackAdapter
import app.uri2.UriResolver
import delivery.ReportHolder
import java.io.File
import io.reactivex.rxjava3.core.Maybe

internal class DocumentOpenerImpl(
    val context: UriResolver,
    private val fileStorage: FileStorage,
    private val provider: ReportHolder
) : DocumentOpener {

    override fun openDocument(documentId: String, file: String?): Maybe<File?> {
        val fullPath = provider.api.fetchDocument(documentId)
        // Fetches through provider.api first, then passes the result and an adapter holding this
        // opener and file.
        return lo.i_2(fullPath, CallbackAdapter(this, file))
    }
}
