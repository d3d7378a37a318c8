/*
 * Lets a node record which heap holds it and at which index.
 */
package heap

interface HeapNode {
    fun setHeap(heap: IndexedHeap<*>?)

    fun getHeap(): IndexedHeap<*>?

    fun getIndex(): Int

    fun setIndex(index: Int)
}
