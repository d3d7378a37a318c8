/*
 * Maps a request id and a method name to a nullable call result.
 */
package app.methods

import monitoring.ServiceCallResult

interface MethodResolver {
    fun resolve(requestId: Int, methodName: String): ServiceCallResult?
}
