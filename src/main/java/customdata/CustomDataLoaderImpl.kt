package customdata

import app.expense.source.ExpenseDraftCallback
import app.remote.SyncApi
import company2.CompanyRepository
import currency.CurrencyRateRepository
import customdata2.CustomData
import customdata2.CustomDataType
import customdata2.UiState
import datasource.CustomDataRepository
import io.reactivex.rxjava3.core.Completable
import severa.repository.SeveraRepository

/**
 * Downloads the custom data of one integration (GET v2/customData through [repository]) for the signed-in user and
 * the selected company: records when it was fetched, replaces the stored data of that type with it (the tables the
 * forms read) and reports the download state (Loading, then Idle or Error) to the repository's subscribers.
 */
class CustomDataLoaderImpl(
    private val repository: SyncApi,
    private val sessionProvider: CurrencyRateRepository,
    private val companyIdProvider: CompanyRepository,
    private val expense: ExpenseDraftCallback,
    private val severa: SeveraRepository,
    private val zennera: CustomDataRepository
) {

    fun load(customDataType: CustomDataType): Completable = repository.getItemsSource()
        .doOnSubscribe { repository.upload(UiState.Loading) }
        .doOnSuccess { customData ->
            val userId = sessionProvider.getStoredString()
            val companyId = companyIdProvider.getSelectedCompanyId().orEmpty()
            repository.saveAttachment(customDataType.type, System.currentTimeMillis(), userId, companyId)
            clear(customDataType, userId, companyId)
            write(customDataType, customData, userId, companyId)
            repository.upload(UiState.Idle)
        }
        .doOnError { repository.upload(UiState.Error(it)) }
        .ignoreElement()

    /** One update per custom data type, each starting its download and returning at once. */
    fun updates(): Map<CustomDataType, CustomDataUpdate> = CustomDataType.values().associateWith { type ->
        CustomDataUpdate { load(type).onErrorComplete().subscribe() }
    }

    private fun clear(type: CustomDataType, userId: String, companyId: String) = when (type) {
        CustomDataType.EXPENSE_CUSTOM_DATA -> expense.onSelected(userId, companyId)
        CustomDataType.SEVERA_CUSTOM_DATA -> severa.deleteCasesFor(userId, companyId)
        CustomDataType.ZENNERA_CUSTOM_DATA -> zennera.saveCredentials(userId, companyId)
    }

    private fun write(type: CustomDataType, data: CustomData, userId: String, companyId: String) = when (type) {
        CustomDataType.EXPENSE_CUSTOM_DATA -> expense.onFinished(data.expense, userId, companyId)
        CustomDataType.SEVERA_CUSTOM_DATA -> severa.saveIntegrationInfo(data.severa, userId, companyId)
        CustomDataType.ZENNERA_CUSTOM_DATA -> zennera.savePayload(data.zennera, userId, companyId)
    }
}
