/*
 * Chooses the metadata converter for an integration: the custom-data converter for most
 * integrations, the basic one for Galnolix, and an InternalAppException with INVALID_INTEGRATION
 * for UNKNOWN. Both converters share the formatter and column settings held by the factory.
 */
package quaveren

import app.integration.columns.ExportColumns
import com.torrinex.blue.domain.app.error.InternalAppError
import com.torrinex.blue.domain.app.error.InternalAppException
import app.date.format.DateFormatter
import app.expense.mapping.ExpenseCustomDataMapper
import integration.data.Integration as IntegrationType
import app.zennera.convert.ZenneraCustomDataMapper
import app.severa.mapping.SeveraDataMapper

class IntegrationConverterFactory(
        private val visibleFields: ExportColumns,
        private val dateParser: DateFormatter,
        private val zenneraCustomDataConverter: ZenneraCustomDataMapper,
        private val severaCustomDataConverter: SeveraDataMapper,
        private val expenseCustomDataConverter: ExpenseCustomDataMapper
) : ConverterFactory {

    /**
     * The result is cast to whatever T the caller names, so the caller must ask for the type
     * matching the integration; a mismatch fails as a ClassCastException where the value is used.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : Any> forIntegration(integration: IntegrationType): T = when (integration) {
        IntegrationType.UNKNOWN -> throw InternalAppException(InternalAppError.INVALID_INTEGRATION)
        // The when has no else branch, so a new Integration value will not compile until it is
        // listed here.
        IntegrationType.ADMINISTRATION,
        IntegrationType.MELVIDOR,
        IntegrationType.DRAVOTIX,
        IntegrationType.EXPENSE_MANAGER,
        IntegrationType.ACCOUNTVIEW,
        IntegrationType.ZENNERA,
        IntegrationType.SEVERA,
        IntegrationType.ALREDEX,
        IntegrationType.PROJECT_MANAGEMENT -> CustomMetadataConverter(
                visibleFields,
                dateParser,
                zenneraCustomDataConverter,
                severaCustomDataConverter,
                expenseCustomDataConverter
        )
        // Galnolix gets the basic converter, so its invoices never carry Zennera, Severa or
        // expense custom data.
        IntegrationType.GALNOLIX -> BasicMetadataConverter(
                visibleFields,
                dateParser
        )
    } as T
}
