/*
 * Implements addSuppressed by delegating to Throwable.addSuppressed on the actual throwable.
 */
package app.suppress

import platform.PlatformSupport

open class ThrowableSuppressor : PlatformSupport() {

    override fun addSuppressed(actual: Throwable, suppressed: Throwable) {
        actual.addSuppressed(suppressed)
    }
}
