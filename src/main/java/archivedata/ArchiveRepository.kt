package archivedata

import androidx.lifecycle.LiveData
import app.ratingprompt.RatingPromptState
import apprate.AppRateContract

/**
 * What one archive screen shares with its lists: the presenter of the app-rate card
 * (`dataSource`), whose actions the lists follow.
 */
class ArchiveRepository(val dataSource: AppRateContract) {

    /** Every action taken on the rate card, after its store or postpone step has run. */
    fun getUpdates(): LiveData<RatingPromptState> = dataSource.getRateState()
}
