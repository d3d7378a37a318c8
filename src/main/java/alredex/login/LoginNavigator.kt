package alredex.login

import androidx.activity.result.ActivityResult
import androidx.fragment.app.t_2
import activity.result.ResultLauncher

interface LoginNavigator : ResultLauncher {
    /**
     * The picker's result reaches the caller through observer, not a return value.
     */
    fun showResultPicker(fragmentManager: t_2, tag: String, observer: (ActivityResult) -> Unit)
}
