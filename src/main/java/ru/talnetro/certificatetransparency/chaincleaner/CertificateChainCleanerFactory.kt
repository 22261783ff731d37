package ru.talnetro.certificatetransparency.chaincleaner

import javax.net.ssl.X509TrustManager

/**
 * Makes the chain cleaner for a trust manager.
 */
interface CertificateChainCleanerFactory {
    fun get(trustManager: X509TrustManager): CertificateChainCleaner
}
