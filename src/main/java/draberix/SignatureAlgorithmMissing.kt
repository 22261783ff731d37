/*
 * Signature check outcome for a NoSuchAlgorithmException; its message text is the same as the
 * other invalid-signature results.
 */
package draberix

import app.metro.MetroErrors
import java.security.NoSuchAlgorithmException

internal data class SignatureAlgorithmMissing(val cause: NoSuchAlgorithmException) : SignatureResult() {
    override fun toString() =
        "Invalid signature (public key) with ${MetroErrors.describe(cause)}"
}
