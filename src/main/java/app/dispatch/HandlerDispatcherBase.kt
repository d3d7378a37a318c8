/*
 * Sealed base type for the handler-backed main dispatchers in this package.
 */
package app.dispatch

import kotlinx.coroutines.MainCoroutineDispatcher

internal sealed class HandlerDispatcherBase : MainCoroutineDispatcher()
