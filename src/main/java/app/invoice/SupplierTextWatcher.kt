package app.invoice

import android.text.TextWatcher

/**
 * The supplier field of a form layout: what is typed becomes the document's supplier name.
 */
class SupplierTextWatcher(viewModel: DocumentViewModel) : TextWatcher by viewModel.createSupplierWatcher()
