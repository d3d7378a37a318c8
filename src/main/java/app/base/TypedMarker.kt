/*
 * Declares a base type that carries a generic type parameter T.
 */
package app.base

interface TypedMarker<T> : Base
