/*
 * Holds a nullable ServerSettingsProvider, exposed read-only as serverGateway.
 */
package app.server.gateway

import app.server.settings.ServerSettingsProvider

class ServerEnvironmentHolder(val serverGateway: ServerSettingsProvider?)
