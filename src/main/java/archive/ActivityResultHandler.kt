/*
 * Forwards an activity result, its code and data intent, to the archive fragment's host callback
 * whenever invoked as a one-argument function.
 */
package archive

import androidx.activity.result.ActivityResult
import androidx.databinding.ViewDataBinding
import kotlin.jvm.internal.Lambda

internal class ActivityResultHandler(
        val fragment: BaseArchiveFragment<ViewDataBinding, ArchiveViewModel>
) : Lambda<Unit>(1), Function1<ActivityResult, Unit> {

    override fun invoke(result: ActivityResult) {
        fragment.archiveFragmentCallback.onActivityResult(result.resultCode, result.data)
    }
}
