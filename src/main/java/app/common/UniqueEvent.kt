package app.common

/**
 * This wrapper class is here to remove "Stale Event" issue.
 */
data class UniqueEvent<T>(@JvmField val value: T)
