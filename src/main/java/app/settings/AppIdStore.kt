/*
 * Contract for a readable and writable integer app identifier.
 */
package app.settings

interface AppIdStore {

    var appId: Int

}
