package app.invoice

import app.document.DetailsFragment

/**
 * Creates the Administration form of the company's country: the Finnish and the Norwegian forms
 * have their own layouts, every other country (or none known) gets the general one.
 */
class AdministrationProvider {
    fun getMetadataFragment(country: String?): DetailsFragment<*, *, *> = when (country?.uppercase()) {
        "FI" -> administration.AdministrationMetadataFragment()
        "NO" -> ui.metadata.administration.AdministrationMetadataFragment()
        else -> metadata.ui.AdministrationMetadataFragment()
    }
}
