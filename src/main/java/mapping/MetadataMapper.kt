package mapping

import app.document.interpreted.InterpretedDocument
import app.document.interpreted.InterpretedDocumentMetadata
import app.expense.model.ReceiptAttachment
import com.torrinex.blue.api.provider.blue.body.DocumentCreateBody
import com.torrinex.blue.api.provider.blue.body.DocumentUpdateBody
import com.torrinex.blue.api.provider.blue.responses.BaseResponseApi
import com.torrinex.blue.api.provider.blue.responses.CreateDocumentResponse
import com.torrinex.blue.api.provider.blue.responses.GetDocumentListResponse
import com.torrinex.blue.api.provider.blue.responses.GetDocumentResponse
import com.torrinex.blue.api.provider.blue.responses.GetPhotoResponse
import com.torrinex.blue.api.provider.blue.responses.InterpretedDocumentResponse
import com.torrinex.blue.api.provider.blue.responses.containers.MetadataResponse
import details.DocumentDetails
import document.mapping.DocumentMapper
import document.model.CreatedDocumentData
import app.expense.model.DocumentContent
import document.model.DocumentSummary
import document.model.FetchedDocumentData
import document.model.FetchedPhotoData
import document.model.UpdatedDocumentData
import invoice.InvoiceData
import metadata.MetadataHolder
import totals.DocumentTotals
import app.expense.model.DocumentContent as TempDocument

/**
 * Maps between the document repository's models, the stored rows and the backend's requests and
 * replies. Documents and rows go through the integration-aware DocumentMapper.
 */
class MetadataMapper(private val documentMapper: DocumentMapper) {

    /**
     * The row stored for a document of the given user and company, with its file bytes.
     */
    fun toEntity(document: InvoiceData?, rawContent: ByteArray?, userName: String, companyId: String): ReceiptAttachment =
        documentMapper.mapModel(document!!, rawContent, userName, companyId)

    /**
     * Every stored row as a document, each with its file bytes.
     */
    fun toMetadataList(entities: List<ReceiptAttachment>): MutableList<InvoiceData> =
        documentMapper.toDocuments(entities).toMutableList()

    /**
     * The stored documents not yet synchronized with the backend.
     */
    fun toFilteredMetadataList(entities: List<ReceiptAttachment>): MutableList<InvoiceData> =
        documentMapper.toDocuments(entities).filter { !it.locked }.toMutableList()

    fun toMetadataHolders(documents: List<InvoiceData>): MutableList<MetadataHolder> =
        documentMapper.toDocumentItems(documents).toMutableList()

    fun entitiesToMetadataHolders(entities: List<ReceiptAttachment>): MutableList<MetadataHolder> =
        documentMapper.toDocumentItemsFromUploads(entities).toMutableList()

    fun fromDocumentList(response: GetDocumentListResponse): MutableList<InvoiceData> =
        documentMapper.toDocumentsFromMetadata(response.metaDataList).toMutableList()

    fun toCreateRequest(document: InvoiceData): DocumentCreateBody = documentMapper.getCreateRequest(document)

    fun toUpdateRequest(document: InvoiceData): DocumentUpdateBody = documentMapper.getUpdateMetadata(document)

    /**
     * Reply to a delete.
     */
    fun addPhoto(response: BaseResponseApi): DocumentSummary = DocumentSummary()

    /**
     * Reply to a metadata update.
     */
    fun updateDocument(response: BaseResponseApi): UpdatedDocumentData = UpdatedDocumentData()

    fun updatePhoto(response: CreateDocumentResponse): CreatedDocumentData = CreatedDocumentData(response.documentGuid)

    fun toFetchedDocumentData(response: GetDocumentResponse): FetchedDocumentData = FetchedDocumentData(response.photoUrl)

    fun deletePhoto(response: GetPhotoResponse): FetchedPhotoData = FetchedPhotoData(response.photoUrl)

    /**
     * The kept temporary document; the repository calls this only for one it asked for.
     */
    fun toDocumentContent(content: TempDocument?): DocumentContent =
        DocumentContent(content!!.contentType, content.document)

    /**
     * The scan result. Its metadata fields fill InterpretedDocumentMetadata's parameters in the
     * reply's order; a reply without metadata gives all of them null.
     */
    fun toInterpretedDocument(response: InterpretedDocumentResponse): InterpretedDocument {
        val metadata = response.metadata
        return InterpretedDocument(
            response.smartScanResultUrl,
            InterpretedDocumentMetadata(
                metadata?.currency,
                metadata?.type,
                metadata?.dueAmount,
                metadata?.dueDate,
                metadata?.invoiceDate,
                metadata?.recipient?.let { DocumentDetails(it.organisationNumber, it.name) },
                metadata?.sender?.let { DocumentTotals(it.organisationNumber, it.name) },
                metadata?.totalExcludingVat,
                metadata?.totalIncludingVat,
                metadata?.totalVat,
                metadata?.creditCardNumber,
                metadata?.paymentDate,
                metadata?.invoiceNumber,
                metadata?.paymentMethod,
                metadata?.highVatAmount,
                metadata?.middleVatAmount,
                metadata?.lowVatAmount,
                metadata?.zeroVatAmount,
                metadata?.kidNumber,
                metadata?.ocrNumber
            )
        )
    }

    /*
     * The same mappings under the names the repository's Java mapping functions and tasks use.
     */
    fun toUploadEntity(document: InvoiceData?, imageData: ByteArray?, userName: String, companyId: String) =
        toEntity(document, imageData, userName, companyId)

    fun mapMetadataResponses(metadataList: ArrayList<MetadataResponse>?): MutableList<InvoiceData> =
        documentMapper.toDocumentsFromMetadata(metadataList).toMutableList()

    fun mapMetadataList(entities: List<ReceiptAttachment>) = toMetadataList(entities)

    fun mapMetadataItems(documents: List<InvoiceData>) = toMetadataHolders(documents)

    fun mapPhotoResponse(response: GetPhotoResponse) = deletePhoto(response)

    fun mapGetDocumentResponse(response: GetDocumentResponse) = toFetchedDocumentData(response)

    fun mapToDocumentAnswer(response: BaseResponseApi) = addPhoto(response)

    fun mapToReportAnswer(response: BaseResponseApi) = updateDocument(response)

    fun mapInterpretedDocument(response: InterpretedDocumentResponse) = toInterpretedDocument(response)

    fun mapCreateDocumentResponse(response: CreateDocumentResponse) = updatePhoto(response)
}
