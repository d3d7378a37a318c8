/*
 * Refreshes the activity's main menu controller when the returned activity result is RESULT_OK,
 * and ignores any other result.
 */
package app.main.inject

import android.app.Activity
import androidx.activity.result.ActivityResult
import com.torrinex.blue.main.MainAppActivity

internal class ResultOkHandler(private val activity: MainAppActivity) : (ActivityResult) -> Unit {
    override fun invoke(result: ActivityResult) {
        if (result.resultCode == Activity.RESULT_OK) {
            activity.mainMenuController.refresh()
        }
    }
}
