package ru.talnetro.certificatetransparency.chaincleaner

import java.security.GeneralSecurityException
import java.security.cert.CertificateException
import java.security.cert.X509Certificate
import javax.net.ssl.X509TrustManager

/**
 * The chain cleaner used where the platform's one can't be made: from the server's certificate it
 * follows each issuer (a certificate of the chain whose key verifies it) up to a certificate that
 * the trust manager accepts as an issuer, and throws where no trusted one is reached.
 */
class BasicCertificateChainCleaner(private val trustManager: X509TrustManager) : CertificateChainCleaner {

    @Throws(CertificateException::class)
    override fun clean(chain: List<X509Certificate>, hostname: String): List<X509Certificate> {
        if (chain.isEmpty()) throw CertificateException("Empty certificate chain for $hostname")
        val trusted = trustManager.acceptedIssuers.toList()
        val rest = chain.drop(1).toMutableList()
        val result = mutableListOf(chain[0])
        while (result.size <= MAX_SIGNERS) {
            val last = result.last()
            trusted.firstOrNull { signs(it, last) }?.let {
                if (it != last) result += it
                return result
            }
            val issuer = rest.firstOrNull { signs(it, last) }
                ?: throw CertificateException("No trusted issuer for ${last.subjectX500Principal} of $hostname")
            rest -= issuer
            result += issuer
        }
        throw CertificateException("Certificate chain too long for $hostname")
    }

    private fun signs(issuer: X509Certificate, certificate: X509Certificate): Boolean {
        if (issuer.subjectX500Principal != certificate.issuerX500Principal) return false
        return try {
            certificate.verify(issuer.publicKey)
            true
        } catch (e: GeneralSecurityException) {
            false
        }
    }

    private companion object {
        const val MAX_SIGNERS = 9
    }
}
