/*
 * Manages the current server and the server list through four collaborators. serverStore holds the
 * current server and the saved list, companyStore fetches the remote list, credentialStore maps
 * between API and domain forms, and tokenStore receives the server chosen in selectServer. Every
 * Rx method defers its work to subscription on the io scheduler. getCurrentServer and serverConfig
 * read synchronously on the calling thread.
 */
package app.data.repository

import app.serverdata2.ServerDataMapper
import base.BaseApiCaller
import com.torrinex.blue.domain.server.ServerData
import com.torrinex.blue.domain.server.ServerEnvironment
import schedulers.SchedulerProvider
import app.serverdata.ServerDataConsumer
import serverlist.ServerListRepository
import server.ServerRepository as ServerStore
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single

class ServerPresenter(
  schedulerProvider: SchedulerProvider,
  val serverStore: ServerStore,
  val tokenStore: ServerDataConsumer,
  val companyStore: ServerListRepository,
  val credentialStore: ServerDataMapper
) : BaseApiCaller(schedulerProvider), server2.ServerRepository {

  override fun getCurrentServer(): ServerData = serverStore.getCurrentServer()

  /**
   * The flag is set on the passed object itself before storing, so the caller's instance changes
   * too.
   */
  override fun saveServer(server: ServerData): Completable {
    // A server saved from the list is a manual choice, which the stored-server lookup never swaps.
    return Completable.fromAction { server.isSelectedManually = true; serverStore.saveCurrentServer(server) }
        .subscribeOn(ioScheduler())
  }

  /**
   * Reads storage on every access; nothing is cached here.
   */
  override val serverConfig: ServerEnvironment get() = ServerEnvironment.of(getCurrentServer().environment)

  /**
   * Only the serverList field of the response is mapped; a failed fetch errors the Single before
   * mapping runs.
   */
  override fun observeServerList(): Single<List<ServerData>> {
    return companyStore.getServerList()
        .subscribeOn(ioScheduler())
        .map { credentialStore.fromApi(it.serverList) }
  }

  override fun observeServers(): Single<List<ServerData>> {
    return Single.fromCallable { serverStore.getServers() }
        .subscribeOn(ioScheduler())
  }

  override fun saveServers(servers: List<ServerData>): Completable {
    return Completable.fromAction { serverStore.saveServers(servers) }
        .subscribeOn(ioScheduler())
  }

  override fun observeSelectedServer(): Single<ServerData> {
    return Single.fromCallable { serverStore.getCurrentServer() }
        .subscribeOn(ioScheduler())
  }

  /**
   * Independent of saveServer: this only hands the API form to tokenStore and does not change
   * serverStore's current server.
   */
  override fun selectServer(server: ServerData): Completable {
    // The network clients are rebuilt for the chosen server, so later calls go to its base URL.
    return Completable.fromAction { tokenStore.onServerDataReceived(credentialStore.toApi(server)) }
        .subscribeOn(ioScheduler())
  }
}
