package itemflow

import app.ids.ItemModel
import xn.q_2

interface ItemFlowProvider {
    /**
     * Keeps callers apart from the settings store that supplies items.
     */
    fun getItems(): q_2<ItemModel>
}
