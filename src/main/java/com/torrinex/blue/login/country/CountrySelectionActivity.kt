/*
 * Shows a fixed list of four countries in a vertical RecyclerView through the injected
 * CountryAdapter, with the name passed in through the view model marked as selected. Each row
 * pairs a localized country name with a code from a string array. accept returns the chosen name
 * and code to the caller as a RESULT_OK result and closes the screen.
 */
package com.torrinex.blue.login.country

import app.countries.CountryAdapter
import app.callbacks.EventTracker
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.country.InjectedActivity
import app.databinding.ListBinding
import callbacks.ValueCallback
import com.torrinex.blue.expense.R
import countries.CountryItem
import javax.inject.Inject
import app.invoice.showHomeUp

class CountrySelectionActivity : InjectedActivity<ListBinding, CountrySelectionViewModel>(), ValueCallback<CountryItem> {

    /**
     * The getter is renamed on the JVM because its default name, getViewModel, would clash with
     * the getViewModel override below.
     */
    @get:JvmName("countrySelectionViewModel")
    val viewModel: CountrySelectionViewModel by viewModels()

    override fun getViewModel() = viewModel
    @Inject
    internal lateinit var mCountryAdapter: CountryAdapter

    override fun getBindingVariableId(): Int = 4

    override fun getLayoutResId(): Int = R.layout.blue_activity_country_selection

    override fun getTrackingName() = "Country selection screen"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        showHomeUp()
        val countries = mutableListOf<CountryItem>()
        // Entries 1 to 4 are read and entry 0 is skipped, so the array must hold at least five
        // codes or the lookup throws ArrayIndexOutOfBoundsException. For example, Finland takes
        // countryCodes[1].
        val countryCodes = viewModel.resourceManager.getStringArray(R.array.countries_code_array)
        countries.add(CountryItem(viewModel.resourceManager.getString(R.string.torrinex_blue_country_name_finland), countryCodes[1]))
        countries.add(CountryItem(viewModel.resourceManager.getString(R.string.torrinex_blue_country_name_netherlands), countryCodes[2]))
        countries.add(CountryItem(viewModel.resourceManager.getString(R.string.torrinex_blue_country_name_norway), countryCodes[3]))
        countries.add(CountryItem(viewModel.resourceManager.getString(R.string.torrinex_blue_country_name_sweden), countryCodes[4]))
        val countryName = viewModel.selectedCountryName
        // Clearing before addAll keeps the adapter list at exactly four entries if the same
        // adapter instance already holds items.
        mCountryAdapter.countries.clear()
        mCountryAdapter.countries.addAll(countries)
        // May be null when no EXTRA_COUNTRY_NAME was passed in.
        mCountryAdapter.selectedCountry = countryName
        // The adapter's list was changed in place, so it has to be told to rebind every row.
        mCountryAdapter.notifyDataSetChanged()

        val layoutManager = LinearLayoutManager(this@CountrySelectionActivity)
        layoutManager.orientation = RecyclerView.VERTICAL
        val recyclerView = binding.recyclerView
        recyclerView.layoutManager = layoutManager
        recyclerView.itemAnimator = DefaultItemAnimator()
        val dividerItemDecoration = DividerItemDecoration(recyclerView.context, layoutManager.orientation)
        recyclerView.addItemDecoration(dividerItemDecoration)
        recyclerView.adapter = mCountryAdapter
    }

    override fun accept(item: CountryItem) {
        item as CountryItem
        EventTracker.trackEvent("click_country_cell", logger)
        val countryName = item.name
        val countryCode = item.code
        // EXTRA_COUNTRY_NAME is also the key that CountrySelectionViewModel reads for the
        // preselected name.
        val intent = Intent().apply {
            putExtra("EXTRA_COUNTRY_NAME", countryName)
            putExtra("EXTRA_COUNTRY_CODE", countryCode)
        }

        setResult(Activity.RESULT_OK, intent)
        finish()
    }
}
