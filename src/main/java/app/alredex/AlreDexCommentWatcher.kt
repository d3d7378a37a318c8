package app.alredex

import android.text.Editable
import com.torrinex.blue.metadata.content.alredex.nl.AlreDexMetadataViewModelWithExtraData
import input.AfterTextChangedWatcher as BaseTextWatcher

class AlreDexCommentWatcher(private val viewModel: AlreDexMetadataViewModelWithExtraData) : BaseTextWatcher(1) {
    override fun afterTextChanged(editable: Editable) {
        // Replaces the organisation number (the box shows it and the form asks for it) with the
        // full text on every change; clearing the field stores an empty string.
        viewModel.metadata.customerVat = editable.toString()
    }
}
