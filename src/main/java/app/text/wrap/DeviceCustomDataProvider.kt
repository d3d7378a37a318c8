package app.text.wrap

import android.os.Build
import com.google.gson.Gson

/**
 * The custom data of the requests: the device the app runs on (platform, OS version, maker and model), as JSON.
 */
class DeviceCustomDataProvider(private val gson: Gson) : CustomDataProvider {

    override fun getCustomData(): String = gson.toJson(
        linkedMapOf(
            "Platform" to "Android",
            "OsVersion" to Build.VERSION.RELEASE,
            "Manufacturer" to Build.MANUFACTURER,
            "Model" to Build.MODEL
        )
    )
}
