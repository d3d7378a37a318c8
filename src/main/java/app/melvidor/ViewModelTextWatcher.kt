package app.melvidor

import android.text.Editable
import com.torrinex.blue.metadata.content.melvidor.se.MelviDorMetadataViewModelSe
import textwatcher.SimpleTextWatcher
import invoice.InvoiceData

class ViewModelTextWatcher(private val viewModel: MelviDorMetadataViewModelSe) :
    SimpleTextWatcher(1) {

    /**
     * Replaces inputText with the whole current text on every change.
     */
    override fun afterTextChanged(editable: Editable) {
        viewModel.metadata.inputText = editable.toString()
    }

}

/* The OCR number of the Swedish payment, under the name this watcher writes it by. */
private var InvoiceData.inputText: String?
    get() = ocrNumber
    set(value) {
        ocrNumber = value
    }

