/*
 * Gives the selected server's name and switches the server environment, reporting the switch's
 * outcome as a Completable.
 */
package app.server.settings

import com.torrinex.blue.domain.server.ServerEnvironment
import io.reactivex.rxjava3.core.Completable

interface ServerSettingsProvider {
    fun getSelectedServerName(): String

    fun changeServer(serverEnvironment: ServerEnvironment): Completable
}
