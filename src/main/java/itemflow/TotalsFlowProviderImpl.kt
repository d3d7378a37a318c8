package itemflow

import app.ids.ItemModel
import xn.q_2
import app.server.settings.ServerSettingsStore

class TotalsFlowProviderImpl(private val repository: ServerSettingsStore) : TotalsFlowProvider {

    override fun getTotals(): q_2<ItemModel> {

        // Totals come from all sessions, unlike ItemFlowProviderImpl, which reads only the current
        // one.
        return repository.getSessions()
    }
}
