package datasource

import androidx.lifecycle.LiveData
import com.torrinex.blue.domain.integration.zennera.model.ZenneraCustomDataValue
import com.torrinex.blue.domain.integration.zennera.model.ZenneraPayLoad
import customdata2.ZenneraCustomData

/**
 * Zennera custom data: the payloads (custom dimensions) stored per user and company, and the values
 * picked for the document being edited. Implemented by app.syvono.ZenneraRepository.
 */
interface CustomDataRepository {

    /**
     * Removes the stored payloads of this user and company.
     */
    fun saveCredentials(userName: String, companyId: String)

    /**
     * Stores the payloads of body for this user and company; a null body stores nothing.
     */
    fun savePayload(body: ZenneraCustomData?, user: String, companyId: String)

    fun setValues(value: List<ZenneraCustomDataValue>)

    fun getCustomData(): List<ZenneraCustomDataValue>

    fun addCustomDataValue(customDataValue: ZenneraCustomDataValue)

    fun getPayloads(userName: String, companyId: String): LiveData<List<ZenneraPayLoad>>

    // The picked values under the names the Zennera form uses: it seeds them from the document
    // and reads them back into it when leaving.
    fun setDefaultCustomData(value: List<ZenneraCustomDataValue>) = setValues(value)

    fun getZenneraCustomData(): List<ZenneraCustomDataValue> = getCustomData()
}
