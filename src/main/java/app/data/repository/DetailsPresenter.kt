/*
 * Looks up an entry by passing its id to registerDevice on the IO scheduler, then turns the raw
 * response into a BaseResponse through invoiceResponse, which returns a Single of its own.
 */
package app.data.repository

import app.devices.DeviceRegistration
import base.BaseApiCaller
import remote.lookup.RemoteLookup
import responsemapping.ResponseMapper
import schedulers.SchedulerProvider
import server2.BaseResponse
import io.reactivex.rxjava3.core.Single

class DetailsPresenter(
    scheduler: SchedulerProvider,
    val detailsRepository: DeviceRegistration,
    val detailsMapper: ResponseMapper
) : BaseApiCaller(scheduler), RemoteLookup {

    override fun fetchItem(entryId: String): Single<BaseResponse> =
        detailsRepository.registerDevice(entryId).subscribeOn(ioScheduler()).flatMap { response ->
            detailsMapper.invoiceResponse(response)
        }
}
