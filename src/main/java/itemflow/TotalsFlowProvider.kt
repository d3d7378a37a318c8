package itemflow

import app.ids.ItemModel
import io.reactivex.rxjava3.core.Single

interface TotalsFlowProvider {

    /**
     * Same item type as ItemFlowProvider, but implementations may read another source.
     */
    fun getTotals(): Single<ItemModel>

    /** Runs the call (the name the token revoke screen uses). */
    fun execute(): Single<ItemModel> = getTotals()
}
