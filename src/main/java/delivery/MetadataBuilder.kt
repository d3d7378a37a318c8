/*
 * Builds the starting metadata for a new document according to the integration selected in
 * integrationProvider. It first looks up the company through companyContext's own selected item
 * and preferences, then picks one of three shapes. ALREDEX gets a record filled from the company's
 * display name, electronic invoice address and first supported document type. GALNOLIX gets an
 * Invoice, and every other integration a plain InvoiceData; both take a count from the counter's
 * DAO for integrationProvider.getCount() and a freshly generated id. The private factory functions
 * below turn these named values into constructor arguments.
 */
package delivery

import app.ids.IdGenerator
import app.session.IntegrationSettings
import document.model.DocumentType
import integration.data.Integration
import integration.data.IntegrationDataManager
import invoice.Invoice
import invoice.InvoiceData
import java.util.Date

class MetadataBuilder(
    private val integrationProvider: IntegrationDataManager,
    private val counter: CounterHolder,
    private val companyContext: IntegrationSettings
) {

    fun buildMetadata(): InvoiceData {
        val settings = companyContext
        val ci = settings.integrationStatusProvider.getSelectedItem()
        // The company id comes from companyContext's integrationStatusProvider, not from
        // integrationProvider; when findCompany returns null, every company-derived field below is
        // null, except bookedTo, which falls back to "-1", and documentType, which falls back to
        // INVOICE.
        val company = settings.preferences.findCompany(ci)
        return when {
            // ALREDEX is tested before GALNOLIX. Every other integration falls to else.
            this.integrationProvider.getSelectedItem() == Integration.ALREDEX -> {
                // Example: if supportedDocumentTypes is null or an empty list, getOrNull(0) gives
                // null and documentType becomes DocumentType.INVOICE.value; if the list is [5, 2],
                // documentType becomes 5.
                val supportedDocumentTypes = company?.supportedDocumentTypes
                // Because this call names bookedTo, creditorElectronicInvoiceAddress and
                // documentType, it resolves to the eight-parameter private overload below, not to
                // the sequenceNumber one.
                InvoiceData(
                    needsAdditionalInfo = true,
                    documentInfo = "",
                    documentDate = Date(),
                    sequenceNo = "",
                    bookedTo = company?.companyDisplayName ?: "-1",
                    creditorElectronicInvoiceAddress = company?.electronicInvoiceAddress,
                    creditorCountryCode = company?.countryCodeAlpha2,
                    documentType = supportedDocumentTypes?.getOrNull(0) ?: DocumentType.INVOICE.value
                )
            }
            this.integrationProvider.getSelectedItem() == Integration.GALNOLIX -> {
                // GALNOLIX gets the Invoice subtype, while other branches build a plain
                // InvoiceData.
                Invoice(
                    needsAdditionalInfo = true,
                    documentInfo = "",
                    documentDate = Date(),
                    sequenceNo = "",
                    sequenceNumber = this.counter.api.countByType(this.integrationProvider.getCount()),
                    creditorCountryCode = company?.countryCodeAlpha2,
                    invoiceId = IdGenerator.generateId()
                )
            }
            else -> {
                // Each call queries countByType again and asks IdGenerator for a new id, and
                // Date() stamps the time of the call, so repeated calls give different records.
                InvoiceData(
                    needsAdditionalInfo = true,
                    documentInfo = "",
                    documentDate = Date(),
                    sequenceNo = "",
                    sequenceNumber = this.counter.api.countByType(this.integrationProvider.getCount()),
                    creditorCountryCode = company?.countryCodeAlpha2,
                    invoiceId = IdGenerator.generateId()
                )
            }
        }
    }
}

/*
 * New documents built under the names of what this builder puts in them; each maps onto the
 * InvoiceData / Invoice constructor with the same parameters.
 */
private fun InvoiceData(
    needsAdditionalInfo: Boolean,
    documentInfo: String?,
    documentDate: Date,
    sequenceNo: String?,
    bookedTo: String?,
    creditorElectronicInvoiceAddress: String?,
    creditorCountryCode: String?,
    documentType: Int
) = InvoiceData(sent = needsAdditionalInfo, id = documentInfo, date = documentDate, customer = sequenceNo,
    senderName = bookedTo, senderAddress = creditorElectronicInvoiceAddress, note = creditorCountryCode,
    documentType = documentType)

/**
 * Chosen when a call names sequenceNumber and invoiceId: sequenceNumber is passed on as
 * documentType and invoiceId as reference, and senderName and senderAddress are not passed at all.
 */
private fun InvoiceData(
    needsAdditionalInfo: Boolean,
    documentInfo: String?,
    documentDate: Date,
    sequenceNo: String?,
    sequenceNumber: Int,
    creditorCountryCode: String?,
    invoiceId: String?
) = InvoiceData(sent = needsAdditionalInfo, id = documentInfo, date = documentDate, customer = sequenceNo,
    documentType = sequenceNumber, note = creditorCountryCode, reference = invoiceId)

/**
 * Same mapping as the overload above, but it builds the Invoice subtype used by the GALNOLIX
 * branch.
 */
private fun Invoice(
    needsAdditionalInfo: Boolean,
    documentInfo: String?,
    documentDate: Date,
    sequenceNo: String?,
    sequenceNumber: Int,
    creditorCountryCode: String?,
    invoiceId: String?
) = Invoice(sent = needsAdditionalInfo, id = documentInfo, date = documentDate, customer = sequenceNo,
    documentType = sequenceNumber, note = creditorCountryCode, reference = invoiceId)
