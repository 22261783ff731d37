/*
 * Answers the SMS debug command with a short hash of the app's package name and its first signing
 * certificate. perform reads the certificate through firstSignature and hashes it with
 * computeSignatureHash; both are companion functions marked @JvmStatic. Any failure along the way
 * becomes an "Error: ..." string, so the result is always a StringResult.
 */
package com.yandex.passport.internal.sloth.performers

import android.content.Context
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.content.pm.Signature
import android.os.Build
import android.util.Base64
import com.yandex.passport.sloth.command.CommandError
import com.yandex.passport.sloth.command.CommandPerformer
import com.yandex.passport.sloth.command.CommandResult
import com.yandex.passport.sloth.command.StringResult
import com.yandex.passport.sloth.data.SlothParams
import java.nio.charset.StandardCharsets
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException

internal class SignatureHashPerformer(
    private val context: Context,
) : CommandPerformer<Unit> {
    companion object {
        // Truncated base64 SHA-256 of the package name and the signing certificate.
        @JvmStatic
        @Throws(NoSuchAlgorithmException::class)
        fun computeSignatureHash(appKey: String, secretKey: String): String {
            // Only the first 9 digest bytes are kept; 9 bytes encode to exactly 12 base64
            // characters with no padding, and substring then cuts that to 11.
            val sha256Span = 9
            val encodedSpan = 11

            // The package name and certificate text are joined by one space before hashing, for
            // example "app sig".
            val byteArray = "$appKey $secretKey"
                .toByteArray(StandardCharsets.UTF_8)
            val sha256Bytes = MessageDigest.getInstance("SHA-256")
                .apply { update(byteArray) }
                .digest()
                .copyOfRange(0, sha256Span)
            val base64Str = Base64.encodeToString(sha256Bytes, Base64.NO_WRAP or Base64.NO_PADDING)
            return base64Str.substring(0, encodedSpan)
        }

        /** [appKey]'s first signing certificate (perform's read; `m4.PassportUtils.getCertificateFingerprint` reads it too). */
        @JvmStatic
        fun firstSignature(packageManager: PackageManager, appKey: String): Signature {
            // GET_SIGNING_CERTIFICATES and signingInfo exist only from Android P; older versions
            // fall back to the deprecated GET_SIGNATURES flag and signatures array.
            val packageInfo: PackageInfo = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                packageManager.getPackageInfo(appKey, PackageManager.GET_SIGNING_CERTIFICATES)
            } else {
                @Suppress("DEPRECATION")
                packageManager.getPackageInfo(appKey, PackageManager.GET_SIGNATURES)
            }
            // A null signer array throws NullPointerException here, and an empty array throws on
            // get(0); perform's catch turns either into an error string.
            val signatures = (if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) packageInfo.signingInfo?.apkContentsSigners else @Suppress("DEPRECATION") packageInfo.signatures)!!
            return signatures.get(0)
        }
    }

    override suspend fun perform(params: SlothParams, command: Unit): g8.c_2<CommandResult, CommandError> {
        val appKey = context.packageName
        // This catches any Throwable, including NameNotFoundException from getPackageInfo, and
        // returns "Error: " plus its message as the data.
        val secretKey = try {
            val packageManager: PackageManager = context.packageManager
            val secretKey = firstSignature(packageManager, appKey).toCharsString()
            computeSignatureHash(appKey, secretKey)
        } catch (e: Throwable) {
            "Error: ${e.message}"
        }
        return g8.a_2(StringResult(data = secretKey))
    }
}
