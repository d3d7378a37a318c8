package apprate

import rating.PostponeStore

/**
 * Counts a sent photo for the rate prompt, which shows once enough documents were sent.
 */
class AppRateController(private val postponeStore: PostponeStore) {

    fun onPhotoSent() {
        postponeStore.settings.incrementCounter(1)
    }
}
