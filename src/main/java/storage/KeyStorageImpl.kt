package storage

import android.content.Context
import android.content.SharedPreferences

/**
 * Keeps the values in a private preferences file of their own, so clearing the session settings
 * does not lose the database key.
 */
class KeyStorageImpl(context: Context) : KeyStorage {

    private companion object {
        private const val FILE_NAME = "key_storage"
        private const val KEY_ENCRYPTED_PASSWORD = "encrypted_password"
        private const val KEY_IV = "iv"
    }

    private val preferences: SharedPreferences = context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE)

    override fun getEncryptedPassword(): String = preferences.getString(KEY_ENCRYPTED_PASSWORD, "") ?: ""

    override fun setEncryptedPassword(encryptedPassword: String) {
        preferences.edit().putString(KEY_ENCRYPTED_PASSWORD, encryptedPassword).apply()
    }

    override fun getIv(): String = preferences.getString(KEY_IV, "") ?: ""

    override fun setIv(iv: String) {
        preferences.edit().putString(KEY_IV, iv).apply()
    }
}
