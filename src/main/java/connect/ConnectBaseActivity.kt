/*
 * The listener added in init gets the component from generatedComponent, which builds the
 * ActivityComponentManager on its first call, and injects the activity through
 * ConnectAuthInjector. Only ConnectAuthActivity may extend this class, because the cast fails for
 * any other subclass. View models are created with the factory that HiltViewModelFactories returns
 * for this activity and its default factory.
 */
package connect

import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModelProvider
import adapter.holder.DisposableViewModel
import app.viewmodel.hilt.HiltViewModelFactories
import com.torrinex.blue.login.type.connect.auth.ConnectAuthActivity
import dagger.hilt.android.internal.managers.ActivityComponentManager
import dagger.hilt.internal.GeneratedComponentManager
import ui.base.BaseBindingActivity

/**
 * Hilt base of [ConnectAuthActivity]: injects it once through [ConnectAuthInjector] when its
 * context becomes available.
 */
abstract class ConnectBaseActivity : BaseBindingActivity<ViewDataBinding, DisposableViewModel>(),
    GeneratedComponentManager<Any> {

    @Volatile
    private var componentManager: ActivityComponentManager? = null
    private val componentLock = Any()
    private var injected = false

    init {
        addOnContextAvailableListener {
            if (!injected) {
                injected = true
                (generatedComponent() as ConnectAuthInjector).inject(this as ConnectAuthActivity)
            }
        }
    }

    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = HiltViewModelFactories.getActivityFactory(this, super.defaultViewModelProviderFactory)

    override fun generatedComponent(): Any {
        if (componentManager == null) {
            synchronized(componentLock) {
                if (componentManager == null) {
                    componentManager = ActivityComponentManager(this)
                }
            }
        }
        // Never null here: the manager is set under the lock before the lock is left, and no code
        // clears it.
        return componentManager!!.generatedComponent()
    }
}
