/*
 * When the activity's context becomes available, the listener asks generatedComponent for the
 * component, which creates the ActivityComponentManager on first use, and casts it to
 * AddConnectCompanyInjector to inject the activity. Only AddConnectCompanyNavigatorActivity may
 * extend this class, because any other subclass fails that cast with a ClassCastException. The
 * view model factory wraps the activity's default factory.
 */
package com.torrinex.blue.companies.add.connect

import adapter.holder.DisposableViewModel
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModelProvider
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.managers.ActivityComponentManager
import dagger.hilt.internal.GeneratedComponentManager
import ui.base.BaseBindingActivity

/**
 * Hilt base of [AddConnectCompanyNavigatorActivity]: builds the activity component through
 * [ActivityComponentManager] and injects the activity once its context is available.
 */
abstract class AddConnectCompanyBaseActivity<T : ViewDataBinding, V : DisposableViewModel> :
    BaseBindingActivity<T, V>(), GeneratedComponentManager<Any> {

    /**
     * Volatile, so a thread that skips the lock still sees a fully built manager.
     */
    @Volatile
    private var componentManager: ActivityComponentManager? = null

    private val componentLock = Any()

    /**
     * Set before inject runs, so a second run of the listener does not inject again.
     */
    private var injected = false

    init {
        addOnContextAvailableListener {
            if (!injected) {
                injected = true
                (generatedComponent() as AddConnectCompanyInjector)
                    .inject(this as AddConnectCompanyNavigatorActivity)
            }
        }
    }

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

    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = DefaultViewModelFactories.getActivityFactory(this, super.defaultViewModelProviderFactory)
}
