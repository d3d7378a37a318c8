/*
 * Declares three getters for shared objects. Every return type is nullable, so callers must handle
 * null.
 */
package app.dependencies

import di.DependencyComponent
import qrscan.QrScanner
import app.remoteconfig.RemoteConfigController

interface Dependencies {
    fun getApiService(): DependencyComponent?
    fun getStorage(): QrScanner?
    fun getSessionStore(): RemoteConfigController?
}
