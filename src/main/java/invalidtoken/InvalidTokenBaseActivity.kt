package invalidtoken

import android.content.res.Resources
import android.view.View
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModelProvider
import adapter.holder.DisposableViewModel
import app.analytics.EventSink
import app.common.UniqueEvent
import app.databinding.FragmentContainerBinding2
import app.viewmodel.hilt.HiltViewModelFactories
import com.torrinex.blue.authentication.token.invalid.InvalidTokenActivity
import dagger.hilt.android.internal.managers.ActivityComponentManager
import dagger.hilt.internal.GeneratedComponentManager
import ui.base.BaseBindingActivity
import ui.invalidtoken.RevealOnLayoutListener

/**
 * Hilt base of [InvalidTokenActivity] (injected once through [InvalidTokenInjector]) and the
 * container the token screens are revealed in. The screen names its layout variable with
 * getNavigationType() and its analytics name with getScreenName().
 */
abstract class InvalidTokenBaseActivity : BaseBindingActivity<FragmentContainerBinding2, DisposableViewModel>(),
    GeneratedComponentManager<Any> {

    @Volatile
    private var componentManager: ActivityComponentManager? = null
    private val componentLock = Any()
    private var injected = false

    init {
        addOnContextAvailableListener {
            if (!injected) {
                injected = true
                (generatedComponent() as InvalidTokenInjector).inject(this as InvalidTokenActivity)
            }
        }
    }

    abstract fun getNavigationType(): Int

    abstract fun getScreenName(): String

    override fun getBindingVariableId(): Int = getNavigationType()

    override fun getTrackingName(): String = getScreenName()

    val eventSink: EventSink
        get() = logger

    /**
     * Says when the screen may close after a refreshed token: when the open progress dialog
     * completes, or at once when none is open.
     */
    val liveData: LiveData<UniqueEvent<Boolean>>?
        get() = getDialogState() ?: MutableLiveData(UniqueEvent(true))

    fun showContent() {
        binding.fragmentContainer.visibility = View.VISIBLE
    }

    /** Reveals the token screen in a circle from the middle of the display. */
    fun animateEntrance() {
        val container = binding.fragmentContainer
        val cx = Resources.getSystem().displayMetrics.widthPixels / 2
        val cy = Resources.getSystem().displayMetrics.heightPixels / 2
        container.visibility = View.INVISIBLE
        container.viewTreeObserver.addOnGlobalLayoutListener(
            RevealOnLayoutListener(this as InvalidTokenActivity, container, cx, cy)
        )
        container.requestLayout()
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
        return componentManager!!.generatedComponent()
    }
}
