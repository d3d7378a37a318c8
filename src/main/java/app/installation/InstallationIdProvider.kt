/*
 * Contract for getting an installation ID asynchronously through a callback.
 */
package app.installation

interface InstallationIdProvider {
    fun requestId(callback: (String) -> Unit)
}
