/*
 * Implemented by the host activity to receive results that archive fragments forward.
 */
package archive

import android.content.Intent

interface ArchiveFragmentCallback {

    fun onActivityResult(requestCode: Int, data: Intent?)
}
