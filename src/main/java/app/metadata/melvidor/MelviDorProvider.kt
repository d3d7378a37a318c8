package app.metadata.melvidor

import app.document.DetailsFragment

/**
 * Creates the MelviDor form of the company's country: Finland, Norway and Sweden have their own
 * forms, every other country (or none known) gets the main one.
 */
class MelviDorProvider {
    fun getMetadataFragment(country: String?): DetailsFragment<*, *, *> = when (country?.uppercase()) {
        "FI" -> app.metadata.MelviDorMetadataFragment()
        "NO" -> app.metadata2.MelviDorMetadataFragment()
        "SE" -> app.melvidor.MelviDorMetadataFragment()
        else -> metadata.melvidor.ui.MetadataMelviDorFragment()
    }
}
