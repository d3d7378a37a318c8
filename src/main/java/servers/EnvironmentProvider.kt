package servers

import server2.ServerRepository

/**
 * The server list screen's access to the server list fetched from the server-list endpoint (a soft load).
 */
class EnvironmentProvider(val model: ServerRepository)
