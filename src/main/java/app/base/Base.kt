package app.base

/**
 * Marker interface.
 */
interface Base
