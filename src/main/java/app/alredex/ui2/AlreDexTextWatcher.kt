package app.alredex.ui2

import android.text.Editable

import textwatcher.SimpleTextWatcher

import com.torrinex.blue.metadata.content.alredex.se.AlreDexMetadataViewModelSe

class AlreDexTextWatcher(private val viewModel: AlreDexMetadataViewModelSe) : SimpleTextWatcher() {
    /**
     * The whole text is copied on every edit, so metadata name always matches the field.
     */
    override fun afterTextChanged(editable: Editable) {
        viewModel.metadata.name = editable.toString()
    }
}
