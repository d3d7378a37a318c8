/*
 * Shows the Severa case picker as a list, built in onCreate from the view model's cases with a
 * "nothing chosen" row added at the top. Cases whose task node is done and for which the adapter
 * reports no enabled task go into the adapter's disabled list. The index of the first selected row
 * is handed to a task posted on the list view. Search text is stored in the view model and passed
 * to the adapter's filter, and the home button finishes the screen.
 */
package com.torrinex.blue.metadata.content.severa.cases

import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import androidx.activity.viewModels
import androidx.appcompat.widget.SearchView
import app.evrilin.EvriLinAdapter
import app.metadata.severa.EvriLinBaseActivity
import com.torrinex.blue.expense.R
import app.databinding.AbstractListBinding as BlueActivityEvriLinBinding
import app.model.CaseItem
import app.model.TaskNode as NavigationNode
import activity.result.ResultLauncher as Navigator
import app.picker.PickerItemClickListener
import picker.SearchCloseListener
import app.document.DeferredUiTask

internal class EvriLinActivity : EvriLinBaseActivity<BlueActivityEvriLinBinding, EvriLinViewModel>() {

	lateinit var evriLinAdapter: EvriLinAdapter
	lateinit var navigator: Navigator
	var searchView: SearchView? = null
	var searchItem: MenuItem? = null

	val caseViewModel: EvriLinViewModel by viewModels<EvriLinViewModel>()

	public override fun getViewModel(): EvriLinViewModel = caseViewModel

	override fun getLayoutResId() = R.layout.blue_activity_severa_case

	override fun getBindingVariableId() = 4

	/**
	 * navigator and evriLinAdapter are lateinit, so both must be assigned by the time this runs,
	 * or Kotlin throws UninitializedPropertyAccessException.
	 */
	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)

		lifecycle.addObserver(navigator.lifecycleObserver)

		val adapter = evriLinAdapter
		val cases = caseViewModel.cases
		val selectedCase = caseViewModel.defaultCase

		// All three lists are emptied first, so they are rebuilt from the view model instead of
		// adding to earlier contents.
		adapter.items.clear()
		adapter.allItems.clear()
		adapter.disabledItems.clear()

		// The placeholder goes in before the cases, so it also ends up in allItems; with three
		// cases, items holds four rows and the placeholder is row 0.
		adapter.items.add(0, CaseItem(adapter.context.getString(R.string.torrinex_blue_spinner_nothing_chosen)))
		adapter.items.addAll(cases)
		adapter.allItems.addAll(adapter.items)
		adapter.selectedCase = selectedCase

		// The placeholder row is checked here as well, because the loop covers every row.
		for (case in adapter.items) {
			val caseNode: NavigationNode = case.tasks

			if (caseNode.done && !adapter.hasEnabledTask(caseNode)) {
				adapter.disabledItems.add(case)
			}
		}

		val listView = (binding as BlueActivityEvriLinBinding).evriLinList
		listView.adapter = evriLinAdapter
		listView.onItemClickListener = PickerItemClickListener(this)

		// Index of the first selected case, or the first row when none is selected.
		var selectedIndex = INITIAL_INDEX
		for (position in evriLinAdapter.items.indices) {
			if (evriLinAdapter.isItemSelected(position)) {
				selectedIndex = position
				break
			}
		}
		listView.post(DeferredUiTask(listView, selectedIndex))

		val actionBar = supportActionBar

		if (actionBar != null) {
			actionBar.setDisplayHomeAsUpEnabled(true)
			actionBar.setDisplayShowHomeEnabled(true)
			actionBar.setTitle(R.string.torrinex_blue_severa_metadata_select_case)
		}
	}

	override fun onCreateOptionsMenu(menu: Menu): Boolean {
		super.onCreateOptionsMenu(menu)

		menuInflater.inflate(R.menu.blue_activity_severa_search, menu)

		searchItem = menu.findItem(R.id.blue_activity_severa_search)
		val searchView = searchItem?.actionView as SearchView
		this.searchView = searchView
		searchView.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
			override fun onQueryTextSubmit(query: String) = true

			override fun onQueryTextChange(queryText: String): Boolean {
				// The query is kept in the view model as well as being sent to the filter, so it
				// can be read after the text changes.
				caseViewModel.searchQuery = queryText
				evriLinAdapter.filter.filter(queryText)
				return true
			}
		})
		this.searchView?.setOnCloseListener(
			SearchCloseListener(this)
		)

		return true
	}

	override fun onDestroy() {
		// The listener is removed and the field is cleared before the superclass tears the
		// activity down.
		val searchView = searchView

		if (searchView != null) {
			searchView.setOnQueryTextListener(null)
			this.searchView = null
		}

		super.onDestroy()
	}

	override fun onOptionsItemSelected(item: MenuItem): Boolean {
		if (item.itemId == android.R.id.home) {
			finish()
			return true
		}

		// Any item other than home is reported as not handled.
		return false
	}

	override fun getTrackingName() = "Severa case screen"

	companion object {
		const val INITIAL_INDEX = 0
	}
}
