package document.payload

import invoice.ContentType

/**
 * Combines a [ByteArray] of file content with its metadata.
 */
class DocumentPayload(
    val content: ByteArray,
    val metadata: ContentType
)
