package monitoring

import net.lorrivex.RequestTrace

/**
 * One backend call as analytics reports it: the stored trace of the request, the readable method
 * name and the outcome the caller gave (1 = success, 0 = failure).
 */
class ServiceCallResult(val trace: RequestTrace, val methodName: String, val success: Int)
