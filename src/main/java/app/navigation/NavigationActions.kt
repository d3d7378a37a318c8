package app.navigation

import android.content.Context
import androidx.fragment.app.FragmentActivity

interface NavigationActions {

    /**
     * Sets [resultCode] as the activity result and finishes [source] with a transition
     */
    fun setResultAndFinish(source: FragmentActivity, resultCode: Int)

    /**
     * @param source source activity
     */
    fun openAndFinish(source: FragmentActivity, target: Class<*>)

    /**
     * Starts target, then closes source and every activity below it in the task.
     */
    fun openAndClearTask(source: FragmentActivity, target: Class<*>)

    /**
     * flags replace any flags already on the intent; the task is then cleared as above.
     */
    fun openWithFlagsAndClear(source: FragmentActivity, target: Class<*>, flags: Int)

    fun finishWithTransition(source: FragmentActivity)

    fun finish(source: FragmentActivity)

    /**
     * Closes the task without opening anything else.
     */
    fun clearTask(source: FragmentActivity)

    /**
     * @return true if custom tab was opened, false otherwise
     */
    fun openCustomTab(source: Context, url: String): Boolean

    fun openActivity(source: Context, target: Class<*>)

}
