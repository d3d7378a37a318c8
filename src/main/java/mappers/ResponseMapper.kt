package mappers

import app.network.HttpResponse
import com.torrinex.blue.api.ApiEndpoint
import com.google.gson.JsonParser
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.core.SingleSource
import io.reactivex.rxjava3.functions.Function
import requests.AbstractRequestExecutor
import retrofit2.Response

/**
 * Turns one Retrofit response into the parsed body. Every response is first handed to the
 * executor's ResponseHandler; a successful response with a body gives that body, any other
 * response goes to the executor's executeRequest with the backend's own code (the "Response" field of its error
 * body, e.g. 5 for a refused token), or the HTTP status code where the body carries none.
 */
class ResponseMapper<T : Any>(
    private val executor: AbstractRequestExecutor,
    private val requestMetaData: ApiEndpoint,
    private val request: Single<Response<T>>
) : Function<Response<T>, SingleSource<T>> {

    override fun apply(response: Response<T>): SingleSource<T> {
        val raw = response.raw()
        val body = response.body()
        executor.dispatcher.handle(
            HttpResponse(raw.request, response.code(), raw.sentRequestAtMillis, raw.receivedResponseAtMillis),
            body
        )
        return if (response.isSuccessful && body != null) {
            Single.just(body)
        } else {
            executor.executeRequest(backendCode(response), requestMetaData, request)
        }
    }

    private fun backendCode(response: Response<T>): Int = try {
        JsonParser.parseString(response.errorBody()?.string().orEmpty()).asJsonObject.get("Response").asInt
    } catch (e: RuntimeException) {
        response.code()
    }
}
