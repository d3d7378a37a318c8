package ui.metadata.administration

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
import app.databinding.AdministrationNoBinding
import com.torrinex.blue.metadata.content.administration.no.AdministrationMetadataViewModelNo

/**
 * Base of the Norwegian administration form: the form's own names for the views and values the
 * details screen needs, and the form's Hilt plumbing (component built once, inflated views reach
 * it, fields injected on the first attach, view models from the Hilt factory).
 */
abstract class BaseMetadataFragment :
    ExpenseFormFragment<AdministrationNoBinding, AdministrationMetadataViewModelNo>(), GeneratedComponentManager<Any> {

    abstract fun getLayoutResId(): Int

    abstract fun getSwipeLayout(): BottomSlideLayout

    /** Measured height of the form's content; 0 until measured. */
    abstract fun getContentHeight(): Int

    abstract fun getSendButton(): CircularProgressButton

    abstract fun getRemoveButton(): CircularProgressButton

    abstract fun getSendButtonParent(): ViewGroup

    /** The layout variable the view model is bound to. */
    abstract fun getStepCount(): Int

    override fun getLayoutId(): Int = getLayoutResId()

    override fun getVariableId(): Int = getStepCount()

    override fun getBottomSlideLayout(): BottomSlideLayout = getSwipeLayout()

    override fun getContentLayoutId(): Int = getContentHeight()

    override fun getRedButton(): CircularProgressButton = getRemoveButton()

    override fun getContentHolder(): ViewGroup = getSendButtonParent()

    override fun getBlueButton(): CircularProgressButton = getSendButton()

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
            (generatedComponent() as AdministrationFormInjector).injectAdministrationMetadataFragmentNo(this as AdministrationMetadataFragment)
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
