package apprate

import android.view.ViewGroup
import androidx.lifecycle.LiveData
import app.ratingprompt.RatingPromptState

interface AppRateContract {

    fun createView(parent: ViewGroup): AppRateViewHolder

    /**
     * Emits every action given to onRateAction, after its store or postpone step has run.
     */
    fun getRateState(): LiveData<RatingPromptState>

    /** The rate states under the name the single-list archive reads them by. */
    val ideaClickedLiveData: LiveData<RatingPromptState> get() = getRateState()

    /** Forgets the last action, so that a later screen's card starts anew. */
    fun destroy()
}
