package alredex

import android.text.Editable
import com.torrinex.blue.metadata.content.alredex.main.AlreDexMetadataViewModel
import com.torrinex.blue.metadata.content.alredex.main.code
import input.AfterTextChangedWatcher

/**
 * The code box of the form: each edit stores the whole text as the code (the sender name) and
 * shows it in the code field.
 */
internal class CodeTextWatcher(private val viewModel: AlreDexMetadataViewModel) : AfterTextChangedWatcher(1) {
    override fun afterTextChanged(editable: Editable) {
        val text = editable.toString()
        viewModel.invoiceData.code = text
        viewModel.codeText.set(text)
    }
}
