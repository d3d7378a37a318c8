/*
 * Connection categories, each carrying the lower-case string that NetworkStateProvider reports.
 */
package app.network2

enum class ConnectionType(val state: String) {
    NO_CONNECTION("no_connection"), AIR_PLANE_MODE("air_plane_mode"), MOBILE("mobile"), WIFI("wifi")
}
