package com.yandex.passport.internal.usecase

import android.util.Base64
import javax.crypto.Cipher
import javax.crypto.spec.GCMParameterSpec

/**
 * The counterpart of [SecretEncryptor] that the cookie store reads with. A value in
 * SecretEncryptor's layout (prefix, 12-byte IV, ciphertext with the GCM tag, Base64) is decrypted
 * with the master key; any other value was stored unencrypted and comes back as it is.
 */
class CookieCipher(
    private val masterKeyProvider: MasterKeyProvider
) {

    @JvmName("decrypt")
    fun decrypt(value: String?, uid: String?): Result<String?> = runCatching {
        if (value == null) return Result.success(null)
        val prefix = "PASSPORT_ENCRYPTED:".toByteArray(MasterKeyProvider.charset)
        val bytes = runCatching { Base64.decode(value, Base64.NO_WRAP) }.getOrNull()
        if (bytes == null || bytes.size < prefix.size || !bytes.copyOfRange(0, prefix.size).contentEquals(prefix)) {
            return Result.success(value)
        }
        val cipher = Cipher.getInstance("AES/GCM/NoPadding")
        cipher.init(
            Cipher.DECRYPT_MODE,
            masterKeyProvider.getKey(uid, "decrypt").getOrThrow(),
            GCMParameterSpec(128, bytes, prefix.size, 12)
        )
        String(cipher.doFinal(bytes, prefix.size + 12, bytes.size - prefix.size - 12), MasterKeyProvider.charset)
    }
}
