package app.text.wrap

/**
 * Supplies the custom data text that goes, Base64-encoded, into the "TorrinexCustomData" header of
 * every backend request.
 */
interface CustomDataProvider {
    fun getCustomData(): String
}
