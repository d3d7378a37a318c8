/*
 * Events for the installation id screen: an id has loaded (possibly null), or copy was clicked.
 */
package app.installid

sealed class InstallIdState {
    data class FirebaseInstallationIdLoaded(
        val id: String?
    ) : InstallIdState()

    object CopyClicked : InstallIdState()
}
