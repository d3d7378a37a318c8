/*
 * Adds to ResultLauncher a showResultPicker call that takes an activity, a tag and an
 * ActivityResult callback.
 */
package alredex.login

import androidx.activity.result.ActivityResult

import activity.result.ResultLauncher
import androidx.fragment.app.FragmentActivity

interface LoginNavigator : ResultLauncher {
    fun showResultPicker(fragmentManager: FragmentActivity, tag: String, observer: (ActivityResult) -> Unit)
}
