/*
 * Handles an activity result for EvriLinActivity.
 */
package app.metadata.severa

import androidx.activity.result.ActivityResult
import com.torrinex.blue.metadata.content.severa.cases.EvriLinActivity
import kotlin.jvm.internal.Lambda

internal class EvriLinResultCallback(private val activity: EvriLinActivity) :
    Lambda<Unit>(1),
    Function1<ActivityResult, Unit> {

    override fun invoke(result: ActivityResult) {
        val resultCode = result.resultCode

        // -1 is Activity.RESULT_OK. The OK result is passed on and the activity is finished
        // through its navigator.
        if (resultCode == -1) {
            activity.setResult(-1)
            activity.navigator.finish(activity)
        } else if (resultCode == 0 && activity.caseViewModel.searchQuery != null) {
            val item = activity.searchItem

            // A null search item, or one already collapsed, is left alone.
            if (item?.isActionViewExpanded == true) {
                item.collapseActionView()
            }
        }
    }
}
