/*
 * Declares a position-indexed list of wrapped rows that can be refilled directly or rebuilt into
 * two titled sections.
 */
package app.sectionlist

import wrapper.ValueWrapper

interface SectionListData {

    fun getItemCount(): Int

    fun getItem(position: Int): ValueWrapper<*>

    fun setItems(items: List<ValueWrapper<*>>)

    fun <T> getItemValue(position: Int, clazz: Class<T>): T?

    fun updateSections(allItems: List<*>, index: Int)

    fun getDisplayItems(): List<ValueWrapper<*>>
}
