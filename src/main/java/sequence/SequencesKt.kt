/*
 * Wraps an iterator as a sequence that throws if it is iterated a second time.
 */
package sequence

fun <T> Iterator<T>.asSequence(): Sequence<T> =
    Sequence { this }.constrainOnce()
