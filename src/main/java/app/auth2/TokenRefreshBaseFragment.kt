/*
 * Wires the token-refresh form into the fragment component. It wraps the host context, injects the
 * fragment at most once and serves view models through HiltViewModelFactories. Both onAttach
 * overloads run the same steps, guarded by contextWrapper and injected, so whichever runs first
 * does the work. TokenRefreshFragment's own onAttach calls this class first, so its fields are
 * injected before it casts the host to its callbacks.
 */
package app.auth2

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.os.Bundle
import android.view.LayoutInflater
import androidx.lifecycle.ViewModelProvider
import app.databinding.TokenRefreshBinding
import com.torrinex.blue.authentication.token.invalid.refresh.TokenRefreshViewModel
import app.viewmodel.hilt.HiltViewModelFactories
import base.fragment.BaseFragment
import dagger.hilt.android.internal.managers.FragmentComponentManager
import dagger.hilt.internal.GeneratedComponentManager
import dagger.hilt.internal.Preconditions

/**
 * Hilt base of [TokenRefreshFragment] (injected once through [TokenRefreshInjector]).
 */
abstract class TokenRefreshBaseFragment : BaseFragment<TokenRefreshBinding, TokenRefreshViewModel>(),
    GeneratedComponentManager<Any> {

    @Volatile
    private var componentManager: FragmentComponentManager? = null
    private val componentLock = Any()
    private var contextWrapper: ContextWrapper? = null
    private var injected = false

    /**
     * AndroidX's onAttach(Context) calls this overload when the host has an activity, so the
     * wrapper and the injection usually happen here first.
     */
    @Deprecated("Deprecated in Java")
    override fun onAttach(activity: Activity) {
        super.onAttach(activity)
        val wrapper = contextWrapper
        // A retained fragment reattached to a new activity would keep a wrapper of the old one;
        // this check throws IllegalStateException instead.
        Preconditions.checkState(
            wrapper == null || FragmentComponentManager.findActivity(wrapper) === activity,
            "onAttach called multiple times with different Context! Hilt Fragments should not be retained."
        )
        initContextWrapper()
        inject()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        initContextWrapper()
        // A no-op when the Activity overload has already run; it covers attaches without a host
        // activity.
        inject()
    }

    private fun initContextWrapper() {
        if (contextWrapper == null) {
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this)
        }
    }

    private fun inject() {
        // injected is set before the call, so neither overload injects twice.
        if (!injected) {
            injected = true
            (generatedComponent() as TokenRefreshInjector).inject(this as TokenRefreshFragment)
        }
    }

    override fun getContext(): Context? {
        if (super.getContext() == null && contextWrapper == null) {
            return null
        }
        initContextWrapper()
        return contextWrapper
    }

    override fun onGetLayoutInflater(savedInstanceState: Bundle?): LayoutInflater {
        val inflater = super.onGetLayoutInflater(savedInstanceState)
        return LayoutInflater.from(FragmentComponentManager.createContextWrapper(inflater, this))
    }

    override fun generatedComponent(): Any {
        if (componentManager == null) {
            synchronized(componentLock) {
                if (componentManager == null) {
                    componentManager = FragmentComponentManager(this)
                }
            }
        }
        // Set under componentLock above and never cleared, so the assertion cannot fail.
        return componentManager!!.generatedComponent()
    }

    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = HiltViewModelFactories.getFragmentFactory(this, super.defaultViewModelProviderFactory)
}
