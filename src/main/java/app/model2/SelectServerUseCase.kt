package app.model2

import server2.ServerRepository

/**
 * Points the network clients at the server the user picked.
 */
class SelectServerUseCase(@JvmField val repository: ServerRepository)
