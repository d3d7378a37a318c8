package app.network2

/**
 * Names the current kind of connection, as one of the ConnectionType state strings.
 */
interface NetworkStateSource {
    fun getNetworkState(): String
}
