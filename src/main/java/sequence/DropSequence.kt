package sequence

/**
 * A sequence that returns the values from the underlying [sequence], drop the first [count] ones
 * and returns others.
 */
public class DropSequence<T>(
    private val sequence: Sequence<T>,
    private val count: Int
) : Sequence<T>, DroppableSequence<T> {

    /**
     * Zero is allowed and yields the underlying elements unchanged.
     */
    init {
        require(count >= 0) { "count must be non-negative, but was $count." }
    }

    // A negative sum means the counts overflowed, so wrap this sequence instead of merging
    override fun drop(n: Int): Sequence<T> =
        if (count + n < 0) DropSequence(this, n) else DropSequence(sequence, count + n)

    /**
     * Each iterator skips lazily: the first hasNext or next consumes up to count elements, and a
     * shorter source simply ends empty.
     */
    override fun iterator(): Iterator<T> = object : Iterator<T> {

        val iterator: Iterator<T> = sequence.iterator()
        var left = count

        // Once left reaches zero, later calls skip nothing.
        private fun drop() {
            while (left > 0 && iterator.hasNext()) {
                iterator.next()
                left--
            }
        }

        override fun hasNext(): Boolean {
            drop()
            return iterator.hasNext()
        }

        override fun next(): T {
            drop()
            return iterator.next()
        }
    }
}
