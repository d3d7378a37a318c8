package app.camera2

import adapter.holder.DisposableViewModel
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import app.analytics.EventSink
import ui.base.BaseBindingActivity

/**
 * Base of the camera screens: inflates the data-binding layout, binds the view model to its
 * variable and reports the screen to analytics on every resume.
 */
abstract class CameraBaseFragment<V : DisposableViewModel> : HiltCameraBaseFragment<ViewDataBinding, V>() {

    private lateinit var viewBinding: ViewDataBinding

    /** Set in onCreateView; reading it earlier throws UninitializedPropertyAccessException. */
    open val binding: ViewDataBinding
        get() = viewBinding

    abstract val viewModel: V

    /** Id of the layout variable that receives viewModel. */
    abstract val variableId: Int

    @get:LayoutRes
    abstract val layoutId: Int

    abstract fun getTrackingName(): String

    /** The host activity while attached to a BaseBindingActivity, null otherwise. */
    @JvmField
    var baseActivity: BaseBindingActivity<*, *>? = null

    /** Null while there is no BaseBindingActivity host. */
    fun getAnalyticsTracker(): EventSink? = baseActivity?.logger

    fun getEventSink(): EventSink? = getAnalyticsTracker()

    override fun onAttach(context: Context) {
        super.onAttach(context)
        baseActivity = activity as? BaseBindingActivity<*, *>
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        viewBinding = DataBindingUtil.inflate(inflater, layoutId, container, false)
        return viewBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.setVariable(variableId, viewModel)
        binding.lifecycleOwner = viewLifecycleOwner
    }

    override fun onResume() {
        super.onResume()
        baseActivity?.let { it.logger.showFragment(it, getTrackingName()) }
    }

    override fun onDetach() {
        super.onDetach()
        baseActivity = null
    }
}
