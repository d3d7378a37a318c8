/*
 * Shows a searchable list of Severa phases to pick from. In onCreate it copies the view model's
 * task and server-task lists into the injected adapter, collects the done tasks the adapter
 * reports as not visible, and then attaches the adapter and a picker click listener to the list.
 * It also sets up the toolbar with an up button. The options menu adds a search view: each text
 * change runs the adapter's phase filter, and closing the search goes to SearchCloseListener. The
 * up button finishes the screen through the injected navigator.
 */
package com.torrinex.blue.metadata.content.severa.phases

import app.amount.SeveraPhaseAdapter
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import androidx.activity.viewModels
import androidx.appcompat.widget.SearchView
import androidx.appcompat.widget.Toolbar
import severa.phases.ui.HiltSeveraPhaseActivity
import com.torrinex.blue.expense.R
import app.databinding.AbstractSeveraPhaseBinding
import javax.inject.Inject
import activity.result.ResultLauncher
import app.picker.PickerItemClickListener
import picker.SearchCloseListener

class SeveraPhaseActivity : HiltSeveraPhaseActivity<AbstractSeveraPhaseBinding, SeveraPhaseViewModel>() {

    /**
     * The delegate creates the view model lazily on first access, so getViewModel returns the same
     * activity-scoped instance every time it is called.
     */
    private val viewModelDelegate = viewModels<SeveraPhaseViewModel>()

    /**
     * Both stay null until onCreateOptionsMenu runs, so any earlier reader must handle null.
     */
    var searchView: SearchView? = null
    var searchMenuItem: MenuItem? = null
    public override fun getViewModel(): SeveraPhaseViewModel = viewModelDelegate.value

    @Inject
    lateinit var navigator: ResultLauncher
    @Inject
    lateinit var severaPhaseAdapter: SeveraPhaseAdapter

    override fun getLayoutResId(): Int =
        R.layout.blue_activity_severa_phase

    override fun getBindingVariableId(): Int =
        4

    override fun getTrackingName(): String =
        "Severa phase screen"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Adding the navigator's observer here lets it receive this activity's lifecycle events
        // from creation onward.
        lifecycle.addObserver(navigator.lifecycleObserver)
        severaPhaseAdapter.apply {
            val tasks = getViewModel().tasks
            val serverTasks = getViewModel().serverTasks
            // The lists are cleared before they are refilled so that entries the injected adapter
            // already holds are not duplicated.
            this.tasks.clear()
            filteredTasks.clear()
            this.serverTasks.clear()
            doneTasks.clear()
            this.tasks.addAll(tasks)
            // filteredTasks starts as the full task list, so every task shows until a query
            // narrows it.
            this.filteredTasks.addAll(this.tasks)
            this.serverTasks.addAll(serverTasks)
            // Example: given A (done, visible), B (done, not visible per the adapter's isVisible)
            // and C (not done), only B is added to doneTasks.
            for (task in this.tasks) {
                if (task.done && !isVisible(task)) {
                    doneTasks.add(task)
                }
            }
        }
        (binding as AbstractSeveraPhaseBinding).phaseList.adapter = severaPhaseAdapter
        (binding as AbstractSeveraPhaseBinding).phaseList.onItemClickListener = PickerItemClickListener(this)
        // The toolbar has to be set as the support action bar before supportActionBar is read
        // below; otherwise that value would not refer to it.
        val toolbar = findViewById<Toolbar>(R.id.toolbarSeveraPhase)
        setSupportActionBar(toolbar)
        val actionBar = supportActionBar
        actionBar?.run {
            setDisplayHomeAsUpEnabled(true)
            setDisplayShowTitleEnabled(true)
            setTitle(R.string.torrinex_blue_severa_metadata_phase_activity_title)
        }
    }


    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        super.onCreateOptionsMenu(menu)
        menuInflater.inflate(R.menu.blue_activity_severa_search, menu)
        searchMenuItem = menu.findItem(R.id.blue_activity_severa_search)
        searchView = searchMenuItem?.actionView as SearchView
        searchView?.apply {
            setOnQueryTextListener(object : SearchView.OnQueryTextListener {
                // Submitting adds nothing, since filtering already ran on each change; returning
                // true consumes the submit.
                override fun onQueryTextSubmit(query: String) = true

                override fun onQueryTextChange(queryText: String): Boolean {
                    // A new PhaseFilter filters on the whole current query text at each keystroke,
                    // so clearing the text filters with an empty query.
                    severaPhaseAdapter.PhaseFilter().filter(queryText)
                    return true
                }
            })
        }
        // The close listener is attached separately from the query listener, and only if the
        // search view was found.
        searchView?.setOnCloseListener(SearchCloseListener(this))
        return true
    }

    /**
     * Only the up button is handled, and it finishes through the navigator. Returning false for
     * other items leaves them to the default handling.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean =
        when (item.itemId) {
            android.R.id.home -> {
                navigator.finish(this)
                true
            }
            else ->
                false
        }

    companion object {
        const val INITIAL_VALUE = 0
    }
}
