package app.galnolix

import android.content.Context
import android.content.ContextWrapper
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModelProvider
import app.bottomslide.DocumentDetailsViewModel
import app.bottomslide.DocumentViewerFragment
import app.viewmodel.hilt.HiltViewModelFactories
import br.com.simplepass.loadingbutton.customViews.CircularProgressButton
import dagger.hilt.android.internal.managers.FragmentComponentManager
import dagger.hilt.internal.GeneratedComponentManager
import invoice.InvoiceData

/**
 * Base of the Galnolix form: the form's own names for the views and values the details screen
 * needs, and the form's Hilt plumbing (component built once, inflated views reach it, fields
 * injected on the first attach, view models from the Hilt factory).
 */
abstract class BaseCurrencyMetadataFragment<V : DocumentDetailsViewModel<InvoiceData>> :
    DocumentViewerFragment<ViewDataBinding, V, InvoiceData>(), GeneratedComponentManager<Any> {

    /** The layout variable the view model is bound to. */
    abstract val metadataType: Int

    abstract val layoutResId: Int

    /** Measured height of the form's content; 0 until measured. */
    abstract val headerHeight: Int

    abstract val removeButton: CircularProgressButton

    abstract val sendButtonParent: ViewGroup

    abstract val sendButton: CircularProgressButton

    private var contextWrapper: ContextWrapper? = null

    @Volatile
    private var componentManager: FragmentComponentManager? = null
    private val componentLock = Any()
    private var injected = false

    override fun getLayoutId(): Int = layoutResId

    override fun getVariableId(): Int = metadataType

    override fun getContentLayoutId(): Int = headerHeight

    override fun getRedButton(): CircularProgressButton = removeButton

    override fun getBlueButton(): CircularProgressButton = sendButton

    override fun getContentHolder(): ViewGroup = sendButtonParent

    /** Shows the form over the placeholder or the document, as the document's state requires. */
    fun createAndBindTextWatcher() = refreshPlaceholder()

    /** Shows the document (and the placeholder while it loads) of the given arguments. */
    fun prepareSendButton(savedInstanceState: Bundle?, loading: Boolean) =
        loadDocumentIfNeeded(savedInstanceState, loading)

    override fun onAttach(context: Context) {
        super.onAttach(context)
        ensureContextWrapper()
        // Injected once; a second attach keeps the fields of the first.
        if (!injected) {
            injected = true
            (generatedComponent() as GalnolixInjector).injectGalnolixMetadataFragment(this as GalnolixMetadataFragment)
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
