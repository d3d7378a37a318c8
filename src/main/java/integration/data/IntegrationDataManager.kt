package integration.data

/**
 * Index-based access to integrations, with one selectable item.
 */
interface IntegrationDataManager {
    fun getItem(index: Int): Integration?
    fun getCount(): Int
    fun getTitle(): String?
    fun getDescription(): String?
    fun refresh()
    fun select(index: Int)
    fun getSelectedId(): Int
    fun getSelectedItem(): Integration?
}
