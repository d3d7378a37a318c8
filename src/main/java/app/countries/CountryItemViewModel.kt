package app.countries

import androidx.databinding.ObservableField
import callbacks.ValueCallback
import model.Country

/**
 * Observable fields let a bound row update without rebinding the layout.
 */
internal class CountryItemViewModel(val itemClickListener: ValueCallback<Country>) {

    var country: Country? = null
    val name: ObservableField<String> = ObservableField()
    val selected: ObservableField<Boolean> = ObservableField()

    /** The row binding hands a tapped row's country to this. */
    val listener: ValueCallback<Country>
        get() = itemClickListener
}
