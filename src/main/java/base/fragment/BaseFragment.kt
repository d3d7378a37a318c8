/*
 * Base screen fragment that inflates a data-binding layout chosen by the subclass, binds its view
 * model and routes screen-level actions to the hosting activity. The host reference, set in
 * onAttach and cleared in onDetach, is the shared state these helpers read. onResume reports the
 * screen under trackingName through the host's logger.
 */
package base.fragment

import adapter.holder.DisposableViewModel
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.annotation.IdRes
import androidx.annotation.LayoutRes
import androidx.annotation.StringRes
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.lifecycle.LiveData
import app.analytics.EventSink
import app.common.UniqueEvent
import app.ui.fragment2.FragmentListener
import app.update.TokenExpiredEvent
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import ui.base.BaseBindingActivity

abstract class BaseFragment<T : ViewDataBinding, V : DisposableViewModel> : Fragment(), FragmentListener {
    lateinit var binding: T


    /**
     * Set only when the activity is a BaseBindingActivity, and cleared in onDetach. Every
     * host-based call therefore does nothing while detached.
     */
    // Fragment.getHost() is final, so the getter takes another JVM name.
    @get:JvmName("getHostActivity")
    var host: BaseBindingActivity<*, *>? = null
        private set


    /**
     * Returns null while detached, so observers must handle a missing source.
     */
    open val progressLiveData: LiveData<UniqueEvent<Boolean>>?
        get() = host?.getDialogState()

    open fun setResultTarget(target: Fragment, requestCode: Int) {
        host?.replaceFragment(target, requestCode)
    }

    @LayoutRes
    protected abstract fun getLayoutId(): Int

    @IdRes
    protected abstract fun getVariableId(): Int

    protected abstract val trackingName: String

    abstract val viewModel: V

    /**
     * FLAG_NOT_TOUCHABLE makes the whole window ignore touches, and back handling is switched off
     * as well. The screen stays frozen until unlockScreen clears both, so each call must be paired
     * with one.
     */
    open fun lockScreen() {
        if (host != null) {
            host!!.backHandlingEnabled = false
            host!!.window?.setFlags(
                WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE,
                WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE
            )
        }
    }

    open fun unlockScreen() {
        if (host != null) {
            host!!.backHandlingEnabled = true
            host!!.window?.clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE)
        }
    }

    /**
     * Exposes the host's logger as the event sink that onResume uses for screen tracking.
     */
    open val navigator: EventSink?
        get() = if (host != null) {
            host!!.logger
        } else {
            null
        }

    // Child fragments report being added or removed; no form acts on it.
    override fun onFragmentAdded(fragment: Fragment) {}

    override fun onFragmentRemoved(fragment: Fragment) {}

    /**
     * Only hides the keyboard through the host; the fragment itself stays in place.
     */
    fun dismissCurrentScreen() {
        host?.hideKeyboard()
    }

    fun setActivityTitle(text: String) {
        host?.title = text
    }

    open fun showErrorMessage(@StringRes text: Int) {
        host?.showMessage(text)
    }

    open fun showLoadingDialog() {
        host?.showLoading()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Any other activity leaves host null, so the host-based helpers do nothing for this
        // fragment's whole attachment.
        if (context is BaseBindingActivity<*, *>) {
            host = context
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DataBindingUtil.inflate<T>(
            inflater,
            getLayoutId(),
            container,
            false
        )
        return binding.root
    }

    override fun onDetach() {
        super.onDetach()
        host = null
    }

    override fun onResume() {
        super.onResume()
        // Reads navigator once, so the same sink is both checked and used; nothing is logged when
        // navigator returns null.
        val logger = navigator
        if (logger != null) {
            if (host != null) {
                logger.showFragment(host!!, trackingName)
            }
        }
    }

    // No-op by default.
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onTokenExpired(event: TokenExpiredEvent) {
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // viewModel is read here, after onCreateView has filled binding; the view lifecycle owner
        // stops bound LiveData once the view is destroyed.
        binding.setVariable(getVariableId(), viewModel)
        binding.lifecycleOwner = viewLifecycleOwner
    }
}
