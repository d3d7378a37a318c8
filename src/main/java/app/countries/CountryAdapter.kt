/*
 * Shows a list of countries in a RecyclerView. Each row gets its own CountryItemViewModel, and
 * every view model shares the onItemClick callback. onBindViewHolder writes the country at that
 * position into the row's model, shows its code as the name, and marks the row selected when the
 * code equals selectedCountry.
 */
package app.countries

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.databinding.ItemHeaderBindingBase
import callbacks.ValueCallback
import model.Country

internal class CountryAdapter(private val onItemClick: ValueCallback<Country>) :
    RecyclerView.Adapter<CountryViewHolder>() {

    /**
     * The countries getter returns this same instance, so whatever the screen adds there is what
     * getItemCount and onBindViewHolder read.
     */
    val mCountries: ArrayList<Country> = ArrayList()

    /** The list the screen fills before showing it. */
    val countries: ArrayList<Country>
        get() = mCountries

    /**
     * This holds a country code, not a name. When it is null, no row is selected. Rows only pick
     * up a change the next time they are bound.
     */
    var selectedCountry: String? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CountryViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        val binding: ItemHeaderBindingBase =
            ItemHeaderBindingBase.inflate(
                layoutInflater,
                parent,
                false
            )

        val viewModel = CountryItemViewModel(onItemClick)
        return CountryViewHolder(binding, viewModel)
    }

    override fun onBindViewHolder(holder: CountryViewHolder, position: Int) {
        val currentCountry = mCountries[position]
        val currentValue = selectedCountry
        val viewModel = holder.viewModel

        viewModel.country = currentCountry
        viewModel.name.set(currentCountry.code)
        // For example, with selectedCountry "DE", only the row whose code is "DE" binds true. With
        // null, every row binds false.
        viewModel.selected.set(currentValue != null && currentValue == currentCountry.code)
    }

    override fun getItemCount(): Int {
        return mCountries.size
    }
}
