package app.payload

/**
 * Gives a payload as a JSON string.
 */
interface PayloadProvider {
    fun toJson(): String
}
