package app.crypto

import java.security.SecureRandom
import kotlin.text.Charsets.UTF_8
import security.cipher.Encryptor
import storage.KeyStorage

class KeyGeneratorImpl(private val cryptoStore: Encryptor, private val keyStorage: KeyStorage) :
        KeyGenerator2 {

    /**
     * 62 symbols: lowercase, uppercase and digits.
     */
    private val alphabet: List<Char> = ('a'..'z') + ('A'..'Z') + ('0'..'9')

    override fun generateKey(): CharArray {
        val dbKey: String? =
                hashMapOf<String, ByteArray>().apply {
                    // An empty stored password leaves the map empty, so dbKey becomes null and a
                    // new key is generated.
                    keyStorage.getEncryptedPassword().takeIf { it.isNotEmpty() }?.let { encryptedDbPassword: String ->
                        val ivString: String = keyStorage.getIv()

                        put("iv", ivString.toByteArray(UTF_8))
                        put("encrypted", encryptedDbPassword.toByteArray(UTF_8))
                    }
                }.takeIf { it.isNotEmpty() }?.let { cryptoMap: HashMap<String, ByteArray> ->
                    cryptoStore.decrypt(cryptoMap = cryptoMap)?.let { decryptedDataByte ->
                        String(decryptedDataByte, UTF_8)
                    }
                }

        return (if (dbKey == null) {
            val secureRandom = SecureRandom()
            // 16 symbols from 62 give about 16 × 5.95 ≈ 95 bits of randomness.
            List(16) { secureRandom.nextInt(alphabet.size) }.map { alphabet[it] }.joinToString("")
                    .let { generatedDbPassword: String ->
                        cryptoStore.encrypt(data = generatedDbPassword).takeIf { it.isNotEmpty() }?.let { encryptedData ->
                            encryptedData["iv"]?.let { encryptedIV ->
                                keyStorage.setIv(String(encryptedIV, UTF_8))
                            }
                            // iv and encrypted are stored separately, each only if present in the
                            // result.
                            encryptedData["encrypted"]?.let { encryptedDB ->
                                keyStorage.setEncryptedPassword(String(encryptedDB, UTF_8))
                            }
                        }
                        // The plain key is returned whether or not it was stored.
                        generatedDbPassword
                    }
        } else {
            dbKey
        }).toCharArray()
    }
}
