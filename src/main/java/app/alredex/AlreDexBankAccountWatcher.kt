package app.alredex

import android.text.Editable
import com.torrinex.blue.metadata.content.alredex.nl.AlreDexMetadataViewModelWithExtraData
import input.AfterTextChangedWatcher as BaseTextWatcher

/** The bank account number row of the Dutch and Norwegian invoice views (BankAccountNumber). */
class AlreDexBankAccountWatcher(private val viewModel: AlreDexMetadataViewModelWithExtraData) : BaseTextWatcher(1) {
    override fun afterTextChanged(editable: Editable) {
        viewModel.metadata.vatCode = editable.toString()
    }
}
