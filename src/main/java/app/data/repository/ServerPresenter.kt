package app.data.repository

import app.serverdata2.ServerDataMapper
import base.BaseApiCaller
import com.torrinex.blue.domain.server.ServerData
import com.torrinex.blue.domain.server.ServerEnvironment
import schedulers.SchedulerProvider
import app.serverdata.ServerDataConsumer
import serverlist.ServerListRepository
import serverstore.ServerStore
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single

/**
 * Server repository. Every write and observable here is given ioScheduler().
 */
class ServerPresenter(
  schedulerProvider: SchedulerProvider,
  val serverStore: ServerStore,
  val tokenStore: ServerDataConsumer,
  val companyStore: ServerListRepository,
  val credentialStore: ServerDataMapper
) : BaseApiCaller(schedulerProvider), app.server.ServerRepository {

  override fun getCurrentServer(): ServerData = serverStore.currentServer

  override fun saveServer(server: ServerData): Completable {
    // ServerAction is shared with selectServer. Tag 0 here and 1 there decide which action it runs
    // for the same server, so keep them distinct.
    return go.e_2(ServerAction(this, server, 0))
        .k(ioScheduler())
  }

  /**
   * Derived from the current server on every call, so it follows whatever server is stored at the
   * time.
   */
  override fun getServerConfig(): ServerEnvironment = ServerEnvironment.of(getCurrentServer().environment)

  override fun observeServerList(): Single<List<ServerData>> {
    return companyStore.serverList
        .j(ioScheduler())
        .g(MenuCallbacks(this))
  }

  override fun observeServers(): Single<List<ServerData>> {
    // Tag 1 here and 0 in observeSelectedServer decide what ServerSupplier emits.
    return lo.f_2<List<ServerData>>(ServerSupplier(this, 1), 1)
        .j(ioScheduler())
  }

  override fun saveServers(servers: List<ServerData>): Completable {
    return go.e_2(com.google.firebase.inappmessaging.internal.a_2(this, servers))
        .k(ioScheduler())
  }

  override fun observeSelectedServer(): Single<ServerData> {
    return lo.f_2<ServerData>(ServerSupplier(this, 0), 1)
        .j(ioScheduler())
  }

  override fun selectServer(server: ServerData): Completable {
    return go.e_2(ServerAction(this, server, 1))
        .k(ioScheduler())
  }
}
