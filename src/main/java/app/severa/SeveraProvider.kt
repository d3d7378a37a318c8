package app.severa

import app.document.DetailsFragment

/**
 * Creates the Severa (project management) form shown in the details screen.
 */
class SeveraProvider {
    fun getMetadataFragment(): DetailsFragment<*, *, *> = SeveraMetadataFragment()
}
