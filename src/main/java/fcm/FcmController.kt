package fcm

import androidx.fragment.app.FragmentActivity
import app.crashreport.CrashReporter
import app.devices.DeviceRegistration
import app.push.PlayServicesChecker
import app.push.TokenProvider
import io.reactivex.rxjava3.schedulers.Schedulers

/**
 * Registers this device for push messages when the main screen starts: checks Play services (which
 * may show their own dialog), then hands the current push token to the backend.
 */
class FcmController(
    private val playServicesChecker: PlayServicesChecker,
    private val tokenProvider: TokenProvider,
    private val deviceRegistration: DeviceRegistration,
    private val crashReporter: CrashReporter
) {

    fun register(activity: FragmentActivity) {
        playServicesChecker.check(activity)
        tokenProvider.requestToken { token ->
            if (token != null) {
                deviceRegistration.registerDevice(token)
                    .subscribeOn(Schedulers.io())
                    .subscribe({}, { crashReporter.recordException(it) })
            }
        }
    }
}
