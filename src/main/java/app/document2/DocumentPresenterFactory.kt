/*
 * Contract for building a document presenter from a content type string.
 */
package app.document2

interface DocumentPresenterFactory {
    fun create(contentType: String): DocumentPresenter
}
