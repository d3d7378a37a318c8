package app.invoice

import android.text.TextWatcher

/**
 * The rows of an administration form as its data-binding layout calls them through this type,
 * named by the layout's view numbers: the type (10), invoice date (13), due date (25), payment
 * date (27), currency (33), payment method (39) and QR (42) rows, the amount (30) and foreign
 * amount (37) boxes, and the check box (14) that marks the document paid.
 */
interface MetadataViewModel {

    fun onClick10()

    fun onClick13()

    fun onClick25()

    fun onClick27()

    fun onClick33()

    fun onClick39()

    fun onClick42()

    fun onFocusChanged30(hasFocus: Boolean)

    fun onFocusChanged37(hasFocus: Boolean)

    fun onCheckedChanged14(checked: Boolean)

    /** The organisation number box (16). */
    class Text16Watcher(viewModel: DocumentViewModel) : TextWatcher by viewModel.createDocumentNumberWatcher()

    /** The OCR box (18). */
    class Text18Watcher(viewModel: DocumentViewModel) : TextWatcher by DocumentViewModel.CurrencyTextWatcher(viewModel)

    /** The invoice number box (21). */
    class Text21Watcher(viewModel: DocumentViewModel) : TextWatcher by viewModel.createReferenceWatcher()

    /** The amount box (30). */
    class Text30Watcher(viewModel: DocumentViewModel) : TextWatcher by viewModel.createAmountWatcher()

    /** The box of the amount in a foreign currency (37). */
    class Text37Watcher(viewModel: DocumentViewModel) : TextWatcher by viewModel.createForeignAmountWatcher()
}
