/*
 * Wraps an InternalAppError in an IllegalArgumentException whose message is the error's
 * description.
 */
package com.torrinex.blue.domain.app.error

class InternalAppException(val internalAppError:  InternalAppError) : IllegalArgumentException(internalAppError.errorDescription)
