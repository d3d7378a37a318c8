package app.server.gateway

import com.torrinex.blue.domain.server.ServerEnvironment
import reactive.Item

/**
 * Returns the Item that applies the given server environment.
 */
interface ServerEnvironmentMapper {
    fun forEnvironment(environment: ServerEnvironment): Item
}
