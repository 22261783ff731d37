/*
 * Signature check outcome that wraps a SignatureException and reports it with the shared
 * invalid-signature message.
 */
package draberix

import app.metro.MetroErrors
import java.security.SignatureException

internal data class SignatureFailure(val cause: SignatureException) : SignatureResult() {
    override fun toString() =
        "Invalid signature (public key) with ${MetroErrors.describe(cause)}"
}
