package app.switchmap

/**
 * Pixels added to the screen height where a document image is decoded and where the bottom slide
 * may grow, so the image can still be moved past the screen's edge.
 */
object ImagePadding {
    const val PADDING = 200

    /** The same value, under the names some callers read. */
    const val EXTRA_HEIGHT = PADDING
    const val padding = PADDING
    const val extraSpaceRequired = PADDING
}
