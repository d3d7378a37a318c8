/*
 * Shared singleton function that does nothing when it is invoked.
 */
package app.ui.loadingbutton

import kotlin.jvm.internal.Lambda

internal object NoOpAction : Lambda<Any?>(0), Function0<Any?> {

    override fun invoke() {
    }
}
