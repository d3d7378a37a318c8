package app.devices

import async.ApiCall
import com.torrinex.blue.api.provider.blue.responses.BaseResponseApi

/** Rest API endpoints related to the device registration. */
interface DeviceRegistration {

    /** Registers a new device. */
    fun registerDevice(deviceToken: String): ApiCall<BaseResponseApi>
}
