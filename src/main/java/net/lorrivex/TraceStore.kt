/*
 * Stores request traces and looks one up by URL.
 */
package net.lorrivex

interface TraceStore {

    fun findTrace(url: String): RequestTrace?

    fun addTrace(trace: RequestTrace)
}
