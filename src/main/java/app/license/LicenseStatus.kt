package app.license

/** A licence check's answer: [app.license.result.VerifiedLicense] or [app.license.result.UnverifiedLicense]. */
interface LicenseStatus
