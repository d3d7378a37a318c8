package app.galnolix

import app.document.DetailsFragment

/**
 * Creates the Galnolix form shown in the details screen.
 */
class GalnolixProvider {
    fun getMetadataFragment(): DetailsFragment<*, *, *> = GalnolixMetadataFragment()
}
