/*
 * Implements ServerEnvironmentMapper by passing each environment to serverSettings.changeServer
 * and returning its Completable as it is.
 */
package app.server.gateway

import com.torrinex.blue.domain.server.ServerEnvironment
import io.reactivex.rxjava3.core.Completable
import app.server.settings.ServerSettingsProvider

class ServerEnvironmentMapperImpl(val serverSettings: ServerSettingsProvider) :
    ServerEnvironmentMapper {
    override fun forEnvironment(environment: ServerEnvironment): Completable {
        return serverSettings.changeServer(environment)
    }

}
