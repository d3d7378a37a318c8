package app.document.interpreted

/**
 * Contains smart scan result url and metadata.
 */
data class InterpretedDocument(
    val smartScanResultUrl: String?,
    val metadata: InterpretedDocumentMetadata
)
