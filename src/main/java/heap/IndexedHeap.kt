/*
 * Keeps nodes in an array-backed binary min-heap where each node stores its own slot index, so a
 * node in the middle can be removed by index. Every move goes through swap, which also updates
 * both nodes' stored indices.
 */
package heap

import eventloop.TaskLoop

/**
 * Binary min-heap whose nodes keep track of the heap they are in and of their own index.
 */
class IndexedHeap<T> where T : HeapNode, T : Comparable<in T> {

    /**
     * Four slots are allocated on the first add, and the array doubles when full; slots at _size
     * and above are null.
     */
    var elements: Array<T?>? = null

    @Volatile
    var _size = 0

    @Suppress("UNCHECKED_CAST")
    fun add(element: T) {
        val task = element as TaskLoop.ScheduledTask
        task.setHeap(this)
        if (elements == null) {
            elements = arrayOfNulls<HeapNode>(4) as Array<T?>
        } else if (_size >= elements!!.size) {
            elements = elements!!.copyOf(_size * 2)
        }
        elements!![_size] = element
        task.heapIndex = _size
        // Sifts up from the new slot and then counts it; for example, a fifth add first grows the
        // array from 4 to 8.
        siftUp(_size++)
    }

    fun peek(): T? {
        return elements?.get(0)
    }

    fun removeAt(index: Int): T {
        val elements = this.elements!!
        var i = index
        --_size
        var heapified = false
        // Removing the last slot needs no reordering.
        if (i < _size) {
            swap(i, _size)
            val parent = (i - 1) / 2
            // An element moved in that is smaller than its parent can only rise; otherwise it
            // sinks toward its smaller child.
            if (i > 0 && elements[i]!! < elements[parent]!!) {
                swap(i, parent)
                siftUp(parent)
                heapified = true
            }
            if (!heapified) {
                while (i * 2 + 1 < _size) {
                    var j = i * 2 + 1
                    if (j + 1 < _size && elements[j + 1]!! < elements[j]!!) {
                        ++j
                    }
                    if (elements[i]!! <= elements[j]!!) break
                    swap(i, j)
                    i = j
                }
            }
        }
        // The removed node now sits past the end; it is detached from the heap and given index -1.
        val lastElement = elements[_size]!!
        lastElement.setHeap(null)
        lastElement.setIndex(-1)
        elements[_size] = null
        return lastElement
    }

    fun siftUp(index: Int) {
        val elements = this.elements!!
        var i = index
        while (i > 0 && elements[(i - 1) / 2]!! > elements[i]!!) {
            swap(i, (i - 1) / 2)
            i = (i - 1) / 2
        }
    }

    fun swap(i: Int, j: Int) {
        val elements = this.elements!!
        val elementJ = elements[j]!!
        val elementI = elements[i]!!
        elements[i] = elementJ
        elements[j] = elementI
        elementJ.setIndex(i)
        elementI.setIndex(j)
    }
}
