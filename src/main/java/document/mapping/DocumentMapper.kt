package document.mapping

import app.expense.model.ReceiptAttachment
import com.torrinex.blue.api.provider.blue.body.DocumentCreateBody
import com.torrinex.blue.api.provider.blue.body.DocumentUpdateBody
import com.torrinex.blue.api.provider.blue.responses.containers.MetadataResponse
import invoice.InvoiceData
import metadata.MetadataHolder

//Converts documents between metadata responses, uploads, list items and request bodies
interface DocumentMapper {
    /**
     * A null list gives an empty list.
     */
    fun toDocumentsFromMetadata(list: ArrayList<MetadataResponse>?): List<InvoiceData>

    //Builds the update request body for a document
    fun getUpdateMetadata(document: InvoiceData): DocumentUpdateBody

    fun toDocumentsFromUploads(list: List<ReceiptAttachment>): List<InvoiceData>

    fun toDocumentItems(list: List<InvoiceData>): List<MetadataHolder>

    fun toDocumentItemsFromUploads(list: List<ReceiptAttachment>): List<MetadataHolder>

    fun getCreateRequest(document: InvoiceData): DocumentCreateBody

    /**
     * Gives one attachment per document, using its own image data but a shared mime type and
     * filename.
     */
    fun toUploadDocuments(documents: List<InvoiceData>, mimeType: String, filename: String): List<ReceiptAttachment>

    //Map InvoiceData and its image to a ReceiptAttachment
    fun mapModel(data: InvoiceData, imageData: ByteArray?, mimeType: String, filename: String): ReceiptAttachment

    fun toDocuments(list: List<ReceiptAttachment>): List<InvoiceData>
}
