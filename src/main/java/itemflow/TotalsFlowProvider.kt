package itemflow

import app.ids.ItemModel
import xn.q_2

interface TotalsFlowProvider {

    /**
     * Same item type as ItemFlowProvider, but implementations may read another source.
     */
    fun getTotals(): q_2<ItemModel>
}
