package app.state3

import app.email.ConnectAuthDataSource
import model.Item

class ItemLoaderImpl(private val store: ConnectAuthDataSource) : ItemLoader {
    /**
     * Delegates to removeCompany rather than a read-only lookup, with the index unchanged.
     */
    override fun loadItem(index: Int): Item = store.removeCompany(index)
}
