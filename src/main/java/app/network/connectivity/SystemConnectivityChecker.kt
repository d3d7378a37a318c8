/*
 * Answers connectivity questions from the capabilities of the active network in
 * ConnectivityManager; with no active network the capabilities are null and the capability checks
 * return false.
 */
package app.network.connectivity

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.NetworkRequest
import android.provider.Settings

class SystemConnectivityChecker(private val appContext: Context) : ConnectivityChecker {

    /**
     * Passes no transports, so it is true whenever the active network has capabilities at all.
     */
    override fun hasAnyTransport(): Boolean = hasAnyTransportOf(
        networkCapabilities = getActiveNetworkCapabilities(appContext)
    )

    /**
     * Needs both VALIDATED and INTERNET, so a network that offers internet but has not passed the
     * system check counts as offline.
     */
    override fun hasInternetCapability(): Boolean = getActiveNetworkCapabilities(appContext)?.let {
        it.hasCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)
            && it.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
    } ?: false

    override fun hasCellularTransport(): Boolean = hasAnyTransportOf(
        networkCapabilities = getActiveNetworkCapabilities(appContext),
        transports = *intArrayOf(NetworkCapabilities.TRANSPORT_CELLULAR)
    )

    /**
     * Reads the global setting with 0 as default; any non-zero value means airplane mode is on.
     */
    override fun isAirplaneModeOn(): Boolean = Settings.Global.getInt(
        appContext.contentResolver,
        Settings.Global.AIRPLANE_MODE_ON,
        0
    ) != 0

    override fun registerNetworkCallback(request: NetworkRequest, callback: ConnectivityManager.NetworkCallback) {
        val manager = appContext.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        manager.registerNetworkCallback(request, callback)
    }

    private fun getActiveNetworkCapabilities(context: Context): NetworkCapabilities? {
        val manager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        return manager.getNetworkCapabilities(manager.activeNetwork)
    }

    /**
     * An empty transports list matches any transport and null capabilities give false. Example:
     * Wi-Fi-only capabilities with transports [CELLULAR] give false.
     */
    private fun hasAnyTransportOf(networkCapabilities: NetworkCapabilities?, vararg transports: Int) =
        networkCapabilities?.let { theNetworkCapabilities -> transports.isEmpty() || transports.any { theNetworkCapabilities.hasTransport(it) } }
            ?: false
}
