package alredex

import android.text.Editable
import com.torrinex.blue.metadata.content.alredex.main.AlreDexMetadataViewModel
import input.AfterTextChangedWatcher
import com.torrinex.blue.metadata.content.alredex.main.description

internal class DescriptionTextWatcher(private val viewModel: AlreDexMetadataViewModel) : AfterTextChangedWatcher(1) {
    override fun afterTextChanged(editable: Editable) {
        // Each edit replaces the description with the full current text, even when empty.
        viewModel.invoiceData.description = editable.toString()
    }
}
