/*
 * Carries what MetadataActivity needs to extract, save and route a shared document, plus
 * navigatorState, which delivers each share outcome to the activity's observer. shareEvent returns
 * that same instance, so posting under either name reaches the observer.
 */
package com.torrinex.blue.metadata

import androidx.lifecycle.MutableLiveData

import adapter.holder.DisposableViewModel
import login.ApiClientWrapper
import delivery.MetadataBuilder
import delivery.MetadataSaver
import delivery.SourceResolver
import app.injection2.ShareEvent
import integration.data.IntegrationDataManager
import schedulers.SchedulerProvider
import app.session.AccessTokenProvider
import storage.ImageStorage
import app.upload.DocumentStore
import company2.CompanyRepository
import documentcache.DocumentCache

class MetadataNavigatorViewModel(
    schedulerProvider: SchedulerProvider,
    val integrationSupport: ApiClientWrapper,
    val sessionProvider: AccessTokenProvider,
    val mIntegrationManager: IntegrationDataManager,
    val documentStore: ImageStorage,
    val documentInterpretController: DocumentStore,
    val documentSaver: MetadataSaver,
    val documentFactory: MetadataBuilder,
    val eventLogger: SourceResolver,
    val companyRepository: CompanyRepository,
    val fileSharer: DocumentCache
) : DisposableViewModel(schedulerProvider) {

    /**
     * MutableLiveData keeps only the latest ShareEvent, so an observer attached later receives
     * that last value.
     */
    val navigatorState = MutableLiveData<ShareEvent>()

    /** The share outcome under the name the share observers post it by. */
    val shareEvent: MutableLiveData<ShareEvent> get() = navigatorState

}
