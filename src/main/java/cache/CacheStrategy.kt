package cache

import java.net.HttpURLConnection.HTTP_BAD_METHOD
import java.net.HttpURLConnection.HTTP_GONE
import java.net.HttpURLConnection.HTTP_MOVED_PERM
import java.net.HttpURLConnection.HTTP_MOVED_TEMP
import java.net.HttpURLConnection.HTTP_MULT_CHOICE
import java.net.HttpURLConnection.HTTP_NOT_AUTHORITATIVE
import java.net.HttpURLConnection.HTTP_NOT_FOUND
import java.net.HttpURLConnection.HTTP_NOT_IMPLEMENTED
import java.net.HttpURLConnection.HTTP_NO_CONTENT
import java.net.HttpURLConnection.HTTP_OK
import java.net.HttpURLConnection.HTTP_REQ_TOO_LONG
import okhttp3.Request
import okhttp3.Response

class CacheStrategy internal constructor(
    val request: Request,
    val response: Response
) {
    /**
     * The arguments come in this order: response first, then request.
     */
    companion object {
        /**
         * Returns true if `response` can be stored to later serve another request.
         */
        fun isCacheable(
            response: Response,
            request: Request
        ): Boolean {
            // Only some response codes can be cached.
            // This implementation doesn't support caching partial content.
            when (response.q) {
                // 308 is written as a literal because HttpURLConnection has no constant for it.
                // Like the other codes here, it is cacheable by default.
                HTTP_OK,
                HTTP_NOT_AUTHORITATIVE,
                HTTP_NO_CONTENT,
                HTTP_MULT_CHOICE,
                HTTP_MOVED_PERM,
                HTTP_NOT_FOUND,
                HTTP_BAD_METHOD,
                HTTP_GONE,
                HTTP_REQ_TOO_LONG,
                HTTP_NOT_IMPLEMENTED, 308 -> {
                    // These codes can be cached unless headers forbid it.
                }

                // 302 and 307 need an Expires header or one of the three response cache-control
                // values checked here. Without any of them, caching is refused before no-store is
                // even looked at.
                HTTP_MOVED_TEMP, 307 -> {
                    // These codes can only be cached with the right response headers.
                    // s-maxage is not checked.
                    if (response.c("Expires") == null &&
                        response.a().c == -1 &&
                        !response.a().f &&
                        !response.a().e
                    ) {
                        return false
                    }
                }

                else -> {
                    // All other codes cannot be cached.
                    return false
                }
            }

            // A 'no-store' directive on request or response prevents the response from being cached.
            return !response.a().b && !request.a().b
        }
    }
}
