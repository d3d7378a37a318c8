package watchers

import android.text.TextWatcher
import com.torrinex.blue.metadata.content.administration.other.AdministrationMetadataViewModel

/**
 * The total VAT amount box of the administration forms: what is typed becomes the document's
 * total VAT amount.
 */
class VatTextWatcher(viewModel: AdministrationMetadataViewModel) : TextWatcher by viewModel.createVatWatcher()
