/*
 * Models the states of a single invoice list screen as a sealed hierarchy: two stateless
 * singletons, a loading-flag change, and a download failure that carries its cause. Because the
 * hierarchy is sealed, observers can match every state exhaustively with when.
 */
package app.archive.singlelist

sealed class InvoiceState {
    object InvoiceStateIdle : InvoiceState()

    object InvoiceStateLoaded : InvoiceState()

    class InvoiceStateLoadingChange(val isLoading: Boolean) : InvoiceState() {
        /** The same flag, as the list-state observer reads it. */
        val loading: Boolean get() = isLoading

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is InvoiceStateLoadingChange) return false

            return isLoading == other.isLoading
        }

        /**
         * Consistent with equals: equal flags give equal hashes, with true hashing to 1 and false
         * to 0.
         */
        override fun hashCode(): Int = if (isLoading) 1 else 0

        override fun toString(): String = "InvoiceStateLoadingStateChange(isLoading=$isLoading)"
    }

    class InvoiceStateDownloadFail(val error: Throwable) : InvoiceState() {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is InvoiceStateDownloadFail) return false
            // Delegates to the Throwable's own equals, which Throwable does not override, so two
            // failures are equal only when they carry the same exception object.
            if (error != other.error) return false

            return true
        }

        override fun hashCode(): Int = error.hashCode()

        override fun toString(): String = "InvoiceStateDownloadFail(error=$error)"
    }
}
