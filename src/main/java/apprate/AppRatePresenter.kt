/*
 * Drives the rate card by inflating its view holder with itself as the listener, and maps each
 * reported action to a store or postpone call on the handler. It then publishes that action as the
 * latest rate state, and destroy resets that state to IDLE.
 */
package apprate

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.apprate.AppRateHandler
import app.databinding.SimpleItemBinding
import app.ratingprompt.RatingPromptState

class AppRatePresenter(private val rateUseCase: AppRateHandler) : AppRateContract, AppRateListener {

    private val rateState = MutableLiveData<RatingPromptState>()

    override fun createView(parent: ViewGroup): AppRateViewHolder =
        AppRateViewHolder(
            SimpleItemBinding.inflate(LayoutInflater.from(parent.context), parent, false),
            SimpleItem(this))

    override fun onRateAction(action: RatingPromptState) {
        when (action) {

            RatingPromptState.LIKE_APP, RatingPromptState.NOT_LIKE_APP -> rateUseCase.openStore()
            RatingPromptState.DISMISS -> rateUseCase.postponeRate()
            else -> {}
        }

        // Set after the handler call and for every action, including those the when ignores, so
        // observers see each one.
        rateState.value = action
    }

    override fun getRateState(): LiveData<RatingPromptState> = rateState

    override fun destroy() {
        rateState.value = RatingPromptState.IDLE
    }
}
