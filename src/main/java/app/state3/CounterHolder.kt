/*
 * Reads the company count from the data source, passing a null count through unchanged.
 */
package app.state3

import app.email.ConnectAuthDataSource

class CounterHolder(private val store: ConnectAuthDataSource) {
    fun getCount(): Int? = store.getCompanyCount()
}
