/*
 * Hashes the string's UTF-8 bytes with SHA-256 and returns the 32-byte digest as URL-safe Base64
 * with no padding or line breaks, which is 43 characters.
 */
@file:JvmName("HashUtils")

package com.yandex.passport.internal.util

import android.util.Base64
import java.nio.charset.Charset
import java.security.MessageDigest

internal fun String.sha256Base64(): String {
    val md = MessageDigest.getInstance("SHA-256")
    val utf8Charset = Charset.forName("utf8")
    val bytes: ByteArray = toByteArray(utf8Charset)
    val hash = md.digest(bytes)
    return Base64.encodeToString(hash, (Base64.URL_SAFE or Base64.NO_PADDING or Base64.NO_WRAP))
}
