/*
 * Declares a source whose produced values are results of type R.
 */
package app.base

interface ResultSource<R> : Source<R>
