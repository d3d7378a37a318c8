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

    /**
     * Returns new metadata for the selected integration, stamped with the current time.
     */
    fun buildMetadata(): InvoiceData {
        val settings = companyContext
        val ci = settings.integrationStatusProvider.getSelectedItem()
        // company may be null, so every read of it below is null-safe.
        val company = settings.preferences.findCompany(ci)
        return when {
            // ALREDEX is tested before GALNOLIX. Every other integration falls to else.
            this.integrationProvider.getSelectedItem() == Integration.ALREDEX -> {
                // A null company leaves this null too, which triggers the INVOICE fallback below.
                val supportedDocumentTypes = company?.getSupportedDocumentTypes()
                InvoiceData(
                    sent = true,
                    id = "",
                    date = Date(),
                    customer = "",
                    senderName = company?.companyDisplayName ?: "-1",
                    senderAddress = company?.electronicInvoiceAddress,
                    note = company?.countryCodeAlpha2,
                    documentType = supportedDocumentTypes?.getOrNull(0) ?: DocumentType.INVOICE.value
                )
            }
            this.integrationProvider.getSelectedItem() == Integration.GALNOLIX -> {
                // GALNOLIX gets the Invoice subtype, while other branches build a plain
                // InvoiceData.
                Invoice(
                    sent = true,
                    id = "",
                    date = Date(),
                    customer = "",
                    documentType = this.counter.api.countByType(this.integrationProvider.getCount()),
                    note = company?.countryCodeAlpha2,
                    reference = IdGenerator.generateId()
                )
            }
            else -> {
                InvoiceData(
                    sent = true,
                    id = "",
                    date = Date(),
                    customer = "",
                    documentType = this.counter.api.countByType(this.integrationProvider.getCount()),
                    note = company?.countryCodeAlpha2,
                    reference = IdGenerator.generateId()
                )
            }
        }
    }
}
