/*
 * Custom crash-report keys; each keyName equals its constant's name.
 */
package app.crashreport

enum class CrashKey(val keyName: String) {
    INTEGRATION_NAME("INTEGRATION_NAME"),
    COUNTRY_CODE("COUNTRY_CODE");
}
