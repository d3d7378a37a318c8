package app.server.config

/**
 * The hosts of the server list and of the Connect sign-in service, which the app names itself. A setting points
 * them elsewhere (e.g. at the backend stand-in on this machine, whose root serves both): the system properties
 * [SERVER_LIST_URL] and [CONNECT_URL]; without them the app's own hosts are used.
 */
object ServiceHosts {

    const val SERVER_LIST_URL = "blue.serverListUrl"
    const val CONNECT_URL = "blue.connectUrl"

    /** The base URL of the server list (GET servers). */
    @JvmStatic
    fun serverList(appHost: String): String = System.getProperty(SERVER_LIST_URL) ?: appHost

    /** The base URL of the Connect sign-in service (paths connect/...), without a trailing slash. */
    @JvmStatic
    fun connect(appHost: String): String = System.getProperty(CONNECT_URL)?.trimEnd('/') ?: appHost
}
