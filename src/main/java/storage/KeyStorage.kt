package storage

/**
 * Keeps the encrypted database password and the IV it was encrypted with. An empty string means
 * nothing is stored yet.
 */
interface KeyStorage {
    fun getEncryptedPassword(): String
    fun setEncryptedPassword(encryptedPassword: String)
    fun getIv(): String
    fun setIv(iv: String)
}
