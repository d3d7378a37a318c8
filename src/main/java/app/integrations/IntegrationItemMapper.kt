/*
 * Turns an Integration value into the IntegrationData row shown for it, made of a localized title
 * and description, an icon resource and the integration's id. The when is a returned expression
 * with no else branch, so it must cover every Integration constant. A new constant must get its
 * own branch before this compiles.
 */
package app.integrations

import com.torrinex.blue.expense.R
import integration.data.Integration
import integration.data.Integration.*
import integration.data.IntegrationData
import util.resources.ResourceProvider

object IntegrationItemMapper {

    @JvmStatic
    fun toIntegrationItem(res: ResourceProvider, integration: Integration): IntegrationData {
        // Each branch passes the matched constant's own id, so the returned id always equals
        // integration.id.
        return when (integration) {
            DRAVOTIX ->
                IntegrationData(res.getString(R.string.torrinex_blue_integration_dravotix_title),
                    res.getString(R.string.torrinex_blue_integration_dravotix_description),
                    R.drawable.blue_dravotix_icon, DRAVOTIX.id)
            EXPENSE_MANAGER ->
                IntegrationData(res.getString(R.string.torrinex_blue_integration_expense_manager_title),
                    res.getString(R.string.torrinex_blue_integration_expense_manager_description),
                    R.drawable.blue_expense_icon, EXPENSE_MANAGER.id)
            ZENNERA ->
                IntegrationData(res.getString(R.string.torrinex_blue_integration_zennera_title),
                    res.getString(R.string.torrinex_blue_integration_zennera_description),
                    R.drawable.blue_zennera_icon, ZENNERA.id)
            SEVERA ->
                IntegrationData(res.getString(R.string.torrinex_blue_integration_severa_title),
                    res.getString(R.string.torrinex_blue_integration_severa_description),
                    R.drawable.blue_severa_icon, SEVERA.id)
            PROJECT_MANAGEMENT ->
                IntegrationData(res.getString(R.string.torrinex_blue_integration_project_management_title),
                    res.getString(R.string.torrinex_blue_integration_project_management_description),
                    R.drawable.blue_project_management_icon, PROJECT_MANAGEMENT.id)
            // ACCOUNTVIEW's string resources are the account_view ones.
            ACCOUNTVIEW ->
                IntegrationData(res.getString(R.string.torrinex_blue_integration_account_view_title),
                    res.getString(R.string.torrinex_blue_integration_account_view_description),
                    R.drawable.blue_accountview_icon, ACCOUNTVIEW.id)
            // ADMINISTRATION takes its texts from the online_ string resources, not from resources
            // named after the constant.
            ADMINISTRATION ->
                IntegrationData(res.getString(R.string.torrinex_blue_integration_online_title),
                    res.getString(R.string.torrinex_blue_integration_online_description),
                    R.drawable.blue_administration_icon, ADMINISTRATION.id)
            MELVIDOR ->
                IntegrationData(res.getString(R.string.torrinex_blue_integration_melvidor_title),
                    res.getString(R.string.torrinex_blue_integration_melvidor_description),
                    R.drawable.blue_melvidor_icon, MELVIDOR.id)
            // ALREDEX takes its texts from the auto_invoice string resources.
            ALREDEX ->
                IntegrationData(res.getString(R.string.torrinex_blue_integration_auto_invoice_title),
                    res.getString(R.string.torrinex_blue_integration_auto_invoice_description),
                    R.drawable.blue_alredex_icon, ALREDEX.id)
            // GALNOLIX's icon is ic_galnolix, not one of the blue_ icons.
            GALNOLIX ->
                IntegrationData(res.getString(R.string.torrinex_blue_integration_galnolix_title),
                    res.getString(R.string.torrinex_blue_integration_galnolix_description),
                    R.drawable.ic_galnolix, GALNOLIX.id)
            // UNKNOWN gets an empty title and description and the default image, so it still
            // yields a row instead of failing.
            UNKNOWN ->
                IntegrationData("", "",
                    R.drawable.blue_default_image, UNKNOWN.id)

        }

    }

}
