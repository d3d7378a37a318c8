package servers

import server2.ServerRepository

/**
 * The server list screen's access to the stored server list (a hard load).
 */
class ServerListProvider(val model: ServerRepository)
