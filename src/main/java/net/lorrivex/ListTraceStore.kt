/*
 * Keeps traces in the given list; findTrace returns the first one whose URL contains the query and
 * removes it, so each trace is found once.
 */
package net.lorrivex

import java.util.ArrayList

class ListTraceStore(private val mRequestTraces: ArrayList<RequestTrace>) : TraceStore {

    override fun findTrace(url: String): RequestTrace? = mRequestTraces.find { it.requestUrl.contains(url) }?.also { mRequestTraces.remove(it) }

    override fun addTrace(trace: RequestTrace) {
        mRequestTraces.add(trace)
    }
}
