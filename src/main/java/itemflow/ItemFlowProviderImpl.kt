/*
 * Supplies items by returning the store's current-session Single unchanged; execute is inherited
 * from the interface and calls getItems.
 */
package itemflow

import app.ids.ItemModel

import app.server.settings.ServerSettingsStore
import io.reactivex.rxjava3.core.Single

class ItemFlowProviderImpl(private val repository: ServerSettingsStore) : ItemFlowProvider {

    override fun getItems(): Single<ItemModel> {

        return repository.getCurrentSession()
    }
}
