/*
 * Builds a two-section list of wrapped rows from flat data and serves rows by position.
 * updateSections rebuilds the rows as a header from the first title, leading items flagged false,
 * a header from the second title, then the remaining items flagged true, and copies the result
 * into the display list. setItems replaces the rows without touching the display list, while
 * count, item and value lookups read the rows.
 */
package app.sectionlist

import ui.sections.FixedStringValue
import wrapper.SimpleValueWrapper
import wrapper.ValueWrapper

class SectionList(private val sectionTitles: ArrayList<String>) : SectionListData {

    private val allItems: ArrayList<ValueWrapper<*>> = ArrayList()
    private val displayItems: ArrayList<ValueWrapper<*>> = ArrayList()

    override fun setItems(items: List<ValueWrapper<*>>) {
        allItems.clear()
        allItems.addAll(items)
    }

    /**
     * Returns null rather than throwing when the value at the position is not of the requested
     * class.
     */
    override fun <T> getItemValue(position: Int, clazz: Class<T>): T? {
        val item = allItems[position]

        return if (clazz.isInstance(item.value)) {
            clazz.cast(item.value)
        } else null
    }

    /**
     * Example: five items with index 2 give [title0, a, b, title1, c, d, e], three items with
     * index 5 give [title0, a, b, title1, c], and one item gives [title1, a]. Null items are
     * skipped but still advance sectionIndex.
     */
    override fun updateSections(dataArray: List<*>, index: Int) {
        this.allItems.clear()

        if (dataArray.isNotEmpty()) {

            var sectionIndex = 0
            if (dataArray.size > 1) {
                if (dataArray.size <= index) {
                    this.allItems.add(FixedStringValue(sectionTitles[0]))

                    for (i in 0 until dataArray.size - 1) {
                        val item = dataArray[i]
                        item?.let {
                            this.allItems.add(SimpleValueWrapper(it, false))
                        }
                        sectionIndex++
                    }
                } else {
                    this.allItems.add(FixedStringValue(sectionTitles[0]))

                    for (i in 0 until index) {
                        val item = dataArray[i]
                        item?.let {
                            this.allItems.add(SimpleValueWrapper(it, false))
                        }
                        sectionIndex++
                    }
                }
            }

            this.allItems.add(FixedStringValue(sectionTitles[1]))

            for (i in sectionIndex until dataArray.size) {
                dataArray[i]?.let { this.allItems.add(SimpleValueWrapper(it, true)) }
            }
        }

        // displayItems is replaced here with the current rows.
        displayItems.clear()
        displayItems.addAll(this.allItems)

    }

    override fun getDisplayItems(): List<ValueWrapper<*>> {
        // Returns the internal list itself, so its contents change on the next updateSections.
        return displayItems
    }

    override fun getItemCount(): Int {
        return allItems.size
    }

    override fun getItem(position: Int): ValueWrapper<*> {
        return allItems[position]
    }
}
