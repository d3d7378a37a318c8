package metadata

import android.text.Editable
import com.torrinex.blue.metadata.content.melvidor.main.MelviDorMetadataViewModel
import textwatcher.SimpleTextWatcher

/** Writes the main MelviDor form's reference field into the document's reference number. */
class ReferenceTextWatcher(private val viewModel: MelviDorMetadataViewModel) : SimpleTextWatcher() {

    override fun afterTextChanged(s: Editable) {
        viewModel.invoiceData.referenceNumber = s.toString().ifEmpty { null }
    }
}
