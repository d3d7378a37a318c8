/*
 * Maps a ServerEnvironment to a Completable; implementations decide what it does.
 */
package app.server.gateway

import com.torrinex.blue.domain.server.ServerEnvironment
import io.reactivex.rxjava3.core.Completable

interface ServerEnvironmentMapper {
    fun forEnvironment(environment: ServerEnvironment): Completable
}
