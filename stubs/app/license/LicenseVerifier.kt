package app.license

import android.net.Uri
import app.license.result.UnverifiedLicense

/**
 * Stand-in for the licence-debug link's verifier (its signing key and check exist nowhere in the
 * tree): it always refuses, so the licence check stays in force and no link passes it.
 */
class LicenseVerifier {
    fun verify(uri: Uri): LicenseStatus = UnverifiedLicense
}
