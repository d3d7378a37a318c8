package app.devices

import io.reactivex.rxjava3.core.Single
import com.torrinex.blue.api.provider.blue.responses.BaseResponseApi

/** Rest API endpoints related to the device registration. */
interface DeviceRegistration {

    /** Registers a new device. */
    fun registerDevice(deviceToken: String): Single<BaseResponseApi>
}
