package extradata

import android.text.Editable
import com.torrinex.blue.metadata.content.alredex.nl.AlreDexMetadataViewModelWithExtraData
import input.AfterTextChangedWatcher

/**
 * The OCR number row of the Swedish form: each edit stores the whole text as the OCR number (OCR).
 */
class EmailTextWatcher(private val viewModel: AlreDexMetadataViewModelWithExtraData) : AfterTextChangedWatcher(1) {
    override fun afterTextChanged(editable: Editable) {
        viewModel.invoiceData.ocrNumber = editable.toString()
    }
}
