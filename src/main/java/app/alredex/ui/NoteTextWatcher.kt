package app.alredex.ui

import android.text.Editable
import com.torrinex.blue.metadata.content.alredex.no.AlreDexMetadataViewModelNo
import textwatcher.SimpleTextWatcher

class NoteTextWatcher(val viewModel: AlreDexMetadataViewModelNo) : SimpleTextWatcher(1) {

    /**
     * Every edit overwrites the metadata status text with the whole field content.
     */
    override fun afterTextChanged(editable: Editable) {
        viewModel.metadata.statusText = editable.toString()
    }
}
