/*
 * Supplies the ServerListApi, which NetworkModule creates from its Retrofit handler.
 */
package network

import app.api.servers.ServerListApi

interface ApiServiceProvider {
    fun getApi(): ServerListApi
}
