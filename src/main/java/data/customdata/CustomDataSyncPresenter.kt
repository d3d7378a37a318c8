/*
 * Adapts a remote custom-data provider and a local store to the SyncApi contract. Items come from
 * the provider's customData Single, which is subscribed on the base class's scheduler and mapped
 * through CustomDataMapper. States passed to upload go into the shared BehaviorSubject.
 * getPendingItems returns that subject, so a late subscriber first receives the latest state.
 */
package data.customdata

import api.custom.CustomDataProvider
import base.BaseApiCaller
import app.remote.SyncApi
import customdata2.CustomData
import customdata2.UiState

import schedulers.SchedulerProvider
import store.CustomDataStore
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.subjects.BehaviorSubject

class CustomDataSyncPresenter(
    scheduler: SchedulerProvider,
    private val api: CustomDataProvider,
    private val customDataMapper: CustomDataMapper,
    private val dataStore: CustomDataStore,
    private val resultSubject: BehaviorSubject<UiState>) : SyncApi, BaseApiCaller(scheduler) {

    override fun getItemsSource(): Single<CustomData> = api
        .customData
        .subscribeOn(subscribeOn())
        .map { customDataMapper.map(it) }

    override fun getPendingItems(): Observable<UiState> = resultSubject

    /**
     * The parameters are passed to the store in a different order: userName, companyId, then id.
     */
    override fun countItems(id: Int, userName: String, companyId: String): Long = dataStore.countItems(userName, companyId, id)


    override fun saveAttachment(id: Int, attachmentId: Long, userName: String, companyId: String) = dataStore.saveAttachment(userName, companyId, id, attachmentId)

    override fun saveNote(id: Int, userName: String, companyId: String) = dataStore.saveNote(userName, companyId, id)

    override fun upload(state: UiState) = resultSubject.onNext(state)

}
