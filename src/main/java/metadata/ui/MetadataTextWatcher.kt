/*
 * Copies the full edited text into the view model's reference text after each change, with no
 * trimming or validation.
 */
package metadata.ui

import android.text.Editable
import com.torrinex.blue.metadata.content.administration.other.AdministrationMetadataViewModel
import input.AfterTextChangedWatcher as AbstractTextWatcher
import com.torrinex.blue.metadata.content.administration.other.referenceText

/**
 * A [TextWatcher] which passes the currently typed reference text to [viewModel]
 */
class MetadataTextWatcher(private val viewModel: AdministrationMetadataViewModel) : AbstractTextWatcher(1) {
    override fun afterTextChanged(editable: Editable) {

        viewModel.invoiceData.referenceText = editable.toString()
    }
}
