package app.archive.ui

import android.content.Context
import android.content.ContextWrapper
import android.os.Bundle
import android.view.LayoutInflater
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import app.analytics.UiEvent
import app.archive.ArchiveListAdapter
import app.ratingprompt.RatingPromptState
import archive.ArchiveViewModel
import archive.BaseArchiveFragment
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.managers.FragmentComponentManager
import dagger.hilt.internal.GeneratedComponentManager
import archive.ArchiveUiInjector

/**
 * Hilt base of [SelmeRaFragment]: wraps the fragment's context, injects the fragment once on attach and
 * supplies the Hilt view model factory. Also maps the list's layout, binding variable,
 * screen name and list view onto the fragment base.
 */
abstract class ArchiveBaseFragment : BaseArchiveFragment<ViewDataBinding, ArchiveViewModel>(), GeneratedComponentManager<Any> {

    private var contextWrapper: ContextWrapper? = null

    /** Created lazily by generatedComponent(); volatile for the double-checked lock. */
    @Volatile
    private var componentManager: FragmentComponentManager? = null
    private val componentLock = Any()
    private var injected = false

    override fun onAttach(context: Context) {
        super.onAttach(context)
        ensureContextWrapper()
        inject()
    }

    private fun ensureContextWrapper() {
        if (contextWrapper == null) {
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this)
        }
    }

    private fun inject() {
        if (!injected) {
            injected = true
            (generatedComponent() as ArchiveUiInjector).injectSelmeRaFragment(this as SelmeRaFragment)
        }
    }

    override fun onGetLayoutInflater(savedInstanceState: Bundle?): LayoutInflater =
        LayoutInflater.from(FragmentComponentManager.createContextWrapper(super.onGetLayoutInflater(savedInstanceState), this))

    override fun generatedComponent(): Any {
        if (componentManager == null) {
            synchronized(componentLock) {
                if (componentManager == null) {
                    componentManager = FragmentComponentManager(this)
                }
            }
        }
        return componentManager!!.generatedComponent()
    }

    /** Null before attach; afterwards the wrapped context. */
    override fun getContext(): Context? {
        if (super.getContext() == null && contextWrapper == null) {
            return null
        }
        ensureContextWrapper()
        return contextWrapper
    }

    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = DefaultViewModelFactories.getFragmentFactory(this, super.defaultViewModelProviderFactory)

    abstract val layoutResId: Int

    /** Id of the layout variable that receives the view model. */
    abstract val viewType: Int

    abstract val screenName: String

    abstract fun provideRecyclerView(): RecyclerView

    override fun getLayoutId(): Int = layoutResId

    override fun getVariableId(): Int = viewType

    override val trackingName: String
        get() = screenName

    override val recyclerView: RecyclerView
        get() = provideRecyclerView()

    fun adapter(): ArchiveListAdapter = archiveAdapter

    /**
     * An action on the rate card: a final state takes the card out of the list; every state is
     * reported.
     */
    fun onIdeaAdapterSwitchChanged(state: RatingPromptState) {
        if (RatingPromptState.shouldShowPrompt(state)) {
            adapter().showRatePrompt()
        }
        getAnalytics()?.handleEvent(UiEvent.AppRateStateChange(state))
    }
}
