package itemflow

import app.ids.ItemModel
import xn.q_2
import app.server.settings.ServerSettingsStore

class ItemFlowProviderImpl(private val repository: ServerSettingsStore) : ItemFlowProvider {

    override fun getItems(): q_2<ItemModel> {

        // Items come from the store's current session, not its full session list.
        return repository.getCurrentSession()
    }
}
