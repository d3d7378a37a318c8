package app.state3

import model.Item

interface ItemLoader {
    /**
     * The index is passed to the implementation without range checks here.
     */
    fun loadItem(index: Int): Item
}
