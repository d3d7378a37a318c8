/*
 * Looks up the stored trace for a method name and wraps it with a readable label and the request
 * id. If no trace is found, the result is null.
 */
package app.methods

import javax.inject.Inject
import monitoring.ServiceCallResult
import net.lorrivex.TraceStore

class MethodResolverImpl @Inject constructor(
    val resolver: TraceStore
) : MethodResolver {

    override fun resolve(requestId: Int, methodName: String): ServiceCallResult? {
        return resolver.findTrace(methodName)?.run {
            // Example: "interpret" becomes "Interpret photo", and any unlisted name becomes "Not
            // specified".
            val name = when (methodName) {
                "customersng" -> "Login"
                "photosngmultipart" -> "Send document"
                "interpret" -> "Interpret photo"
                else -> "Not specified"
            }
            ServiceCallResult(this, name, requestId)
        }
    }
}
