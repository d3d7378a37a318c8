package servers

import server2.ServerRepository

/**
 * The server list screen's access to storing a freshly fetched server list.
 */
class ServerUpdater(val model: ServerRepository)
