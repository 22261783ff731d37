/*
 * Cleans a server certificate chain through the platform's X509TrustManagerExtensions. The nested
 * Factory wraps a given trust manager, so CertificateChainCleaner can build this cleaner.
 */
package ru.talnetro.certificatetransparency.chaincleaner

import android.net.http.X509TrustManagerExtensions
import java.security.cert.CertificateException
import java.security.cert.X509Certificate
import javax.net.ssl.X509TrustManager

class AndroidCertificateChainCleaner(private val extensions: X509TrustManagerExtensions) :
    CertificateChainCleaner {

    @Throws(CertificateException::class)
    override fun clean(
        chain: List<X509Certificate>,
        hostname: String
    ): List<X509Certificate> {
        // The chain is checked with auth type "RSA" against the hostname. The platform's trusted
        // chain comes back, and an untrusted chain throws CertificateException.
        return extensions.checkServerTrusted(
            chain.toTypedArray(),
            "RSA",
            hostname
        )
    }

    class Factory : CertificateChainCleanerFactory {
        override fun get(trustManager: X509TrustManager): AndroidCertificateChainCleaner {
            return AndroidCertificateChainCleaner(X509TrustManagerExtensions(trustManager))
        }
    }
}
