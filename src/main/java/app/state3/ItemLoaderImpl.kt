/*
 * loadItem passes the index to the data source's removeCompany and returns its Completable.
 */
package app.state3

import app.email.ConnectAuthDataSource
import io.reactivex.rxjava3.core.Completable

class ItemLoaderImpl(private val store: ConnectAuthDataSource) : ItemLoader {
    override fun loadItem(index: Int): Completable = store.removeCompany(index)
}
