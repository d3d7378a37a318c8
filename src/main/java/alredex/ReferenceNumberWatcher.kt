/*
 * On each edit, stores the full reference-number text in invoiceData.referenceNumber and sets
 * statusText to the same string, keeping both in step.
 */
package alredex

import android.text.Editable
import com.torrinex.blue.metadata.content.alredex.main.AlreDexMetadataViewModel
import textwatcher.SimpleTextWatcher

internal class ReferenceNumberWatcher(private val viewModel: AlreDexMetadataViewModel) : SimpleTextWatcher() {
    override fun afterTextChanged(editable: Editable) {
        super.afterTextChanged(editable)
        val text = editable.toString()
        viewModel.invoiceData.referenceNumber = text
        viewModel.statusText.set(text)
    }

}
