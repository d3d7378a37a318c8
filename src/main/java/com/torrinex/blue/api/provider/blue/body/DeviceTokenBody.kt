/*
 * Builds the Gson request body for a device token, nesting the token under registerDeviceRequest
 * together with a fixed family number.
 */
package com.torrinex.blue.api.provider.blue.body

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class DeviceTokenBody(deviceToken: String) {

    @SerializedName("registerDeviceRequest")
    @Expose
    val data = AppData(deviceToken)

    class AppData(deviceToken: String) {

        @SerializedName("DeviceToken")
        @Expose
        val deviceToken = deviceToken

        @SerializedName("Family")
        @Expose
        val family = ANDROID_FAMILY_TYPE

        companion object {
            /**
             * Sent as Family in every body, since no constructor takes another value.
             */
            private const val ANDROID_FAMILY_TYPE = 1 // 1 = Android
        }
    }
}
