/*
 * Declares chain cleaning and picks an implementation. The Android factory is tried first, and
 * BasicCertificateChainCleaner is used when that factory could not be made.
 */
package ru.talnetro.certificatetransparency.chaincleaner

import java.security.cert.CertificateException
import java.security.cert.X509Certificate
import javax.net.ssl.X509TrustManager

interface CertificateChainCleaner {
    @Throws(CertificateException::class)
    fun clean(
        chain: List<X509Certificate>,
        hostname: String
    ): List<X509Certificate>

    companion object {
        // The factory is made once, by reflection, on first access. Any exception caches null, so
        // later calls never retry and always fall back.
        private val androidCertificateChainCleanerFactory by lazy {
            try {
                // defer creating new instance until needed
                AndroidCertificateChainCleaner.Factory::class.java.getDeclaredConstructor().newInstance()
                    as CertificateChainCleanerFactory
            } catch (e: Exception) {
                null
            }
        }

        // if is failed to create different ChainCleaner, the BasicCertificateChainCleaner will be created
        fun get(trustManager: X509TrustManager): CertificateChainCleaner {
            val factory = androidCertificateChainCleanerFactory
            val chainCleaner = factory?.get(trustManager)

            // A null factory or a null cleaner gives the basic cleaner, which wraps the same trust
            // manager.
            return chainCleaner ?: BasicCertificateChainCleaner(trustManager)
        }
    }
}
