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
}
