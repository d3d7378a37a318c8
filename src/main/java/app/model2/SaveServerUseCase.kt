package app.model2

import server2.ServerRepository

/**
 * Stores the server the user picked as the current one.
 */
class SaveServerUseCase(@JvmField val repository: ServerRepository)
