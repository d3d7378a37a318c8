/*
 * Holds one url string as a data class, so copies compare by content.
 */
package document.model

data class FetchedPhotoData(
    val url: String
)
