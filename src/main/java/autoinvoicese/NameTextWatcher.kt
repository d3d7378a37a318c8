package autoinvoicese

import android.text.Editable
import com.torrinex.blue.metadata.content.alredex.se.AlreDexMetadataViewModelSe
import input.AfterTextChangedWatcher

/**
 * The organisation number box of the Swedish form: each edit stores the whole text as the
 * counterparty's organisation number.
 */
class NameTextWatcher(private val viewModel: AlreDexMetadataViewModelSe) : AfterTextChangedWatcher(1) {
    override fun afterTextChanged(editable: Editable) {
        viewModel.invoiceData.customerVat = editable.toString()
    }
}
