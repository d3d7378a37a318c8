package document.source

import app.document.load.LoadType

/**
 * What to load for one document picture: the server's photo id (empty when not known), the
 * picture's address, the largest height it is decoded to, and whether it comes from the network
 * or only from the picture cache. Each with… call gives a copy with that value set.
 */
data class DocumentDetails(
    val id: String = "",
    val url: String = "",
    val placeholderResId: Int = 0,
    val loadType: LoadType = LoadType.FROM_URL
) {
    fun withPhotoId(photoId: String) = copy(id = photoId)

    fun withUrl(url: String) = copy(url = url)

    /** The largest height, in pixels, the picture is decoded to. */
    fun withMaxHeight(maxHeight: Int) = copy(placeholderResId = maxHeight)

    fun withLoadType(loadType: LoadType) = copy(loadType = loadType)
}
