package navigation

import activity.result.ResultLauncher
import androidx.activity.result.ActivityResult
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LifecycleObserver

/**
 * Navigation of the AlreDex forms: the currency screen, opened for its result.
 */
interface AutoInvoiceMetadataNavigator : ResultLauncher {

    /** Registers the result launcher with the lifecycle of the screen that holds it. */
    val lifecycle: LifecycleObserver
        get() = lifecycleObserver

    fun openCurrencyScreen(
        activity: FragmentActivity,
        selectedCurrency: String?,
        result: (ActivityResult) -> Unit
    )
}
