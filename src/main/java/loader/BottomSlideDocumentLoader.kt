package loader

import app.document.load.LoadableDocument
import ui.contract.ViewContract

/**
 * The document view of a bottom slide layout: it shows the loaded document behind the sliding
 * form, and a placeholder while there is none.
 */
interface BottomSlideDocumentLoader : ViewContract {

    /** Shows the document; the same as bind. */
    fun show(document: LoadableDocument) = bind(document)

    /** The form has been laid out over the document, so the document can be shown in full. */
    fun onContentShown()
}
