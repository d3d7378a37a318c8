/*
 * Mirrors the note field into invoiceData.note on each edit, storing the whole text, or an empty
 * string when cleared.
 */
package alredex

import android.text.Editable
import com.torrinex.blue.metadata.content.alredex.main.AlreDexMetadataViewModel
import input.AfterTextChangedWatcher

internal class NoteTextWatcher(private val viewModel: AlreDexMetadataViewModel) : AfterTextChangedWatcher(1) {
    override fun afterTextChanged(editable: Editable) {
        viewModel.invoiceData.note = editable.toString()
    }
}
