/*
 * A single stateless LicenseStatus answer, compared by identity as an object.
 */
package app.license.result

import app.license.LicenseStatus

object UnverifiedLicense : LicenseStatus
