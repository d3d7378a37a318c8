package metadata

import android.content.Context
import android.content.ContextWrapper
import android.os.Bundle
import android.view.LayoutInflater
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModelProvider
import app.bottomslide.DocumentDetailsViewModel
import app.viewmodel.hilt.HiltViewModelFactories
import dagger.hilt.android.internal.managers.FragmentComponentManager
import dagger.hilt.internal.GeneratedComponentManager
import invoice.InvoiceData

/**
 * Hilt plumbing of the integration forms that have no base of their own for it (MelviDor,
 * administration, Galnolix): the fragment component is built once, inflated views get a context
 * that reaches it, the form's fields are injected on the first attach and view models come from
 * the Hilt factory.
 */
abstract class HiltMetadataFragment<T : ViewDataBinding, V : DocumentDetailsViewModel<InvoiceData>> :
    BaseMetadataFragment<T, V>(), GeneratedComponentManager<Any> {

    private var contextWrapper: ContextWrapper? = null

    @Volatile
    private var componentManager: FragmentComponentManager? = null
    private val componentLock = Any()
    private var injected = false

    /** Hands this form to its injector on the fragment component. */
    protected abstract fun inject()

    override fun onAttach(context: Context) {
        super.onAttach(context)
        ensureContextWrapper()
        // Injected once; a second attach keeps the fields of the first.
        if (!injected) {
            injected = true
            inject()
        }
    }

    override fun getContext(): Context? {
        if (super.getContext() == null && contextWrapper == null) {
            return null
        }
        ensureContextWrapper()
        return contextWrapper
    }

    override fun onGetLayoutInflater(savedInstanceState: Bundle?): LayoutInflater =
        LayoutInflater.from(FragmentComponentManager.createContextWrapper(super.onGetLayoutInflater(savedInstanceState), this))

    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = HiltViewModelFactories.getFragmentFactory(this, super.defaultViewModelProviderFactory)

    override fun generatedComponent(): Any {
        val manager = componentManager ?: synchronized(componentLock) {
            componentManager ?: FragmentComponentManager(this).also { componentManager = it }
        }
        return manager.generatedComponent()
    }

    private fun ensureContextWrapper() {
        if (contextWrapper == null) {
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this)
        }
    }
}
