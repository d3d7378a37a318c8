package app.attachment

import document.payload.DocumentPayload
import invoice.ContentType

/**
 * Receives attachment events. attach supplies raw bytes together with their content type.
 */
interface AttachmentCallback {
    /**
     * Callback for resetting state of attachment interface
     */
    fun clear()

    /**
     * Callback for adding attachment
     * @param data byte array of attachment
     * @param contentType  content type of the attachment
     */
    fun save(data: ByteArray, contentType: ContentType)

    /**
     * Callback for getting document containing attachment
     */
    fun fetchAttachmentAndReset(): DocumentPayload?
}
