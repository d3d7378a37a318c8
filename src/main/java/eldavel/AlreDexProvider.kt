package eldavel

import app.document.DetailsFragment

/**
 * Creates the AlreDex form of the company's country: the Dutch, Norwegian and Swedish forms have
 * their own fields, every other country (or none known) gets the default one.
 */
class AlreDexProvider {
    fun getMetadataFragment(country: String?): DetailsFragment<*, *, *> = when (country?.uppercase()) {
        "NL" -> app.alredex.AlreDexMetadataFragment()
        "NO" -> app.alredex.ui.AlreDexMetadataNoFragment()
        "SE" -> app.alredex.ui2.AlreDexMetadataFragment()
        else -> alredex.AlreDexMetadataFragment()
    }
}
