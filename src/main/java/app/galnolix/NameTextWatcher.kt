package app.galnolix

import android.text.Editable
import com.torrinex.blue.metadata.content.galnolix.GalnolixMetadataViewModel
import input.AfterTextChangedWatcher as o_2
import metadata.GalnolixMetadata

/** The supplier name box's watcher: the typed name is the document's vendor (Name). */
class NameTextWatcher(private val viewModel: GalnolixMetadataViewModel) : o_2(1) {

    override fun afterTextChanged(editable: Editable) {
        (viewModel.metadata as GalnolixMetadata).vendor = editable.toString()
    }
}
