/*
 * Turns system network callbacks into a LiveData of true/false connectivity events, seeded with
 * whether the active network has validated internet.
 */
package app.network.connectivity

import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkRequest
import androidx.lifecycle.LiveData
import app.common.MutableUniqueEventLiveData
import app.common.UniqueEvent

class NetworkAvailabilityCallback(
    connectivityChecker: ConnectivityChecker,
    request: NetworkRequest
) : ConnectivityManager.NetworkCallback(), NetworkStateSource {

    /**
     * Declared before the init block so the LiveData exists before registration, when callbacks
     * may start arriving.
     */
    private val connectivityEvents = MutableUniqueEventLiveData(connectivityChecker.hasInternetCapability())

    override fun getConnectivityState(): LiveData<UniqueEvent<Boolean>> = connectivityEvents

    init {
        connectivityChecker.registerNetworkCallback(request, this)
    }

    override fun onAvailable(network: Network) {
        connectivityEvents.postEvent(true)
    }

    override fun onLost(network: Network) {
        connectivityEvents.postEvent(false)
    }
}
