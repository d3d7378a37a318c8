package servers

import server2.ServerRepository

/**
 * The server list screen's access to the server currently chosen (its data for the list's selection mark).
 */
class ServerDataProvider(val model: ServerRepository)
