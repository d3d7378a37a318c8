/*
 * Picks the TokenSource that refreshes tokens for a given integration.
 */
package app.company

import integration.data.Integration

interface TokenSourceFactory {
    fun create(integration: Integration) : TokenSource
}
