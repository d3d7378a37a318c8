package customdata

import app.remote.SyncApi
import company2.CompanyRepository
import currency.CurrencyRateRepository
import customdata2.CustomData
import customdata2.CustomDataType
import customdata2.UiState

/**
 * The custom data update of one integration: downloads the custom data (GET v2/customData) and keeps it for the
 * signed-in user and selected company. When it arrives the fetch time is noted, the type's old data cleared and the
 * new written, then the state goes back to Idle; a failed download is reported as Error.
 */
class CustomDataLoaderImpl(
    private val customDataType: CustomDataType,
    val repository: SyncApi,
    val companyIdProvider: CompanyRepository,
    val sessionProvider: CurrencyRateRepository,
    val writer: Writer
) : CustomDataUpdate {

    /** Clears and writes one type's stored custom data for a user and company. */
    interface Writer {
        fun clear(userId: String, companyId: String)
        fun write(customData: CustomData, userId: String, companyId: String)
    }

    override fun update() {
        repository.upload(UiState.Loading)
        repository.getItemsSource().subscribe({ customData ->
            val companyId = companyIdProvider.getSelectedCompanyId().orEmpty()
            val userId = sessionProvider.getStoredString()
            repository.saveAttachment(customDataType.type, System.currentTimeMillis(), userId, companyId)
            writer.clear(userId, companyId)
            writer.write(customData, userId, companyId)
            repository.upload(UiState.Idle)
        }, { error -> repository.upload(UiState.Error(error)) })
    }
}
