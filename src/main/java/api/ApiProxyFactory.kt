package api

import java.lang.reflect.Modifier
import java.lang.reflect.Proxy
import java.util.ArrayDeque
import java.util.Collections

import rest.Platform
import rest.RestClient
import rest.ServiceInvocationHandler

abstract class ApiProxyFactory {

    fun <T> createApi(apiClass: Class<T>): T {
        // Fails with a NullPointerException before any other check if no RestClient is set.
        val handler = handler!!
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
            // Queues superinterfaces so the whole hierarchy is checked, breadth-first. A
            // superinterface reached through two paths is checked twice, which is harmless.
            Collections.addAll(pending, *candidate.interfaces)
        }
        // Eager validation loads every abstract method up front
        if (handler.eagerValidation) {
            val platform = Platform.current
            for (method in apiClass.declaredMethods) {
                // Only methods declared on apiClass itself are loaded here, not inherited ones.
                // Static methods are always skipped, and default methods only where the platform
                // supports them.
                if (!(platform.supportsDefaultMethods && method.isDefault) && !Modifier.isStatic(method.modifiers)) {
                    handler.loadMethod(method)
                }
            }
        }
        // Unchecked cast. The proxy implements only apiClass, and every call goes to
        // ServiceInvocationHandler.
        return Proxy.newProxyInstance(
            apiClass.classLoader,
            arrayOf<Class<*>>(apiClass),
            ServiceInvocationHandler(handler, apiClass)
        ) as T
    }

    abstract val handler: RestClient?
}
