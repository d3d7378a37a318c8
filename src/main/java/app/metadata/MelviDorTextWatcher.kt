/*
 * Copies every edit of a text field into the view model, storing the full text both as the
 * metadata's customer email and in the organisation ID observable.
 */
package app.metadata

import android.text.Editable
import android.text.TextWatcher
import com.torrinex.blue.metadata.content.melvidor.fi.MelviDorMetadataViewModelFi

class MelviDorTextWatcher(
    private val viewModel: MelviDorMetadataViewModelFi
) : TextWatcher {

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

    override fun afterTextChanged(editable: Editable) {
        editable.toString().run {
            viewModel.metadata.customerEmail = this
            viewModel.organisationIdText.set(this)
        }
    }
}
