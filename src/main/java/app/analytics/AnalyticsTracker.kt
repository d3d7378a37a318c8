/*
 * Turns UI events into Firebase Analytics events and user properties, sending nothing unless
 * collectionFlags.isSessionActive() returns exactly true. handleEvent dispatches on the UiEvent
 * subtype to private helpers that fill a Bundle. Most helpers send through logEvent or
 * setUserProperty, which re-check the flag on every call; showFragment checks it itself. The
 * injected collaborators turn raw values (flash mode, content type, search phrase, inbound email
 * type) into the strings or ints that get logged. dispose brings Firebase's own collection switch
 * in line with the session state.
 */
package app.analytics

import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import app.account.AccountInfo
import app.camera.flash.FlashModeFormatter
import app.document.labels.DocumentTypeLabel
import app.methods.MethodResolver
import app.network2.NetworkStateSource as ConnectionInfo
import auth.session.SessionStatus
import camera3.FlashMode
import com.google.firebase.analytics.FirebaseAnalytics
import contenttype.ContentLabeler
import feature.Feature
import feature.FeatureRegistry
import integration.data.Integration
import integration.data.IntegrationDataManager
import integration.features.FeatureFactory
import monitoring.ServiceCallResult as LogInfo
import app.ratingprompt.RatingPromptState as RateState
import text.Measurer
import validation.Validator

