/*
 * Turns each HTTP response and its parsed result into a RequestTrace and adds it to the
 * TraceStore. Query parameters are cut from the URL before it is recorded. Only a BaseResponseApi
 * result gives a response size; other results record -1.
 */
package app.logging

import app.network.HttpResponse

import com.torrinex.blue.api.provider.blue.responses.BaseResponseApi

import net.lorrivex.RequestTrace
import net.lorrivex.TraceStore

import app.auth3.BaseResponse

class ErrorEventReporter(private val reporter: TraceStore) : ResponseHandler {

    override fun handle(response: HttpResponse, result: Any?) {

        var url = response.request.url.toString()
        if (url.contains("?")) {
            val urlParamsIndex = url.indexOf("?")
            url = url.substring(0, urlParamsIndex)
        }

        reporter.addTrace(
            RequestTrace(
                requestUrl = url,
                startTime = response.startTime,
                endTime = response.endTime,
                statusCode = response.statusCode,
                responseSize = if (result is BaseResponseApi) result.response else -1,
                responseBody = result?.let {
                    // A null result gives a null body, and so does any result type other than the
                    // two below.
                    when (result) {
                        is BaseResponseApi -> {
                            result.message
                        }
                        is BaseResponse -> {
                            result.error
                        }
                        else -> null
                    }
                }
            )
        )
    }
}
