/*
 * Handles an activity result for MetadataActivity. On RESULT_OK it fires eventLogger.resolve()
 * with errors swallowed, tracks the subscription in the view model and handles the activity's
 * current intent again. Any other result code closes the activity through its navigator.
 */
package app.injection2

import android.app.Activity
import androidx.activity.result.ActivityResult
import com.torrinex.blue.metadata.MetadataActivity

class MetadataResultHandler(private val activity: MetadataActivity) : (ActivityResult) -> Unit {

    override fun invoke(result: ActivityResult) {
        val resultCode = result.resultCode
        if (resultCode == Activity.RESULT_OK) {
            val viewModel = activity.navigatorViewModel()
            viewModel.addDisposable(viewModel.eventLogger.resolve().onErrorComplete().subscribe())
            activity.handleIntent(activity.intent)
        } else {
            activity.navigator().close(activity)
        }
    }
}