/** App Analytics tracking class. */
internal class AnalyticsTracker(
    private val session: IntegrationDataManager,
    private val firebaseAnalytics: FirebaseAnalytics,
    private val consent: AccountInfo,
    private val documentSettings: FeatureRegistry,
    private val apiCaller: MethodResolver,
    private val connectionInfo: ConnectionInfo,
    private val loginFormState: Validator,
    private val companyInfo: FlashModeFormatter,
    private val searchStats: Measurer,
    private val inboundEmailTypes: DocumentTypeLabel,
    private val documentTypes: ContentLabeler,
    private val collectionFlags: SessionStatus,
    private val documentArchive: FeatureFactory,
) : EventSink {

    /**
     * Nothing is released here; Firebase collection is switched on only when isSessionActive() is
     * true, so both false and null switch it off.
     */
    override fun dispose() {
        firebaseAnalytics.setAnalyticsCollectionEnabled(collectionFlags.isSessionActive() == true)
    }

    override fun showFragment(fragment: FragmentActivity, screenName: String) {
        // Checks the flag directly because this path calls firebaseAnalytics.logEvent itself
        // rather than the gated helper; with the flag off, the screen view is dropped and not
        // queued.
        if (collectionFlags.isSessionActive() != true) {
            return
        }

        val params = Bundle()
        params.putString(FirebaseAnalytics.Param.SCREEN_NAME, screenName)
        params.putString(FirebaseAnalytics.Param.SCREEN_CLASS, fragment.localClassName)
        firebaseAnalytics.logEvent(FirebaseAnalytics.Event.SCREEN_VIEW, params)
    }

    override fun handleEvent(event: UiEvent) {
        when (event) {
            is UiEvent.UserLoggedOut -> {
                sendLogoutEvent(event.type)
            }

            is UiEvent.BackendCall -> {
                val integrationCode = event.integrationCode
                // With no integration code, no user property is written, so the integration_name
                // set earlier stays in place.
                if (integrationCode != null) {
                    setUserProperty(
                        "integration_name",
                        Integration.fromId(integrationCode).appName
                    )
                }

                // A null result from resolve means no backend_call event is sent, even though
                // integration_name may already have been updated above.
                val logInfo = apiCaller.resolve(event.success, event.methodName)
                val connectionType = connectionInfo.getNetworkState()
                if (logInfo != null) {
                    sendEvent(logInfo, connectionType)
                }
            }

            is UiEvent.LoginButtonClick -> {
                val loginRequest = event.loginData
                // The integration is looked up first because the org-number and user-name
                // validators take it as an argument; each validator returns an Int flag that
                // becomes a click_login_button parameter.
                val integration = session.getItem(loginRequest.appId)
                val countryCode = loginFormState.validateLoginUserId(loginRequest)
                val email = loginFormState.validateByRule(loginRequest)
                val orgNumber = loginFormState.validateAlreDexField(loginRequest, integration)
                val userName = loginFormState.validateNonAlreDexField(loginRequest, integration)
                val password = loginFormState.validateTokenType(loginRequest)

                sendEvent(integration, countryCode, email, orgNumber, userName, password)
            }

            is UiEvent.FlashModeChange -> {
                sendEvent(event.selectedFlashMode)
            }

            is UiEvent.Search -> {
                sendEvent(event.eventName, event.searchFraze)
            }

            is UiEvent.InboundEmailDefaultTypeChange -> {
                sendInboundEmailTypeEvent(event.type)
            }

            is UiEvent.NewDocumentSending -> {
                sendDocumentTypeEvent(event.contentType)
            }

            is UiEvent.AppRateStateChange -> {
                sendEvent(event.appRateState)
            }

            is UiEvent.SettingChange -> {
                // An unrecognised key gives null and nothing is logged; the logged name comes from
                // keyOf(feature), and the state is read for the currently selected session item.
                documentSettings.featureFromKey(event.key)?.let { feature ->
                    val key = documentSettings.keyOf(feature)
                    val value = documentSettings.stateOf(feature, session.selectedItem)

                    // The same key/value pair goes out twice: as a sticky user property and as a
                    // one-off setting_change event.
                    setUserProperty(key, value)

                    val params = Bundle()
                    params.putString("setting_name", key)
                    params.putString("setting_state", value)
                    logEvent("setting_change", params)
                }
            }

            is UiEvent.NoOp -> {
                // Refreshes the full set of user properties from the current session and account
                // before logging APP_OPEN; company_count is stringified, e.g. a total of 3 becomes
                // "3".
                setUserProperty("integration_name", session.title)
                setUserProperty(
                    "smart_scan",
                    documentSettings.stateOf(
                        Feature.INTERPRET_PHOTO,
                        session.selectedItem,
                    )
                )
                setUserProperty(
                    "inbound_email",
                    documentSettings.stateOf(
                        Feature.AUTOMATICALLY_VERIFY_EMAILED_DOCUMENTS,
                        session.selectedItem,
                    )
                )

                setUserProperty("company_country_code", consent.getTitle())
                setUserProperty("company_count", "${consent.getTotal()}")
                sendEvent(FirebaseAnalytics.Event.APP_OPEN)
            }

            is UiEvent.GenericEvent -> {
                sendEvent(event.eventName)
            }

            is UiEvent.DocumentSent -> {
                // Get features used currently.
                val features = documentArchive.getFeatures(session.selectedItem)

                // With no features for the selected item, no sent_new_document event is logged;
                // otherwise every entry from getLimits becomes an int parameter under its own key.
                features?.let {
                    val params = Bundle()
                    val metaData = event.metadata
                    val limits = it.getLimits(metaData)

                    for ((key, value) in limits) {
                        params.putInt(key, value)
                    }
                    logEvent("sent_new_document", params)
                }
            }
        }
    }

    private fun sendEvent(event: String) {
        logEvent(event, null)
    }

    /**
     * Single gate for events: anything logged while the flag is false or null is silently lost.
     */
    private fun logEvent(event: String, params: Bundle?) {
        if (collectionFlags.isSessionActive() == true) {
            firebaseAnalytics.logEvent(event, params)
        }
    }

    /**
     * Same gate for user properties, so with collection off a property keeps whatever value
     * Firebase last stored.
     */
    private fun setUserProperty(key: String, value: String?) {
        if (collectionFlags.isSessionActive() == true) {
            firebaseAnalytics.setUserProperty(key, value)
        }
    }

    private fun sendEvent(integration: Integration) {
        setUserProperty("integration_name", integration.appName)
    }

    /**
     * Resets integration_name to UNKNOWN's app name first, so the logout event is recorded under
     * the logged-out integration.
     */
    private fun sendLogoutEvent(logType: String) {
        sendEvent(Integration.UNKNOWN)
        val params = Bundle()
        params.putString("logout_type", logType)
        logEvent("logout", params)
    }

    private fun sendEvent(
        integration: Integration,
        countySelected: Int,
        emailSet: Int,
        organizationNrSet: Int,
        usernameSet: Int,
        passwordSet: Int,
    ) {
        val params = Bundle()
        params.putString("selected_integration", integration.appName)
        params.putInt("country_selected", countySelected)
        params.putInt("email_set", emailSet)
        params.putInt("org_num_set", organizationNrSet)
        params.putInt("user_name_set", usernameSet)
        params.putInt("password_set", passwordSet)

        logEvent("click_login_button", params)
    }

    /**
     * The flash mode is logged as the string produced by companyInfo.format, not as the enum
     * itself.
     */
    private fun sendEvent(flashMode: FlashMode) {
        val params = Bundle()
        params.putString("flash_mode", companyInfo.format(flashMode))
        logEvent("click_flash_mode_button", params)
    }

    /**
     * Only the measured length of the phrase is sent, never the phrase; the event name comes from
     * the caller's UiEvent.
     */
    private fun sendEvent(eventName: String, phraze: String) {
        val params = Bundle()
        params.putInt("search_fraze_length", searchStats.measure(phraze))
        logEvent(eventName, params)
    }

    private fun sendDocumentTypeEvent(contentType: String) {
        val params = Bundle()
        params.putString("document_type", documentTypes.label(contentType))
        logEvent("click_send_document_button", params)
    }

    private fun sendInboundEmailTypeEvent(type: Int) {
        val params = Bundle()
        params.putString("inbound_email_type", inboundEmailTypes.getLabel(type))
        logEvent("change_inbound_email_type", params)
    }

    /**
     * response_time is endTime minus startTime, e.g. 1500 − 1200 = 300, stored as a Long;
     * connection_type may be null when the network state is unknown.
     */
    private fun sendEvent(logInfo: LogInfo, connectionType: String?) {
        val params = Bundle()
        params.putString("method_name", logInfo.methodName)
        params.putInt("success", logInfo.success)
        params.putInt("http_response_code", logInfo.trace.statusCode)
        params.putInt("backend_response_code", logInfo.trace.responseSize)
        params.putLong(
            "response_time",
            logInfo.trace.endTime - logInfo.trace.startTime
        )
        params.putString("error_message", logInfo.trace.responseBody)
        params.putString("connection_type", connectionType)

        logEvent("backend_call", params)
    }

    private fun sendEvent(state: RateState) {
        val params = Bundle()
        params.putString("rate_state", state.state)
        logEvent("app_rate_state_changed", params)
    }
}
