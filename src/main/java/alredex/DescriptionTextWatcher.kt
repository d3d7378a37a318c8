package alredex

import android.text.Editable
import com.torrinex.blue.metadata.content.alredex.main.AlreDexMetadataViewModel
import input.AfterTextChangedWatcher

internal class DescriptionTextWatcher(private val viewModel: AlreDexMetadataViewModel) : AfterTextChangedWatcher(1) {
    override fun afterTextChanged(editable: Editable) {
        // Each edit replaces the bank account number (vatCode, sent as BankAccountNumber) with the
        // full current text, even when empty.
        viewModel.invoiceData.vatCode = editable.toString()
    }
}
