/*
 * Keeps the connect auth data source private and declares no members.
 */
package app.state3

import app.email.ConnectAuthDataSource

class AccountHolder(private val store: ConnectAuthDataSource)
