package dravotix

import app.document.DetailsFragment

/**
 * Creates the Dravotix form shown in the details screen.
 */
class DravotixProvider {
    fun getMetadataFragment(): DetailsFragment<*, *, *> = DravotixMetadataFragment()
}
