/*
 * Signals a failed response, keeping its numeric status code and repeating it in the message.
 */
package com.torrinex.blue.api

class NetworkException(val statusCode: Int) : Exception("Response code: $statusCode")
