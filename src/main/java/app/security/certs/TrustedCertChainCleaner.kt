/*
 * Finds the trusted CA that signed a given certificate. CAs are indexed by subject name. transform
 * looks up the certificate's issuer and returns the first indexed CA whose public key verifies the
 * signature, or null if none does.
 */
package app.security.certs

import java.security.cert.X509Certificate
import javax.security.auth.x500.X500Principal

class TrustedCertChainCleaner(vararg caCerts: X509Certificate) : CertificateTransformer {
    private val certsByIssuer: LinkedHashMap<X500Principal, LinkedHashSet<X509Certificate>> =
        LinkedHashMap<X500Principal, LinkedHashSet<X509Certificate>>().apply {
            for (it in caCerts) {
                // Insertion order is kept, so CAs sharing a subject are tried in the order given,
                // and equal certificates collapse into one.
                getOrPut(it.subjectX500Principal) { LinkedHashSet() }.add(it)
            }
        }

    override fun transform(certificate: X509Certificate): X509Certificate? {
        var result: X509Certificate? = null
        val certs = certsByIssuer[certificate.issuerX500Principal] ?: return null

        for (ca in certs) {
            try {
                certificate.verify(ca.publicKey)
                result = ca
                break
            } catch (e: Exception) {
                // Get next
            }
        }

        return result
    }

    override fun equals(other: Any?): Boolean {
        return other === this || (other is TrustedCertChainCleaner && other.certsByIssuer == certsByIssuer)
    }

    override fun hashCode(): Int {
        return certsByIssuer.hashCode()
    }
}
