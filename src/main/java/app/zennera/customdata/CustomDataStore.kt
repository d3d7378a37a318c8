/*
 * An ordered list of ZenneraCustomDataValue entries that can be replaced whole, read back or
 * appended to.
 */
package app.zennera.customdata

import com.torrinex.blue.domain.integration.zennera.model.ZenneraCustomDataValue

interface CustomDataStore {

    fun setValues(list: List<ZenneraCustomDataValue>)

    fun getValues(): List<ZenneraCustomDataValue>

    fun addValue(value: ZenneraCustomDataValue)

}
