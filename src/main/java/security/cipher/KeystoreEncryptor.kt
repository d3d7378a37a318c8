/*
 * Encrypts strings with AES-GCM under a key kept in the Android keystore as keyAlias, creating
 * that key on first use. encrypt returns the IV and ciphertext as the "iv" and "encrypted" entries
 * of a map, and decrypt reads the same two entries back. Both get the key through getSecretKey and
 * report any exception to the CrashReporter instead of throwing.
 */
package security.cipher

import android.security.keystore.KeyGenParameterSpec
import android.security.keystore.KeyProperties
import android.security.keystore.KeyProperties.BLOCK_MODE_GCM
import android.security.keystore.KeyProperties.ENCRYPTION_PADDING_NONE
import android.security.keystore.KeyProperties.PURPOSE_DECRYPT
import android.security.keystore.KeyProperties.PURPOSE_ENCRYPT
import app.crashreport.CrashReporter
import java.security.KeyStore
import javax.crypto.Cipher
import javax.crypto.KeyGenerator
import javax.crypto.SecretKey
import javax.crypto.spec.GCMParameterSpec

class KeystoreEncryptor(
    private val keyAlias: String,
    private val logger: CrashReporter
) : Encryptor {
    override fun encrypt(value: String): HashMap<String, ByteArray> {
        val inputBytes = value.toByteArray(Charsets.UTF_8)

        val encryptedValuesMap: HashMap<String, ByteArray> = HashMap()

        try {
            val cipher = Cipher.getInstance("AES/GCM/NoPadding")
            val secretKey = getSecretKey()
            cipher.init(Cipher.ENCRYPT_MODE, secretKey)

            // The cipher picks the IV itself, since the key requires randomized encryption, and
            // decryption needs that IV stored next to the ciphertext.
            val iv = cipher.iv
            val encryptedBytes = cipher.doFinal(inputBytes)

            encryptedValuesMap["iv"] = iv
            encryptedValuesMap["encrypted"] = encryptedBytes
        } catch (e: Throwable) {
            logger.recordException(e)
        }

        // On any failure the map comes back empty.
        return encryptedValuesMap
    }

    override fun decrypt(encryptedValuesMap: HashMap<String, ByteArray>): ByteArray? {
        return try {
            val secretKey = getSecretKey()

            val encrypted = encryptedValuesMap["encrypted"]
            val iv = encryptedValuesMap["iv"]

            val cipher = Cipher.getInstance("AES/GCM/NoPadding")
            // 128 is the GCM tag length in bits. A missing "iv" or "encrypted" entry, a different
            // key or altered data ends in an exception, so null is returned.
            cipher.init(Cipher.DECRYPT_MODE, secretKey, GCMParameterSpec(128, iv))
            val decryptedBytes = cipher.doFinal(encrypted)

            decryptedBytes
        } catch (e: Throwable) {
            logger.recordException(e)
            null
        }
    }

    private fun getSecretKey(): SecretKey {
        val keyStore = KeyStore.getInstance("AndroidKeyStore")
        // The keystore must be loaded before its entries can be read.
        keyStore.load(null)

        val secretKey = (keyStore.getEntry(keyAlias, null) as? KeyStore.SecretKeyEntry)?.secretKey

        if (secretKey == null) {
            val keyGenParamSpec =
                KeyGenParameterSpec.Builder(keyAlias, PURPOSE_ENCRYPT or PURPOSE_DECRYPT)
                    .setBlockModes(BLOCK_MODE_GCM).setEncryptionPaddings(ENCRYPTION_PADDING_NONE)
                    .setRandomizedEncryptionRequired(true).build()
            val keyGenerator =
                KeyGenerator.getInstance(KeyProperties.KEY_ALGORITHM_AES, "AndroidKeyStore")
            keyGenerator.init(keyGenParamSpec)
            keyGenerator.generateKey()

            return keyGenerator.generateKey()
        }

        return secretKey
    }
}
