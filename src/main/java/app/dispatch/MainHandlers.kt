/*
 * Builds a main-thread coroutine dispatcher over an asynchronous Handler on the main looper.
 * Messages from an async handler are not held back by sync barriers. Main is null if building the
 * handler or dispatcher throws, because runCatching catches the exception.
 */
package app.dispatch

import android.os.Build.VERSION.SDK_INT
import android.os.Handler
import android.os.Looper

private object MainHandlers {

    val Main: HandlerDispatcherBase? = tryCreateDispatcher(Looper.getMainLooper(), true)

    private fun tryCreateDispatcher(looper: Looper, async: Boolean) =
            runCatching { HandlerDispatcher(createHandler(looper, async), null, false) }.getOrNull()

    private fun createHandler(looper: Looper, async: Boolean) =
            if (!async) {
                Handler(looper)
            } else if (SDK_INT >= 28) {
                // Handler.createAsync exists from API 28 on and is reached here through
                // reflection.
                val method = Handler::class.java.getDeclaredMethod("createAsync", Looper::class.java)
                method.invoke(null, looper) as Handler
            } else {
                // Older platforms only offer the async flag through a hidden constructor
                try {
                    val ctor = Handler::class.java.getDeclaredConstructor(Looper::class.java, Handler.Callback::class.java, Boolean::class.java)
                    // The third argument sets the handler async. Only a missing constructor falls
                    // back to a plain synchronous Handler. Any other reflection exception leaves
                    // Main null.
                    ctor.newInstance(looper, null, true)
                } catch (e: NoSuchMethodException) {
                    Handler(looper)
                }
            }

}
