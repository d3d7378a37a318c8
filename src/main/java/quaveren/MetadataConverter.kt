package quaveren

import app.expense.model.ReceiptAttachment
import com.torrinex.blue.api.provider.blue.responses.containers.MetadataResponse
import invoice.InvoiceData

/**
 * Converts document metadata, either from an API response
 * or from the locally stored metadata object, to invoice data.
 */
interface MetadataConverter<T> {

    /**
     * Convert an API metadata response to invoice data.
     *
     * @param response metadata response to convert
     */
    fun fromResponse(response: MetadataResponse): InvoiceData

    /**
     * Convert a locally stored metadata object to invoice data.
     *
     * @param metadata metadata object to convert
     */
    fun fromMetadataBody(metadata: ReceiptAttachment): InvoiceData
}
