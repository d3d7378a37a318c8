/*
 * Pairs a content type string with raw document bytes, compared by reference.
 */
package document.model

class DocumentContent(
        val contentType: String,
        val document: ByteArray
)
