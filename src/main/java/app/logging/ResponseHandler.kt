package app.logging

import app.network.HttpResponse

/**
 * result is nullable, so every handler has to accept a missing parsed result.
 */
interface ResponseHandler {

    /**
     * Handles a response together with its parsed result.
     */
    fun handle(response: HttpResponse, result: Any?)
}
