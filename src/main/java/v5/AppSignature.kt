package v5

/**
 * An app's signing certificate as the sign-in library sees it, [d] whether it is one of the library's
 * production certificates, [c] one of its development ones (`app.intents.FeedValueSupplier` 17 gets it
 * from `v5.a_2.q0` and names the app's signature "production" when [d], "development" when [c], else
 * "unknown"). No file of the tree holds those certificates' fingerprints, so both sets are empty and
 * neither answers yes: the app's signature is "unknown" (a guess; no certificate is made up).
 */
class AppSignature(private val fingerprint: String?) {
    fun d(): Boolean = fingerprint in PRODUCTION_FINGERPRINTS

    fun c(): Boolean = fingerprint in DEVELOPMENT_FINGERPRINTS

    private companion object {
        val PRODUCTION_FINGERPRINTS = emptySet<String>()
        val DEVELOPMENT_FINGERPRINTS = emptySet<String>()
    }
}
