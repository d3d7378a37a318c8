/*
 * Chooses whether a URL load fetches over the network or reads only the disk cache.
 */
package app.document.load

enum class LoadType {
    FROM_URL, FROM_CACHE
}
