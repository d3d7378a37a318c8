/*
 * Declares string encryption into a map of byte arrays, and its reverse.
 */
package security.cipher

interface Encryptor {
    fun encrypt(value: String): HashMap<String, ByteArray>
    fun decrypt(encryptedValuesMap: HashMap<String, ByteArray>): ByteArray?
}
