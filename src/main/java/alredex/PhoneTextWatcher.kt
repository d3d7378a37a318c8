package alredex

import android.text.Editable
import com.torrinex.blue.metadata.content.alredex.main.AlreDexMetadataViewModel
import textwatcher.SimpleTextWatcher

/**
 * The box that shows the status text: like ReferenceNumberWatcher, each edit stores the text as
 * the reference number and mirrors it in the status text.
 */
internal class PhoneTextWatcher(private val viewModel: AlreDexMetadataViewModel) : SimpleTextWatcher() {
    override fun afterTextChanged(s: Editable) {
        val text = s.toString()
        viewModel.invoiceData.referenceNumber = text
        viewModel.statusText.set(text)
    }
}
