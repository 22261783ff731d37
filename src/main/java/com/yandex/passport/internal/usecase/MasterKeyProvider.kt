/*
 * Provides one AES key kept in the Android keystore under a fixed alias, creating it on first use
 * and caching it in memory afterwards. getKey wraps retrieveOrCreateKey, reports any failure with
 * the caller's call site and checksum, and returns the same Result. retrieveOrCreateKey tries
 * cachedKey first, then the keystore, and otherwise generates the key there before reading it.
 */
package com.yandex.passport.internal.usecase

import android.security.keystore.KeyGenParameterSpec
import android.security.keystore.KeyProperties
import com.yandex.passport.internal.report.PushExtraParam
import com.yandex.passport.internal.report.PushFactoryParam
import com.yandex.passport.internal.report.SecretsFailedEvent
import com.yandex.passport.internal.report.reporters.FeatureGatedReporter
import java.nio.charset.Charset
import java.security.KeyStore
import javax.crypto.KeyGenerator
import javax.crypto.SecretKey

/**
 * Хранилище шифрующего ключа. Ключ генерируется при первом запросе и лежит
 * в AndroidKeyStore.
 */
class MasterKeyProvider(
    val reporter: FeatureGatedReporter
) {
    /**
     * The spec describes a 256-bit key for encryption and decryption in GCM mode with no padding.
     * Its keystoreAlias is also the lookup name used in retrieveOrCreateKey.
     */
    val keySpec: KeyGenParameterSpec =
        KeyGenParameterSpec.Builder(
            "_passport_security_master_key_",
            KeyProperties.PURPOSE_ENCRYPT or KeyProperties.PURPOSE_DECRYPT
        )
            .setBlockModes(KeyProperties.BLOCK_MODE_GCM)
            .setEncryptionPaddings(KeyProperties.ENCRYPTION_PADDING_NONE)
            .setKeySize(256)
            .build()

    /**
     * Set only after a successful lookup or generation. A failed attempt leaves it null, so the
     * next call goes back to the keystore.
     */
    var cachedKey: SecretKey? = null

    fun getKey(callSite: String?, checksum: String): Result<SecretKey> {
        val result = kotlin.runCatching { retrieveOrCreateKey() }
        if (result.isFailure) {
            reporter.reportVarargEvent(
                event = SecretsFailedEvent.instance,
                PushExtraParam(result.exceptionOrNull()!!),
                PushFactoryParam(callSite, 11),
                PushExtraParam(checksum, 16, false),
            )
        }
        return result
    }

    fun retrieveOrCreateKey(): SecretKey {
        var key = cachedKey
        if (key != null) {
            return key
        }

        val keyStore = KeyStore.getInstance("AndroidKeyStore")
        keyStore.load(null)

        if (keyStore.containsAlias(keySpec.keystoreAlias)) {
            val entry = keyStore.getEntry(keySpec.keystoreAlias, null) as KeyStore.SecretKeyEntry
            key = entry.secretKey
        } else {
            val keyGenerator = KeyGenerator.getInstance(KeyProperties.KEY_ALGORITHM_AES, "AndroidKeyStore")
            keyGenerator.init(keySpec)
            // The returned key is not used directly. It is read back from the keystore under the
            // alias, the same way as an existing key.
            keyGenerator.generateKey()

            val entry = keyStore.getEntry(keySpec.keystoreAlias, null) as KeyStore.SecretKeyEntry
            key = entry.secretKey
        }

        cachedKey = key
        return key
    }

    companion object {
        @JvmField
        val charset: Charset = Charsets.UTF_8
    }
}
