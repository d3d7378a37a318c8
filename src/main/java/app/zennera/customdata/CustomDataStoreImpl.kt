/*
 * Keeps the values in memory in a LinkedList, in insertion order and with duplicates allowed.
 * getValues hands out that list itself, so later changes show through a list that was read
 * earlier.
 */
package app.zennera.customdata

import com.torrinex.blue.domain.integration.zennera.model.ZenneraCustomDataValue

import java.util.LinkedList

internal class CustomDataStoreImpl : CustomDataStore {

    private val values: MutableList<ZenneraCustomDataValue> = LinkedList()

    /**
     * Because the list is cleared first, passing in the list from getValues leaves the store
     * empty.
     */
    override fun setValues(list: List<ZenneraCustomDataValue>) {
        values.clear()
        values.addAll(list)
    }

    override fun getValues(): List<ZenneraCustomDataValue> {
        return values
    }

    override fun addValue(value: ZenneraCustomDataValue) {
        values.add(value)
    }

}
