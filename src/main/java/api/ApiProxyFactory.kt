/*
 * Builds a Retrofit-backed implementation of an API interface. Before building it, checks
 * breadth-first that neither the interface nor any interface it extends declares type parameters.
 * Subclasses supply the Retrofit instance through getHandler.
 */
package api

import java.util.ArrayDeque
import java.util.Collections

import retrofit2.Retrofit

abstract class ApiProxyFactory {

    fun <T> createApi(apiClass: Class<T>): T {
        // Read before validation, so a null handler throws NullPointerException even for a class
        // that would be rejected.
        val handler = getHandler()!!
        if (!apiClass.isInterface) {
            throw IllegalArgumentException("API declarations must be interfaces.")
        }
        // Generic declarations are rejected on the interface and on every interface it extends
        val pending = ArrayDeque<Class<*>>(1)
        pending.add(apiClass)
        while (!pending.isEmpty()) {
            val candidate = pending.removeFirst()
            if (candidate.typeParameters.isNotEmpty()) {
                val message = StringBuilder("Type parameters are unsupported on ").append(candidate.name)
                if (candidate !== apiClass) {
                    message.append(" which is an interface of ")
                    message.append(apiClass.name)
                }
                throw IllegalArgumentException(message.toString())
            }
            // Queues the superinterfaces so that deeper ancestors are checked too.
            Collections.addAll(pending, *candidate.interfaces)
        }
        return handler.create(apiClass)
    }

    abstract fun getHandler(): Retrofit?
}
