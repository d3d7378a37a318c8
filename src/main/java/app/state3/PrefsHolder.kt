package app.state3

import app.email.ConnectAuthDataSource

/**
 * Exposes the data source and no members of its own.
 */
class PrefsHolder(val store: ConnectAuthDataSource)
