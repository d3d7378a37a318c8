package app.zennera

import app.document.DetailsFragment

/**
 * Creates the Zennera form shown in the details screen.
 */
class ZenneraProvider {
    fun getMetadataFragment(): DetailsFragment<*, *, *> = ZenneraMetadataFragment()
}
