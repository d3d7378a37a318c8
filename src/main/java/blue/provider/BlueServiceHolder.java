/*
 * Exposes the BlueApi service and accepts server data as a ServerDataApi.
 */
package blue.provider;

import blue.api.BlueApi;
import com.torrinex.blue.api.provider.blue.responses.containers.server.ServerDataApi;

public interface BlueServiceHolder {
  BlueApi getBlueService();
  void setServerData(ServerDataApi serverData);
}
