/*
 * Applies debug settings from a signed link. When the link carries a numeric expired value and the
 * verifier accepts the link, it writes the debug_panel flag and then the expiry timestamp to the
 * debug preferences and emits true; in every other case it emits false. Verification runs when
 * handle is called, not on subscription, while the two preference writes wait for subscription.
 */
package app.di

import android.net.Uri
import app.advert.DebugPreferenceAction
import app.advert.SessionTask
import app.advert.MetroKitSettings
import app.license.LicenseStatus
import app.license.LicenseVerifier
import app.license.result.UnverifiedLicense
import app.license.result.VerifiedLicense
import app.links.UriHandler
import app.log.Logger2
import io.reactivex.Single
import java.security.InvalidKeyException
import java.security.NoSuchAlgorithmException
import java.security.NoSuchProviderException
import java.security.SignatureException
import java.security.spec.InvalidKeySpecException
import io.reactivex.Completable

class LicenseDebugLinkHandler(
    val licenseVerifier: LicenseVerifier,
    val debugPreferences: MetroKitSettings,
) : UriHandler {
    override fun handle(uri: Uri): Single<Any?> {
        // A present parameter reads as true unless it is false or 0; an absent one reads as false.
        val isDebugPanelEnabled = uri.getBooleanQueryParameter("debug_panel", false)
        val expiredParameter = uri.getQueryParameter("expired")
        var licenseStatus: LicenseStatus? = null
        // A missing expired value, or one that is not a number, skips verification entirely.
        val expiredTimestamp: Long? = if (expiredParameter != null) {
            expiredParameter.toLongOrNull()
        } else {
            null
        }
        if (expiredTimestamp != null) {
            val verifier = licenseVerifier
            try {
                licenseStatus = verifier.verify(uri)
            } catch (e: Exception) {
                // Only these five signature and key exceptions are logged and treated as an
                // unverified link; any other exception propagates out of handle.
                if (e !is NoSuchAlgorithmException && e !is NoSuchProviderException &&
                    e !is InvalidKeyException && e !is InvalidKeySpecException &&
                    e !is SignatureException
                ) {
                    throw e
                }
                Logger2.logError("Error while verifying", e)
            }
            // A null status, left by a logged exception, counts as unverified.
            if ((licenseStatus ?: UnverifiedLicense) == VerifiedLicense) {
                val preferences = debugPreferences
                val debugPanelAction = DebugPreferenceAction(preferences, isDebugPanelEnabled, 7)
                val debugPanelCompletable: Completable = Completable.fromAction(debugPanelAction)
                val expiredAction = SessionTask(preferences, expiredTimestamp)
                return debugPanelCompletable.andThen(Completable.fromAction(expiredAction)).toSingleDefault<Any?>(true)
            }
        }
        return Single.just<Any?>(false)
    }
}
