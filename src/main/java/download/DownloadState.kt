/*
 * Download progress as one of three states: Idle, Loading, or a DownloadError carrying its
 * Throwable.
 */
package download

sealed class DownloadState {

    class DownloadError(val error: Throwable) : DownloadState() {

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is DownloadError) return false
            // Throwable does not override equals, so two DownloadErrors are normally equal only
            // when they hold the same throwable instance.
            if (error != other.error) return false
            return true
        }

        override fun hashCode(): Int {
            return error.hashCode()
        }

        override fun toString(): String {
            return "DownloadedError(error=$error)"
        }

    }

    object Idle : DownloadState()

    object Loading : DownloadState()
}
