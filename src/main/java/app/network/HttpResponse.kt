package app.network

import okhttp3.Request

/**
 * One finished HTTP exchange as the response handlers see it: the request that was sent, the HTTP
 * status code, and when the request was sent and the response received (epoch milliseconds).
 */
class HttpResponse(
    val request: Request,
    val statusCode: Int,
    val startTime: Long,
    val endTime: Long
)
