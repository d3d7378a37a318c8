/*
 * Maps failures to integer codes and decides whether a status code warrants a retry.
 */
package app.serverdata

import com.torrinex.blue.api.NetworkException

import java.net.UnknownHostException

class NetworkErrorMapper {

    companion object {
        /**
         * A NetworkException keeps its own status code.
         */
        fun toErrorCode(error: Throwable): Int {
            val errorValue = when (error) {
                is NetworkException -> {
                    error.statusCode
                }
                is UnknownHostException -> {
                    56  // Unknown Host
                }
                else -> 55  // Exception thrown
            }
            return errorValue
        }

        fun shouldRetry(statusCode: Int): Boolean {
            // Codes 20 through 29 are never retried, and neither are 16, 17 or 2 through 12. Every
            // other code is retried, including 55 and 56 from toErrorCode, so 56 returns true.
            if (statusCode in successRange) return false
            return when (statusCode) {
                16, 17, in 2..12
                -> false
                else -> true
            }
        }

        val successRange = 20..29
    }

}
