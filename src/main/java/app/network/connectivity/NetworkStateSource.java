/*
 * Exposes connectivity to observers as LiveData of Boolean values wrapped in UniqueEvent.
 */
package app.network.connectivity;

import androidx.lifecycle.LiveData;
import app.common.UniqueEvent;

public interface NetworkStateSource {

    LiveData<UniqueEvent<Boolean>> getConnectivityState();
}
