/*
 * Sends crash reports through Firebase Crashlytics, mapping typed errors to exceptions before
 * recording them.
 */
package app.crashreport

import com.google.firebase.crashlytics.FirebaseCrashlytics

class CrashlyticsReporter(
    val crashlytics: FirebaseCrashlytics
) : CrashReporter {
    override fun setCrashKey(key: CrashKey, value: String?) {
        // Null values are skipped, so no key is ever set to null.
        value?.let { crashlytics.setCustomKey(key.keyName, it) }
    }

    override fun recordError(errorType: ErrorType, message: String) {
        // ILLEGAL_ARGUMENT becomes an IllegalArgumentException and the other three types a
        // NullPointerException, each carrying the message.
        when (errorType) {
            ErrorType.ILLEGAL_ARGUMENT -> IllegalArgumentException(message)
            ErrorType.MISSING_PARAMETER,
            ErrorType.CROP_CONFIRM_FAILED,
            ErrorType.QUICK_SETTINGS_UPDATE_ERROR -> NullPointerException(message)
        }.also { exception -> recordException(exception) }
    }

    override fun log(message: String) {
        crashlytics.log(message)
    }

    override fun recordException(throwable: Throwable) {
        crashlytics.recordException(throwable)
    }
}
