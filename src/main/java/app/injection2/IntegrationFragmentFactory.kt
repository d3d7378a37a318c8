/*
 * Maps an Integration to the metadata DetailsFragment from the matching provider and attaches the
 * given argument Bundle to it. Nine providers are injected, and SEVERA and PROJECT_MANAGEMENT
 * share one of them. Any integration without a branch raises UnsupportedOperationException, so
 * adding an Integration value needs a new branch here before it can be opened.
 */
package app.injection2

import android.os.Bundle
import app.document.DetailsFragment
import accountview.AccountViewProvider
import app.galnolix.GalnolixProvider
import app.metadata.melvidor.MelviDorProvider
import app.zennera.ZenneraProvider
import app.severa.SeveraProvider
import app.expense.metadata.ExpenseProvider
import eldavel.AlreDexProvider
import app.invoice.AdministrationProvider
import dravotix.DravotixProvider
import integration.data.Integration

class IntegrationFragmentFactory(
    private val accountViewProvider: AccountViewProvider,
    private val dravotixProvider: DravotixProvider,
    private val severaProvider: SeveraProvider,
    private val administrationProvider: AdministrationProvider,
    private val zenneraProvider: ZenneraProvider,
    private val expenseProvider: ExpenseProvider,
    private val alreDexProvider: AlreDexProvider,
    private val melviDorProvider: MelviDorProvider,
    private val galnolixProvider: GalnolixProvider) {

    /**
     * Each fragment gets the arguments via w0, null included. Only the ADMINISTRATION,
     * EXPENSE_MANAGER, ALREDEX and MELVIDOR providers receive the country, which may be
     * null.
     */
    fun createFragment(
        integration: Integration, country : String?, arguments: Bundle?) : DetailsFragment<*, *, *> {
        // Each branch calls its provider's getMetadataFragment and assigns arguments before
        // returning. The same Bundle instance is attached, not a copy, so later changes to it by
        // the caller are seen by the fragment.
        return when(integration) {
            Integration.ACCOUNTVIEW -> {
                val fragment = accountViewProvider.getMetadataFragment()
                fragment.arguments = arguments
                fragment
            }
            Integration.DRAVOTIX -> {
                val fragment = dravotixProvider.getMetadataFragment()
                fragment.arguments = arguments
                fragment
            }
            // PROJECT_MANAGEMENT has no provider of its own and gets the Severa fragment.
            Integration.SEVERA, Integration.PROJECT_MANAGEMENT -> {
                val fragment = severaProvider.getMetadataFragment()
                fragment.arguments = arguments
                fragment
            }
            // The country is forwarded unchecked; isSupportedCountry is not applied here.
            Integration.ADMINISTRATION -> {
                val fragment = administrationProvider.getMetadataFragment(country)
                fragment.arguments = arguments
                fragment
            }
            Integration.ZENNERA -> {
                val fragment = zenneraProvider.getMetadataFragment()
                fragment.arguments = arguments
                fragment
            }
            // EXPENSE_MANAGER, ALREDEX and MELVIDOR likewise forward the country as given, so each
            // provider alone decides what a null country yields.
            Integration.EXPENSE_MANAGER -> {
                val fragment = expenseProvider.getMetadataFragment(country)
                fragment.arguments = arguments
                fragment
            }

            Integration.ALREDEX -> {
                val fragment = alreDexProvider.getMetadataFragment(country)
                fragment.arguments = arguments
                fragment
            }
            Integration.MELVIDOR -> {
                val fragment = melviDorProvider.getMetadataFragment(country)
                fragment.arguments = arguments
                fragment
            }
            Integration.GALNOLIX -> {
                val fragment = galnolixProvider.getMetadataFragment()
                fragment.arguments = arguments
                fragment
            }
            else -> throw UnsupportedOperationException("Not implemented.")
        }
    }
}
