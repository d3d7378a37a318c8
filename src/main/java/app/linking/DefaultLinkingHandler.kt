/*
 * Turns an incoming intent into LinkingResult callbacks. Intents carrying an app id extra are
 * checked field by field, clear the session when the login flag is set, and are then matched
 * against the selected integration, the stored label and the saved companies. Other intents are
 * judged only by whether the integration can send documents and by the login flag.
 */
package app.linking

import android.content.Intent
import app.session.CompanyPreferences
import app.session.FeatureFlags
import app.session.SessionCleaner
import app.state2.StateHolder
import repository.CompanyRepository
import integration.data.Integration
import integration.data.IntegrationDataManager
import login.ApiClientWrapper

class DefaultLinkingHandler(
        private val loginService: ApiClientWrapper,
        private val integrationDataManager: IntegrationDataManager,
        private val companyRepository: CompanyRepository,
        private val companyPreferences: CompanyPreferences,
        private val stateHolder: StateHolder,
        private val featureFlags: FeatureFlags,
        private val cleaner: SessionCleaner
) : LinkingHandler {

    /**
     * Set once an intent with an app id arrives and never reset here, so isHandled stays true for
     * every later call.
     */
    private var handled = false

    override fun isHandled() = handled

    override fun handle(intent: Intent, integration: Integration, callback: (LinkingResult) -> Unit) {
        if (intent.hasExtra("EXTRA_APP_ID")) {
            handled = true

            // Falls back to the unknown id, so either a stored unknown id or an extra that is not
            // an int ends in INVALID_APP_ID.
            val appId = intent.getIntExtra("EXTRA_APP_ID", Integration.UNKNOWN.id)
            if (appId == Integration.UNKNOWN.id) {
                callback(LinkingResult.AppLinkingError(LinkingError.INVALID_APP_ID))
            } else {
                val mailAddress = intent.getStringExtra("EXTRA_USER_EMAIL")
                if (mailAddress.isNullOrEmpty()){
                    callback(LinkingResult.AppLinkingError(LinkingError.MISSING_USER_NAME))
                } else {
                    // The session is cleared before the company extra is checked, so even a
                    // MISSING_COMPANY_ID result comes after a clear.
                    val clearPreviousSession = featureFlags.isLoggedIn
                    if(clearPreviousSession) {
                        cleaner.clearSession()
                    }
                    val extraCompany = intent.getStringExtra("EXTRA_COMPANY_GUID")
                    if (extraCompany == null) {
                        callback(LinkingResult.AppLinkingError(LinkingError.MISSING_COMPANY_ID))
                    } else if (appId != integrationDataManager.selectedItem.integrationIdInBackend) {
                        callback(LinkingResult.ReLoginNeeded(appId, mailAddress, extraCompany))
                    } else if (mailAddress != stateHolder.label) {
                        callback(LinkingResult.ReLoginNeeded(appId, mailAddress, extraCompany))
                    } else if (companyPreferences.preferences.findCompanyById(extraCompany) == null) {
                        callback(LinkingResult.ForceSwitchCompany(mailAddress, extraCompany))
                    } else {
                        callback(LinkingResult.AutoCompanySwitch(extraCompany))
                    }
                }
            }
        } else if (!loginService.client.isDocumentSendable(integration) || featureFlags.isLoggedIn) {
            callback(LinkingResult.NoAction)
        } else {
            val enforceCompanySelection = companyRepository.config.isSupported(352)

            // When supported, the callback receives Proceed and then Finished; otherwise it
            // receives only Finished.
            if (enforceCompanySelection) {
                callback(LinkingResult.Proceed)
            }
            callback(LinkingResult.Finished)
        }
    }

}
