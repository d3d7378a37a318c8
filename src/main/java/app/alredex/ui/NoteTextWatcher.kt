package app.alredex.ui

import android.text.Editable
import com.torrinex.blue.metadata.content.alredex.no.AlreDexMetadataViewModelNo
import textwatcher.SimpleTextWatcher
import invoice.InvoiceData

class NoteTextWatcher(val viewModel: AlreDexMetadataViewModelNo) : SimpleTextWatcher(1) {

    /**
     * Every edit overwrites the metadata status text with the whole field content.
     */
    override fun afterTextChanged(editable: Editable) {
        viewModel.metadata.statusText = editable.toString()
    }
}

/* The note of the Norwegian form, under the name this watcher writes it by. */
private var InvoiceData.statusText: String?
    get() = note
    set(value) {
        note = value
    }

