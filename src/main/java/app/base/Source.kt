package app.base

/**
 * Marker of a source that yields results of type R.
 */
interface Source<R>
