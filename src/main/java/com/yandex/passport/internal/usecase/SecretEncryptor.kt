/*
 * Encrypts a token with AES-GCM under a key that MasterKeyProvider obtains for the uid, and
 * returns the result Base64-encoded without line breaks. Feature flags decide whether encryption
 * runs at all, whether the device model is excluded, and whether a per-thread cached Cipher or a
 * fresh one is used. Both paths produce the same byte layout. Any exception thrown inside is
 * captured into a failed Result and reported together with the uid.
 */
package com.yandex.passport.internal.usecase

import android.os.Build
import android.util.Base64
import com.yandex.passport.internal.flags.FlagRepository
import com.yandex.passport.internal.flags.Flags
import com.yandex.passport.internal.report.EncryptFailedEvent
import com.yandex.passport.internal.report.PushExtraParam
import com.yandex.passport.internal.report.PushFactoryParam
import com.yandex.passport.internal.report.reporters.EncryptReporter
import java.io.ByteArrayOutputStream
import javax.crypto.Cipher
import javax.crypto.SecretKey

internal class SecretEncryptor(
    private val flagRepository: FlagRepository,
    private val encryptReporter: EncryptReporter,
    private val getSecretsUseCase: MasterKeyProvider
) {

    /**
     * Each thread gets its own Cipher, created the first time that thread calls get.
     */
    private val cipherThreadLocal =
        ThreadLocal.withInitial { Cipher.getInstance("AES/GCM/NoPadding") }

    @JvmName("encryptSecret")
    fun encryptSecret(token: String?, uid: String?): Result<String?> = runCatching {
        // Either flag turns encryption on. With both off, or on a listed model, the token is
        // returned unchanged as plain text.
        val isEnabled = flagRepository[Flags.ENCRYPTION_ENABLED] || flagRepository[Flags.ALTERNATIVE_ENCRYPTION_ENABLED]
        // These early returns leave the whole function from inside the inline runCatching, so
        // onFailure does not run for them.
        if (!isEnabled || Build.MODEL in flagRepository[Flags.ENCRYPTION_DISABLED_MODELS]) return Result.success(token)
        if (token == null) return Result.success(null)

        val tokenBytes = token.toByteArray(MasterKeyProvider.charset)
        // getOrThrow turns a key failure into an exception, which runCatching catches and
        // onFailure reports.
        val secretKey = getSecretsUseCase.getKey(uid, "encrypt").getOrThrow()

        val encrypted = if (flagRepository[Flags.CACHED_ENCRYPTION_CIPHER]) {
            encryptWithCachedCipher(tokenBytes, secretKey)
        } else {
            encryptGcm(tokenBytes, secretKey)
        }

        Base64.encodeToString(encrypted, Base64.NO_WRAP)
    }.onFailure { e ->
        encryptReporter.reportVarargEvent(
            EncryptFailedEvent.instance,
            PushExtraParam(e),
            PushFactoryParam(uid, 11)
        )
    }

    fun encryptWithCachedCipher(
        tokenBytes: ByteArray,
        secretKey: SecretKey,
    ): ByteArray {
        val cipher = cipherThreadLocal?.get() ?: Cipher.getInstance("AES/GCM/NoPadding")

        // The cipher is reused per thread, so access to it is serialized.
        return synchronized(cipher) {
            // Init without parameters lets GCM generate a new random IV on every call. cipher.iv
            // below reads that IV, so each output carries its own.
            cipher.init(Cipher.ENCRYPT_MODE, secretKey)
            // For GCM, doFinal returns the ciphertext with the authentication tag appended.
            val encrypted = cipher.doFinal(tokenBytes)

            val out = ByteArrayOutputStream()
            out.write("PASSPORT_ENCRYPTED:".toByteArray(MasterKeyProvider.charset))
            out.write(cipher.iv)
            out.write(encrypted)

            return@synchronized out.toByteArray()
        }
    }

    companion object {
        // Output layout: prefix, IV, ciphertext.
        fun encryptGcm(
            tokenBytes: ByteArray,
            secretKey: SecretKey,
        ): ByteArray {
            // A new Cipher is created on every call, so nothing is shared between threads and no
            // lock is taken.
            val cipher = Cipher.getInstance("AES/GCM/NoPadding")
            cipher.init(Cipher.ENCRYPT_MODE, secretKey)
            val encrypted = cipher.doFinal(tokenBytes)

            val out = ByteArrayOutputStream()
            out.write("PASSPORT_ENCRYPTED:".toByteArray(MasterKeyProvider.charset))
            out.write(cipher.iv)
            out.write(encrypted)

            return out.toByteArray()
        }
    }
}
