/*
 * Gives the About screen its dependency wiring and its data-binding view. onAttach builds a
 * context wrapper and injects the fragment, which fills eventSink before onResume reads it.
 * onCreateView fills binding, which onViewCreated then binds to the subclass's viewModel.
 * componentContext, componentManager and injected hold each step to once per instance, even across
 * later attaches.
 */
package app.about

import adapter.holder.DisposableViewModel
import android.content.Context
import android.content.ContextWrapper
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import about.AboutFragmentInjector
import app.analytics.EventSink
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.managers.FragmentComponentManager
import dagger.hilt.internal.GeneratedComponentManager
import javax.inject.Inject

/**
 * Base of the About screen: injected once on attach through the fragment component, inflates the
 * data-binding layout, binds viewModel to the screenId variable and reports screenName on every
 * resume.
 */
abstract class BaseFragment<B : ViewDataBinding> : Fragment(), GeneratedComponentManager<Any> {

    /**
     * Filled by the injection in onAttach, so it is ready by the first onResume.
     */
    @Inject
    lateinit var eventSink: EventSink

    /** Set in onCreateView; reading it earlier throws UninitializedPropertyAccessException. */
    protected lateinit var binding: B

    abstract val viewModel: DisposableViewModel

    /** Id of the layout variable that receives viewModel. */
    abstract val screenId: Int

    @get:LayoutRes
    abstract val layoutId: Int

    abstract val screenName: String

    private var componentContext: ContextWrapper? = null
    /**
     * Volatile so the unlocked read in generatedComponent sees a manager that another thread has
     * finished building.
     */
    @Volatile
    private var componentManager: FragmentComponentManager? = null
    /**
     * Guards injection so a second attach of the same instance does not inject again.
     */
    private var injected = false

    override fun generatedComponent(): Any {
        // Double-checked: the lock on this is taken only while no manager exists, and the second
        // check stops two threads from each creating one.
        val manager = componentManager ?: synchronized(this) {
            componentManager ?: FragmentComponentManager(this).also { componentManager = it }
        }
        return manager.generatedComponent()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (componentContext == null) {
            // Wraps super.getContext(), the host's own context, because the overridden getContext
            // returns the wrapper once it is set.
            componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this)
        }
        if (!injected) {
            injected = true
            (generatedComponent() as AboutFragmentInjector).inject(this as AboutFragment)
        }
    }

    /** The wrapped context once attached, so views and view models reach the fragment component. */
    override fun getContext(): Context? = componentContext ?: super.getContext()

    /**
     * Views inflated through this inflater get a context wrapped around the fragment, so they can
     * reach the fragment component.
     */
    override fun onGetLayoutInflater(savedInstanceState: Bundle?): LayoutInflater =
        LayoutInflater.from(FragmentComponentManager.createContextWrapper(super.onGetLayoutInflater(savedInstanceState), this))

    /**
     * Wraps the default factory in Hilt's, which builds Hilt view models and hands other view
     * models to the default.
     */
    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = DefaultViewModelFactories.getFragmentFactory(this, super.defaultViewModelProviderFactory)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DataBindingUtil.inflate(inflater, layoutId, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs after onCreateView has set binding; if the layout declares no variable with
        // screenId, setVariable returns false and the view model stays unbound.
        binding.setVariable(screenId, viewModel)
        binding.lifecycleOwner = viewLifecycleOwner
    }

    override fun onResume() {
        super.onResume()
        // activity is null once detached, and then nothing is reported.
        activity?.let { eventSink.showFragment(it, screenName) }
    }
}
