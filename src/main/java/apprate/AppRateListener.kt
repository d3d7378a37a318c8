/*
 * Callback through which the rate card reports the user's chosen rating-prompt action.
 */
package apprate

import app.ratingprompt.RatingPromptState

interface AppRateListener {

    fun onRateAction(action: RatingPromptState)
}
