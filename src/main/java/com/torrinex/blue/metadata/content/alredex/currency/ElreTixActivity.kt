/*
 * Shows a searchable list of currencies for the ALREDEX integration. onCreate binds the injected
 * adapter to the list and asks the view model's repository for the currencies. It hands them to
 * the view model through CurrencyListObserver and observes the view model's currencies with
 * ObserverDispatcher. The search box in the options menu filters the adapter as the query changes.
 */
package com.torrinex.blue.metadata.content.alredex.currency

import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import androidx.activity.viewModels
import androidx.appcompat.widget.SearchView
import app.invoice.showHomeUp
import app.callbacks.ObserverDispatcher
import app.databinding.ListViewBindingBase
import base.BaseActivity
import app.picker.CurrencyListObserver
import app.picker.PickerItemClickListener
import app.picker.SearchViewCloseListener
import elretix.ElreTixAdapter
import com.torrinex.blue.expense.R
import integration.data.Integration
import javax.inject.Inject

class ElreTixActivity : BaseActivity() {
    /**
     * Set by injection before onCreate reads it; reading it while unset throws
     * UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var currencyAdapter: ElreTixAdapter
    override val viewModel: ElreTixViewModel by viewModels()
    override val activityLayout: Int
        get() = R.layout.blue_activity_alredex_currency

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        showHomeUp(this)
        (binding as ListViewBindingBase).currencyList.run {
            adapter = currencyAdapter
            onItemClickListener = PickerItemClickListener(this@ElreTixActivity)
        }
        // Currencies are requested for the ALREDEX integration, and the observer is handed the
        // view model to receive them.
        viewModel.currencyRepository.getCurrencies(Integration.ALREDEX)
            .subscribe(CurrencyListObserver(viewModel))
        // Observed with the activity as lifecycle owner, so updates stop when it is destroyed.
        viewModel.currencies.observe(this, ObserverDispatcher(this))
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        super.onCreateOptionsMenu(menu)
        menuInflater.inflate(R.menu.blue_activity_severa_search, menu)
        (menu.findItem(R.id.blue_activity_severa_search).actionView as SearchView).run {
            setOnQueryTextListener(
                object : SearchView.OnQueryTextListener {
                    // Submitting does nothing more, since every keystroke already filters.
                    override fun onQueryTextSubmit(query: String) = true

                    override fun onQueryTextChange(newText: String): Boolean {
                        // Android's Filter runs asynchronously and publishes the filtered list to
                        // the adapter.
                        currencyAdapter.filter.filter(newText)
                        return true
                    }
                }
            )
            setOnCloseListener(SearchViewCloseListener(this))
        }
        // Returning true keeps the inflated menu shown.
        return true
    }

    override val desiredBackground: Int = 4

    override val presenter: String = "Currency screen"

    override fun onOptionsItemSelected(item: MenuItem): Boolean = when (item.itemId) {
        android.R.id.home -> {
            // The up arrow closes the screen; other items return false and are left unhandled
            // here.
            finish()
            true
        }
        else -> false
    }
    companion object {
        const val DEFAULT_FLAG = 0
    }
}
