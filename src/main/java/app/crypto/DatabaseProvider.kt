/*
 * Supplies the app's BlueDatabase instance to callers.
 */
package app.crypto

import com.torrinex.blue.database.BlueDatabase

interface DatabaseProvider {
    fun getDatabase(): BlueDatabase
}
