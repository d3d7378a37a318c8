package itemflow

import app.ids.ItemModel
import io.reactivex.rxjava3.core.Single

interface ItemFlowProvider {
    /**
     * Keeps callers apart from the settings store that supplies items.
     */
    fun getItems(): Single<ItemModel>

    /** Runs the call (the name the token revoke screen uses). */
    fun execute(): Single<ItemModel> = getItems()
}
