package app.alredex.ui

import android.text.Editable
import com.torrinex.blue.metadata.content.alredex.no.AlreDexMetadataViewModelNo
import textwatcher.SimpleTextWatcher
import invoice.InvoiceData

class NoteTextWatcher(val viewModel: AlreDexMetadataViewModelNo) : SimpleTextWatcher(1) {

    /**
     * Every edit overwrites the KID with the whole field content.
     */
    override fun afterTextChanged(editable: Editable) {
        viewModel.metadata.statusText = editable.toString()
    }
}

/* The KID of the Norwegian form (KID), under the name this watcher writes it by. */
private var InvoiceData.statusText: String?
    get() = comment
    set(value) {
        comment = value
    }

