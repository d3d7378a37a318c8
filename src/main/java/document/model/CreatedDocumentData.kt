/*
 * Wraps a single documentId string in a data class with value equality.
 */
package document.model

data class CreatedDocumentData(
    val documentId: String
)
