/*
 * Records one request's URL, start and end times, status, size and body.
 */
package net.lorrivex

class RequestTrace(val requestUrl: String, val startTime: Long, val endTime: Long, val statusCode: Int, val responseSize: Int, val responseBody: String?)
