package orgnumber

import android.text.Editable
import com.torrinex.blue.metadata.content.alredex.no.AlreDexMetadataViewModelNo
import input.AfterTextChangedWatcher

/**
 * The organisation number box of the Norwegian form: each edit stores the whole text as the
 * counterparty's organisation number.
 */
class OrgNumberTextWatcher(private val viewModel: AlreDexMetadataViewModelNo) : AfterTextChangedWatcher(1) {
    override fun afterTextChanged(editable: Editable) {
        viewModel.invoiceData.customerVat = editable.toString()
    }
}
