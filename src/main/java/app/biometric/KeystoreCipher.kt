package app.biometric

import android.security.keystore.KeyGenParameterSpec
import android.security.keystore.KeyProperties
import java.nio.charset.Charset
import java.security.KeyStore
import javax.crypto.Cipher
import javax.crypto.KeyGenerator
import javax.crypto.SecretKey
import javax.crypto.spec.GCMParameterSpec
import logging.Logger2

/**
 * This is a wrapper for creating a Cipher used for encrypting and decrypting data. The Cypher is
 * created using an AES/GCM key from the Android Keystore. Only the key named
 * "credentials_key_name" is created with user authentication required.
 *
 * The public methods for creating an initialized Cipher are [createEncryptCipher] and
 * [createDecryptCipher]. The methods taking a Cipher encrypt/decrypt with an already
 * initialized one.
 */

object KeystoreCipher {

    @JvmField val instance = this

    /**
     * The transformation must match the block mode and padding set on the key below, or
     * cipher.init rejects the key.
     */
    private fun createCipher(): Cipher {
        return Cipher.getInstance(
            KeyProperties.KEY_ALGORITHM_AES + "/" +
                    KeyProperties.BLOCK_MODE_GCM + "/" +
                    KeyProperties.ENCRYPTION_PADDING_NONE
        )
    }


    /**
     * Returns the secret key for keyName, creating it if it doesn't exist yet.
     */
    private fun getOrCreateSecretKey2(keyName: String): SecretKey {
        // If Secretkey was previously created for that keyName, then grab and return it.
        val keyStore = KeyStore.getInstance("AndroidKeyStore")
        // The AndroidKeyStore must be loaded before it can be queried. It takes no stream or
        // password, hence null.
        keyStore.load(null)

        // An existing key is returned as it is, so its settings stay the ones it was created with.
        // Changing the rules below affects only keys generated afterwards.
        if (keyStore.containsAlias(keyName)) {
            Logger2.logDebug("BiometricTest - getOrCreateSecretKey() recupera questa chiave perchè già esiste: $keyName")
            // This cast throws if the alias holds an entry that isn't a secret key.
            return (keyStore.getEntry(keyName, null) as KeyStore.SecretKeyEntry).secretKey
        }

        // if you reach here, then a new SecretKey must be generated for that keyName
        val paramsBuilder = KeyGenParameterSpec.Builder(
            keyName,
            KeyProperties.PURPOSE_ENCRYPT or KeyProperties.PURPOSE_DECRYPT
        )

        // Only this exact alias needs user authentication. No validity duration is set, so each
        // use of its cipher must be authorized, for example through a BiometricPrompt
        // CryptoObject, before doFinal succeeds.
        val enrolled = keyName == "credentials_key_name"
        Logger2.logDebug("BiometricTest - getOrCreateSecretKey() crea la chiave è protetto da biometria = $enrolled keyName = $keyName")

        paramsBuilder.apply {
            setBlockModes(KeyProperties.BLOCK_MODE_GCM)
            setEncryptionPaddings(KeyProperties.ENCRYPTION_PADDING_NONE)
            setUserAuthenticationRequired(enrolled)
        }

        val keyGenParams = paramsBuilder.build()
        val keyGenerator = KeyGenerator.getInstance(KeyProperties.KEY_ALGORITHM_AES,
            "AndroidKeyStore"
        )
        keyGenerator.init(keyGenParams)
        return keyGenerator.generateKey()
    }

    /**
     * Creates a Cipher initialized for encryption with the key named keyName,
     * creating the key if it doesn't exist yet.
     */
    fun createEncryptCipher(keyName: String): Cipher {
        val cipher = createCipher()
        val secretKey = getOrCreateSecretKey2(keyName)
        // No IV is given, so the Keystore generates a random one. Read cipher.iv after init and
        // store it for decryption.
        cipher.init(Cipher.ENCRYPT_MODE, secretKey)
        return cipher
    }

    /**
     * Creates a Cipher initialized for decryption with the key named keyName and the
     * given GCM initialization vector, creating the key if it doesn't exist yet.
     */
    fun createDecryptCipher(keyName: String, initializationVector: ByteArray): Cipher {
        val cipher = createCipher()
        val secretKey = getOrCreateSecretKey2(keyName)
        // The IV must be the one produced at encryption, and the tag length is 128 bits. A wrong
        // IV or altered data makes doFinal throw.
        cipher.init(Cipher.DECRYPT_MODE, secretKey, GCMParameterSpec(128, initializationVector))
        return cipher
    }

    fun keyExists(alias: String): Boolean {
        return try {
            val keyStore = KeyStore.getInstance("AndroidKeyStore")
            keyStore.load(null)

            keyStore.containsAlias(alias)
        } catch (e: Throwable) {
            Logger2.logError(e.message, e)
            false
        }
    }

    /**
     * Encrypts data with a new encryption Cipher for keyName.
     * @param plaintext the plaintext to encrypt.
     * @return an initialized CiphertextWrapper.
     */
    fun encrypt(plaintext: String, keyName: String): CiphertextWrapper {
        // A new cipher is created on each call, so every ciphertext gets its own IV.
        val cipher = createEncryptCipher(keyName)
        return CiphertextWrapper(
            cipher.doFinal(plaintext.toByteArray(Charset.forName("UTF-8"))),
            cipher.iv
        )
    }

    /**
     * Encrypts data with an already initialized Cipher.
     * @param plaintext the plaintext to encrypt.
     * @param cipher the initialized encryption Cipher.
     * @return an initialized CiphertextWrapper.
     */
    fun encryptWith(plaintext: String, cipher: Cipher): CiphertextWrapper {
        // GCM must not reuse a key and IV pair, so pass a freshly initialized cipher for each
        // plaintext.
        return CiphertextWrapper(
            cipher.doFinal(plaintext.toByteArray(Charset.forName("UTF-8"))),
            cipher.iv
        )
    }

    /**
     * Decrypts data with a new decryption Cipher for keyName.
     * @param cipherText the data to decrypt.
     * @param initializationVector the initialization vector used when creating the CiphertextWrapper.
     * @return the decrypted String.
     */
    fun decrypt(cipherText: ByteArray, keyName: String, initializationVector: ByteArray): String {
        return createDecryptCipher(keyName, initializationVector)
            .doFinal(cipherText)
            .toString(Charset.forName("UTF-8"))
    }

    /**
     * Decrypts data with an already initialized Cipher.
     * @param cipherText the data to decrypt.
     * @param cipher the initialized decryption Cipher.
     * @return the decrypted String.
     */
    fun decryptWith(cipherText: ByteArray, cipher: Cipher): String {
        return cipher.doFinal(cipherText)
            .toString(Charset.forName("UTF-8"))
    }
}
