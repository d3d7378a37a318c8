package app.alredex.ui2

import android.text.Editable

import textwatcher.SimpleTextWatcher
import invoice.InvoiceData

import com.torrinex.blue.metadata.content.alredex.se.AlreDexMetadataViewModelSe

class AlreDexTextWatcher(private val viewModel: AlreDexMetadataViewModelSe) : SimpleTextWatcher() {
    /**
     * The whole text is copied on every edit, so metadata name always matches the field.
     */
    override fun afterTextChanged(editable: Editable) {
        viewModel.metadata.name = editable.toString()
    }
}

/* The counterparty name (Name), under the name this watcher writes it by. */
private var InvoiceData.name: String?
    get() = customerNumber
    set(value) {
        customerNumber = value
    }

