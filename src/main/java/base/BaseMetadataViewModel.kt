package base

/**
 * The frame actions of a metadata form that its data-binding layout calls through this type: the
 * first button removes the document, the second one sends it, and the scan button starts the smart
 * scan of its file.
 */
interface BaseMetadataViewModel {

    fun requestClose()

    fun requestDelete()

    fun onScanClick()
}
