/*
 * Converts between stored documents, upload attachments, metadata responses, list items and
 * request bodies by choosing a converter for the currently selected integration. Most public
 * methods read integrationProvider.selectedItem, throw for UNKNOWN, and ask adapterFactory for
 * that integration's converter; the list methods loop through private helpers or mapModel. The
 * selection is read on every call, so changing it between calls changes which converter handles
 * the next one.
 */
package document.mapping

import app.expense.model.ReceiptAttachment
import com.torrinex.blue.api.provider.blue.body.DocumentCreateBody
import com.torrinex.blue.api.provider.blue.body.DocumentUpdateBody
import com.torrinex.blue.api.provider.blue.responses.containers.MetadataResponse
import com.torrinex.blue.domain.app.error.InternalAppError
import com.torrinex.blue.domain.app.error.InternalAppException
import quaveren.BasicMetadataConverter
import quaveren.ConverterFactory
import quaveren.CustomMetadataConverter
import quaveren.MetadataConverter
import integration.data.Integration
import integration.data.IntegrationDataManager
import invoice.Invoice
import invoice.InvoiceData
import metadata.MetadataHolder
import metadata.MetadataHolderImpl

//Default implementation of DocumentMapper
class DefaultDocumentMapper(
    private val adapterFactory: ConverterFactory,
    private val integrationProvider: IntegrationDataManager
) :
    DocumentMapper {

    /**
     * Every conversion dispatches on the selected integration. UNKNOWN throws. GALNOLIX uses
     * BasicMetadataConverter and needs an Invoice. The rest use CustomMetadataConverter. A new
     * Integration value must be added to each such when.
     */
    override fun getCreateRequest(document: InvoiceData): DocumentCreateBody {
        return when (integrationProvider.selectedItem) {
            // The throw happens before the factory is asked, so no converter is ever requested for
            // UNKNOWN.
            Integration.UNKNOWN -> throw InternalAppException(InternalAppError.INVALID_INTEGRATION)
            Integration.GALNOLIX -> (adapterFactory.forIntegration(integrationProvider.selectedItem!!) as BasicMetadataConverter)
                .getCreateRequest(document as Invoice)
            // Each listed value must map to a CustomMetadataConverter in adapterFactory, or this
            // cast throws ClassCastException.
            Integration.ADMINISTRATION, Integration.MELVIDOR, Integration.DRAVOTIX, Integration.EXPENSE_MANAGER, Integration.ACCOUNTVIEW, Integration.ZENNERA, Integration.SEVERA, Integration.ALREDEX, Integration.PROJECT_MANAGEMENT ->
                (adapterFactory.forIntegration(integrationProvider.selectedItem!!) as CustomMetadataConverter)
                    .getCreateRequest(document)
        }
    }

    /**
     * Uses the same dispatch as getCreateRequest but yields the update body; for GALNOLIX a
     * document that is not an Invoice throws ClassCastException at the cast.
     */
    override fun getUpdateMetadata(document: InvoiceData): DocumentUpdateBody {
        return when (integrationProvider.selectedItem) {
            Integration.UNKNOWN -> throw InternalAppException(InternalAppError.INVALID_INTEGRATION)
            Integration.GALNOLIX -> (adapterFactory.forIntegration(integrationProvider.selectedItem!!) as BasicMetadataConverter)
                .getUpdateMetadata(document as Invoice)
            Integration.ADMINISTRATION, Integration.MELVIDOR, Integration.DRAVOTIX, Integration.EXPENSE_MANAGER, Integration.ACCOUNTVIEW, Integration.ZENNERA, Integration.SEVERA, Integration.ALREDEX, Integration.PROJECT_MANAGEMENT ->
                (adapterFactory.forIntegration(integrationProvider.selectedItem!!) as CustomMetadataConverter)
                    .getUpdateMetadata(document)
        }
    }

    override fun toDocuments(list: List<ReceiptAttachment>): List<InvoiceData> {
        return when (integrationProvider.selectedItem) {
            Integration.UNKNOWN -> throw InternalAppException(InternalAppError.INVALID_INTEGRATION)
            Integration.GALNOLIX -> mapUploadList(
                list,
                adapterFactory.forIntegration(integrationProvider.selectedItem!!)
            )
            Integration.ADMINISTRATION, Integration.MELVIDOR, Integration.DRAVOTIX, Integration.EXPENSE_MANAGER, Integration.ACCOUNTVIEW, Integration.ZENNERA, Integration.SEVERA, Integration.ALREDEX, Integration.PROJECT_MANAGEMENT ->
                mapUploadList(
                    list,
                    adapterFactory.forIntegration(integrationProvider.selectedItem!!)
                )
        }
    }

    override fun toDocumentsFromMetadata(list: ArrayList<MetadataResponse>?): List<InvoiceData> {
        // A null list returns an empty list before the integration is read, so even UNKNOWN does
        // not throw here.
        if (list == null) {
            return ArrayList()
        }
        return when (integrationProvider.selectedItem) {
            Integration.UNKNOWN -> throw InternalAppException(InternalAppError.INVALID_INTEGRATION)
            // Each response becomes one document, in input order, through the converter's
            // fromResponse.
            Integration.GALNOLIX -> mapMetadataList(list, adapterFactory.forIntegration(integrationProvider.selectedItem!!))
            Integration.ADMINISTRATION, Integration.MELVIDOR, Integration.DRAVOTIX, Integration.EXPENSE_MANAGER, Integration.ACCOUNTVIEW,Integration.ZENNERA, Integration.SEVERA, Integration.ALREDEX, Integration.PROJECT_MANAGEMENT ->
                mapMetadataList(list, adapterFactory.forIntegration(integrationProvider.selectedItem!!))
        }
    }

    override fun toDocumentsFromUploads(list: List<ReceiptAttachment>): List<InvoiceData> {
        return when (integrationProvider.selectedItem) {
            Integration.UNKNOWN -> throw InternalAppException(InternalAppError.INVALID_INTEGRATION)
            // This throws ClassCastException if GALNOLIX's converter is not a
            // BasicMetadataConverter.
            Integration.GALNOLIX -> (adapterFactory.forIntegration(integrationProvider.selectedItem!!) as BasicMetadataConverter)
                .let { converter ->
                    list.map { converter.fromMetadataBody(it) }
                }
            Integration.ADMINISTRATION, Integration.MELVIDOR, Integration.DRAVOTIX, Integration.EXPENSE_MANAGER, Integration.ACCOUNTVIEW, Integration.ZENNERA, Integration.SEVERA, Integration.ALREDEX, Integration.PROJECT_MANAGEMENT ->
                (adapterFactory.forIntegration(integrationProvider.selectedItem!!) as CustomMetadataConverter)
                    .let { converter ->
                        list.map { converter.fromMetadataBody(it) }
                    }
        }
    }

    /**
     * Wraps every document in a MetadataHolderImpl in the same order; an empty list gives an empty
     * list and no integration lookup happens.
     */
    override fun toDocumentItems(list: List<InvoiceData>): List<MetadataHolder> {
        val items = ArrayList<MetadataHolder>()
        for (meta in list) {
            items.add(MetadataHolderImpl(meta))
        }
        return items
    }

    override fun toDocumentItemsFromUploads(list: List<ReceiptAttachment>): List<MetadataHolder> {
        return toDocumentItems(toDocumentsFromUploads(list))
    }

    /**
     * Each document supplies its own bytes as image data, while mimeType and filename are shared
     * by all results; every element repeats the integration dispatch inside mapModel.
     */
    override fun toUploadDocuments(
        documents: List<InvoiceData>,
        mimeType: String,
        filename: String
    ): List<ReceiptAttachment> {
        val list = ArrayList<ReceiptAttachment>()
        for (document in documents) {
            list.add(mapModel(document, document.bytes, mimeType, filename))
        }
        return list
    }

    /**
     * An Invoice is needed for GALNOLIX, and the cast throws otherwise.
     */
    override fun mapModel(data: InvoiceData, imageData: ByteArray?, mimeType: String, filename: String): ReceiptAttachment {
        // imageData is passed as given, null included, together with mimeType and filename, to the
        // selected converter's getUploadDocument.
        return when (integrationProvider.selectedItem) {
            Integration.UNKNOWN -> throw InternalAppException(InternalAppError.INVALID_INTEGRATION)
            Integration.GALNOLIX -> (adapterFactory.forIntegration(integrationProvider.selectedItem!!) as BasicMetadataConverter)
                .getUploadDocument(data as Invoice, imageData, mimeType, filename)
            Integration.ADMINISTRATION, Integration.MELVIDOR, Integration.DRAVOTIX, Integration.EXPENSE_MANAGER, Integration.ACCOUNTVIEW, Integration.ZENNERA, Integration.SEVERA, Integration.ALREDEX, Integration.PROJECT_MANAGEMENT ->
                (adapterFactory.forIntegration(integrationProvider.selectedItem!!) as CustomMetadataConverter)
                    .getUploadDocument(
                        data,
                        imageData,
                        mimeType,
                        filename
                    )
        }
    }

    /**
     * Takes a star-projected converter so that both converter kinds returned by the factory fit
     * without a cast; output order follows items.
     */
    private fun mapMetadataList(
        items: ArrayList<MetadataResponse>,
        adapter: MetadataConverter<*>
    ): List<InvoiceData> {
        val invoices = ArrayList<InvoiceData>()
        for (metadata in items) {
            invoices.add(adapter.fromResponse(metadata))
        }
        return invoices
    }

    /**
     * The parameter named adapterFactory is a single converter and shadows the class property of
     * the same name inside this method.
     */
    private fun mapUploadList(list: List<ReceiptAttachment>, adapterFactory: MetadataConverter<*>): List<InvoiceData> {
        val result = ArrayList<InvoiceData>()
        for (item in list) {
            val mapped = adapterFactory.fromMetadataBody(item)
            // Copying imageData into bytes keeps the image with the document, and
            // toUploadDocuments later reads it back as the image data.
            mapped.bytes = item.imageData
            result.add(mapped)
        }
        return result
    }
}
