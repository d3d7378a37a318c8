/*
 * Wraps a documentUrl string in a data class with value equality.
 */
package document.model

data class FetchedDocumentData(
    val documentUrl: String
)
