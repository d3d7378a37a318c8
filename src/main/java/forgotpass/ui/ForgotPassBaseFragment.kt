package forgotpass.ui

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.os.Bundle
import android.view.LayoutInflater
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModelProvider
import adapter.holder.DisposableViewModel
import app.viewmodel.hilt.HiltViewModelFactories
import base.fragment.BaseFragment
import dagger.hilt.android.internal.managers.FragmentComponentManager
import dagger.hilt.internal.GeneratedComponentManager
import dagger.hilt.internal.Preconditions
import ui.base.BaseBindingActivity

/**
 * Hilt base of [ForgotPassFragment] (injected once through [ForgotPassFragmentInjector]). The
 * screen names its layout with layoutResId, the layout variable of its view model with titleResId
 * and its analytics name with getScreenName().
 */
abstract class ForgotPassBaseFragment : BaseFragment<ViewDataBinding, DisposableViewModel>(),
    GeneratedComponentManager<Any> {

    @Volatile
    private var componentManager: FragmentComponentManager? = null
    private val componentLock = Any()
    private var contextWrapper: ContextWrapper? = null
    private var injected = false

    protected abstract val layoutResId: Int

    protected abstract val titleResId: Int

    abstract fun getScreenName(): String

    override fun getLayoutId(): Int = layoutResId

    override fun getVariableId(): Int = titleResId

    override val trackingName: String
        get() = getScreenName()

    /** The host activity while attached. */
    val baseActivity: BaseBindingActivity<*, *>?
        get() = host

    @Suppress("UNCHECKED_CAST")
    fun <B : ViewDataBinding> binding(): B = binding as B

    /** Shows the host's progress dialog; the host's dismissDialog() ends it. */
    fun showLoading() {
        host?.showLoading()
    }

    @Deprecated("Deprecated in Java")
    override fun onAttach(activity: Activity) {
        super.onAttach(activity)
        val wrapper = contextWrapper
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
        inject()
    }

    private fun initContextWrapper() {
        if (contextWrapper == null) {
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this)
        }
    }

    private fun inject() {
        if (!injected) {
            injected = true
            (generatedComponent() as ForgotPassFragmentInjector).inject(this as ForgotPassFragment)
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
        return componentManager!!.generatedComponent()
    }

    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = HiltViewModelFactories.getFragmentFactory(this, super.defaultViewModelProviderFactory)
}
