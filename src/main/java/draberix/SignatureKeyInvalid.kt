/*
 * Signature check outcome that wraps an InvalidKeyException and reports it with the shared
 * invalid-signature message.
 */
package draberix

import app.metro.MetroErrors
import java.security.InvalidKeyException

internal data class SignatureKeyInvalid(val cause: InvalidKeyException) : SignatureResult() {
    override fun toString() =
        "Invalid signature (public key) with ${MetroErrors.describe(cause)}"
}
