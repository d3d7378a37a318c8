/*
 * Events for the company token request: a single Loading object, or an error carrying an Int code;
 * errors with the same code are equal and hash to that code.
 */
package app.ui.hilt

sealed class TokenReceiveResult {
    object Loading : TokenReceiveResult()
    class TokenReceiveError(val error: Int) : TokenReceiveResult() {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is TokenReceiveError) return false
            return error == other.error
        }

        override fun hashCode(): Int {
            return error
        }

        override fun toString(): String {
            return "TokenReceiveError(error=$error)"
        }
    }
}
