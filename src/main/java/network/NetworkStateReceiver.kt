package network

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.ConnectivityManager
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.common.UniqueEvent
import app.network.connectivity.ConnectivityChecker

/**
 * Reports connectivity changes while someone observes [getNetworkState]: true when the device has
 * internet access again, false when it lost it. The receiver registers itself while the state is
 * observed, and the current state arrives as soon as it is registered.
 */
class NetworkStateReceiver(
    private val context: Context,
    private val connectivityChecker: ConnectivityChecker
) : BroadcastReceiver() {

    private val networkState: MutableLiveData<UniqueEvent<Boolean>> = object : MutableLiveData<UniqueEvent<Boolean>>() {
        override fun onActive() {
            @Suppress("DEPRECATION")
            context.registerReceiver(this@NetworkStateReceiver, IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION))
        }

        override fun onInactive() {
            context.unregisterReceiver(this@NetworkStateReceiver)
        }
    }

    fun getNetworkState(): LiveData<UniqueEvent<Boolean>> = networkState

    override fun onReceive(context: Context, intent: Intent) {
        networkState.value = UniqueEvent(connectivityChecker.hasInternetCapability())
    }
}
