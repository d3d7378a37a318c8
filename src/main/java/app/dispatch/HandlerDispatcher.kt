/*
 * A coroutine dispatcher that runs blocks by posting them to an Android Handler. The immediate
 * variant runs inline when already on the handler's looper. The regular one posts every time.
 */
package app.dispatch

import android.os.Handler
import android.os.Looper
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.MainCoroutineDispatcher

internal class HandlerDispatcher(private val handler: Handler, private val name: String?, private val isImmediate: Boolean) : HandlerDispatcherBase() {
    @Volatile
    private var _immediate: HandlerDispatcher? = if (isImmediate) this else null

    /**
     * Set once at construction. An immediate dispatcher returns itself, and a regular one creates
     * its immediate twin on the same handler.
     */
    override val immediate: MainCoroutineDispatcher = _immediate
            ?: HandlerDispatcher(handler, name, true).also { _immediate = it }

    override fun dispatch(context: CoroutineContext, block: Runnable) {
        handler.post(block)
    }

    override fun isDispatchNeeded(context: CoroutineContext): Boolean = !isImmediate || Looper.myLooper() != handler.looper

    /**
     * Equality and hash use only the handler, so the regular and immediate dispatchers on one
     * handler compare equal.
     */
    override fun equals(other: Any?): Boolean = other is HandlerDispatcher && other.handler === handler

    override fun hashCode(): Int = System.identityHashCode(handler)

    override fun toString(): String = toStringInternal() ?: (name ?: handler.toString()) +
            if (isImmediate) ".immediate" else ""
}
