package app.common

/**
 * This wrapper class is here to remove "Stale Event" issue.
 */
data class UniqueEvent<T>(@JvmField val value: T) {
    /** The value, for the Java callers that read it through a getter. */
    fun getValue(): T = value
}
