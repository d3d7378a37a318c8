/*
 * Maps an integer document type to a display label.
 */
package app.document.labels

interface DocumentTypeLabel {
    fun getLabel(documentType: Int): String
}
