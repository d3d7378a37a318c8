/*
 * Per-row binding state: an observable currency code and visibility, plus a plain selected flag
 * that the adapter sets.
 */
package elretix

import androidx.databinding.ObservableField
import androidx.databinding.ObservableInt

class CurrencyRowState {
    @JvmField
    val currencyCode = ObservableField<String>()
    @JvmField
    val visibility = ObservableInt()
    var selected = false
}
