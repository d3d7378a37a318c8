package accountview

import app.document.DetailsFragment

/**
 * Creates the AccountView form shown in the details screen.
 */
class AccountViewProvider {
    fun getMetadataFragment(): DetailsFragment<*, *, *> = AccountViewFragment()
}
