package sequence

/**
 * A sequence which returns the results of applying the given [transformer] function
 * to the values in the underlying [sequence].
 */
public class MappingSequence<T, R>(
    private val sequence: Sequence<T>,
    private val transformer: (T) -> R
) : Sequence<R> {

    /**
     * Lazy: transformer runs once per next call, never in hasNext, and again on every new
     * iteration.
     */
    override fun iterator(): Iterator<R> = object : Iterator<R> {
        val iterator = sequence.iterator()
        override fun next(): R =
            transformer(iterator.next())

        override fun hasNext(): Boolean =
            iterator.hasNext()
    }
}
