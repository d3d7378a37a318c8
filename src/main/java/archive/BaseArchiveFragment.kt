/*
 * Base for archive list fragments: it wires the subclass's RecyclerView to the shared adapter with
 * a vertical layout, an inset divider and no change animations, and narrows the list with
 * SearchQuery events from the message bus. The host activity must implement
 * ArchiveFragmentCallback, which onAttach checks. archiveNavigator must be assigned before
 * onCreate and archiveAdapter before onViewCreated, or reading these lateinit fields throws. Bus
 * registration runs from onStart to onStop, so only a started fragment reacts to searches.
 */
package archive

import android.content.Context
import android.graphics.Paint
import android.os.Bundle
import android.util.TypedValue
import android.view.View
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import app.archive.ArchiveListAdapter
import app.callbacks.ObserverDispatcher
import app.picker3.ImagePicker
import app.analytics.EventSink
import app.ui.divider.ListDividerDecoration
import app.update.SearchQuery
import base.fragment.BaseFragment
import com.torrinex.blue.expense.R
import events.MessageBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

abstract class BaseArchiveFragment<T : ViewDataBinding, V : ArchiveViewModel> : BaseFragment<T, V>() {

    lateinit var archiveNavigator: ImagePicker
    lateinit var archiveAdapter: ArchiveListAdapter
    lateinit var archiveFragmentCallback: ArchiveFragmentCallback

    override fun onAttach(context: Context) {
        super.onAttach(context)
        try {
            // A host that does not implement the interface makes this cast throw; the exception is
            // rethrown with a message naming the context.
            archiveFragmentCallback = activity as ArchiveFragmentCallback
        } catch (exception: ClassCastException) {
            println(exception)
            throw ClassCastException("$context must implement ArchiveFragmentCallback interface.")
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // From here the picker's observer follows this fragment's lifecycle.
        lifecycle.addObserver(archiveNavigator.lifecycleObserver)
    }

    override fun onStart() {
        super.onStart()
        MessageBus.getDefault().register(this)
    }

    override fun onStop() {
        MessageBus.getDefault().unregister(this)
        super.onStop()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val mArchiveList = recyclerView
        // Without a context the list gets no adapter, layout or divider.
        if (context != null) {
            mArchiveList.adapter = archiveAdapter
            val lm = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
            lm.orientation = RecyclerView.VERTICAL
            mArchiveList.setHasFixedSize(true)
            mArchiveList.layoutManager = lm
            mArchiveList.itemAnimator = DefaultItemAnimator()
            // Divider of 0.5dp, indented by 56dp
            val paint = Paint()
            paint.color = resources.getColor(R.color.archive_item_divider_gray, null)
            // The pixel value is truncated by toInt, so the stroke is a whole number: density 3
            // gives 1.5, truncated to 1; density 1 gives 0.5, truncated to 0.
            paint.strokeWidth = TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP, 0.5f, resources.displayMetrics).toInt().toFloat()
            val divider = ListDividerDecoration(paint)
            // This is truncated to whole pixels too; at density 2 the inset is 112.
            divider.inset = TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP, 56f, resources.displayMetrics).toInt()
            divider.drawLastDivider = false
            mArchiveList.addItemDecoration(divider)
            val animator = mArchiveList.itemAnimator
            // Turning off change animations stops DefaultItemAnimator from cross-fading a row each
            // time it is rebound with new data.
            if (animator is SimpleItemAnimator) {
                animator.supportsChangeAnimations = false
            }
            // Bound to viewLifecycleOwner, so the observer is dropped when the view is destroyed
            // and is not kept across view recreation.
            archiveAdapter.metadata.observe(viewLifecycleOwner, ObserverDispatcher(this))
        }
    }

    /**
     * MAIN mode delivers the event on the main thread, whichever thread posted the query.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onArchiveItemSearch(event: SearchQuery) {
        archiveAdapter.filter.filter(event.searchValue)
    }

    companion object {

        const val INITIAL_POSITION = 0
    }

    /**
     * Supplied by the subclass; it must be ready by onViewCreated.
     */
    abstract val recyclerView: RecyclerView

    /** Public, so that the list's observers reach the view model. */
    public abstract override val viewModel: V

    fun getAdapter(): ArchiveListAdapter = archiveAdapter

    /** The host screen's event sink; null while detached. */
    fun getAnalytics(): EventSink? = navigator

    /** The archive lists do not follow fragments coming and going. */
    override fun onFragmentAdded(fragment: Fragment) {}

    override fun onFragmentRemoved(fragment: Fragment) {}
}

// The divider's inset from the start and whether the last row gets one, as this list sets them.
private var ListDividerDecoration.inset: Int
    get() = leftOffset
    set(value) {
        leftOffset = value
    }

private var ListDividerDecoration.drawLastDivider: Boolean
    get() = !lastRowExcluded
    set(value) {
        // Stored inverted: setting drawLastDivider to false sets lastRowExcluded to true.
        lastRowExcluded = !value
    }

