/*
 * Immutable bundle of one load's mode, document id, placeholder resource and URL.
 */
package app.document.load

class DocumentLoadRequest(
    val loadType: LoadType,
    val documentId: String,
    val placeholderResId: Int,
    val url: String
)
