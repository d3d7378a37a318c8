/*
 * Supplies totals by returning the store's sessions Single unchanged; the inherited execute calls
 * getTotals.
 */
package itemflow

import app.ids.ItemModel

import app.server.settings.ServerSettingsStore
import io.reactivex.rxjava3.core.Single

class TotalsFlowProviderImpl(private val repository: ServerSettingsStore) : TotalsFlowProvider {

    override fun getTotals(): Single<ItemModel> {

        return repository.getSessions()
    }
}
