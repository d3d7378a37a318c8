/*
 * Reacts to ShareEvent values from the view model. A failure shows its string resource through the
 * activity. Either successful share opens the metadata fragment with the same four boolean extras.
 */
package app.injection2

import android.os.Bundle
import androidx.lifecycle.Observer
import com.torrinex.blue.metadata.MetadataActivity

class MetadataActionObserver(private val activity: MetadataActivity) : Observer<ShareEvent> {

    override fun onChanged(action: ShareEvent) {
        when(action) {
            is ShareEvent.DocumentShareFailure -> {
                activity.showShareError(action.message)
            }
            ShareEvent.ImageShared -> {
                // EXTRA_DOCUMENT_SENT is false and the other three are true; the PdfShared branch
                // builds an identical bundle, so change both together.
                val bundle = Bundle()
                bundle.putBoolean("EXTRA_DOCUMENT_SENT", false)
                bundle.putBoolean("EXTRA_USE_TEMP_DOCUMENT", true)
                bundle.putBoolean("EXTRA_PHOTO_CACHED", true)
                bundle.putBoolean("EXTRA_SHARED_DOCUMENT", true)
                activity.openMetadataFragment(bundle)
            }
            ShareEvent.PdfShared -> {
                val bundle = Bundle()
                bundle.putBoolean("EXTRA_DOCUMENT_SENT", false)
                bundle.putBoolean("EXTRA_USE_TEMP_DOCUMENT", true)
                bundle.putBoolean("EXTRA_PHOTO_CACHED", true)
                bundle.putBoolean("EXTRA_SHARED_DOCUMENT", true)
                activity.openMetadataFragment(bundle)
            }
        }.exhaustive
    }
}
