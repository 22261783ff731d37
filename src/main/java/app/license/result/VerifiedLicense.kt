/*
 * The other stateless LicenseStatus answer, a single object compared by identity.
 */
package app.license.result

import app.license.LicenseStatus

object VerifiedLicense : LicenseStatus
