/*
 * Tracks which proxies to try for an address and whether any routes remain. The proxy list is
 * fixed at construction. It uses the address's explicit proxy if set, otherwise the selector's
 * choice for the URI, falling back to a direct connection. RouteIterator walks a given route list
 * in order.
 */
package app.route

import api.BaseApiCaller
import java.net.InetSocketAddress
import java.net.Proxy
import java.util.NoSuchElementException
import okhttp3.Address
import okhttp3.Call
import okhttp3.EventListener
import okhttp3.HttpUrl
import okhttp3.Route
import okhttp3.internal.immutableListOf
import okhttp3.internal.toImmutableList

/**
 * Selects the proxies and routes to attempt when connecting to an address.
 */
class RouteSelector(
    val address: Address,
    val routeDatabase: BaseApiCaller,
    val call: Call,
    val eventListener: EventListener
) {
    var nextProxyIndex = 0
    var inetSocketAddresses = emptyList<InetSocketAddress>()
    val failedRoutes = mutableListOf<Route>()
    var proxies: List<Proxy> = emptyList()

    init {
        resetNextProxy(
            address.url,
            address.proxy
        )
    }

    /**
     * Determines the proxies to attempt.
     */
    private fun resetNextProxy(url: HttpUrl, proxy: Proxy?) {
        // Example: a URI with no host, or a selector that returns null or an empty list, yields
        // the single NO_PROXY entry, so hasNextProxy is true exactly once.
        proxies = if (null != proxy) {
            listOf(proxy)
        } else {
            val uri = url.toUri()
            if (null == uri.host) {
                immutableListOf(Proxy.NO_PROXY)
            } else {
                val proxiesOrNull = address.proxySelector.select(uri)
                if (proxiesOrNull.isNullOrEmpty()) {
                    immutableListOf(Proxy.NO_PROXY)
                } else {
                    proxiesOrNull.toImmutableList()
                }
            }
        }
        nextProxyIndex = 0
    }

    /**
     * Failed routes count as remaining, so this stays true after all proxies are used.
     */
    fun hasMoreRoutes(): Boolean = hasNextProxy() || failedRoutes.isNotEmpty()

    fun hasNextProxy() = nextProxyIndex < proxies.size

    class RouteIterator(val routes: List<Route>) {

        var nextRouteIndex = 0

        operator fun hasNext() = nextRouteIndex < routes.size

        operator fun next(): Route {
            if (!hasNext()) throw NoSuchElementException()
            return routes[nextRouteIndex++]
        }
    }
}
