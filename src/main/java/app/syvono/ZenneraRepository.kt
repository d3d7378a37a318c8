/*
 * Serves Zennera custom data. Values are read and written through CustomDataStore, and payloads
 * are saved to and read from ZenneraPayloadRepository. ZenneraPayloadConverter converts payloads
 * in each direction. The scheduler provider is handed to BaseApiCaller.
 */
package app.syvono

import androidx.lifecycle.LiveData
import androidx.lifecycle.map
import app.zennera.convert.ZenneraPayloadConverter
import app.zennera.customdata.CustomDataStore
import base.BaseApiCaller
import com.torrinex.blue.domain.integration.zennera.model.ZenneraCustomDataValue
import com.torrinex.blue.domain.integration.zennera.model.ZenneraPayLoad
import customdata2.ZenneraCustomData
import zennera.ZenneraPayloadRepository
import datasource.CustomDataRepository as ZenneraRepositoryContract
import schedulers.SchedulerProvider

class ZenneraRepository(
    schedulerProvider: SchedulerProvider,
    private val api: ZenneraPayloadRepository,
    private val payloadFactory: ZenneraPayloadConverter,
    private val dataSource: CustomDataStore
) : BaseApiCaller(schedulerProvider),
    ZenneraRepositoryContract {

    override fun saveCredentials(userName: String, companyId: String) {
        api.deletePayloads(userName, companyId)
    }

    /**
     * A null body saves nothing; otherwise its payloads are turned into entities tagged with user
     * and companyId.
     */
    override fun savePayload(body: ZenneraCustomData?, user: String, companyId: String) {
        body?.let {
            api.savePayloads(payloadFactory.toEntities(it.payLoads, user, companyId))
        }
    }

    override fun setValues(value: List<ZenneraCustomDataValue>) {
        dataSource.setValues(value)
    }

    override fun getCustomData(): List<ZenneraCustomDataValue> {
        return dataSource.getValues()
    }

    override fun addCustomDataValue(customDataValue: ZenneraCustomDataValue) {
        dataSource.addValue(customDataValue)
    }

    /**
     * The conversion runs on every emission of the source LiveData, on the main thread, as
     * LiveData.map does.
     */
    override fun getPayloads(userName: String, companyId: String): LiveData<List<ZenneraPayLoad>> {
        return api.getPayloads(userName, companyId).map { payloadFactory.toPayLoads(it) }
    }
}
