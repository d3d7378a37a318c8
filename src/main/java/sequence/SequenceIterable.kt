package sequence

/**
 * Provides [Iterator] of all elements of this [Sequence] via [Iterable] interface.
 */
public class SequenceIterable<T>(private val sequence: Sequence<T>) : Iterable<T> {
    /**
     * Each call starts a new iteration; a sequence limited to one iteration throws on the second
     * call.
     */
    override fun iterator(): Iterator<T> = sequence.iterator()
}
