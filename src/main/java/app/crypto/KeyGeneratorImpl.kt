/*
 * Returns a database key. It reuses the key stored encrypted in KeyStorage when that key decrypts,
 * and otherwise creates, encrypts and stores a new one. Stored values are Base64 strings. The
 * Encryptor works on a map of "iv" and "encrypted" byte arrays, so both directions must use those
 * keys.
 */
package app.crypto

import android.util.Base64
import java.security.SecureRandom
import kotlin.text.Charsets.UTF_8
import security.cipher.Encryptor
import storage.KeyStorage

class KeyGeneratorImpl(private val cryptoStore: Encryptor, private val keyStorage: KeyStorage) :
        KeyGenerator2 {

    private val alphabet: List<Char> = ('a'..'z') + ('A'..'Z') + ('0'..'9')

    override fun generateKey(): CharArray {
        val dbKey: String? =
                hashMapOf<String, ByteArray>().apply {
                    // An empty stored password leaves the map empty, which the next takeIf turns
                    // into null and therefore into a new key.
                    keyStorage.getEncryptedPassword().takeIf { it.isNotEmpty() }?.let { encryptedDbPassword: String ->
                        val ivString: String = keyStorage.getIv()

                        put("iv", Base64.decode(ivString, Base64.NO_WRAP))
                        put("encrypted", Base64.decode(encryptedDbPassword, Base64.NO_WRAP))
                    }
                }.takeIf { it.isNotEmpty() }?.let { cryptoMap: HashMap<String, ByteArray> ->
                    cryptoStore.decrypt(encryptedValuesMap = cryptoMap)?.let { decryptedDataByte ->
                        String(decryptedDataByte, UTF_8)
                    }
                }

        // A null here, from nothing stored or from decrypt returning null, overwrites any stored
        // iv and password with those of the new key.
        return (if (dbKey == null) {
            val secureRandom = SecureRandom()
            // Picks 16 indices in 0..61 from the 62-character alphabet, giving 62^16 possible
            // keys.
            List(16) { secureRandom.nextInt(alphabet.size) }.map { alphabet[it] }.joinToString("")
                    .let { generatedDbPassword: String ->
                        cryptoStore.encrypt(value = generatedDbPassword).takeIf { it.isNotEmpty() }?.let { encryptedData ->
                            encryptedData["iv"]?.let { encryptedIV ->
                                keyStorage.setIv(Base64.encodeToString(encryptedIV, Base64.NO_WRAP))
                            }
                            encryptedData["encrypted"]?.let { encryptedDB ->
                                keyStorage.setEncryptedPassword(Base64.encodeToString(encryptedDB, Base64.NO_WRAP))
                            }
                        }
                        // The new password is returned even when encryption yields an empty map
                        // and nothing gets stored.
                        generatedDbPassword
                    }
        } else {
            dbKey
        }).toCharArray()
    }
}
