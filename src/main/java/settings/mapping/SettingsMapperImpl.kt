/*
 * Maps Settings fields one at a time to and from the API's settings types.
 */
package settings.mapping

import com.torrinex.blue.api.provider.blue.body.SettingsBody
import com.torrinex.blue.api.provider.blue.responses.GetSettingsResponse
import settings.Settings

class SettingsMapperImpl : SettingsMapper {

    override fun toBody(settings: Settings): SettingsBody {
        // Only the default document type and the scan-directly flag are copied into the body; the
        // other Settings fields are not sent.
        val body = SettingsBody()

        body.defaultDocumentType = settings.defaultDocumentType
        body.isScanDirectlyToSystem = settings.scanDirectlyToSystem

        return body
    }

    /**
     * A null forced-scan flag in the response becomes false; the other values are taken as they
     * are.
     */
    override fun fromResponse(response: GetSettingsResponse): Settings = Settings(
            scanDirectlyToSystem = response.isScanDirectlyToSystem,
            defaultDocumentType = response.defaultDocumentType,
            requiresApproval = response.isUsesSupplierInvoiceApproval,
            interpretationSupported = response.isInterpretationSupported,
            scanDirectlyToSystemForced = response.isForceScanDirectlyToSystem ?: false
    )
}
