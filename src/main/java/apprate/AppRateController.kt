package apprate

import rating.PostponeStore

/**
 * Tells the rate prompt that a photo was sent: the prompt may show once the upload delay from
 * remote config has passed since then.
 */
class AppRateController(private val postponeStore: PostponeStore) {

    fun onPhotoSent() {
        postponeStore.settings.setUploadTime(System.currentTimeMillis())
    }
}
