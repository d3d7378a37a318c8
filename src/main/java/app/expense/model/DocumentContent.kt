/*
 * Holds document bytes and a content type; the second constructor takes them in reverse order.
 */
package app.expense.model

class DocumentContent(@JvmField val document: ByteArray, @JvmField val contentType: String) {
    @JvmField var revision = 0

    constructor(contentType: String, document: ByteArray) : this(document, contentType)
}
