/*
 * Shows server environments in a RecyclerView fed by ServerListViewModel. onCreate wires the up
 * button, row divider, adapter and layout, attaches one ServerListObserver per LiveData and starts
 * a hard load. The refresh menu item shows the loading state and starts a soft load, and
 * hideLoading dismisses that dialog.
 */
package com.torrinex.blue.login.server

import android.graphics.Paint
import android.os.Bundle
import android.util.TypedValue
import android.view.Menu
import android.view.MenuItem
import androidx.activity.viewModels
import androidx.core.content.res.ResourcesCompat
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import com.torrinex.blue.expense.R
import app.network.connectivity.ConnectivityChecker
import app.databinding.ListContentBinding
import app.ui.divider.DividerMode
import app.ui.divider.ListDividerDecoration
import app.ui.divider.SectionDividerDecoration
import javax.inject.Inject
import serverlist2.ServerListAdapter
import app.login.server.ServerListBaseActivity
import app.login.server.ServerListObserver

class ServerListActivity : ServerListBaseActivity() {

    companion object {
        const val DEFAULT_SCREEN_TYPE = 0
    }

    @Inject
    lateinit var serverListAdapter: ServerListAdapter

    @Inject
    lateinit var networkUtils: ConnectivityChecker

    /**
     * Created on first access through the activity's ViewModelProvider, so it survives
     * configuration changes and getViewModel returns that same instance.
     */
    private val serverListViewModel by viewModels<ServerListViewModel>()

    override fun getViewModel(): ServerListViewModel = serverListViewModel

    override fun getScreenName() = "Environment list screen"

    override fun getScreenType() = 4

    override fun getLayoutId(): Int {
        return R.layout.blue_activity_server_list
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        supportActionBar?.apply {
            setDisplayHomeAsUpEnabled(true)
            setDisplayShowHomeEnabled(true)
        }

        // Half-dp separator between rows, left out after the last row
        val paint = Paint()
        val dividerMode = DividerMode.LAST_ROW_EXCLUDE_DIVIDER
        paint.color = ResourcesCompat.getColor(resources, R.color.details_window_list_separator_color, null)
        // applyDimension gives pixels as a float and toInt truncates them: at density 1.0, 0.5
        // becomes 0; at 3.0, 1.5 becomes 1.
        paint.strokeWidth = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 0.5f, resources.displayMetrics).toInt().toFloat()
        val dividerDecoration: ListDividerDecoration = if (dividerMode == DividerMode.LAST_ROW_EXCLUDE_DIVIDER) {
            ListDividerDecoration(paint)
        } else {
            SectionDividerDecoration(paint)
        }
        dividerDecoration.leftOffset = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 0f, resources.displayMetrics).toInt()
        dividerDecoration.lastRowExcluded = true

        (binding as ListContentBinding).recyclerView.apply {
            adapter = serverListAdapter
            layoutManager = LinearLayoutManager(this@ServerListActivity, LinearLayoutManager.VERTICAL, false).apply { orientation = LinearLayoutManager.VERTICAL }
            itemAnimator = DefaultItemAnimator()
            addItemDecoration(dividerDecoration)
        }

        // Each LiveData gets its own ServerListObserver bound to this activity, told apart by the
        // second argument.
        getViewModel().viewState.observe(this, ServerListObserver(this, 0))

        getViewModel().serverListItems.observe(this, ServerListObserver(this, 2))

        // true selects the hard source, serverListProvider, in the view model.
        getViewModel().loadServerList(true)
        // Observing errorMessage after the load starts still delivers a failure posted earlier,
        // since LiveData hands its latest value to an observer once it becomes active.
        getViewModel().errorMessage.observe(this, ServerListObserver(this, 1))
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        super.onCreateOptionsMenu(menu)
        menuInflater.inflate(R.menu.blue_menu_activity_server_list, menu)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.blue_menu_refresh_server_list -> {
                // Shows the loading state before the soft reload, which reads the list through
                // environmentProvider instead.
                showLoading()
                getViewModel().loadServerList(false)
            }
            // The up arrow enabled in onCreate acts as a back press.
            android.R.id.home -> onBackPressed()
            else -> return super.onOptionsItemSelected(item)
        }
        // Handled items report true so the menu stops dispatching them.
        return true
    }

    /** Ends the loading state that showLoading() began. */
    fun hideLoading() = dismissDialog()
}
