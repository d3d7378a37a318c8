package extradata

import android.text.Editable
import com.torrinex.blue.metadata.content.alredex.nl.AlreDexMetadataViewModelWithExtraData
import input.AfterTextChangedWatcher

/**
 * The e-mail box of the forms with extra data: each edit stores the whole text as the address
 * the electronic invoice goes to.
 */
class EmailTextWatcher(private val viewModel: AlreDexMetadataViewModelWithExtraData) : AfterTextChangedWatcher(1) {
    override fun afterTextChanged(editable: Editable) {
        viewModel.invoiceData.senderAddress = editable.toString()
    }
}
