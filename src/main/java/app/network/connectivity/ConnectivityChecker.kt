/*
 * Abstracts device connectivity queries and network callback registration, so callers such as
 * NetworkAvailabilityCallback can be given another implementation.
 */
package app.network.connectivity

import android.net.ConnectivityManager
import android.net.NetworkRequest

interface ConnectivityChecker {

    fun hasAnyTransport(): Boolean

    fun hasInternetCapability(): Boolean

    fun hasCellularTransport(): Boolean

    fun isAirplaneModeOn(): Boolean

    fun registerNetworkCallback(request: NetworkRequest, callback: ConnectivityManager.NetworkCallback)
}
