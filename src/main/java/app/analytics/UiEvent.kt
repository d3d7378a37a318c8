/*
 * Defines the closed set of events that can be passed to EventSink.handleEvent, so a when over
 * UiEvent can cover every case without an else branch. Most variants are data classes carrying one
 * payload, and NoOp is a single shared instance with none.
 */
package app.analytics

import app.connect.model.ConnectSession
import app.ratingprompt.RatingPromptState
import camera3.FlashMode
import invoice.InvoiceData

// UI events relevant for the app
sealed class UiEvent {
    data class NewDocumentSending(val contentType: String) : UiEvent()
    data class DocumentSent(val metadata: InvoiceData) : UiEvent()
    data class GenericEvent(val eventName: String) : UiEvent()
    /**
     * Written as a plain class with its own equals, hashCode and toString, so two searches with
     * the same name and phrase compare equal, but copy and destructuring are not generated.
     */
    class Search(val eventName: String, val searchFraze: String) : UiEvent() {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Search) return false

            if (eventName != other.eventName) return false
            if (searchFraze != other.searchFraze) return false

            return true
        }

        override fun hashCode(): Int {
            var result = eventName.hashCode()
            result = 31 * result + searchFraze.hashCode()
            return result
        }

        override fun toString(): String {
            return "Search(eventName=$eventName, searchFraze=$searchFraze)"
        }
    }

    data class AppRateStateChange(val appRateState: RatingPromptState) : UiEvent()
    data class UserLoggedOut(val type: String) : UiEvent()
    /**
     * integrationCode is null when the caller omits it.
     */
    data class BackendCall(val success: Int, val methodName: String, val integrationCode: Int? = null) : UiEvent()
    data class SettingChange(val key: String) : UiEvent()
    internal data class FlashModeChange(val selectedFlashMode: FlashMode) : UiEvent()
    data class LoginButtonClick(val loginData: ConnectSession) : UiEvent()
    data class InboundEmailDefaultTypeChange(val type: Int) : UiEvent()

    object NoOp: UiEvent()
}
