package metadata.ui

import android.content.Context
import android.content.ContextWrapper
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import administration.AdministrationFormInjector
import app.invoice.ExpenseFormFragment
import app.viewmodel.hilt.HiltViewModelFactories
import br.com.simplepass.loadingbutton.customViews.CircularProgressButton
import com.torrinex.blue.ui.custom.bottomslide.BottomSlideLayout
import dagger.hilt.android.internal.managers.FragmentComponentManager
import dagger.hilt.internal.GeneratedComponentManager
import androidx.databinding.ViewDataBinding
import app.databinding.AdministrationOtherBinding
import com.torrinex.blue.metadata.content.administration.other.AdministrationMetadataViewModel

/**
 * Base of the general administration form: the form's own names for the views and values the
 * details screen needs, and the form's Hilt plumbing (component built once, inflated views reach
 * it, fields injected on the first attach, view models from the Hilt factory).
 */
abstract class AdministrationMetadataBaseFragment :
    ExpenseFormFragment<AdministrationOtherBinding, AdministrationMetadataViewModel>(), GeneratedComponentManager<Any> {

    abstract val layoutResId: Int

    /** The layout variable the view model is bound to. */
    abstract val titleResId: Int

    abstract val swipeLayout: BottomSlideLayout

    /** Measured height of the form's content; 0 until measured. */
    abstract val contentHeight: Int

    abstract val removeButton: CircularProgressButton

    abstract val sendButtonParent: ViewGroup

    abstract val sendButton: CircularProgressButton

    /** The form's binding as the binding class of its layout. */
    @Suppress("UNCHECKED_CAST")
    fun <B : ViewDataBinding> binding(): B = binding as B

    override fun getLayoutId(): Int = layoutResId

    override fun getVariableId(): Int = titleResId

    override fun getBottomSlideLayout(): BottomSlideLayout = swipeLayout

    override fun getContentLayoutId(): Int = contentHeight

    override fun getRedButton(): CircularProgressButton = removeButton

    override fun getContentHolder(): ViewGroup = sendButtonParent

    override fun getBlueButton(): CircularProgressButton = sendButton

    private var contextWrapper: ContextWrapper? = null

    @Volatile
    private var componentManager: FragmentComponentManager? = null
    private val componentLock = Any()
    private var injected = false

    override fun onAttach(context: Context) {
        super.onAttach(context)
        ensureContextWrapper()
        // Injected once; a second attach keeps the fields of the first.
        if (!injected) {
            injected = true
            (generatedComponent() as AdministrationFormInjector).injectAdministrationMetadataFragmentOther(this as AdministrationMetadataFragment)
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
