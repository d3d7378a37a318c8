/*
 * Reports the current connection as one ConnectionType string. The checks run in order, so
 * airplane mode wins over any transport. Any transport other than cellular is reported as wifi.
 */
package app.network2

import app.network.connectivity.ConnectivityChecker

class NetworkStateProvider(private val connectivity: ConnectivityChecker) : NetworkStateSource {

    override fun getNetworkState(): String {
        return when {
            connectivity.isAirplaneModeOn() -> ConnectionType.AIR_PLANE_MODE.state
            connectivity.hasCellularTransport() -> ConnectionType.MOBILE.state
            connectivity.hasAnyTransport() -> ConnectionType.WIFI.state
            else -> ConnectionType.NO_CONNECTION.state
        }
    }
}
