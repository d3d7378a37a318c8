/*
 * The three queries return Single and the writes return Completable. serverConfig and
 * getCurrentServer, by contrast, return their values directly without a stream.
 */
package server2

import com.torrinex.blue.domain.server.ServerData
import com.torrinex.blue.domain.server.ServerEnvironment
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single


/**
 * Stores and selects servers; observe methods return Single streams and writes return Completable.
 */
interface ServerRepository {

    fun observeServers(): Single<List<ServerData>>
    fun selectServer(serverData: ServerData): Completable
    fun observeSelectedServer(): Single<ServerData>
    fun observeServerList(): Single<List<ServerData>>
    val serverConfig: ServerEnvironment
    fun saveServers(servers: List<ServerData>): Completable
    /**
     * Unlike saveServers, this returns a nullable Completable, so callers must handle null before
     * subscribing.
     */
    fun saveServer(server: ServerData): Completable?
    fun getCurrentServer(): ServerData
}
