/*
 * After every edit, copies the field's text unparsed into the id of the view model's
 * GalnolixMetadata, with an empty field giving an empty id.
 */
package app.galnolix

import android.text.Editable
import com.torrinex.blue.metadata.content.galnolix.GalnolixMetadataViewModel
import input.AfterTextChangedWatcher as o_2
import metadata.GalnolixMetadata

class NoteTextWatcher(private val viewModel: GalnolixMetadataViewModel) : o_2(1) {

    override fun afterTextChanged(editable: Editable) {
        (viewModel.metadata as GalnolixMetadata).id = editable.toString()
    }
}
