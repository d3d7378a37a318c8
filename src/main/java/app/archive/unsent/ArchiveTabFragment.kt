/*
 * Connects the unsent-documents tab to the fragment component and to the archive fragment base.
 * Attaching builds a context wrapper and injects the fragment, each at most once per instance. The
 * component manager comes into being on the first generatedComponent call. The base's layout id,
 * variable id and tracking name forward to getLayoutResId, a fixed id and getTabName.
 */
package app.archive.unsent

import android.content.Context
import android.content.ContextWrapper
import android.os.Bundle
import android.view.LayoutInflater
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModelProvider
import androidx.annotation.LayoutRes
import archive.ArchiveViewModel
import archive.BaseArchiveFragment
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.managers.FragmentComponentManager
import dagger.hilt.internal.GeneratedComponentManager
import unsent.UnsentFragmentInjector

/**
 * Hilt base of [UnsentDocumentsFragment]: wraps the fragment's context, injects the fragment once on attach and
 * supplies the Hilt view model factory. Also maps the tab's layout and name onto the
 * fragment base.
 */
abstract class ArchiveTabFragment : BaseArchiveFragment<ViewDataBinding, ArchiveViewModel>(), GeneratedComponentManager<Any> {

    private var contextWrapper: ContextWrapper? = null

    /** Created lazily by generatedComponent(); volatile for the double-checked lock. */
    @Volatile
    private var componentManager: FragmentComponentManager? = null
    /**
     * Private monitor guarding the creation of componentManager.
     */
    private val componentLock = Any()
    /**
     * Flipped before injecting, so a second onAttach on the same instance leaves the injected
     * fields alone.
     */
    private var injected = false

    override fun onAttach(context: Context) {
        super.onAttach(context)
        ensureContextWrapper()
        inject()
    }

    private fun ensureContextWrapper() {
        if (contextWrapper == null) {
            // Built from super.getContext(), the host's plain context; the overridden getContext
            // would call back into this method.
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this)
        }
    }

    private fun inject() {
        if (!injected) {
            injected = true
            (generatedComponent() as UnsentFragmentInjector).injectUnsentDocumentsFragment(this as UnsentDocumentsFragment)
        }
    }

    /**
     * Inflated views get the fragment-wrapped context, not the activity's.
     */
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
        // The double-checked block above has set the field, so the non-null assertion holds.
        return componentManager!!.generatedComponent()
    }

    /** Null before attach; afterwards the wrapped context. */
    override fun getContext(): Context? {
        if (super.getContext() == null && contextWrapper == null) {
            return null
        }
        // Covers a getContext call made after the host is set but before onAttach has built the
        // wrapper.
        ensureContextWrapper()
        return contextWrapper
    }

    /**
     * View models requested through this fragment are made by Hilt's factory, which falls back to
     * the default one.
     */
    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = DefaultViewModelFactories.getFragmentFactory(this, super.defaultViewModelProviderFactory)

    @LayoutRes
    abstract fun getLayoutResId(): Int

    /** The tab's position among the archive tabs. */
    abstract fun getTabIndex(): Int

    abstract fun getTabName(): String

    override fun getLayoutId(): Int = getLayoutResId()

    override fun getVariableId(): Int = 4

    override val trackingName: String
        get() = getTabName()
}
