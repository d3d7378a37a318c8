/*
 * Outcomes of a share, with a string resource id carried on failure.
 */
package app.injection2

import androidx.annotation.StringRes

sealed class ShareEvent {
    object ImageShared : ShareEvent()
    object PdfShared : ShareEvent()
    data class DocumentShareFailure(@StringRes val message: Int) : ShareEvent()
}
