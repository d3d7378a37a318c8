/*
 * Error kinds that CrashlyticsReporter maps to exception types when recording.
 */
package app.crashreport

enum class ErrorType {
    MISSING_PARAMETER,
    ILLEGAL_ARGUMENT,
    CROP_CONFIRM_FAILED,
    QUICK_SETTINGS_UPDATE_ERROR
}
