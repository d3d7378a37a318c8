package pdf.files

import java.io.File
import xn.i_2

interface DocumentOpener {
    /**
     * The file argument may be null, while documentId is always required.
     */
    fun openDocument(documentId: String, file: String?): i_2<File?>
}
