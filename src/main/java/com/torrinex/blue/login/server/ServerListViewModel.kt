package com.torrinex.blue.login.server

import androidx.hilt.lifecycle.ViewModelInject
import androidx.lifecycle.MutableLiveData
import combiner.ServerListCombiner
import do_.a_2
import errors.ErrorMapper
import listitem.ServerListItem
import lo.n_2
import app.server.gateway.ServerEnvironmentMapper
import schedulers.SchedulerProvider
import server.listitem.ServerDataItem
import app.login.server.ServerListBuilder
import servers.EnvironmentProvider
import servers.ServerDataProvider
import servers.ServerDataSource
import servers.ServerListProvider
import servers.ServerSelector
import servers.ServerUpdater
import adapter.holder.DisposableViewModel
import io.reactivex.rxjava3.core.SingleObserver
import io.reactivex.rxjava3.disposables.Disposable


class ServerListViewModel @ViewModelInject constructor(
    schedulerProvider: SchedulerProvider,
    val serverDataProvider: ServerDataProvider,
    val serverListProvider: ServerListProvider,
    val environmentProvider: EnvironmentProvider,
    val serverDataSource: ServerDataSource,
    val serverSelector: ServerSelector,
    val serverUpdater: ServerUpdater,
    val serverDataMapper: ServerEnvironmentMapper,
    val serverNavigator: ServerListBuilder
) : DisposableViewModel(schedulerProvider) {

    val viewState = MutableLiveData<ServerDataItem>()
    val errorMessage = MutableLiveData<Int>()
    val serverListItems = MutableLiveData<List<ServerListItem>>()

    /**
     * Hard loads use the server list and soft loads use the environment list. Either list is
     * joined with the server data into one list of items. Both sources run on the IO scheduler.
     */
    fun loadServerList(hard: Boolean) {
        val environmentListObserver = if (hard) {
            serverListProvider.model.getServerList().h(getIoScheduler())
        } else {
            environmentProvider.model.getEnvironmentList().h(getIoScheduler())
        }

        val serverDataObserver = serverDataProvider.model.getServerData().h(getIoScheduler())

        val combiner = ServerListCombiner(hard, this)

        n_2(arrayOf(environmentListObserver, serverDataObserver), a_2.a_3(combiner))
            .b(object : SingleObserver<List<ServerListItem>> {
                // The error is mapped to a message resource id for the screen to show.
                override fun a(error: Throwable) {
                    errorMessage.j(ErrorMapper.map(error, false))
                }

                // The subscription is handed to addDisposable so this view model owns it.
                override fun b(d: Disposable) {
                    addDisposable(d)
                }

                override fun onSuccess(serverListItems: List<ServerListItem>) {
                    this@ServerListViewModel.serverListItems.j(serverListItems)
                }
            })
    }
}
