/*
 * Crash-reporting contract: custom keys, typed errors, log lines and exceptions.
 */
package app.crashreport

interface CrashReporter {
    fun setCrashKey(key: CrashKey, value: String?)

    fun recordError(errorType: ErrorType, message: String)

    fun log(message: String)

    fun recordException(throwable: Throwable)
}
