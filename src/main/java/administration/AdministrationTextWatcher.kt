/*
 * Copies each edit of the reference field, as a plain string, into the view model's item and into
 * its observable reference text, so both hold the same value after every change.
 */
package administration

import android.text.Editable
import com.torrinex.blue.metadata.content.administration.fi.AdministrationMetadataViewModelFi
import input.AfterTextChangedWatcher
import com.torrinex.blue.metadata.content.administration.other.referenceValue

class AdministrationTextWatcher(private val viewModel: AdministrationMetadataViewModelFi) : AfterTextChangedWatcher(1) {

    override fun afterTextChanged(editable: Editable) {

        val text = editable.toString()

        viewModel.item.referenceValue = text
        viewModel.referenceText2.set(text)

    }

}
