/*
 * Loads the server list by zipping a list of environments with the currently selected server,
 * merging them through ServerListCombiner and posting the result or a mapped error to LiveData for
 * the activity to observe. A hard load reads from serverListProvider and a soft load from
 * environmentProvider; both are observed on the IO scheduler.
 */
package com.torrinex.blue.login.server

import androidx.lifecycle.MutableLiveData
import combiner.ServerListCombiner
import errors.ErrorMapper
import server.listitem.ServerListItem
import io.reactivex.rxjava3.core.Single
import app.server.gateway.ServerEnvironmentMapper
import schedulers.SchedulerProvider
import server.listitem.ServerDataItem
import app.login.server.ServerListBuilder
import servers.EnvironmentProvider
import servers.ServerDataProvider
import app.model2.SaveServerUseCase
import servers.ServerListProvider
import app.model2.SelectServerUseCase
import servers.ServerUpdater
import adapter.holder.DisposableViewModel
import io.reactivex.rxjava3.core.SingleObserver
import io.reactivex.rxjava3.disposables.Disposable


class ServerListViewModel constructor(
    schedulerProvider: SchedulerProvider,
    val serverDataProvider: ServerDataProvider,
    val serverListProvider: ServerListProvider,
    val environmentProvider: EnvironmentProvider,
    @JvmField val saveServerUseCase: SaveServerUseCase,
    @JvmField val selectServerUseCase: SelectServerUseCase,
    val serverUpdater: ServerUpdater,
    val serverDataMapper: ServerEnvironmentMapper,
    val serverNavigator: ServerListBuilder
) : DisposableViewModel(schedulerProvider) {

    val viewState = MutableLiveData<ServerDataItem>()
    /**
     * Written with postValue, which, unlike setValue, may be called from the background threads
     * the zipped sources observe on.
     */
    val errorMessage = MutableLiveData<Int>()
    val serverListItems = MutableLiveData<List<ServerListItem>>()

    fun loadServerList(hard: Boolean) {
        val environmentListObserver = if (hard) {
            serverListProvider.model.observeServers().observeOn(getIOScheduler())
        } else {
            environmentProvider.model.observeServerList().observeOn(getIOScheduler())
        }

        val serverDataObserver = serverDataProvider.model.observeSelectedServer().observeOn(getIOScheduler())

        // The combiner is handed the hard flag and this view model along with both results.
        val combiner = ServerListCombiner(hard, this)

        // zip emits only after both sources succeed; if either fails, onError gets that error and
        // no list is posted.
        Single.zip(environmentListObserver, serverDataObserver, combiner)
            .subscribe(object : SingleObserver<List<ServerListItem>> {
                override fun onError(error: Throwable) {
                    // ErrorMapper turns the throwable into an Int that the error observer
                    // consumes.
                    errorMessage.postValue(ErrorMapper.map(error, false))
                }

                override fun onSubscribe(d: Disposable) {
                    // Registers the subscription with the base class's disposables.
                    addDisposable(d)
                }

                override fun onSuccess(serverListItems: List<ServerListItem>) {
                    this@ServerListViewModel.serverListItems.postValue(serverListItems)
                }
            })
    }

    /** Reloads the list; [hard] as in loadServerList. */
    fun refreshServers(hard: Boolean) = loadServerList(hard)
}
