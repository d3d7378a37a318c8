package tabs

import androidx.lifecycle.ViewModelProvider
import app.databinding.TabbedArchiveBaseBinding
import archive.BaseSearchFragment
import com.torrinex.blue.archive.tabs.TabbedArchiveActivity
import com.torrinex.blue.archive.tabs.TabbedArchiveViewModel
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.managers.ActivityComponentManager
import dagger.hilt.internal.GeneratedComponentManager
import ui.dialog.feedback.FeedbackDialog

/**
 * Hilt base of [TabbedArchiveActivity]: injects the activity once its context is available and
 * supplies the Hilt view model factory.
 */
abstract class TabbedArchiveBaseActivity : BaseSearchFragment<TabbedArchiveBaseBinding, TabbedArchiveViewModel>(),
    GeneratedComponentManager<Any> {

    /**
     * Created lazily by generatedComponent(); volatile so that the double-checked lock hands other
     * threads a fully built manager.
     */
    @Volatile
    private var componentManager: ActivityComponentManager? = null
    private val componentLock = Any()
    private var injected = false

    init {
        addOnContextAvailableListener {
            if (!injected) {
                injected = true
                (generatedComponent() as TabsActivityInjector).injectTabbedArchiveActivity(this as TabbedArchiveActivity)
            }
        }
    }

    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = DefaultViewModelFactories.getActivityFactory(this, super.defaultViewModelProviderFactory)

    override fun generatedComponent(): Any {
        if (componentManager == null) {
            synchronized(componentLock) {
                if (componentManager == null) {
                    componentManager = ActivityComponentManager(this)
                }
            }
        }
        return componentManager!!.generatedComponent()
    }

    /** A new dialog for one error message. */
    fun errorDialog(): FeedbackDialog = FeedbackDialog(this)

    /** Ends the pull-to-refresh indicator. */
    override fun finishRefresh() {
        binding.swipeRefresh.isRefreshing = false
    }
}
