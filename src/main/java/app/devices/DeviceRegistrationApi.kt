/*
 * Registers a device by wrapping its token in a DeviceTokenBody and passing the service call,
 * tagged with the REGISTER_DEVICE endpoint, to the inherited performRequest.
 */
package app.devices

import io.reactivex.rxjava3.core.Single
import com.torrinex.blue.api.ApiEndpoint
import com.torrinex.blue.api.provider.blue.body.DeviceTokenBody
import com.torrinex.blue.api.provider.blue.responses.BaseResponseApi
import base.BaseApiCaller
import blue.provider.BlueServiceHolder
import requests.RequestExecutor

/** Rest API endpoints related to the device registration. */
class DeviceRegistrationApi(
    private val serviceProvider: BlueServiceHolder,
    requestExecutor: RequestExecutor,
) : BaseApiCaller(requestExecutor), DeviceRegistration {

    override fun registerDevice(deviceToken: String): Single<BaseResponseApi> {
        // The service is read from the holder on every call, not stored at construction.
        val service = serviceProvider.blueService
        return performRequest(ApiEndpoint.REGISTER_DEVICE, service.registerDevice(DeviceTokenBody(deviceToken)))
    }
}
