/*
 * Handles a launched activity's result for a SeveraPhaseActivity. On success, it passes RESULT_OK
 * up and finishes through the navigator. On cancel, it collapses any expanded search view and
 * prunes the custom case's tasks.
 */
package severa.phases.ui

import android.app.Activity
import androidx.activity.result.ActivityResult
import com.torrinex.blue.metadata.content.severa.phases.SeveraPhaseActivity

class ActivityResultHandler(private val activity: SeveraPhaseActivity) : (ActivityResult) -> Unit {

    override fun invoke(result: ActivityResult) {
        // Result codes other than OK and CANCELED are ignored.
        when (result.resultCode) {
            Activity.RESULT_OK -> {
                activity.setResult(Activity.RESULT_OK)
                activity.navigator.finish(activity)
            }
            Activity.RESULT_CANCELED -> {
                activity.searchMenuItem?.let { item ->
                    if (item.isActionViewExpanded) {
                        item.collapseActionView()
                    }
                }
                val model = activity.getViewModel()
                // Tasks that are already in the phase's task list are dropped from the custom case
                model.customCase?.let { c ->
                    c.tasks.removeAll { task ->
                        model.tasks.find { it.guid == task.guid } != null
                    }
                }
            }
        }
    }
}
