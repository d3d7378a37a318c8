package extradata

import android.text.Editable
import com.torrinex.blue.metadata.content.alredex.nl.AlreDexMetadataViewModelWithExtraData
import input.AfterTextChangedWatcher

/**
 * The reference box of the forms with extra data: each edit stores the whole text as the
 * reference number of the payment.
 */
class ReferenceTextWatcher(private val viewModel: AlreDexMetadataViewModelWithExtraData) : AfterTextChangedWatcher(1) {
    override fun afterTextChanged(editable: Editable) {
        viewModel.invoiceData.customerEmail = editable.toString()
    }
}
