package app.server.settings

import com.torrinex.blue.domain.server.ServerEnvironment
import xn.b_2

/**
 * Contract for reading the selected server name and switching environments.
 */
interface ServerSettingsProvider {
    fun getSelectedServerName(): String

    fun changeServer(serverEnvironment: ServerEnvironment): b_2
}
